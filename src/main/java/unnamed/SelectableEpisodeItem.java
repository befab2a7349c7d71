/*
 * Renders one pickable episode row from its JSON. getView reuses a recycled row, fills in the
 * title, the subtitle and the cover, and shows the check mark only while selected is true. Nothing
 * here changes selected, so a new pick shows only once the list rebinds the row.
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
 * A podcast episode that the user can pick (the episode search of a dialog retags "episode" entries
 * "selectable_episode"): its cover, title and show, and a check mark while it is the picked row (the
 * list's row tap, ReactionItemClickListener 1, picks it).
 */
public final class SelectableEpisodeItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    public boolean selected;

    public SelectableEpisodeItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    public final String getTitle() {
        return this.json.optString("title");
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        View view = convertView;
        // Reuses a recycled row only when its tag is a ViewHolder, since a row of another item
        // type carries a different tag. Otherwise it inflates a new row and stores a fresh holder
        // as the tag.
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = inflater.inflate(R.layout.listitem_selectable_episode, null);
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(getTitle());
        holder.title.setTextColor(ThemeManager.getTitleColor(this.context));
        // optString gives an empty string for a missing key, so an absent or empty subtitle falls
        // back to podcastTitle. For example, {"podcastTitle":"Daily"} shows Daily.
        String subtitle = this.json.optString("subtitle");
        if (subtitle.isEmpty()) {
            subtitle = this.json.optString("podcastTitle");
        }
        holder.subtitle.setText(subtitle);
        holder.subtitle.setTextColor(ThemeManager.getSubtitleColor(this.context));
        String thumbnail = this.json.optString("thumbnail");
        if (!thumbnail.isEmpty()) {
            ImageLoader.loadImageDefault(this.context, thumbnail, holder.cover,
                    AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }
        holder.check.setSelected(this.selected);
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is picked.
        holder.check.setVisibility(this.selected ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.RADIO_DETAIL_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    public static final class ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView subtitle;
        public final ImageView check;

        public ViewHolder(View view) {
            this.cover = view.findViewById(R.id.iv_episode_cover);
            this.title = view.findViewById(R.id.tv_episode_title);
            this.subtitle = view.findViewById(R.id.tv_episode_subtitle);
            this.check = view.findViewById(R.id.iv_episode_check);
        }
    }
}
