package com.common.myapplication.fragment.center.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.common.myapplication.base.BaseFragment;

import unnamed.CenterFragmentPresenter;
import unnamed.RefreshableView;

/**
 * The page behind the tab bar's middle items (1 and 3); the tab bar opens the web page and the
 * scanner there instead, so it holds nothing of its own.
 */
public final class CenterFragment extends BaseFragment implements RefreshableView {
    public CenterFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new CenterFragmentPresenter(this);
        presenter.showProgress();
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingView();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
