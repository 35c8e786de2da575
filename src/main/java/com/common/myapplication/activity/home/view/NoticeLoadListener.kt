package com.common.myapplication.activity.home.view

import com.common.myapplication.view.cxRecycleView.CXRecyclerView

// Refresh and load-more are disabled on this screen, so both callbacks do nothing.
class NoticeLoadListener : CXRecyclerView.RefreshLoadListener {
    /**
     * Nothing is fetched here; the notices arrive only through the activity's intent extra.
     */
    override fun onLoadMore() {

    }

    override fun onRefresh() {
    }

}
