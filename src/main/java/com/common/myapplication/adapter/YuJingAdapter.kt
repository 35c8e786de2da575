/*
 * Binds weather warning rows. Each row shows the warning title, or a fixed fallback label when the
 * title is empty. It also shows a coloured badge chosen from the warning type, and a tap opens a
 * CenterMessageDialog with the warning content when there is any.
 */
package com.common.myapplication.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.common.myapplication.bean.WeatherWarningInfo
import com.etkq.app.R
import unnamed.CenterMessageDialog
import unnamed.StringUtils2

class YuJingAdapter(context: Context) : MyBaseAdapter<WeatherWarningInfo>(context, R.layout.item_yujing_layout) {

    var context: Context = context

    override fun handleBindData(holder: MyBaseAdapter.MyHolder, position: Int) {
        val weatherWarningInfo = data?.get(position)
        holder.itemView.findViewById<TextView>(R.id.tv_yujing).text = if (StringUtils2.isEmpty(weatherWarningInfo?.title)) "预警" else weatherWarningInfo?.title
        var iconView: TextView
        // Both branches set the badge's visibility, so a recycled row never keeps the badge state
        // of the row it last showed.
        if (!StringUtils2.isEmpty(weatherWarningInfo?.type)) {
            iconView = holder.itemView.findViewById<TextView>(R.id.iv_yujing)
            iconView.visibility = View.VISIBLE
            var backgroundRes = R.drawable.bg_yujing_iv_blue
            // The type is matched against four colour names. Any other non-empty type keeps the
            // blue background set just above.
            when (weatherWarningInfo?.type) {
                "蓝色" -> backgroundRes = R.drawable.bg_yujing_iv_blue
                "黄色" -> backgroundRes = R.drawable.bg_yujing_iv_yellow
                "橙色" -> backgroundRes = R.drawable.bg_yujing_iv_orange
                "红色" -> backgroundRes = R.drawable.bg_yujing_iv_red
            }
            iconView = holder.itemView.findViewById<TextView>(R.id.iv_yujing)
            iconView.background = context.resources.getDrawable(backgroundRes)
        } else {
            iconView = holder.itemView.findViewById<TextView>(R.id.iv_yujing)
            iconView.visibility = View.GONE
        }

        holder.itemView.setOnClickListener(View.OnClickListener {
            // Rows whose content is empty still get a click listener, but tapping them does
            // nothing.
            if (!StringUtils2.isEmpty(weatherWarningInfo?.content)) {
                CenterMessageDialog(context, "预警提示", weatherWarningInfo?.content!!, Gravity.CENTER, "", "知道了", null)
            }
        })
    }
}
