/*
 * Base activity that wires shared lifecycle behavior into every subclass. onCreate turns the whole
 * window grayscale when the app-wide gray flag is set or the cached theme value equals "theme",
 * sets the status bar mode and registers with the event bus. onDestroy closes the loading dialog
 * and unregisters. onResume starts the socket service and, for all but two named activities, pads
 * the content view above the navigation bar. One lazily created LoadingDialog is shared by the
 * show and close methods, and a per-id view cache backs _$_findCachedViewById.
 */
package com.common.myapplication.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.common.myapplication.services.SocketService;
import com.common.myapplication.utils.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import unnamed.ActivityHelper;
import unnamed.CacheStore;
import unnamed.EventBusHelper;
import unnamed.StringUtils2;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import unnamed.Constants;
import kotlin.jvm.internal.Intrinsics;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity {

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * A lookup that finds no view stores null. Because get then returns null again, later calls
     * retry findViewById instead of sticking with the miss.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    /**
     * The dialog is created once and reused. It is shown only if not already showing and the
     * activity is alive: isDestroyed is used from API 17, where it exists, and isFinishing before
     * that.
     */
    public final void showLoadingView(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new LoadingDialog(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!isDestroyed()) {
                Dialog dialog = this.mLoadingDialog;
                if (dialog != null && !dialog.isShowing() && this.mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
            }
        } else if (!isFinishing() && this.mLoadingDialog != null) {
            Dialog dialog = this.mLoadingDialog;
            if (!dialog.isShowing() && this.mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
        // Text is applied only when non-empty, so an empty string keeps whatever the dialog showed
        // last. showLoadingDialog relies on this.
        if (!StringUtils2.Companion.isEmpty(text)) {
            LoadingDialog loadingDialog = this.mLoadingDialog;
            if (loadingDialog != null) {
                loadingDialog.setText(text);
            }
        }
    }

    /**
     * Dismisses only a dialog that exists, is showing and belongs to an activity not destroyed
     * (API 17+) or not finishing (older), so calling this repeatedly is harmless.
     */
    public final void closeLoadingView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Dialog dialog = this.mLoadingDialog;
            if (dialog != null && dialog.isShowing() && !isDestroyed() && this.mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        } else {
            Dialog dialog = this.mLoadingDialog;
            if (dialog != null && dialog.isShowing() && !isFinishing() && this.mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Shows the loading dialog without changing its text and returns it.
     */
    public final LoadingDialog showLoadingDialog() {
        showLoadingView("");
        return mLoadingDialog;
    }

    @Nullable
    public final LoadingDialog getMLoadingDialog() {
        return this.mLoadingDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results also go to UMShareAPI so share or login flows it started can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Gray mode comes from either the app-wide flag or a cached theme value equal to "theme";
        // a missing key reads as "" and leaves colors unchanged.
        if (AppApplication.Companion.isGrayMode()
                || Intrinsics.areEqual(CacheStore.Companion.getString(Constants.Companion.getThemeKey(), ""), "theme")) {
            // render the whole window in grayscale
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 maps every color to its gray value.
            colorMatrix.setSaturation(0.0f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            // A hardware layer with this paint on the decor view applies the filter to everything
            // drawn in the window.
            window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        ActivityHelper.Companion.setStatusBarMode(this, true);
        // Balanced by unregister in onDestroy, so each instance is on the bus only between create
        // and destroy.
        EventBusHelper.Companion.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // A loading dialog still showing goes with its activity.
        closeLoadingView();
        // The dialog is closed before super.onDestroy runs.
        super.onDestroy();
        EventBusHelper.Companion.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only the first.
        SocketService.startSocketService(this);
        // Classes are matched by fully qualified name, so a subclass of either screen, or a moved
        // one, gets the padding.
        if (!Intrinsics.areEqual("com.common.myapplication.activity.common.view.SplashActivity", getClass().getName()) && !Intrinsics.areEqual("com.common.myapplication.activity.common.view.GuidePageActivity", getClass().getName())) {
            FrameLayout frameLayout = (FrameLayout) findViewById(android.R.id.content);
            // Bottom padding equal to the navigation bar height keeps content from drawing under
            // it; it is reapplied on each resume.
            frameLayout.setPadding(0, 0, 0, ActivityHelper.Companion.getNavigationBarHeight(this));
        }
    }

    public final void setMLoadingDialog(@Nullable LoadingDialog loadingDialog) {
        this.mLoadingDialog = loadingDialog;
    }

    @Nullable
    public LoadingDialog mLoadingDialog;
    /**
     * Maps view id to the found view; created on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;
}
