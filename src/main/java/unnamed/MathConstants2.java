package unnamed;

/** Mathematical constants. */
public final class MathConstants2 extends MathKt {
    /**
     * Double-precision values. The empty methods below exist only to carry annotations.
     */
    public static final double PI = 3.141592653589793D;

    public static final double E = 2.718281828459045D;

    /** Carries the annotations of {@link #E}. */
    @SinceVersion(version = "1.2")
    public static void eAnnotations() {}

    /** Carries the annotations of {@link #PI}. */
    @SinceVersion(version = "1.2")
    public static void piAnnotations() {}
}
