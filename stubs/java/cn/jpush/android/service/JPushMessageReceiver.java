/* Stand-in for the JPush Android client: the receiver base whose onReceive turns a broadcast into one callback.
 * No push connection exists, so these broadcasts come from whoever sends them (a test, adb, the app itself).
 * The intent action picks the callback; the extras fill the message (missing extras stay null / 0 / false):
 *   jpush.stub.NOTIFICATION_OPENED    -> onNotifyMessageOpened(Context, NotificationMessage)
 *   jpush.stub.NOTIFICATION_ARRIVED   -> onNotifyMessageArrived(Context, NotificationMessage)
 *   jpush.stub.NOTIFICATION_DISMISSED -> onNotifyMessageDismiss(Context, NotificationMessage)
 *       NotificationMessage extras: String "msgId", "title", "content", "extras" (JSON object text -> notificationExtras)
 *   jpush.stub.NOTIFICATION_ACTION    -> onMultiActionClicked(Context, Intent) with the broadcast intent itself
 *   jpush.stub.MESSAGE                -> onMessage(Context, CustomMessage)
 *       CustomMessage extras: String "msgId", "title", "message", "contentType", "extras"
 *   jpush.stub.COMMAND_RESULT         -> onCommandResult(Context, CmdMessage); extras: int "cmd", int "errorCode", String "msg"
 *   jpush.stub.ALIAS_RESULT           -> onAliasOperatorResult(Context, JPushMessage)
 *   jpush.stub.TAG_RESULT             -> onTagOperatorResult(Context, JPushMessage)
 *   jpush.stub.CHECK_TAG_RESULT       -> onCheckTagOperatorResult(Context, JPushMessage)
 *   jpush.stub.MOBILE_NUMBER_RESULT   -> onMobileNumberOperatorResult(Context, JPushMessage)
 *       JPushMessage extras: int "sequence", int "errorCode", String "alias", ArrayList<String> "tags",
 *       String "checkTag", boolean "tagCheckStateResult", String "mobileNumber"
 *   jpush.stub.REGISTERED             -> onRegister(Context, String); extra: String "registrationId"
 *   jpush.stub.CONNECTION             -> onConnected(Context, boolean); extra: boolean "connected"
 *   jpush.stub.NOTIFICATION_SETTINGS  -> onNotificationSettingsCheck(Context, boolean, int); extras: boolean "isOn", int "source"
 * Other actions are ignored. A manifest-declared subclass receives these only if its intent-filter lists them
 * (or the intent names the receiver class explicitly).
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String PREFIX = "jpush.stub.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null || !action.startsWith(PREFIX)) {
            return;
        }
        switch (action.substring(PREFIX.length())) {
            case "NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "NOTIFICATION_ARRIVED":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "NOTIFICATION_DISMISSED":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "NOTIFICATION_ACTION":
                onMultiActionClicked(context, intent);
                break;
            case "MESSAGE":
                onMessage(context, customMessage(intent));
                break;
            case "COMMAND_RESULT":
                onCommandResult(context, cmdMessage(intent));
                break;
            case "ALIAS_RESULT":
                onAliasOperatorResult(context, operatorResult(intent));
                break;
            case "TAG_RESULT":
                onTagOperatorResult(context, operatorResult(intent));
                break;
            case "CHECK_TAG_RESULT":
                onCheckTagOperatorResult(context, operatorResult(intent));
                break;
            case "MOBILE_NUMBER_RESULT":
                onMobileNumberOperatorResult(context, operatorResult(intent));
                break;
            case "REGISTERED":
                onRegister(context, intent.getStringExtra("registrationId"));
                break;
            case "CONNECTION":
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case "NOTIFICATION_SETTINGS":
                onNotificationSettingsCheck(context, intent.getBooleanExtra("isOn", false), intent.getIntExtra("source", 0));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("msgId");
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        message.notificationExtras = intent.getStringExtra("extras");
        return message;
    }

    private static CustomMessage customMessage(Intent intent) {
        CustomMessage message = new CustomMessage();
        message.messageId = intent.getStringExtra("msgId");
        message.title = intent.getStringExtra("title");
        message.message = intent.getStringExtra("message");
        message.contentType = intent.getStringExtra("contentType");
        message.extra = intent.getStringExtra("extras");
        return message;
    }

    private static CmdMessage cmdMessage(Intent intent) {
        CmdMessage message = new CmdMessage();
        message.cmd = intent.getIntExtra("cmd", 0);
        message.errorCode = intent.getIntExtra("errorCode", 0);
        message.msg = intent.getStringExtra("msg");
        return message;
    }

    private static JPushMessage operatorResult(Intent intent) {
        ArrayList<String> tagList = intent.getStringArrayListExtra("tags");
        Set<String> tags = tagList == null ? null : new LinkedHashSet<>(tagList);
        return new JPushMessage(intent.getIntExtra("sequence", 0), intent.getIntExtra("errorCode", 0),
                intent.getStringExtra("alias"), tags, intent.getStringExtra("checkTag"),
                intent.getBooleanExtra("tagCheckStateResult", false), intent.getStringExtra("mobileNumber"));
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
