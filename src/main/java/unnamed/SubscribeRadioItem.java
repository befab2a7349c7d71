/*
 * Wraps one radio-station JSON object as a list item. It reads the thumbnail, company and title
 * once at construction and binds them to a recycled or newly inflated row view in getView. It
 * reports a fixed view type and returns the original JSON unchanged.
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

public final class SubscribeRadioItem implements ListItem {
    public final String thumbnail;
    public final String company;
    public final String title;
    public final Context context;
    /**
     * Reassigned on every getView call, so it refers to the holder of the view bound most
     * recently.
     */
    public ViewHolder viewHolder;
    public final JSONObject json;

    /**
     * Caches the row's child views so that a recycled row skips repeated findViewById lookups.
     */
    public static final class ViewHolder {
        public final TextView title;
        public final TextView publisher;
        public final ImageView cover;
        public final ImageView unfollowButton;
        public final ImageView updateHint;

        public ViewHolder(View view) {
            this.title = (TextView) view.findViewById(R.id.tv_title);
            this.publisher = (TextView) view.findViewById(R.id.publisher);
            this.cover = (ImageView) view.findViewById(R.id.iv_cover);
            this.unfollowButton = (ImageView) view.findViewById(R.id.unfollow_btn);
            this.updateHint = (ImageView) view.findViewById(R.id.update_hint);
        }
    }

    public SubscribeRadioItem(JSONObject jSONObject, Context context) {
        this.json = jSONObject;
        this.context = context;
        // Missing keys become empty strings, so the fields are never null.
        this.thumbnail = jSONObject.optString("thumbnail", "");
        this.company = jSONObject.optString("company", "");
        this.title = jSONObject.optString("title", "");
    }

    @Override // unnamed.ListItem
    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        // A recycled view must carry a ViewHolder tag set by this branch; any other tag makes the
        // cast below throw ClassCastException.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_subscribe_radio_station, null);
            this.viewHolder = new ViewHolder(view);
            view.setTag(this.viewHolder);
        } else {
            this.viewHolder = (ViewHolder) view.getTag();
        }
        this.viewHolder.title.setText(this.title);
        this.viewHolder.title.setTextColor(ThemeManager.getTitleColor(this.context));
        this.viewHolder.publisher.setText(this.company);
        this.viewHolder.publisher.setTextColor(ThemeManager.getSubtitleColor(this.context));
        // With an empty thumbnail no image is loaded and the cover view is left as it is.
        if (!this.thumbnail.isEmpty()) {
            ImageLoader.loadUrlRounded(this.context, this.thumbnail, this.viewHolder.cover, 4, this.context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
        }
        // 8 is View.GONE, which removes the update hint from the layout.
        this.viewHolder.updateHint.setVisibility(8);
        // 4 is View.INVISIBLE, which hides the unfollow button but keeps its space in the row.
        this.viewHolder.unfollowButton.setVisibility(4);
        return view;
    }

    @Override // unnamed.ListItem
    public final int getViewType() {
        // The adapter tells row kinds apart by this ordinal.
        return ItemAdapter.ItemType.SUBSCRIBE_RADIO_ITEM.ordinal();
    }

    @Override // unnamed.ListItem
    public final JSONObject getJson() {
        return this.json;
    }
}
