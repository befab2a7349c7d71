/*
 * Turns one JSON list entry into a list row. The constructor reads the tap target once, as
 * "payload" and "url". getView reuses or inflates a row, fills it from the entry's "title",
 * "subtitle" and "thumbnail" in the theme's colours, and on every bind attaches a new kind-11
 * click handler that carries this entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

/**
 * A live room entry of a list (MixerBoxUtils.parseAndAddItem, type "liveRoom"): the room's cover,
 * title and host. A tap sends the entry's action (its "payload" to its "url", ClickHandler kind 11).
 */
public final class PendingAction implements ListItem {
    public final JSONObject json;
    public final Context context;
    public final JSONObject payload;
    public final String url;

    public PendingAction(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
        JSONObject payload = json.optJSONObject("payload");
        // A missing or non-object "payload" becomes an empty object, so this field is never null
        // when the click handler reads it.
        this.payload = payload != null ? payload : new JSONObject();
        // optString gives an empty string when "url" is absent, so this field is not null either.
        this.url = json.optString("url");
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        View view = convertView;
        // A recycled view whose tag is not this row's holder comes from another row layout, so it
        // is inflated again instead of cast.
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = inflater.inflate(R.layout.listitem_live_room, null);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(this.json.optString("title"));
        holder.title.setTextColor(ThemeManager.getTitleColor(this.context));
        holder.subtitle.setText(this.json.optString("subtitle"));
        holder.subtitle.setTextColor(ThemeManager.getSubtitleColor(this.context));
        String thumbnail = this.json.optString("thumbnail");
        // An absent or empty thumbnail skips the image load entirely.
        if (!thumbnail.isEmpty()) {
            ImageLoader.loadImageDefault(this.context, thumbnail, holder.cover,
                    AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }
        view.setOnClickListener(new ClickHandler(this, 11));
        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.BRAND_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    /**
     * Caches the cover, title and subtitle views, so a recycled row is rebound without looking
     * them up again.
     */
    public static final class ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView subtitle;

        public ViewHolder(View view) {
            this.cover = view.findViewById(R.id.iv_live_room_cover);
            this.title = view.findViewById(R.id.tv_live_room_title);
            this.subtitle = view.findViewById(R.id.tv_live_room_subtitle);
        }
    }
}
