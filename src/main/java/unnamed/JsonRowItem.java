package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

/**
 * Base of the server-defined rows that the first commit names but does not hold (artist, vector,
 * genre, playlist, big music, general, …): it draws the JSON's title and subtitle in
 * R.layout.listitem_json_row and keeps its views in a holder in the view's tag, where ItemStyler
 * reads them. Written for the build; each kind gives its ItemAdapter.ItemType.
 */
public abstract class JsonRowItem implements ListItem {

    /** The row's views. ItemStyler casts the tag to the kind's named holder. */
    public static class RowHolder {
        public View container;
        public TextView titleView;
        public TextView subTextView;
        public ImageView icon;
        public View divider;
        public View moreButton;
    }

    public final JSONObject json;
    public final Context context;

    protected JsonRowItem(JSONObject json, Context context) {
        this.json = json == null ? new JSONObject() : json;
        this.context = context;
    }

    /** The kind's holder; a kind that ItemStyler styles returns its named subclass. */
    protected RowHolder newHolder() {
        return new RowHolder();
    }

    public String getTitle() {
        String title = json.optString("title", "");
        if (title.isEmpty()) title = json.optString("mainText", "");
        if (title.isEmpty()) title = json.optString("name", "");
        return title;
    }

    public String getSubtitle() {
        String sub = json.optString("subTitle", "");
        if (sub.isEmpty()) sub = json.optString("subText", "");
        if (sub.isEmpty()) sub = json.optString("description", "");
        return sub;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        RowHolder holder;
        if (convertView != null && convertView.getTag() instanceof RowHolder
                && convertView.getTag().getClass() == newHolder().getClass()) {
            holder = (RowHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.listitem_json_row, null);
            holder = newHolder();
            holder.container = convertView;
            holder.titleView = convertView.findViewById(R.id.row_title);
            holder.subTextView = convertView.findViewById(R.id.row_subtitle);
            holder.icon = convertView.findViewById(R.id.row_icon);
            holder.divider = convertView.findViewById(R.id.row_divider);
            holder.moreButton = convertView.findViewById(R.id.row_more);
            convertView.setTag(holder);
        }
        holder.titleView.setText(getTitle());
        String sub = getSubtitle();
        holder.subTextView.setText(sub);
        holder.subTextView.setVisibility(sub.isEmpty() ? View.GONE : View.VISIBLE);
        bind(holder, position);
        return convertView;
    }

    /** Kind-specific drawing after the title and subtitle are set. */
    protected void bind(RowHolder holder, int position) {
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public String toString() {
        return getTitle();
    }
}
