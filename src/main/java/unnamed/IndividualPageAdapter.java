/*
 * Feeds a list view from a list of IndividualPageItem rows, inflating the shared menu row layout
 * and filling only its icon and title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.fennetia.sdk.R;

import java.util.List;

/** Rows of the individual page's menu: icon and title. */
public class IndividualPageAdapter extends BaseAdapter {
    final Context context;
    public List<IndividualPageItem> items;

    public IndividualPageAdapter(Context context, List<IndividualPageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The size is read from the current list on each call, so rows added to items show once
        // the adapter is notified.
        return items.size();
    }

    @Override
    public IndividualPageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is filled again as it is; only a null one inflates a new row,
        // with parent given for layout params but not attached.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.fennetia_listitem_menu, parent, false);
        IndividualPageItem item = items.get(position);
        ((ImageView) view.findViewById(R.id.listitem_menu_icon_iv)).setImageResource(item.iconRes);
        ((TextView) view.findViewById(R.id.listitem_menu_title_tv)).setText(item.title);
        // Both extra views are hidden on every call, reused rows included, because these rows
        // never fill them.
        view.findViewById(R.id.listitem_menu_button_tv).setVisibility(View.GONE);
        view.findViewById(R.id.listitem_menu_message_tv).setVisibility(View.GONE);
        return view;
    }
}
