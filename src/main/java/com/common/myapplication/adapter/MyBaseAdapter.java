/*
 * Each subclass gives a row layout id and a handleBindData. The base inflates that layout into a
 * plain MyHolder for every row and sends each bind to handleBindData with the row position. That
 * method can read the item at the position from getDataList and find its views through
 * holder.itemView.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's list adapters: one list of items (reached as getDataList, getData or
 * getItems), one item layout, and handleBindData to fill a row.
 */
public abstract class MyBaseAdapter<T> extends RecyclerView.Adapter<MyBaseAdapter.MyHolder> {
    protected Context context;
    /**
     * Holds the same context as context; onCreateViewHolder inflates with this one.
     */
    public Context mContext;
    private final int layoutId;
    /**
     * Null until the first setDataList or setData; getItemCount counts null as zero rows.
     */
    private List<T> dataList;

    public MyBaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public abstract void handleBindData(@NonNull MyHolder holder, int position);

    public Context getAdapterContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    public List<T> getItems() {
        return dataList;
    }

    /**
     * Keeps the given list without copying it and redraws every row; setData also goes through
     * here.
     */
    public void setDataList(List<T> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        setDataList(list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while the parent's layout params
        // still apply.
        return new MyHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        handleBindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Keeps no view references, so binding code looks its views up on itemView each time.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
