/*
 * Turns the push SDK's alias, tag, tag-check and mobile-number results into one debug log line
 * each. Each handler picks the value its operation concerns and passes it to log, which appends
 * the outcome.
 */
package unnamed;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/**
 * Handles the results of the push alias, tag and mobile-number operations: each is logged as done
 * or failed with its error code.
 */
public final class PushOperatorManager {
    private static final String TAG = "PushOperatorManager";
    /**
     * Created eagerly; getInstance always returns this same object.
     */
    private static final PushOperatorManager INSTANCE = new PushOperatorManager();

    public static PushOperatorManager getInstance() {
        return INSTANCE;
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    public void handleTagResult(Context context, JPushMessage message) {
        log("tags " + message.getTags(), message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        log("tag " + message.getCheckTag() + " bound: " + message.getTagCheckStateResult(), message);
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        log("mobile number " + message.getMobileNumber(), message);
    }

    private void log(String what, JPushMessage message) {
        // An error code of 0 counts as done, and any other code is printed. The sequence number
        // links the line to the request that started the operation.
        LogUtil.d(TAG, what + (message.getErrorCode() == 0 ? ": done" : ": failed, errorCode " + message.getErrorCode())
                + " (sequence " + message.getSequence() + ")");
    }
}
