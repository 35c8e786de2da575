/* Stand-in for the JPush Android client: push is a service not rebuilt here, so init only logs (in debug mode); no network. */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init for " + context.getPackageName() + " (local stand-in, no push connection)");
        }
    }
}
