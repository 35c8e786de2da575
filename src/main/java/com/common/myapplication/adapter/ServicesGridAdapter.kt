/*
 * Binds service items in a grid. Tapping an item whose editing flag is set removes it from this
 * list and reports it through onItemEditClickListener; any other tap hands the item to
 * JumpUtils.doJump. Removal happens only when the hosting context is a ServicesActivity whose
 * servicesHeaderView data holds fewer than 11 items, so this adapter depends on that header view's
 * list size.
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

//我的应用编辑
class ServicesGridAdapter(context: Context) : MyBaseAdapter<HomeItemInfo>(context, R.layout.item_services_grid_layout) {

    interface OnItemEditClickListener {

        fun onItemRemoved(info: HomeItemInfo?)

    }

    var onItemEditClickListener: OnItemEditClickListener? = null

    fun setOnItemClickListener(listener: OnItemEditClickListener?) {
        onItemEditClickListener = listener
    }


    override fun handleBindData(holder: MyBaseAdapter.MyHolder, position: Int) {
        val info = data?.get(position)

        // The editing flag must be non-null on every item, since it is read with !!. In edit mode
        // the badge shows the unchecked icon, and outside edit mode the badge is hidden.
        if (info != null && info.editing!!) {
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.setImageResource(R.mipmap.icon_uncheck)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.visibility = View.GONE
        }

        val imageView = holder.itemView.findViewById<ImageView>(R.id.item_tool_image)
        ImageLoader2.loadImage(imageView, info?.img)

        holder.itemView.findViewById<TextView>(R.id.item_tool_name)?.text = info?.serviceName

        holder.itemView.setOnClickListener(View.OnClickListener {
            if (info != null) {
                if (info.editing!!) {
                    if (context is ServicesActivity) {
                        val headerData = (context as ServicesActivity).servicesHeaderView?.data
                        // For example, with 10 header items the tap removes this entry and fires
                        // onItemRemoved. With 11 it only shows a toast and leaves the list
                        // unchanged.
                        if (headerData != null && headerData.size < 11) {
                            data!!.removeAt(position)
                            notifyDataSetChanged()
                            if (onItemEditClickListener != null) {
                                onItemEditClickListener!!.onItemRemoved(info)
                            }
                        } else {
                            Toast.makeText(context, "我的应用个数不能超过11个", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Returning here skips the jump even when the context is not a
                    // ServicesActivity, so an editing item never navigates.
                    return@OnClickListener
                }
            }
            JumpUtils.doJump(context, info)
        })
    }

}
