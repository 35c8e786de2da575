package unnamed;

/**
 * String checks. Reached as StringUtils2.Companion, .companion, .INSTANCE, .instance or statically.
 */
public class StringUtils2 {
    public static final StringUtils2 Companion = new StringUtils2();
    public static final StringUtils2 companion = Companion;
    public static final StringUtils2 INSTANCE = Companion;
    public static final StringUtils2 instance = Companion;

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }
}
