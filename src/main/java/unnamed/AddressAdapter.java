/*
 * Adapts a list of address beans to the xt interface. The constructor copies each bean's name into
 * a parallel list, and the count, lookup and index search read only that name list, never the
 * original items.
 */
package unnamed;

import com.common.myapplication.bean.AddressInfo;

import java.util.ArrayList;

public class AddressAdapter<T> implements xt {

    public ArrayList<T> items;
    public ArrayList<String> names = new ArrayList<String>();
    public static final int DEFAULT_COUNT = 4;
    public int position;

    public AddressAdapter(ArrayList<T> items) {
        this(items, DEFAULT_COUNT);
    }

    /**
     * Elements are read as AddressInfo, so any other element type fails here with
     * ClassCastException. Names are copied once, so later changes to items do not reach names.
     */
    public AddressAdapter(ArrayList<T> items, int position) {
        this.items = items;
        for(AddressInfo bean:(ArrayList<AddressInfo>)items){
            String name = bean.getName();
            names.add(name);
        }
        this.position = position;
    }

    @Override
    public int a() {
        return names.size();
    }

    @Override
    public Object getItem(int index) {
        // An index that is negative or past the end gives an empty string instead of throwing.
        if(index<0 || index >= names.size())
            return "";
        return names.get(index);
    }

    @Override
    public int indexOf(Object o) {
        return names.indexOf(o);
    }
}
