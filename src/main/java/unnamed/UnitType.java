/*
 * Final type with no members of its own; everything comes from wz0.
 */
package unnamed;

public final class UnitType extends wz0 {
}
