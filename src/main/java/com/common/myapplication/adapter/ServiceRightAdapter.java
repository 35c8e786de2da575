/*
 * Binds each ServiceInfo into a row that holds a title and one nested RecyclerView, and decides
 * per row how that nested list is filled. A row whose second-level list has entries gets a
 * vertical list of groups through a ServiceRightGridInnerAdapter built with 3 columns, so each
 * group in turn shows its services in a 3-column ServiceRightGridAdapter grid. A row with no
 * second-level entries shows its own service list directly in that grid. Each bind builds fresh
 * child adapters and stores the latest one in a field, so the fields only reflect the row bound
 * most recently.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.bean.ServiceInfo;
import com.etkq.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows read item_service_right_title and item_service_right_recycler from the row layout; if
 * either view is absent the null checks skip it, but the child adapter is still created and given
 * its data.
 */
public final class ServiceRightAdapter extends MyBaseAdapter<ServiceInfo> {

    /**
     * Grid adapter from the most recent bind that took the flat-list branch; each such bind
     * replaces it, so it does not belong to any one row.
     */
    @NotNull
    public ServiceRightGridAdapter adapter;
    @NotNull
    public Context context;
    /**
     * Group adapter from the most recent bind that took the second-level branch; it stays unset
     * until such a row has been bound.
     */
    @NotNull
    public ServiceRightGridInnerAdapter adapterInner;

    public ServiceRightAdapter(@NotNull Context context) {
        super(context, R.layout.item_service_right_layout);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
    }

    public final void setAdapter(@NotNull ServiceRightGridAdapter adapter) {
            Intrinsics.checkNotNullParameter(adapter, "<set-?>");
            this.adapter = adapter;
    }

    public final void setContext(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            this.context = context;
    }

    /**
     * Throws UninitializedPropertyAccessException until a row without second-level entries has
     * been bound, because the field is only assigned in handleBindData.
     */
    @NotNull
    public final ServiceRightGridAdapter getAdapter() {
            ServiceRightGridAdapter adapterLocal = this.adapter;
            if (adapterLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            return adapterLocal;
    }

    /**
     * Throws UninitializedPropertyAccessException until a row with second-level entries has been
     * bound.
     */
    @NotNull
    public final ServiceRightGridInnerAdapter getAdapterInner() {
            ServiceRightGridInnerAdapter adapterInnerLocal = this.adapterInner;
            if (adapterInnerLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterInner");
            }

            return adapterInnerLocal;
    }

    @NotNull
    public final Context getContext() {
            return this.context;
    }

    public final void setAdapterInner(@NotNull ServiceRightGridInnerAdapter adapterInner) {
            Intrinsics.checkNotNullParameter(adapterInner, "<set-?>");
            this.adapterInner = adapterInner;
    }

    @Override
    public void handleBindData(@NotNull MyBaseAdapter.MyHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            List<ServiceInfo> list = this.getData();
            ServiceInfo info = list != null ? list.get(position) : null;

            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            TextView tvTitle = (TextView) itemView.findViewById(R.id.item_service_right_title);
            if (tvTitle != null) {
                tvTitle.setText(info != null ? info.getName() : null);
            }

            // A non-empty second level is shown as a list of groups, otherwise the services go into a 3-column grid
            if ((info != null ? info.getTwoList() : null) != null && info.getTwoList().size() != 0) {
                itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                RecyclerView rv = (RecyclerView) itemView.findViewById(R.id.item_service_right_recycler);
                if (rv != null) {
                    // The layout manager is set on every bind because a recycled row may still
                    // carry the grid manager from the other branch.
                    rv.setLayoutManager(new LinearLayoutManager(this.context));
                }

                    // Passing 3 makes each group row take the ServiceRightGridAdapter branch of
                    // the inner adapter, so groups lay out their services three per line.
                    this.adapterInner = new ServiceRightGridInnerAdapter(this.context, 3);
                    itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    rv = (RecyclerView) itemView.findViewById(R.id.item_service_right_recycler);
                    if (rv != null) {
                        ServiceRightGridInnerAdapter currentInner = this.adapterInner;
                        if (currentInner == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterInner");
                        }

                        // A new adapter per bind means the recycled row shows no items left over
                        // from the item it showed before.
                        rv.setAdapter(currentInner);
                    }
                    MyBaseAdapter innerBase = this.adapterInner;
                    if (innerBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterInner");
                    }
                    // The non-empty check above guarantees that info and getTwoList() are non-null
                    // here.
                    innerBase.setData(info.getTwoList());
            } else {
                itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                RecyclerView rv = (RecyclerView) itemView.findViewById(R.id.item_service_right_recycler);
                if (rv != null) {
                    // Three spans per line; for example, 8 services fill lines of 3, 3 and 2.
                    rv.setLayoutManager(new GridLayoutManager(this.context, 3));
                }

                    this.adapter = new ServiceRightGridAdapter(this.context);
                    itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    rv = (RecyclerView) itemView.findViewById(R.id.item_service_right_recycler);
                    if (rv != null) {
                        ServiceRightGridAdapter currentGrid = this.adapter;
                        if (currentGrid == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        }

                        rv.setAdapter(currentGrid);
                    }

                    MyBaseAdapter gridBase = this.adapter;
                    if (gridBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    }
                    // info is null here only when the data list was null, in which case the grid
                    // receives null data.
                    gridBase.setData(info != null ? info.getServiceList() : null);
                }

        }
}
