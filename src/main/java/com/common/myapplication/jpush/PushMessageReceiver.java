/*
 * Receives JPush callbacks and turns a tapped notification into an activity launch, while most
 * other callbacks only log. When a notification is opened, its extras JSON picks the target. Empty
 * or {} opens the home page; otherwise Gson maps it to PushInfo, and its url, type and menu go to
 * the web view activity. Alias, tag, tag-check and mobile-number operation results go to the
 * PushOperatorManager singleton before the base class handles them.
 */
package com.common.myapplication.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.activity.common.view.HomePageActivity;
import com.common.myapplication.bean.PushInfo;
import com.google.gson.Gson;

import unnamed.PushOperatorManager;
import unnamed.StringUtils2;

/**
 * 自定义JPush message 接收
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Tag used for every log line in this receiver.
     */
    public static final String TAG = "PushMessageReceiver";

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // Any Throwable from parsing or starting an activity is swallowed, so a bad payload such
        // as malformed JSON opens nothing.
        try {
            String notificationExtras = message.notificationExtras;
            // A null or empty extras string, or the literal empty object {}, carries no target, so
            // the home page is opened instead of the web view.
            if (StringUtils2.instance.isEmpty(notificationExtras) || "{}".equals(notificationExtras)) {
                Intent openIntent = new Intent(context, HomePageActivity.class);
                // NEW_TASK is needed because a receiver context is not an activity; CLEAR_TOP
                // closes activities above an existing instance of the target in its task.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(openIntent);
                return;
            }
            // Gson maps the JSON fields onto PushInfo; the literal string null yields a null
            // object, which the check below turns into no action.
            PushInfo extras = new Gson().fromJson(notificationExtras, PushInfo.class);
            if (extras != null){
                Intent openIntent = new Intent(context, CommonWebViewActivity.class);
                openIntent.putExtra("url", extras.getUrl());
                openIntent.putExtra("type", extras.getType());
                // The from extra is always the fixed value jpush for launches made here.
                openIntent.putExtra("from", "jpush");
                openIntent.putExtra("menu", extras.getMenu());
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(openIntent);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 处理收到的自定义消息
     */
    private void handleCustomMessage(Context context, CustomMessage customMessage) {

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads which notification button was pressed from the intent extras; each known value
        // below only logs, and any other value falls to the undefined branch.
        String actionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (actionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (actionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (actionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (actionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The manager sees the result before the base implementation runs; the three result
        // callbacks below keep the same order.
        PushOperatorManager.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperatorManager.getInstance().handleMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperatorManager.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperatorManager.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }



    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);

    }


    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        // Custom messages are logged and then handed to handleCustomMessage.
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);

    }
}
