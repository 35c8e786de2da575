package com.common.myapplication.activity.my.view;

import com.common.myapplication.bean.AddressInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.BaseView;

/**
 * The area picker as its presenter sees it: the whole area tree (setAddress) and the towns
 * (setXZAddress), besides loading and toasts.
 */
public interface AddressInterface extends BaseView {
    void setAddress(@Nullable List<AddressInfo> data);

    void setXZAddress(@Nullable List<AddressInfo> data);
}
