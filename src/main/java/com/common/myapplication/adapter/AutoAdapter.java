package com.common.myapplication.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.common.myapplication.bean.AddressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of an area field (community or estate) of the area picker: the source list filtered
 * to the names that contain the typed text (all of it for empty text); getDataList is what is shown,
 * in the spinner's rows.
 */
public class AutoAdapter extends AddressSpinnerAdapter implements Filterable {
    private List<AddressInfo> sourceData = new ArrayList<>();

    public AutoAdapter(Context context) {
        super(context);
    }

    public void setSourceData(List<AddressInfo> list) {
        this.sourceData = list;
        setDataList(list);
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
                setDataList((List<AddressInfo>) results.values);
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((AddressInfo) resultValue).getName();
            }
        };
    }
}
