/*
 * Declares a final subclass of ia0 that adds no members of its own.
 */
package unnamed;

public final class FrameworkRegistry extends ia0 {
}
