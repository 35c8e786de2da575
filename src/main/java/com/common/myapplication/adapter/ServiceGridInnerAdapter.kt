/*
 * Shows a grid of HomeItemInfo services where each item's editing flag decides both the marker
 * icon and what a tap does. In editing mode, a tap removes the item from this list and passes it
 * to the listener set through setOnItemClickListener, limited by the size of the header list in
 * ServicesActivity. Outside editing mode, a tap goes to JumpUtils.doJump.
 */
package com.common.myapplication.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.common.myapplication.activity.home.view.ServicesActivity
import com.common.myapplication.bean.HomeItemInfo
import com.etkq.app.R

import unnamed.ImageLoader2
import unnamed.JumpUtils

class ServiceGridInnerAdapter(var context: Context) : MyBaseAdapter<HomeItemInfo>(context, R.layout.item_services_grid_layout) {
    lateinit var adapter: ServiceRightGridAdapter
    var onItemEditClickListener: ServicesAdapter.OnItemEditClickListener? = null

    fun setOnItemClickListener(onItemEditClickListener: ServicesAdapter.OnItemEditClickListener?) {
        this.onItemEditClickListener = onItemEditClickListener
    }

    override fun handleBindData(holder: MyBaseAdapter.MyHolder, position: Int) {
        val data = getDataList()?.get(position)
        // editing is a nullable Boolean forced with !!, so it must be set on every item before
        // binding; the marker is shown only for editing items.
        if (data != null && data.editing!!) {
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.visibility =
                    View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.setImageResource(R.mipmap.icon_uncheck)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.visibility = View.GONE
        }
        ImageLoader2.loadImageFitCenter(holder.itemView.findViewById<ImageView>(R.id.item_tool_image), data?.img)
        holder.itemView.findViewById<TextView>(R.id.item_tool_name)?.text = data?.serviceName
        holder.itemView.setOnClickListener {
            if (data != null && data.editing!!) {
                // Editing taps do nothing unless the adapter context is a ServicesActivity,
                // because the limit is read from its servicesHeaderView.
                if (getAdapterContext() is ServicesActivity) {
                    val act = (getAdapterContext() as ServicesActivity)
                    // at most 11 entries may be added to the user's own apps
                    if ((act.servicesHeaderView?.data?.size ?: 11) < 11) {
                        // The item leaves this list before the listener receives it, and
                        // notifyDataSetChanged redraws the whole grid so the items after it shift
                        // up one position.
                        getDataList()!!.removeAt(position)
                        notifyDataSetChanged()
                        onItemEditClickListener?.onItemEdit(data)
                    } else {
                        Toast.makeText(
                                getAdapterContext(),
                                "我的应用个数不能超过11个",
                                Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            } else
                JumpUtils.doJump(getAdapterContext(), data)
        }

    }
}
