/*
 * Holds the bit sizes of byte and long and the long extremes as compile-time constants. It also
 * has two empty static methods and a single INSTANCE created in the static initializer.
 */
package unnamed;

public final class RangeConstants2 {
    public static final RangeConstants2 INSTANCE;

    public static final int BYTE_SIZE_BITS = 8;
    public static final int LONG_SIZE_BITS = 64;
    public static final long LONG_MIN = Long.MIN_VALUE;
    public static final long LONG_MAX = Long.MAX_VALUE;

    @SinceKotlin(version = "1.3")
    public static final void noOp() {
    }

    @SinceKotlin(version = "1.3")
    public static final void noOpAlt() {
    }

    static {
        RangeConstants2 rangeConstants2 = new RangeConstants2();
        INSTANCE = rangeConstants2;
    }
}
