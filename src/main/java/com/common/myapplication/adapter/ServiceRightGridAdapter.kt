/*
 * Binds each HomeItemInfo to an icon and a name in a grid cell, and a tap hands the item to
 * JumpUtils.doJump with the adapter's context.
 */
package com.common.myapplication.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.common.myapplication.bean.HomeItemInfo
import com.etkq.app.R

import unnamed.ImageLoader2
import unnamed.JumpUtils

class ServiceRightGridAdapter(context: Context) : MyBaseAdapter<HomeItemInfo>(context, R.layout.item_service_right_grid_layout) {
    override fun handleBindData(holder: MyBaseAdapter.MyHolder, position: Int) {
        val data = getDataList()?.get(position)
        // A null item still binds with a null image and name, and a tap passes the null item on.
        ImageLoader2.loadImageFitCenter(holder.itemView?.findViewById<ImageView>(R.id.item_tool_image), data?.img)
        holder.itemView?.findViewById<TextView>(R.id.item_tool_name)?.text = data?.serviceName
        holder.itemView?.setOnClickListener {
            JumpUtils.doJump(getAdapterContext(), data)
        }
    }
}
