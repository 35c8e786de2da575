/* Stand-in for the Umeng common SDK: analytics is a service not rebuilt here, so init only logs; nothing is collected or sent. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType + " (local stand-in)");
    }
}
