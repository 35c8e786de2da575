package com.common.myapplication.activity.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.adapter.ServicesHeaderAdapter;
import com.common.myapplication.bean.HomeItemInfo;
import com.etkq.app.R;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The "我的应用" header of ServicesActivity: the user's apps in a 4-column grid (ServicesHeaderAdapter)
 * that a long press drags to reorder; in edit mode a tap removes an app and tells the listener.
 */
public class ServicesHeaderView extends LinearLayout {

    /** Told the service name of an app removed from the header. */
    public interface OnItemClickListener {
        void onItemClick(@Nullable String serviceName);
    }

    /** Told when a long press asks for edit mode. */
    public interface OnItemLongClickListener {
        void onItemLongClick();
    }

    private ServicesHeaderAdapter adapter;

    public ServicesHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_services_header, this, true);
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                                  @NonNull RecyclerView.ViewHolder to) {
                adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // the adapter starts the drag itself on a long press
                return false;
            }
        });
        adapter = new ServicesHeaderAdapter(context, helper);
        adapter.setDataList(new ArrayList<HomeItemInfo>());
        RecyclerView recyclerView = findViewById(R.id.services_header_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        helper.attachToRecyclerView(recyclerView);
    }

    /** The apps in the header, in their order; never null. */
    public List<HomeItemInfo> getData() {
        return adapter.getDataList();
    }

    public void setData(@Nullable List<HomeItemInfo> data) {
        adapter.setDataList(data == null ? new ArrayList<HomeItemInfo>() : new ArrayList<>(data));
    }

    public void addItem(@Nullable HomeItemInfo info) {
        if (info != null) {
            getData().add(info);
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows or hides the remove marks on every app and switches what a tap does. */
    public void setTheEditing(boolean editing) {
        for (HomeItemInfo info : getData()) {
            info.setEditing(editing);
        }
        adapter.setTheEditing(editing);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable final OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener == null ? null : listener::onItemClick);
    }

    public void setOnItemLongClickListener(@Nullable final OnItemLongClickListener listener) {
        adapter.setOnItemLongClickListener(listener == null ? null : listener::onItemLongClick);
    }
}
