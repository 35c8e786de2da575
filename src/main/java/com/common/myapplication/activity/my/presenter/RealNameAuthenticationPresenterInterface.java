package com.common.myapplication.activity.my.presenter;

import com.common.myapplication.bean.UploadInfo;

import org.jetbrains.annotations.Nullable;

import unnamed.BaseView;

/**
 * What RealNameAuthenticationModel reports to its presenter: loading, toasts, the ID card the
 * server read from the photos, and the end of the screen after a successful submit.
 */
public interface RealNameAuthenticationPresenterInterface extends BaseView {

    void setData(@Nullable UploadInfo info);

    void finishActivity();
}
