/*
 * Final class extending AbstractList that declares no members of its own.
 */
package unnamed;

public final class EmptyList extends AbstractList {
}
