/*
 * Builds the notification channel id from the package name and, on Android 8 and later, registers
 * a low-importance channel under it when none exists yet, so each caller can post with the
 * returned id straight away.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.etkq.app.R;

/**
 * The app's notification channel.
 */
public final class NotificationHelper {
    public static final NotificationHelper instance = new NotificationHelper();

    /** The channel id, creating the channel on Android 8+ when it is missing. */
    public String channelId(Context context) {
        String id = context.getPackageName() + ".service";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The lookup means the channel is created only on the first call; later calls just
            // return the id.
            if (manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(new NotificationChannel(id, context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
        return id;
    }
}
