/*
 * Static character helpers: prepending a char to a string, comparing two chars with optional case
 * folding, and testing for a UTF-16 surrogate.
 */
package unnamed;

public class CharHelper extends BaseCharHelper {
    @InlineOnly
    public static final String prependChar(char ch, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        sb.append(str);
        return sb.toString();
    }

    /**
     * When bit 2 of mask is set, ignoreCase was not supplied and falls back to false.
     */
    public static boolean equalsIgnoreCaseChar$default(char ch, char ch2, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return equalsIgnoreCaseChar(ch, ch2, ignoreCase);
    }

    public static final boolean equalsIgnoreCaseChar(char ch, char ch2, boolean z) {
        if (ch == ch2) {
            return true;
        }
        if (!z) {
            return false;
        }
        // Both the upper-case and lower-case forms are compared, since some characters match under
        // one mapping but not the other.
        if (Character.toUpperCase(ch) == Character.toUpperCase(ch2) || Character.toLowerCase(ch) == Character.toLowerCase(ch2)) {
            return true;
        }
        return false;
    }

    public static final boolean isSurrogate(char c) {
        // Covers the whole surrogate range, high U+D800 to U+DBFF and low U+DC00 to U+DFFF.
        if ('\ud800' <= c && '\udfff' >= c) {
            return true;
        }
        return false;
    }
}
