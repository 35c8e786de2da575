/*
 * Binds each ServiceInnerInfo as a titled row whose nested RecyclerView is a grid with the
 * configured column count. The column count is set at construction or through setColumns, and at
 * bind time it decides which child adapter the grid gets: 3 builds a ServiceRightGridAdapter, 4
 * builds a ServiceGridInnerAdapter and hands it the current edit listener. Every bind creates a
 * new child adapter and keeps only the latest in the adapter or innerGridAdapter field. Changes to
 * columns or to the listener affect only rows bound afterwards.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.bean.ServiceInnerInfo;
import com.etkq.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one row per ServiceInnerInfo: a title and a nested grid of its services. The item adapter
 * is chosen by columns.
 */
public final class ServiceRightGridInnerAdapter extends MyBaseAdapter<ServiceInnerInfo> {

    /**
     * Last grid built for a bind with columns 3; it is assigned only in that case.
     */
    @NotNull
    public ServiceRightGridAdapter adapter;
    /**
     * Last grid built for a bind with columns 4, which also carries the edit listener.
     */
    @NotNull
    public ServiceGridInnerAdapter innerGridAdapter;
    // Column count of the grid; 3 and 4 also pick the item adapter
    public int columns;
    @NotNull
    public Context context;

    /**
     * This listener is only passed on when columns is 4. It is read at bind time, so rows bound before
     * it is set keep the previous value.
     */
    @Nullable
    public ServicesAdapter.OnItemEditClickListener onItemEditClickListener;


    /**
     * Writes the same field as setOnItemEditClickListener, so either setter has the same effect.
     */
    public final void setOnItemClickListener(@Nullable ServicesAdapter.OnItemEditClickListener onItemEditClickListener) {
        this.onItemEditClickListener = onItemEditClickListener;
    }

    /**
     * columns is stored as given with no range check; only handleBindData reads it, to build the
     * layout manager and choose the child adapter.
     */
    public ServiceRightGridInnerAdapter(@NotNull Context context, int columns) {
        super(context, R.layout.item_service_right_inner_layout);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.columns = columns;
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
     * Throws UninitializedPropertyAccessException until a row has been bound while columns was 3.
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
     * Throws UninitializedPropertyAccessException until a row has been bound while columns was 4.
     */
    @NotNull
    public final ServiceGridInnerAdapter getInnerGridAdapter() {
            ServiceGridInnerAdapter innerGridAdapterLocal = this.innerGridAdapter;
            if (innerGridAdapterLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("innerGridAdapter");
            }

            return innerGridAdapterLocal;
    }

    @NotNull
    public final Context getContext() {
            return this.context;
    }

    public final int getColumns() {
            return this.columns;
    }

    @Nullable
    public final ServicesAdapter.OnItemEditClickListener getOnItemEditClickListener() {
            return this.onItemEditClickListener;
    }

    public final void setInnerGridAdapter(@NotNull ServiceGridInnerAdapter innerGridAdapter) {
            Intrinsics.checkNotNullParameter(innerGridAdapter, "<set-?>");
            this.innerGridAdapter = innerGridAdapter;
    }

    /**
     * Rows already bound keep their grid and child adapter; the new count applies only when a row
     * is bound again.
     */
    public final void setColumns(int columns) {
            this.columns = columns;
    }

    public final void setOnItemEditClickListener(@Nullable ServicesAdapter.OnItemEditClickListener onItemEditClickListener) {
            this.onItemEditClickListener = onItemEditClickListener;
    }

    @Override
    public void handleBindData(@NotNull MyBaseAdapter.MyHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            List<ServiceInnerInfo> list = this.getData();
            // A null data list gives a null info, which leaves the title empty and passes null
            // data to the child grid.
            ServiceInnerInfo info = list != null ? list.get(position) : null;

            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            TextView tvTitle = (TextView) itemView.findViewById(R.id.item_service_right_title);
            if (tvTitle != null) {
                tvTitle.setText(info != null ? info.getName() : null);
            }

            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            RecyclerView rv = (RecyclerView) itemView.findViewById(R.id.item_service_right_recycler);
            if (rv != null) {
                // columns must be at least 1, because GridLayoutManager rejects a smaller span count.
                // For example, columns 4 lays the services out four per line.
                rv.setLayoutManager(new GridLayoutManager(this.context, this.columns));
            }

            int columnCount = this.columns;
            // With columns 3, for example, 7 services fill lines of 3, 3 and 1.
            if (columnCount == 3) {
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
                gridBase.setData(info != null ? info.getServiceList() : null);
            } else {
                // Any count other than 3 or 4 sets the grid manager but attaches no new adapter,
                // so the nested list keeps whatever adapter the recycled view had before.
                ServiceGridInnerAdapter innerGridAdapterLocal;
                if (columnCount == 4) {
                    // This branch is the only one whose child adapter receives the edit listener.
                    this.innerGridAdapter = new ServiceGridInnerAdapter(this.context);
                    itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    RecyclerView rv2 = (RecyclerView) itemView.findViewById(R.id.item_service_right_recycler);
                    if (rv2 != null) {
                        ServiceGridInnerAdapter currentInnerGrid = this.innerGridAdapter;
                        if (currentInnerGrid == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("innerGridAdapter");
                        }

                        rv2.setAdapter(currentInnerGrid);
                    }

                    MyBaseAdapter innerGridBase = this.innerGridAdapter;
                    if (innerGridBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("innerGridAdapter");
                    }
                    innerGridBase.setData(info != null ? info.getServiceList() : null);
                    innerGridAdapterLocal = this.innerGridAdapter;
                        if (innerGridAdapterLocal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("innerGridAdapter");
                        }
                    // Passes the listener held at this moment, which may be null; a later setter
                    // call does not reach this child adapter until the row is bound again.
                    innerGridAdapterLocal.setOnItemEditClickListener(this.onItemEditClickListener);
                }
            }

    }

}
