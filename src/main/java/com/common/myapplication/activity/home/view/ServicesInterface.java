package com.common.myapplication.activity.home.view;

import com.common.myapplication.bean.ServiceInfo;

import org.jetbrains.annotations.Nullable;

import java.util.List;

import unnamed.BaseView;

/**
 * What ServicesActivity shows for its presenter: the service catalogue, besides loading and toasts.
 */
public interface ServicesInterface extends BaseView {
    void setData(@Nullable List<ServiceInfo> data);
}
