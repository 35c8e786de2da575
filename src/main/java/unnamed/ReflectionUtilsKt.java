/*
 * Returns the qualified name of a ZoomClickListener after rejecting a null argument; the result
 * may be null.
 */
package unnamed;

public final class ReflectionUtilsKt {
    @Nullable3
    public static final String toQualifiedName(@NonNull2 ZoomClickListener<?> $this$qualifiedOrSimpleName) {
        Assertions.checkNotNullParameter($this$qualifiedOrSimpleName, "$this$qualifiedOrSimpleName");
        return $this$qualifiedOrSimpleName.getQualifiedName();
    }
}
