package com.common.myapplication.activity.my.view;

import com.common.myapplication.bean.VersionInfo;

import org.jetbrains.annotations.Nullable;

import unnamed.BaseView;

/**
 * The settings screen as its presenter sees it: the answer of the version check and the end of a
 * logout, besides loading and toasts.
 */
public interface SettingInterface extends BaseView {
    void setCheckVersion(@Nullable VersionInfo versionInfo);

    void loginOutSuccess();
}
