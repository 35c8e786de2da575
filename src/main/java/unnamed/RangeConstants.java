/*
 * Holds int-related constants and a shared instance; the two empty static methods only carry
 * SinceVersion annotations.
 */
package unnamed;

public final class RangeConstants {
    public static final int BITS = 4;
    /**
     * MAX_INT and MIN_INT mirror Integer's limits.
     */
    public static final int MAX_INT = Integer.MAX_VALUE;
    public static final int MIN_INT = Integer.MIN_VALUE;
    public static final int SIZE_BITS = 32;
    public static final RangeConstants instance = new RangeConstants();

    // Empty holders that only carry the version annotation
    @SinceVersion(version = "1.3")
    public static void bitsAnnotations() {}

    @SinceVersion(version = "1.3")
    public static void sizeBitsAnnotations() {}
}
