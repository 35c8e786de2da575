package com.common.myapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.common.myapplication.bean.AddressInfo;
import com.etkq.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of an area field (community or estate) of the area picker: the source list filtered
 * to the names that contain the typed text (all of it for empty text); getDataList is what is shown.
 */
public class AutoAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private List<AddressInfo> sourceData = new ArrayList<>();
    private List<AddressInfo> dataList = new ArrayList<>();

    public AutoAdapter(Context context) {
        this.context = context;
    }

    public void setSourceData(List<AddressInfo> list) {
        this.sourceData = list;
        this.dataList = list;
        notifyDataSetChanged();
    }

    public List<AddressInfo> getDataList() {
        return dataList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_address_spinner, parent, false);
        ((TextView) view.findViewById(R.id.item_address_spinner_name)).setText(getItem(position).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<AddressInfo> found = new ArrayList<>();
                for (AddressInfo info : sourceData) {
                    if (constraint == null || (info.getName() != null && info.getName().contains(constraint))) {
                        found.add(info);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                dataList = (List<AddressInfo>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((AddressInfo) resultValue).getName();
            }
        };
    }
}
