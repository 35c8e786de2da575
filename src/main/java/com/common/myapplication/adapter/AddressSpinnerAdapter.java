/*
 * Feeds a spinner from a replaceable list of AddressInfo; it inflates a row only when the widget
 * has no old row to reuse, and each row shows just the item's name.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.myapplication.bean.AddressInfo;
import com.etkq.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The town spinner's adapter of the area picker: one row (item_address_spinner) per town, showing
 * its name.
 */
public class AddressSpinnerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so getCount is 0 before any setDataList; setDataList keeps the caller's list
     * itself, not a copy, and expects it to be non-null.
     */
    private List<AddressInfo> dataList = new ArrayList<>();

    public AddressSpinnerAdapter(Context context) {
        this.context = context;
    }

    public List<AddressInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<AddressInfo> list) {
        this.dataList = list;
        // Makes the attached widget ask for the count and the rows again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public AddressInfo getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes whenever the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot false takes the layout params from the parent but leaves adding the row to
        // the widget.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_address_spinner, parent, false);
        ((TextView) view.findViewById(R.id.item_address_spinner_name)).setText(getItem(position).getName());
        return view;
    }
}
