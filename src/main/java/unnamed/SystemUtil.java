package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device facts.
 */
public final class SystemUtil {

    /** The device's IMEI, or "" when it is not readable (no permission, or Android 10+). */
    public static String getDeviceImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
