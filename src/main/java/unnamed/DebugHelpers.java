/*
 * Groups static methods that take arguments but have empty bodies, so calling any of them has no
 * effect.
 */
package unnamed;

public class DebugHelpers {

    public static void reset() {
        // No-op
    }

    public static void clear(int index) {
        // No-op
    }

    public static void setFlags(int counter) {
        // No-op
    }

    public static void setMode(String address) {
        // No-op
    }

    public static void setLevel(int drawable) {
        // No-op
    }

    public static void finish() {
        // No-op
    }
}
