/*
 * Shows a fixed list of notice items that arrives through the launching Intent under the "list"
 * extra. onCreate inflates the layout, reads the list and then calls initView, which sets the
 * title, back button and adapter.
 */
package com.common.myapplication.activity.home.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.myapplication.adapter.NoticeAdapter
import com.common.myapplication.base.BaseActivity
import com.common.myapplication.bean.HomeItemInfo
import com.etkq.app.R
import kotlinx.android.synthetic.main.activity_notice.*

class NoticeActivity : BaseActivity() {
    var adapter: NoticeAdapter? = null
    var list: MutableList<HomeItemInfo>? = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating first lets the synthetic view properties used in initView resolve.
        setContentView(R.layout.activity_notice)
        list = intent?.getSerializableExtra("list") as MutableList<HomeItemInfo>
        initView()
    }

    fun initView() {

        // The outer swipe layout and the list's own pull and load gestures are all turned off, so
        // the screen only shows the data it was given.
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.isEnabled = false
        title_tv?.let { it.text = "通知公告" }
        btn_back?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }

        recycleView?.setLoadingMoreEnabled(false)
        recycleView?.setPullRefreshEnabled(false)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView?.setLoadingListener(NoticeLoadListener())
        adapter = NoticeAdapter(this)
        recycleView?.adapter = adapter
        adapter?.setData(list)

    }

}
