/*
 * Binds one home section per MainServiceInfo entry. It sets the section title, then fills the
 * row's nested RecyclerView with that section's HomeItemInfo list. Each bind creates a new layout
 * manager and a new HomeServiceItemAdapter and attaches them before the data is set. The staggered
 * flag given to the child adapter always matches the layout manager that was chosen, so the child
 * rows can adapt to the layout.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.MainServiceInfo;
import com.etkq.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class HomeServiceAdapter extends MyBaseAdapter<MainServiceInfo> {
    public HomeServiceAdapter(@NotNull Context context) {
        super(context, R.layout.item_home_service_layout);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void handleBindData(@NotNull MyBaseAdapter.MyHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<MainServiceInfo> list = this.getDataList();
        MainServiceInfo info = list != null ? list.get(position) : null;
        View itemView = holder.itemView;
        TextView titleView;
        if (itemView != null) {
            titleView = (TextView) itemView.findViewById(R.id.home_service_title);
        } else {
            titleView = null;
        }

        // Throws if the layout has no home_service_title view, so binding fails instead of
        // skipping the title.
        Intrinsics.checkNotNullExpressionValue(titleView, "holder?.itemView?.home_service_title");
        titleView.setText(info != null ? info.getName() : null);
        // Null when the entry is missing. It then falls to the grid layout below and later becomes
        // an empty list.
        List<HomeItemInfo> serviceModels = info != null ? info.getMainServiceModels() : null;
        boolean staggered;
        RecyclerView.LayoutManager layoutManager;
        // 三个子项时使用瀑布流布局，其余使用网格布局
        if (serviceModels != null && serviceModels.size() == 3) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggered = true;
        } else {
            layoutManager = new GridLayoutManager(this.getAdapterContext(), 2);
            staggered = false;
        }

        View rowView = holder.itemView;
        RecyclerView recyclerView;
        if (rowView != null) {
            recyclerView = (RecyclerView) rowView.findViewById(R.id.item_home_service_recycle_view);
        } else {
            recyclerView = null;
        }

        // Tells the RecyclerView that changes to its adapter's contents do not change its own
        // size.
        recyclerView.setHasFixedSize(true);
        rowView = holder.itemView;
        if (rowView != null) {
            recyclerView = (RecyclerView) rowView.findViewById(R.id.item_home_service_recycle_view);
        } else {
            recyclerView = null;
        }

        Intrinsics.checkNotNullExpressionValue(recyclerView, "holder?.itemView?.item_home_service_recycle_view");
        // The layout manager is attached before the adapter and data, so the nested list is laid
        // out with the layout chosen above.
        recyclerView.setLayoutManager(layoutManager);
        // A fresh child adapter on every bind means a recycled row never shows the previous
        // section's items.
        MyBaseAdapter<HomeItemInfo> adapter = new HomeServiceItemAdapter(this.getAdapterContext(), staggered);
        rowView = holder.itemView;
        RecyclerView itemRecyclerView;
        if (rowView != null) {
            itemRecyclerView = (RecyclerView) rowView.findViewById(R.id.item_home_service_recycle_view);
            if (itemRecyclerView != null) {
                itemRecyclerView.setAdapter(adapter);
            }
        }

        // A section with no model list shows an empty grid.
        if (serviceModels == null) {
            serviceModels = new ArrayList<>();
        }

        // The data is handed over after the adapter is attached, so the nested list shows it
        // through the adapter it already has.
        adapter.setData(serviceModels);
    }
}
