/*
 * Holds MainTopServiceInfo entries and inflates item_collection_layout for each row. Binding looks
 * up the row's entry but writes nothing into the view, so every row shows only the content of the
 * layout itself.
 */
package com.common.myapplication.adapter;

import android.content.Context;

import com.common.myapplication.bean.MainTopServiceInfo;
import com.etkq.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * "最爱"界面的适配器
 *
 */
public final class CollectionAdapter extends MyBaseAdapter<MainTopServiceInfo> {
    public CollectionAdapter(@NotNull Context context) {
        super(context, R.layout.item_collection_layout);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void handleBindData(@NotNull MyBaseAdapter.MyHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<MainTopServiceInfo> list = this.getDataList();
        MainTopServiceInfo info = list != null ? list.get(position) : null;
    }
}
