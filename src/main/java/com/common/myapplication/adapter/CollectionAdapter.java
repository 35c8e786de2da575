package com.common.myapplication.adapter;

import android.content.Context;

import com.common.myapplication.bean.MainTopServiceInfo;
import com.etkq.app.R;

import java.util.List;

import unnamed.Assertions;
import unnamed.NonNull2;

/**
 * "最爱"界面的适配器
 *
 */
public final class CollectionAdapter extends MyBaseAdapter<MainTopServiceInfo> {
    /**
     * Rows inflate item_collection_layout. Binding reads the item at the position but sets no
     * views. A null data list gives a null item.
     */
    public CollectionAdapter(@NonNull2 Context context) {
        super(context, R.layout.item_collection_layout);
        Assertions.checkNotNullParameter(context, "context");
    }

    @Override
    public void handleBindData(@NonNull2 MyBaseAdapter.MyHolder holder, int position) {
        Assertions.checkNotNullParameter(holder, "holder");
        List<MainTopServiceInfo> list = this.getDataList();
        MainTopServiceInfo info = list != null ? list.get(position) : null;
    }
}
