/*
 * Exposes double limits and special values in two ways: as static fields, and as getters on one
 * shared instance that return the JDK's Double constants. The empty annotated methods only carry
 * cl0 version marks.
 */
package unnamed;

public final class DoubleCompanion {
    /**
     * Floating-point division by zero yields infinity instead of throwing, and 0.0 / 0.0 yields
     * NaN.
     */
    public static final double POSITIVE_INFINITY = 1.0 / 0.0;

    public static final double NEGATIVE_INFINITY = -1.0 / 0.0;

    public static final double NaN = 0.0 / 0.0;

    public static final double MAX_VALUE = 1.7976931348623157E308;

    /**
     * This is the smallest positive subnormal double, not the most negative value.
     */
    public static final double MIN_VALUE = 5e-324;

    public static final int SIZE_BITS = 64;

    public static final int SIZE_BYTES = 8;

    /**
     * The getters below are reached through this single shared instance.
     */
    public static final DoubleCompanion INSTANCE = new DoubleCompanion();

    // Empty holders that only carry the version annotation.
    @cl0(version = "1.4")
    public static void minValueAnnotations() {}

    @cl0(version = "1.4")
    public static void maxValueAnnotations() {}

    @cl0(version = "1.4")
    public static void positiveInfinityAnnotations() {}

    @cl0(version = "1.4")
    public static void negativeInfinityAnnotations() {}

    @cl0(version = "1.4")
    public static void naNAnnotations() {}

    @cl0(version = "1.4")
    public static void sizeBytesAnnotations() {}

    @cl0(version = "1.4")
    public static void sizeBitsAnnotations() {}

    /**
     * Returns the same value as MAX_VALUE, taken from Double rather than from this class.
     */
    public final double getMaxValue() {
        return Double.MAX_VALUE;
    }

    public final double getMinValue() {
        return Double.MIN_VALUE;
    }

    public final double getNegativeInfinity() {
        return Double.NEGATIVE_INFINITY;
    }

    public final double getNaN() {
        return Double.NaN;
    }

    public final double getPositiveInfinity() {
        return Double.POSITIVE_INFINITY;
    }
}
