/*
 * Binds home tool shortcuts as icon-plus-name cells. The cell named "添加" acts as an add button
 * that leads to login or the services screen, while every other cell passes its item to JumpUtils
 * for navigation. Which of login and services opens is decided at tap time from the cached token.
 */
package com.common.myapplication.adapter

import android.content.Context
import com.common.myapplication.activity.home.view.ServicesActivity
import com.common.myapplication.activity.login.view.LoginActivity
import com.common.myapplication.bean.HomeItemInfo
import com.etkq.app.R
import kotlinx.android.synthetic.main.item_home_tool_layout.view.*
import org.jetbrains.anko.startActivity
import unnamed.CacheStore
import unnamed.Constants
import unnamed.JumpUtils
import unnamed.ImageLoader2
import unnamed.StringUtils2

class HomeToolAdapter(
    var context: Context
) : MyBaseAdapter<HomeItemInfo>(
    context,
    R.layout.item_home_tool_layout
) {

    override fun handleBindData(holder: MyHolder, position: Int) {

        val homeItemInfo = items?.get(position)
        holder.itemView?.item_tool_name?.text = homeItemInfo?.name

        // The add cell is recognised only by its display name, so any item with that name gets the
        // local add icon and the login check.
        if (homeItemInfo?.name == "添加") {

            ImageLoader2.loadImage(holder.itemView?.item_tool_image, R.mipmap.icon_add)

            // The token is read inside the click, so a login made after the list was bound changes
            // the destination without rebinding.
            holder.itemView?.setOnClickListener {

                // Without a stored token the user has to log in first
                val tokenMissing =
                    StringUtils2.isEmpty(
                        CacheStore.get(
                            Constants.getTokenInfoKey(),
                            ""
                        ) as? String
                    )

                if (tokenMissing) {
                    context?.startActivity<LoginActivity>()
                } else {
                    context?.startActivity<ServicesActivity>()
                }
            }
        } else {

            // image
            ImageLoader2.loadImage(holder.itemView?.item_tool_image, homeItemInfo?.icon)

            holder.itemView?.setOnClickListener {
                JumpUtils.doJump(context, homeItemInfo)
            }
        }


    }
}
