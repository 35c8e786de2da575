/*
 * Final subclass of ComparablesKt that adds no members.
 */
package unnamed;

public final class DefaultPlaceholder extends ComparablesKt {
}
