/*
 * Sends and receives a broadcast whose action ActionHelper derives from a command name. An
 * instance registered for a command passes each delivery on to its ReceiverCallback, so the sender
 * and the receiver must use the same cmd.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ActionReceiver extends BroadcastReceiver {
    public final Context context;
    public final ReceiverCallback listener;

    public static void send(Context context, String cmd) {
        context.sendBroadcast(new Intent(ActionHelper.getAction(context, cmd)));
    }

    public ActionReceiver(Context context, ReceiverCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onReceived();
    }

    public void register(String cmd) {
        IntentFilter filter = new IntentFilter(ActionHelper.getAction(context, cmd));
        // The receiver is registered on the constructor's context. Calling unregister on an
        // instance that was never registered makes Android throw IllegalArgumentException.
        context.registerReceiver(this, filter);
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }

    public interface ReceiverCallback {
        void onReceived();
    }
}
