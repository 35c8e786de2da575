/*
 * Shows each HomeItemInfo entry as a square image with its name below in an item_home_town_layout
 * row. Each bind recomputes the image side from the current screen width, applies it to the image
 * view, loads the entry's image through ImageLoader2, then sets the name text. Because the size is
 * applied on every bind, recycled rows are resized too.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.myapplication.bean.HomeItemInfo;
import com.etkq.app.R;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.ImageLoader2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTownAdapter extends MyBaseAdapter<HomeItemInfo> {
    public HomeTownAdapter(@NotNull Context context) {
        super(context, R.layout.item_home_town_layout);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void handleBindData(@NotNull MyBaseAdapter.MyHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<HomeItemInfo> list = this.getDataList();
        HomeItemInfo info = list != null ? list.get(position) : null;
        // 屏幕宽度减去 50dp 后三等分，作为图片的宽高
        int size = (ActivityHelper.Companion.getScreenWidth(this.getAdapterContext())
                - ActivityHelper.Companion.dip2px(this.getAdapterContext(), 50.0F)) / 3;
        // Width and height are both set to size, which keeps the image square.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
        View itemView = holder.itemView;
        ImageView imageView;
        TextView nameView;
        if (itemView != null) {
            imageView = (ImageView) itemView.findViewById(R.id.item_home_town_image);
            if (imageView != null) {
                imageView.setLayoutParams(params);
            }
        }

        itemView = holder.itemView;
        if (itemView != null) {
            imageView = (ImageView) itemView.findViewById(R.id.item_home_town_image);
        } else {
            imageView = null;
        }

        String img;
        if (info != null) {
            img = info.getImg();
        } else {
            img = null;
        }

        // A missing entry passes a null image string, and the loader decides what to show.
        ImageLoader2.Companion.loadImage(imageView, img);
        itemView = holder.itemView;
        if (itemView != null) {
            nameView = (TextView) itemView.findViewById(R.id.item_home_town_name);
            if (nameView != null) {
                // A missing entry sets the name text to null.
                nameView.setText(info != null ? info.getName() : null);
            }
        }

    }
}
