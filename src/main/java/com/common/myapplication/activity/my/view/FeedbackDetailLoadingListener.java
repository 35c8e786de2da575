/*
 * Takes the refresh and load-more callbacks of the feedback detail list, where
 * FeedbackDetailActivity turns load-more off.
 */
package com.common.myapplication.activity.my.view;

import com.common.myapplication.view.cxRecycleView.CXRecyclerView;

public final class FeedbackDetailLoadingListener implements CXRecyclerView.RefreshLoadListener {

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
