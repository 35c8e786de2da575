/*
 * Declares a final subclass of gc0 that adds no members of its own.
 */
package unnamed;

public final class ResourceRegistry extends gc0 {
}
