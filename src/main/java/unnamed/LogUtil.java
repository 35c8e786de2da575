package unnamed;

import android.util.Log;

/**
 * Debug logging; long texts are split so nothing is cut off.
 */
public final class LogUtil {

    public static void d(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length(); i += 3000) {
            Log.d(tag, text.substring(i, Math.min(text.length(), i + 3000)));
        }
    }
}
