/*
 * A list row that shows a single title read from a JSON object, using the explore-divider layout
 * and view type. The title is read once in the constructor. getView reuses a recycled row by
 * keeping a ViewHolder in the view's tag, so the text view is looked up only when a row is first
 * inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class DividerItem2 implements ListItem {
    public final JSONObject json;
    public final String title;

    public DividerItem2(JSONObject jSONObject) {
        this.json = jSONObject;
        String value = null;
        try {
            // A missing or JSON-null "title" becomes an empty string. If getString throws, the
            // exception is swallowed and the title stays null.
            if (jSONObject.isNull("title")) {
                value = "";
            } else {
                value = jSONObject.getString("title");
            }
        } catch (JSONException e) {
        }
        this.title = value;
    }

    public final int getViewType() {
        return ItemAdapter.ItemType.PLAYER_EXPLORE_DIVIDER.ordinal();
    }

    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_player_explore_divider, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = view.findViewById(R.id.tv_title);
            view.setTag(viewHolder);
        } else {
            // A recycled view already carries the holder stored by setTag on first inflation.
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.titleView.setText(this.title);
        return view;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public static final class ViewHolder {
        public TextView titleView;
    }
}
