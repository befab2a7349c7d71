/*
 * Backs a list with items whose rows use the platform's two-line list item, filled by the
 * subclass's title and detail for each item. Both the constructor and setItems turn a null list
 * into an empty one, so getCount and getView never meet null. setItems also tells the list to
 * redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Base of the gift module's history lists: one row of two lines per item. */
public abstract class TwoLineAdapter<T> extends BaseAdapter {
    final Context context;
    List<T> items;

    protected TwoLineAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    protected abstract String title(T item);

    protected abstract String detail(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one; otherwise it inflates the two-line
        // layout, passing parent only for its layout params.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        T item = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(title(item));
        ((TextView) view.findViewById(android.R.id.text2)).setText(detail(item));
        return view;
    }
}
