/*
 * Binds search results to one row layout that holds two sub-layouts, showing either a service
 * block or a content block per item. Each tap builds a fresh HomeItemInfo from the bean and hands
 * it to ServiceNavigator.navigate.
 */
package com.common.myapplication.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.myapplication.bean.HomeItemInfo
import com.common.myapplication.bean.SearchBean
import com.etkq.app.R

import unnamed.DateFormatUtil
import unnamed.ImageLoader2
import unnamed.ServiceNavigator

class SearchAdapter(var context: Context) : MyBaseAdapter<SearchBean>(context, R.layout.item_search_layout) {
    override fun handleBindData(holder: MyBaseAdapter.MyHolder, position: Int) {
        // A null data list or item gives a null bean, which falls into the content branch below.
        val bean = getDataList()?.get(position)
        // type 0 is a service entry, everything else is a content entry
        if (bean?.type == 0) {
            // Each branch sets both blocks so a row never keeps the visibility left by an earlier
            // bind.
            holder.itemView?.findViewById<ConstraintLayout>(R.id.item_search_layout_service)?.visibility =
                View.VISIBLE
            holder.itemView?.findViewById<ConstraintLayout>(R.id.item_search_content)?.visibility =
                View.GONE
            ImageLoader2.loadImageFitCenter(
                holder.itemView?.findViewById<ImageView>(R.id.item_tool_image),
                bean.icon
            )
            holder.itemView?.findViewById<TextView>(R.id.item_tool_name)?.text = bean.title
            // Each bind replaces the row's listener with one that captures this bean.
            holder.itemView?.setOnClickListener {
                val homeBean = HomeItemInfo()
                // A typeApp of -1 is sent as 1, and any other value, for example 3, passes through
                // unchanged.
                homeBean.typeApp = if (bean.typeApp == -1) 1 else bean.typeApp
                homeBean.url = bean.url
                ServiceNavigator.navigate(context, homeBean)
            }
        } else {
            holder.itemView?.findViewById<ConstraintLayout>(R.id.item_search_layout_service)?.visibility =
                View.GONE
            holder.itemView?.findViewById<ConstraintLayout>(R.id.item_search_content)?.visibility =
                View.VISIBLE
            holder.itemView?.findViewById<TextView>(R.id.item_search_title)?.text = bean?.title
            holder.itemView?.findViewById<TextView>(R.id.item_search_type)?.text =
                bean?.contentTypeName
            holder.itemView?.findViewById<TextView>(R.id.item_search_time)?.text =
                bean?.date?.let { DateFormatUtil.format(it, "yyyy-MM-dd") }
            holder.itemView?.setOnClickListener {
                val homeBean = HomeItemInfo()
                homeBean.url = bean!!.url
                // Content entries always navigate with typeApp 1, whatever the bean's own typeApp
                // is.
                homeBean.typeApp = 1
                ServiceNavigator.navigate(context, homeBean)
            }
        }
    }
}
