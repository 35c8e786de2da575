/*
 * Binds feedback records into rows of the detail list layout, with the same status label, content,
 * time and tap-to-detail behaviour as the plain feedback list; only the row layout differs.
 */
package com.common.myapplication.adapter

import android.content.Context
import android.graphics.Color
import com.common.myapplication.activity.my.view.FeedbackDetailActivity
import com.common.myapplication.bean.FeedBackInfo
import com.etkq.app.R
import kotlinx.android.synthetic.main.item_feedback_detail_layout.view.*
import org.jetbrains.anko.startActivity

class FeedbackDetailAdapter(context: Context) : MyBaseAdapter<FeedBackInfo>(context, R.layout.item_feedback_detail_layout) {
  
  override fun handleBindData(holder: MyHolder, position: Int) {
    
    val feedBackInfo = items?.get(position)
    
    // A null item or any status other than 1 shows the grey unprocessed label.
    when (feedBackInfo?.status) {
      1 -> {
        holder.itemView.tv_isLook.text = "已处理"
        holder.itemView.tv_isLook.setTextColor(Color.parseColor("#ff0000"))
      }
      
      else -> {
        holder.itemView.tv_isLook.text = "未处理"
        holder.itemView.tv_isLook.setTextColor(Color.parseColor("#676767"))
      }
    }
    
    holder.itemView.tv_title.text = feedBackInfo?.content
    holder.itemView.tv_time.text = feedBackInfo?.createTime
    
    holder.itemView.tv_shanchu.setOnClickListener(FeedbackDetailAdapterDeleteListener)
    
    // Tapping a row starts the detail screen again, passing this row's id under the "id" key.
    holder.itemView.setOnClickListener {
      mContext?.startActivity<FeedbackDetailActivity>("id" to feedBackInfo?.id)
    }
  }
}
