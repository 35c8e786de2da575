/*
 * Holds a singleton and the platform line separator, read once at class load; if line.separator is
 * missing, an exception is thrown instead of storing null.
 */
package unnamed;

/**
 * 行分隔符工具类
 */
public final class LineUtils {
    public static final LineUtils INSTANCE;
    @NotNull
    @FieldMarker
    public static final String LINE_SEPARATOR;
    static {
        INSTANCE = new LineUtils();
        String separator = System.getProperty("line.separator");
        if (separator == null) {
            KotlinIntrinsics.throwNpe();
        }

        LINE_SEPARATOR = separator;
    }
}
