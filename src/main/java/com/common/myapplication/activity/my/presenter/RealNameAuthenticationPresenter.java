package com.common.myapplication.activity.my.presenter;

import android.content.Context;

import com.common.myapplication.bean.UploadInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RealNameAuthenticationModel;
import unnamed.UploadView;

/**
 * Presenter of RealNameAuthenticationActivity: hands the two ID-card photos and the submit to
 * RealNameAuthenticationModel and passes its answers back to the screen.
 */
public final class RealNameAuthenticationPresenter implements RealNameAuthenticationPresenterInterface {
    @NotNull
    public final UploadView view;
    @NotNull
    public final RealNameAuthenticationModel model;

    public RealNameAuthenticationPresenter(@NotNull UploadView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.model = new RealNameAuthenticationModel(this);
    }

    /** Uploads the front and back photos; the card read from them comes back through setData. */
    public final void upload(@NotNull Context context, @Nullable String frontfile, @Nullable String behindfile) {
        model.uploadFile(context, frontfile, behindfile);
    }

    public final void submit(@NotNull Context context) {
        model.doAuthentication(context);
    }

    @Override
    public void setData(@Nullable UploadInfo info) {
        view.setData(info);
    }

    @Override
    public void finishActivity() {
        view.finishActivity();
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showToast(@NotNull String message) {
        view.showToast(message);
    }
}
