/*
 * Binds service search hits, each a HomeItemInfo, to a name and an icon. A tap routes the item to
 * ServiceNavigator.navigate with the adapter context rather than to JumpUtils.
 */
package com.common.myapplication.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.common.myapplication.bean.HomeItemInfo
import com.etkq.app.R

import unnamed.ImageLoader2
import unnamed.ServiceNavigator

class ServiceSearchAdapter(context: Context) : MyBaseAdapter<HomeItemInfo>(context, R.layout.item_search_service_layout) {
    override fun handleBindData(holder: MyBaseAdapter.MyHolder, position: Int) {
        val data = getDataList()?.get(position)
        holder.itemView?.findViewById<TextView>(R.id.item_tool_name)?.text = data?.serviceName
        ImageLoader2.loadImageFitCenter(holder.itemView?.findViewById<ImageView>(R.id.item_tool_image), data?.img)
        holder.itemView?.setOnClickListener {
            // The item is passed as stored, without the typeApp change that SearchAdapter makes
            // for its own service entries.
            ServiceNavigator.navigate(getAdapterContext(), data)
        }
    }
}
