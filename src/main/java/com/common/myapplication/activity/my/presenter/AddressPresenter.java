/*
 * Sits between the area picker and AddressModel. The model gets this presenter as its callback,
 * and each answer it reports is forwarded to the screen held in addressInterface. The constructor
 * loads nothing: loading starts only when attachView is called.
 */
package com.common.myapplication.activity.my.presenter;

import android.content.Context;

import com.common.myapplication.activity.my.view.AddressInterface;
import com.common.myapplication.bean.AddressInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AddressModel;
import unnamed.AddressView;

/**
 * The area picker's presenter: attachView starts loading the area tree through AddressModel and
 * hands the answers on to the screen.
 */
public final class AddressPresenter implements AddressView {
    @Nullable
    public AddressInterface addressInterface;
    @NotNull
    public AddressModel model;

    public AddressPresenter(@NotNull AddressInterface addressInterface) {
        this.addressInterface = addressInterface;
        // One model is built here with this presenter as its callback and reused for every
        // request.
        this.model = new AddressModel(this);
    }

    /** Takes the screen (an activity) and loads the area tree for it. */
    public void attachView(@NotNull AddressInterface view) {
        this.addressInterface = view;
        // The cast requires the view to be a Context. A view that is not one throws
        // ClassCastException.
        init((Context) view);
    }

    @Override
    public void init(@NotNull Context context) {
        model.doRequest(context);
    }

    @Override
    public void setAddress(@Nullable List<AddressInfo> infoList) {
        // Each forwarder skips the call when addressInterface is null, so with no screen an answer
        // is simply dropped.
        if (addressInterface != null) {
            addressInterface.setAddress(infoList);
        }
    }

    @Override
    public void setXZAddress(@Nullable List<AddressInfo> info) {
        if (addressInterface != null) {
            addressInterface.setXZAddress(info);
        }
    }

    @Override
    public void showLoading() {
        if (addressInterface != null) {
            addressInterface.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (addressInterface != null) {
            addressInterface.hideLoading();
        }
    }

    @Override
    public void showToast(@NotNull String message) {
        if (addressInterface != null) {
            addressInterface.showToast(message);
        }
    }
}
