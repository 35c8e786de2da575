package com.common.myapplication.fragment.life.presenter;

import unnamed.BaseView;

/**
 * The life page's presenter contract (what unnamed.LifecyclePresenter implements): the view calls
 * of BaseView plus start and onDestroy.
 */
public interface LifePresenterInterface extends BaseView {
    void start();

    void onDestroy();
}
