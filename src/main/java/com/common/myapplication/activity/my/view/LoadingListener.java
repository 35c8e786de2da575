/*
 * Gives the refresh-and-load-more list a listener whose refresh and load-more callbacks both do
 * nothing.
 */
package com.common.myapplication.activity.my.view;

import com.common.myapplication.view.cxRecycleView.CXRecyclerView;

public final class LoadingListener implements CXRecyclerView.RefreshLoadListener {

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
