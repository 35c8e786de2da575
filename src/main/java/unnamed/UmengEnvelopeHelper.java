/*
 * Holds a callback interface: onLocation receives two doubles and a string, and onError receives
 * nothing.
 */
package unnamed;

public class UmengEnvelopeHelper {

    public interface LocationCallback {
        void onError();

        void onLocation(double d, double d2, String str);
    }
}
