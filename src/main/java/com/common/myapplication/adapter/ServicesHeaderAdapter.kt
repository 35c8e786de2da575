/*
 * Binds a row of services that can be reordered by dragging and trimmed item by item. A long press
 * starts a drag through the supplied ItemTouchHelper and, if the adapter is not editing, calls
 * onItemLongCLickListener to enter edit mode. The adapter's own mode changes only through
 * setTheEditing. While editing, a tap removes the item and reports its serviceName; otherwise it
 * jumps via JumpUtils. onItemMove reorders the backing list to match a drag move.
 */
package com.common.myapplication.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.common.myapplication.bean.HomeItemInfo
import com.common.myapplication.view.helper.OnItemMoveListener
import com.etkq.app.R
import unnamed.ImageLoader2
import unnamed.JumpUtils

class ServicesHeaderAdapter(context: Context, helper: ItemTouchHelper) : MyBaseAdapter<HomeItemInfo>(context, R.layout.item_services_grid_layout), OnItemMoveListener {

    interface OnItemEditClickListener {

        fun onItemRemoved(info: String?)

    }

    interface OnItemLongCLickListener {

        fun onEnterEditMode()

    }

    var helper: ItemTouchHelper

    var onItemEditClickListener: OnItemEditClickListener? = null
    var onItemLongCLickListener: OnItemLongCLickListener? = null
    /**
     * This adapter-wide flag decides what a click does. It is separate from each item's editing
     * flag, which only controls the check badge.
     */
    var editing: Boolean = false

    fun setTheEditing(editing: Boolean) {
        this.editing = editing
    }

    init {
        this.helper = helper
    }

    fun setOnItemClickListener(listener: OnItemEditClickListener?) {
        onItemEditClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongCLickListener?) {
        onItemLongCLickListener = listener
    }

    override fun handleBindData(holder: MyBaseAdapter.MyHolder, position: Int) {
        val info = data?.get(position)

        if (info != null && info.editing!!) {
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.setImageResource(R.mipmap.icon_check)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.item_tool_type_image)?.visibility = View.GONE
        }

        val imageView = holder.itemView.findViewById<ImageView>(R.id.item_tool_image)
        ImageLoader2.loadImage(imageView, info?.img)

        holder.itemView.findViewById<TextView>(R.id.item_tool_name)?.text = info?.serviceName

        holder.itemView.setOnLongClickListener(View.OnLongClickListener {
            // A drag starts on every long press, whether or not edit mode is on. Returning true
            // consumes the event, so no click follows the long press.
            helper.startDrag(holder)
            if (!editing) {
                onItemLongCLickListener?.onEnterEditMode()
            }
            true
        })

        holder.itemView.setOnClickListener(View.OnClickListener {
            // in edit mode a click removes the item
            if (editing) {
                // Removal is by object rather than by the bound position, so it still finds the
                // item after drags have shifted positions without rebinding.
                data!!.remove(info)
                notifyDataSetChanged()
                if (onItemEditClickListener != null) {
                    onItemEditClickListener!!.onItemRemoved(info?.serviceName)
                }
            } else {
                JumpUtils.doJump(context, info)
            }
        })
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Removing and then inserting shifts the items in between by one. For example, moving from
        // 0 to 2 in [A,B,C] gives [B,C,A], which matches what notifyItemMoved animates.
        val info = data!![fromPosition]
        data!!.removeAt(fromPosition)
        data!!.add(toPosition, info)
        notifyItemMoved(fromPosition, toPosition)
    }
}
