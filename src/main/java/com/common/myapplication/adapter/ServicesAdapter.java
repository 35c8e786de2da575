/*
 * Binds each ServiceInfo row of a two-level service grid: it sets the row title and fills the
 * row's nested RecyclerView with a child adapter. If the row has a non-empty twoList, a vertical
 * list driven by ServiceRightGridInnerAdapter gets that list; otherwise a four-column grid driven
 * by ServicesGridAdapter gets the row's serviceList. setTheEditing pushes the edit flag down into
 * every HomeItemInfo, then rebinds all rows, so new child adapters see the updated items. One
 * listener field serves both child adapter kinds. The adapter and adapterInner fields hold
 * whichever child adapter was created most recently.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.ServiceInfo;
import com.common.myapplication.bean.ServiceInnerInfo;
import com.etkq.app.R;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * 九宫格第一层布局
 */
public final class ServicesAdapter extends MyBaseAdapter<ServiceInfo> {


    public final void setAdapter(@NotNull ServicesGridAdapter servicesGridAdapter) {
        Intrinsics.checkParameterIsNotNull(servicesGridAdapter, "<set-?>");
        this.adapter = servicesGridAdapter;
    }

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context = context;
    }

    @NotNull
    public final ServicesGridAdapter getAdapter() {
        // The field is filled only when some row binds through the grid path, so calling this
        // before that throws.
        ServicesGridAdapter servicesGridAdapter = this.adapter;
        if (servicesGridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return servicesGridAdapter;
    }

    @NotNull
    public final ServiceRightGridInnerAdapter getAdapterInner() {
        // The field is filled only when some row binds through the twoList path; before that this
        // throws.
        ServiceRightGridInnerAdapter serviceRightGridInnerAdapter = this.adapterInner;
        if (serviceRightGridInnerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterInner");
        }
        return serviceRightGridInnerAdapter;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final boolean getEditing() {
        return this.editing;
    }

    @Nullable
    public final OnItemEditClickListener getOnItemEditClickListener() {
        return this.onItemEditClickListener;
    }

    public final void setAdapterInner(@NotNull ServiceRightGridInnerAdapter serviceRightGridInnerAdapter) {
        Intrinsics.checkParameterIsNotNull(serviceRightGridInnerAdapter, "<set-?>");
        this.adapterInner = serviceRightGridInnerAdapter;
    }

    /**
     * Unlike setEditing, this also writes the flag into the items and redraws the rows.
     */
    public final void setTheEditing(boolean editing) {
        this.editing = editing;
        // Null or empty lists are skipped at every level, so rows with no data are left alone.
        List<ServiceInfo> data = getData();
        if (data != null && data.size() > 0) {
            for (ServiceInfo serviceInfo : data) {
                List<HomeItemInfo> serviceList = serviceInfo.getServiceList();
                if (serviceList != null && serviceList.size() > 0) {
                    for (HomeItemInfo item : serviceList) {
                        item.setEditing(editing);
                    }
                }
                // Items nested one level down inside each ServiceInnerInfo get the same flag. The
                // twoList path rebinds from these items, so they must change too.
                List<ServiceInnerInfo> twoList = serviceInfo.getTwoList();
                if (twoList != null && (!twoList.isEmpty())) {
                    for (ServiceInnerInfo serviceInnerInfo : twoList) {
                        List<HomeItemInfo> serviceList2 = serviceInnerInfo.getServiceList();
                        if (serviceList2 != null && serviceList2.size() > 0) {
                            for (HomeItemInfo item : serviceList2) {
                                item.setEditing(editing);
                            }
                        }
                    }
                }
            }
        }
        // Every row is rebound. That rebuilds each child adapter from the items just updated.
        notifyDataSetChanged();
    }


    @Override
    public void handleBindData(@NotNull MyHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<ServiceInfo> data = getData();
        // With no data this gives a null serviceInfo. The title is then cleared and the row falls
        // through to the grid path with a null list.
        ServiceInfo serviceInfo = data != null ? data.get(position) : null;
        TextView textView = (TextView) holder.itemView.findViewById(R.id.item_service_right_title);
        if (textView != null) {
            textView.setText(serviceInfo != null ? serviceInfo.getName() : null);
        }
        // The twoList path is taken only for a non-null, non-empty twoList. Example: a twoList of
        // size 0 skips this block, and the row shows its serviceList in the four-column grid.
        if ((serviceInfo != null ? serviceInfo.getTwoList() : null) != null) {
            List<ServiceInnerInfo> twoList = serviceInfo.getTwoList();
            if (twoList == null || twoList.size() != 0) {
                RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.item_services_recycler);
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                }
                // A fresh inner adapter is built on each bind and stored in the field. After
                // several rows bind, the field points at the last one.
                this.adapterInner = new ServiceRightGridInnerAdapter(this.context, 4);
                ServiceRightGridInnerAdapter serviceRightGridInnerAdapter = this.adapterInner;
                if (serviceRightGridInnerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterInner");
                }
                // The inner adapter receives this adapter's listener object directly, read at bind
                // time. A listener set after binding reaches it only on the next rebind.
                serviceRightGridInnerAdapter.setOnItemClickListener(this.onItemEditClickListener);
                RecyclerView recyclerView2 = (RecyclerView) holder.itemView.findViewById(R.id.item_services_recycler);
                if (recyclerView2 != null) {
                    ServiceRightGridInnerAdapter serviceRightGridInnerAdapter2 = this.adapterInner;
                    if (serviceRightGridInnerAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterInner");
                    }
                    recyclerView2.setAdapter(serviceRightGridInnerAdapter2);
                }
                MyBaseAdapter base = this.adapterInner;
                if (base == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterInner");
                }
                base.setData(serviceInfo.getTwoList());
                return;
            }
        }
        // Grid path: a four-column GridLayoutManager replaces whatever layout manager a recycled
        // row view had.
        RecyclerView recyclerView3 = (RecyclerView) holder.itemView.findViewById(R.id.item_services_recycler);
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(new GridLayoutManager(this.context, 4));
        }
        // Like adapterInner, this field is overwritten on every grid bind and ends up holding the
        // last bound row's adapter.
        this.adapter = new ServicesGridAdapter(this.context);
        RecyclerView recyclerView4 = (RecyclerView) holder.itemView.findViewById(R.id.item_services_recycler);
        if (recyclerView4 != null) {
            ServicesGridAdapter servicesGridAdapter = this.adapter;
            if (servicesGridAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            recyclerView4.setAdapter(servicesGridAdapter);
        }
        MyBaseAdapter base2 = this.adapter;
        if (base2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        List<HomeItemInfo> list = null;
        if (serviceInfo != null) {
            list = serviceInfo.getServiceList();
        }
        base2.setData(list);
        ServicesGridAdapter servicesGridAdapter2 = this.adapter;
        if (servicesGridAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Removal events from the grid are forwarded as onItemEdit. The outer listener is looked
        // up when the event fires, so a listener set after binding is still reached.
        servicesGridAdapter2.setOnItemEditClickListener(new ServicesGridAdapter.OnItemEditClickListener() {


            @Override
            public void onItemRemoved(@Nullable HomeItemInfo homeItemInfo) {
                OnItemEditClickListener onItemEditClickListener = ServicesAdapter.this.getOnItemEditClickListener();
                if (onItemEditClickListener != null) {
                    onItemEditClickListener.onItemEdit(homeItemInfo);
                }
            }
        });
    }


    /**
     * Only stores the flag; items and displayed rows are not touched.
     */
    public final void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * This and setOnItemClickListener write the same field, so whichever is called last wins.
     */
    public final void setOnItemEditClickListener(@Nullable OnItemEditClickListener listener) {
        this.onItemEditClickListener = listener;
    }

    public final void setOnItemClickListener(@Nullable OnItemEditClickListener listener) {
        this.onItemEditClickListener = listener;
    }

    /**
     * item点击回调
     */
    public interface OnItemEditClickListener {


        /**
         * Receives the item removed in a grid row or clicked in an inner list. It may be null.
         */
        void onItemEdit(@Nullable HomeItemInfo homeItemInfo);
    }

    @NotNull
    public Context context;
    public boolean editing;

    @NotNull
    public ServicesGridAdapter adapter;
    @Nullable
    public OnItemEditClickListener onItemEditClickListener;

    @NotNull
    public ServiceRightGridInnerAdapter adapterInner;

    /**
     * The context is kept in its own field for the layout managers and child adapters built during
     * binding.
     */
    public ServicesAdapter(@NotNull Context context) {
        // Passes item_services_layout to the base adapter as the layout inflated for every row.
        super(context, R.layout.item_services_layout);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

}
