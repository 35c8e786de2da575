/*
 * Backs a list widget with a mutable item list. Subclasses supply the row views, while the base
 * class answers count, item and id from the list and notifies the widget after each bulk change.
 * Items can be appended, replaced in place or cleared, or the whole list can be swapped for
 * another. setContent fills a TextView or hides it when the text is empty.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
  @bx0
  public List<T> items = new ArrayList<>();

  @bx0
  public final List<T> getItems() {
    return this.items;
  }

  public final void setItems(@bx0 List<T> items) {
    // Swaps the list reference without calling notifyDataSetChanged, so the caller must notify
    // afterwards for the widget to redraw.
    ih0.f(items, "<set-?>");
    this.items = items;
  }

  public final void addItems(@bx0 List<T> list) {
    ih0.f(list, "list");
    List<T> list1 = this.items;
    if(list1 != null)
      list1.addAll(list);
    notifyDataSetChanged();
  }

  public final void replaceItems(@bx0 List<T> list) {
    // Empties and refills the same list object, so any outside reference to it sees the new
    // contents. If list is that same object, clear empties it before addAll runs, leaving it
    // empty.
    ih0.f(list, "list");
    List<T> list1 = this.items;
    if(list1 != null)
      list1.clear();
    List<T> list2 = this.items;
    if(list2 != null)
      list2.addAll(list);
    notifyDataSetChanged();
  }

  @bx0
  public final List<T> getItemList() {
    return this.items;
  }

  public final void clear() {
    List<T> list = this.items;
    if(list != null)
      list.clear();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public T getItem(int position) {
    List<T> list = this.items;
    if(list == null)
      ih0.f();
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position itself is the id, so an item's id changes when it moves.
    return position;
  }

  @Override
  @bx0
  public View getView(int position, @cx0 View convertView, @cx0 ViewGroup parent) {
    return getItemView(position, convertView, parent);
  }

  @bx0
  public abstract View getItemView(int position, @cx0 View convertView, @cx0 ViewGroup parent);

  // linkMode 0 puts linkStr before the text, 1 after it.
  public final void setContent(@cx0 TextView view, @cx0 String str, @bx0 String linkStr, int linkMode) {
    // An empty str hides the view with GONE (8) and leaves its text untouched. Otherwise the view
    // is made VISIBLE (0) and shows str alone when linkStr is empty.
    ih0.f(linkStr, "linkStr");
    if(!StringUtils.INSTANCE.isEmpty(str)) {
      if(view != null)
        view.setVisibility(0);
      if(StringUtils.INSTANCE.isEmpty(linkStr)) {
        if(view != null) {
			view.setText(str);
        }
        return;
      } 
      // With linkStr "#" and str "tag", mode 0 shows "#tag" and mode 1 shows "tag#". Any other
      // mode keeps the old text, though the view has already been made visible.
      switch(linkMode) {
        default:
          return;
        case 0:
          if(view != null)
            view.setText(linkStr + str);
          return;
        case 1:
          break;
      } 
      if(view != null) {
		view.setText(str + linkStr);
      }
      return;
    } 
    if(view != null)
      view.setVisibility(8);
  }
}
