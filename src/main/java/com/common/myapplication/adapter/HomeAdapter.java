/*
 * Displays the image of each MainTopServiceInfo entry in an item_home_layout row. Binding finds
 * the row's item_home_image view and passes it to ImageLoader2 together with the entry's image
 * string.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.myapplication.bean.MainTopServiceInfo;
import com.etkq.app.R;

import java.util.List;

import unnamed.ImageLoader2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAdapter extends MyBaseAdapter<MainTopServiceInfo> {
    public HomeAdapter(@NotNull Context context) {
        super(context, R.layout.item_home_layout);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void handleBindData(@NotNull MyBaseAdapter.MyHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<MainTopServiceInfo> list = this.getDataList();
        MainTopServiceInfo info = list != null ? list.get(position) : null;
        View itemView = holder.itemView;
        ImageView imageView;
        if (itemView != null) {
            imageView = (ImageView) itemView.findViewById(R.id.item_home_image);
        } else {
            imageView = null;
        }

        String img;
        if (info != null) {
            img = info.getImg();
        } else {
            img = null;
        }

        // Either argument can be null here: a missing list gives a null image string, and a
        // missing view gives a null ImageView. How null is handled is left to ImageLoader2.
        ImageLoader2.Companion.loadImage(imageView, img);
    }
}
