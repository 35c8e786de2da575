/*
 * Binds image tiles for a two-column home service grid, sizing each tile from the screen width,
 * with a taller first tile when tallFirstItem is set; a tap hands the item to JumpUtils.
 */
package com.common.myapplication.adapter

import android.content.Context
import android.widget.RelativeLayout
import com.common.myapplication.bean.HomeItemInfo
import com.etkq.app.R
import kotlinx.android.synthetic.main.item_home_service_item_image_layout.view.*
import unnamed.ActivityHelper
import unnamed.JumpUtils
import unnamed.ImageLoader2

/**
 * @param tallFirstItem : 第一个是否占2行
 */
class HomeServiceItemAdapter(context: Context, var tallFirstItem: Boolean) : MyBaseAdapter<HomeItemInfo>(context, R.layout.item_home_service_item_image_layout) {
  
  
  override fun handleBindData(holder: MyHolder, position: Int) {
    
    val homeItemInfo = items?.get(position)
    
    // Half the screen width after a 40dp margin, in whole pixels: a 1080px screen whose margin
    // converts to 120px gives 480.
    val width = (ActivityHelper.getScreenWidth(mContext) - ActivityHelper.dip2px(mContext, 40f)) / 2
    
    // With width 480 and integer division, the tall first tile is 480*160/167 = 459 and the others
    // are 480*75/167 = 215.
    val height =
        if (tallFirstItem && position == 0) { // 列表第一个的时候，占两行
          width * 160 / 167
        } else {
          width * 75 / 167
        }
    
    
    val params = RelativeLayout.LayoutParams(width, height)
    // Both dimensions are set on every bind, so a recycled view that held the tall tile shrinks
    // back.
    holder.itemView?.item_home_service_item_image?.layoutParams = params
    
    
    ImageLoader2.loadImage(holder.itemView?.item_home_service_item_image, homeItemInfo?.img)
    
    holder.itemView?.item_home_service_item_image?.setOnClickListener {
      JumpUtils.doJump(mContext, homeItemInfo)
    }
  }
}
