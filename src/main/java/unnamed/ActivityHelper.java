package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.umeng.commonsdk.UMConfigure;

/**
 * Screen helpers: status bar, sizes, and the analytics start-up.
 */
public class ActivityHelper {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion instance = Companion;

    public static final class Companion extends ActivityHelper {
    }

    /** Starts the analytics SDK. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context, appKey, channel, deviceType, pushSecret);
    }

    /** Dark status-bar text on a light bar when dark is true, light text otherwise. */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
