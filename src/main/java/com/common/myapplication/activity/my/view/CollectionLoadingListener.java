/*
 * Takes the refresh and load-more callbacks of the collection list's CXRecyclerView; both handlers
 * do nothing.
 */
package com.common.myapplication.activity.my.view;

import com.common.myapplication.view.cxRecycleView.CXRecyclerView;

public final class CollectionLoadingListener implements CXRecyclerView.RefreshLoadListener {

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
