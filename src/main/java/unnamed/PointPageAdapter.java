/*
 * Binds a list of point page rows to one row layout. getView fills the icon, title, button and
 * optional hint from the item at each position, and reuses a recycled view when one is given.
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

/** Rows of the point page: icon, title, hint and the row's button. */
public class PointPageAdapter extends BaseAdapter {
    final Context context;
    public List<PointPageItem> items;

    public PointPageAdapter(Context context, List<PointPageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing, so getItem and getView are never asked
        // for a row.
        return items == null ? 0 : items.size();
    }

    @Override
    public PointPageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.fennetia_listitem_menu, parent, false);
        PointPageItem item = items.get(position);
        ((ImageView) view.findViewById(R.id.listitem_menu_icon_iv)).setImageResource(item.iconRes);
        ((TextView) view.findViewById(R.id.listitem_menu_title_tv)).setText(item.title);
        TextView button = view.findViewById(R.id.listitem_menu_button_tv);
        button.setText(item.buttonText);
        button.setBackgroundResource(item.buttonRes);
        // This is set on every bind, because a recycled view may carry an earlier visibility.
        button.setVisibility(View.VISIBLE);
        TextView message = view.findViewById(R.id.listitem_menu_message_tv);
        message.setText(item.message);
        // Items built with the five-argument constructor have a null message, so the hint hides
        // and a recycled row does not keep the previous row's text.
        message.setVisibility(item.message == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
