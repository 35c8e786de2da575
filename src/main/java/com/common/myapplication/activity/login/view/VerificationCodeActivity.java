/*
 * The code request runs once in onCreate and again each time the resend text is tapped. The code
 * box's finish callback calls login. The agree flag is shared by onClick, which toggles it, and
 * login, which checks it. The countdown timer is kept in a field so onDestroy can stop it.
 */
package com.common.myapplication.activity.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.base.BaseActivity;
import com.common.myapplication.bean.BaseInfo;
import com.common.myapplication.databinding.ActivityVerificationCodeBinding;
import com.common.myapplication.view.pswtext.PwdText;
import com.etkq.app.R;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.TuplesKt;
import unnamed.Constants;
import unnamed.LoginCallback;
import unnamed.TextCallback;
import unnamed.XutilsRequest;

/**
 * 验证码登录: sends a code to the phone with a countdown, takes the code, and with the agreement
 * accepted logs in, stores the login, tells the app ("loginSuccess") and closes.
 */
public final class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {
    public ActivityVerificationCodeBinding binding;
    public String phoneNumber;
    public boolean agree;
    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gets this activity as its click listener and the agree state, which starts
        // false, so the box starts unchecked.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_code);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        binding.codePhone.setText("验证码已发送至 " + phoneNumber);
        binding.setClickListener(this);
        binding.setAgreeChecked(agree);
        binding.codeBack.setOnClickListener(this);
        binding.codeSendTime.setOnClickListener(this);
        binding.codeAgree.setOnClickListener(this);
        binding.loginAgreement.setOnClickListener(this);
        // Logging in needs no button: as soon as the code box reports it is finished, its code
        // goes straight to login.
        binding.psw.setOnFinishListener(new PwdText.OnFinishListener() {
            @Override
            public void onFinish(String code) {
                login(code);
            }
        });
        binding.psw.requestFocus();
        sendCode();
    }

    /**
     * Builds the JSON request body. For sendCode (code null) it holds only "mobile"; for login it
     * holds "mobile" and "code". A JSONException is rethrown unchecked, so callers need no try.
     */
    private String params(String code) {
        JSONObject body = new JSONObject();
        try {
            body.put("mobile", phoneNumber);
            if (code != null) body.put("code", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    public void sendCode() {
        // Disabled before the request, so repeated taps cannot send twice while one is in flight.
        // It is enabled again only on failure or when the countdown ends.
        binding.codeSendTime.setEnabled(false);
        XutilsRequest.Companion.request(this, Constants.getSendCodeUrl(), params(null), new TextCallback() {
            @Override
            public void onFailure(String msg) {
                binding.codeSendTime.setEnabled(true);
                if (msg != null && !msg.isEmpty()) Toast.makeText(VerificationCodeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                BaseInfo info = new Gson().fromJson(result, BaseInfo.class);
                // A reply that parses but reports failure goes through onFailure with the server's
                // message, so the resend text is enabled again and the message is shown.
                if (!info.isSuccess()) {
                    onFailure(info.getMsg());
                    return;
                }
                binding.setCodeState(1);
                // A 60-second countdown that ticks each second. Integer division truncates, so
                // 59400 ms left shows "59秒后重新发送".
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.codeSendTime.setText((millisUntilFinished / 1000) + "秒后重新发送");
                    }

                    @Override
                    public void onFinish() {
                        binding.setCodeState(0);
                        binding.codeSendTime.setText("重新发送");
                        binding.codeSendTime.setEnabled(true);
                    }
                }.start();
            }
        });
    }

    public void login(String code) {
        // Without agreement, nothing is sent and the typed code stays in the box.
        if (!agree) {
            Toast.makeText(this, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
            return;
        }
        XutilsRequest.Companion.request(this, Constants.getLoginUrl(), params(code), new TextCallback() {
            @Override
            public void onFailure(String msg) {
                if (msg != null && !msg.isEmpty()) Toast.makeText(VerificationCodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                // The box is emptied so the next code typed triggers login again.
                binding.psw.clear();
            }

            @Override
            public void onSuccess(String result) {
                BaseInfo info = new Gson().fromJson(result, BaseInfo.class);
                if (!info.isSuccess()) {
                    onFailure(info.getMsg());
                    return;
                }
                // The reply is handed to LoginCallback before the event is posted and the screen
                // closes, so listeners of "loginSuccess" run after it has the login.
                new LoginCallback().onSuccess(result);
                EventBus.getDefault().post("loginSuccess");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.codeBack) {
            finish();
        } else if (v == binding.codeSendTime) {
            sendCode();
        } else if (v == binding.codeAgree) {
            // The flag, the binding and the checkbox image are switched together so they never
            // disagree.
            agree = !agree;
            binding.setAgreeChecked(agree);
            binding.codeAgree.setImageResource(agree ? R.mipmap.check_sel : R.mipmap.check);
        } else if (v == binding.loginAgreement) {
            // The agreement opens in the app's web screen with the agreement url and type 1.
            AnkoInternals.internalStartActivity(this, CommonWebViewActivity.class,
                    new Pair[]{TuplesKt.to("url", Constants.agreementUrl), TuplesKt.to("type", 1)});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks from touching the views after destroy. The timer is null if no code was
        // ever sent successfully.
        if (timer != null) timer.cancel();
    }
}
