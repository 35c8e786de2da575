/*
 * Picks the first screen after a 1.5 second pause, using a stored flag. When a token is stored,
 * the token refresh is started first, without waiting for it.
 */
package com.common.myapplication.activity.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.common.myapplication.base.BaseActivity;
import com.etkq.app.R;

import unnamed.CacheStore;
import unnamed.Constants;
import unnamed.PresenterInterface;
import unnamed.StringUtils2;
import unnamed.TokenRefreshModel;

/**
 * 启动页: refreshes a stored login, then opens the guide on the first start and the home page after.
 */
public final class SplashActivity extends BaseActivity implements PresenterInterface {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (!StringUtils2.isEmpty(CacheStore.getToken())) {
            new TokenRefreshModel(this).refreshToken(this);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag defaults to false, so the very first start goes to the guide. It is
                // written as true straight after, so every later start goes to the home page.
                boolean guideShown = (Boolean) CacheStore.get(Constants.guideShownKey, false);
                CacheStore.put(Constants.guideShownKey, true);
                startActivity(new Intent(SplashActivity.this, guideShown ? HomePageActivity.class : GuidePageActivity.class));
                // finish takes the splash off the back stack, so back from the next screen never
                // returns here.
                finish();
            }
        }, 1500);
    }
}
