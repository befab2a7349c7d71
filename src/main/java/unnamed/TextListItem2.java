/*
 * List item built from a JSON object with optional mainText and subText strings and drawn into a
 * recycled row. The constructor reads both strings once. getView inflates or reuses a row, hides
 * the title or sub-text when it is empty, applies theme colors and posts a MaxLinesRunnable that
 * clamps long sub-text after layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextListItem2 implements ListItem {
    public final Context context;
    public final JSONObject json;
    /**
     * Both texts default to an empty string, not null, so getView can call isEmpty when a key is
     * missing.
     */
    public String subText = "";
    public String mainText = "";

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; its holder is stored as the view
        // tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_height_limited_text, null);
            holder = new ViewHolder();
            holder.divider = convertView.findViewById(R.id.divider);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_text_item_title);
            holder.subTextView = (TextView) convertView.findViewById(R.id.tv_text_item_subtext);
            convertView.setTag(holder);
        } else {
            // A recycled view must come from this same layout, because its tag is cast to
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.subTextView.setText(this.subText);
        if (this.mainText.isEmpty()) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(this.mainText);
        }
        if (!this.subText.isEmpty()) {
            holder.subTextView.setVisibility(View.VISIBLE);
            // Line count is only valid after layout, so the clamp is posted to the view's message
            // queue instead of running now.
            holder.subTextView.post(new MaxLinesRunnable(holder));
        } else {
            holder.subTextView.setVisibility(View.GONE);
        }
        holder.titleView.setTextColor(ThemeManager.getTitleColor(this.context));
        holder.subTextView.setTextColor(ThemeManager.getSubtitleColor(this.context));
        // The divider is hidden for every row of this item type.
        holder.divider.setVisibility(View.GONE);
        convertView.setBackgroundColor(ThemeManager.getBackgroundColor(this.context));
        return convertView;
    }

    @Override
    public final int getViewType() {
        // The enum ordinal serves as the view type, so the adapter hands back only rows inflated
        // from this layout.
        return ItemAdapter.ItemType.HEIGHT_LIMITED_TEXT_ITEM.ordinal();
    }


    @Override
    public final JSONObject getJson() {
        return this.json;
    }
    public TextListItem2(JSONObject json, Context context) {
        this.context = context;
        this.json = json;
        // Any JSONException ends reading silently, and a field not yet read keeps its empty
        // default.
        try {
            // isNull is true both for a missing key and for a JSON null, and either case keeps the
            // default.
            if (!json.isNull("mainText")) {
                this.mainText = json.getString("mainText");
            }
            if (!json.isNull("subText")) {
                this.subText = json.getString("subText");
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Holds the three child views of one inflated row so they are looked up only once.
     */
    public static final class ViewHolder {
        public View divider;
        public TextView titleView;
        public TextView subTextView;
    }
}
