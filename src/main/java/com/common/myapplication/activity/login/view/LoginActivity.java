package com.common.myapplication.activity.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.etkq.app.R;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import unnamed.ActivityHelper;
import unnamed.KeyboardUtils;
import unnamed.StringUtils2;
import unnamed.TextFieldUtils;
import unnamed.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;

/**
 * 登录页
 */
@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0016J\u0012\u0010\b\u001a\u00020\u00052\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014J\b\u0010\u000b\u001a\u00020\u0005H\u0014J\u0012\u0010\f\u001a\u00020\u00052\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0007\u00a8\u0006\u000f"}, d2 = {"Lcom/common/myapplication/activity/login/view/LoginActivity;", "Lcom/common/myapplication/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "onClick", "", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onEventThread", "str", "", "app_release"})
public final class LoginActivity extends com.common.myapplication.base.BaseActivity implements android.view.View.OnClickListener {
    public java.util.HashMap _$_findViewCache;
    
    @java.lang.Override()
    public void onCreate(@Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityHelper.Companion.setStatusBarMode(this, false);
        EditText phoneEdt = (EditText) _$_findCachedViewById(R.id.phone_edt);
        if (phoneEdt != null) {
            phoneEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    // the next button is only enabled for an 11-digit phone number
                    if (!StringUtils2.Companion.isEmpty(s != null ? s.toString() : null) && s != null) {
                        String text = s.toString();
                        if (text != null && text.length() == 11) {
                            ImageView nextBtn = (ImageView) LoginActivity.this._$_findCachedViewById(R.id.login_next_btn);
                            if (nextBtn != null) {
                                nextBtn.setImageResource(R.mipmap.login_arrow_able);
                            }
                            return;
                        }
                    }
                    ImageView nextBtn = (ImageView) LoginActivity.this._$_findCachedViewById(R.id.login_next_btn);
                    if (nextBtn != null) {
                        nextBtn.setImageResource(R.mipmap.login_arrow);
                    }
                }

                @Override
                public void afterTextChanged(@Nullable Editable editable) {
                }

                @Override
                public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
                }
            });
        }
        EventBusHelper.Companion.getInstance().register(this);
        KeyboardUtils.Companion.showKeyboard((EditText) _$_findCachedViewById(R.id.phone_edt), this);
        TextFieldUtils.setupInput((EditText) _$_findCachedViewById(R.id.phone_edt));
    }
    
    @java.lang.Override()
    public void onClick(@Nullable()
    android.view.View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.login_back) {
            if (viewId != null && viewId.intValue() == R.id.login_next_btn) {
                KeyboardUtils.Companion.hideKeyboard((EditText) _$_findCachedViewById(R.id.phone_edt), this);
                EditText phoneEdt = (EditText) _$_findCachedViewById(R.id.phone_edt);
                if (phoneEdt != null) {
                    Editable phone = phoneEdt.getText();
                    if (phone != null && phone.length() == 11) {
                        EditText phoneInput = (EditText) _$_findCachedViewById(R.id.phone_edt);
                        Editable phoneNumber = phoneInput != null ? phoneInput.getText() : null;
                        AnkoInternals.internalStartActivity(this, VerificationCodeActivity.class,
                                new Pair[]{new Pair<String, String>("phoneNumber", String.valueOf(phoneNumber))});
                        return;
                    }
                }
                Toast.makeText(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7", Toast.LENGTH_SHORT).show();
            }
        } else {
            finish();
            KeyboardUtils.Companion.hideKeyboard((EditText) _$_findCachedViewById(R.id.phone_edt), this);
        }
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.Companion.getInstance().unregister(this);
    }
    
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onEventThread(@Nullable()
    java.lang.String event) {
        if ("loginSuccess".equals(event)) {
            finish();
        }
    }
    
    public LoginActivity() {
        super();
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
