/*
 * Turns one song JSON object into a carousel list row. The constructor reads the title, the
 * thumbnail id and the duration text once. getView then binds them into a newly inflated or
 * recycled row whose child views are cached in a ViewHolder tag. Each bind attaches a click
 * listener carrying the whole song JSON and starts a rounded thumbnail load through ImageLoader,
 * using the service passed at construction as the Context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public final class CarouselMusicItem implements ListItem {
    public final Context context;
    public final JSONObject songJson;
    public final String thumbnailUrl;
    public final String title;
    public final String duration;

    public CarouselMusicItem(JSONObject json, WindowMusicService service) {
        String title = null;
        String string = null;
        String duration = null;
        this.songJson = json;
        // A null or absent key becomes an empty string. If a getString call throws, the exception
        // is swallowed, so the fields not yet read stay null.
        try {
            if (json.isNull("tt")) {
                title = "";
            } else {
                title = this.songJson.getString("tt");
            }
            if (this.songJson.isNull("f")) {
                string = "";
            } else {
                // The "f" value is inserted between a fixed image-host prefix and suffix to form
                // the thumbnail URL, and a null "f" leaves the URL empty.
                string = "http://i.ytimg.com/vi/" + this.songJson.getString("f") + "/mqdefault.jpg";
            }
            if (this.songJson.isNull("tmStr")) {
                duration = "";
            } else {
                duration = this.songJson.getString("tmStr");
            }
        } catch (JSONException e) {
        }
        this.title = title;
        this.thumbnailUrl = string;
        this.duration = duration;
        this.context = service;
    }

    @Override // unnamed.ListItem
    public final View getView(LayoutInflater layoutInflater, View view, int position) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle. The layout is inflated without a parent,
        // and its child lookups are stored as the tag for later reuse.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_player_carousel_music, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) view.findViewById(R.id.song_listitem_tv_name);
            viewHolder.timeView = (TextView) view.findViewById(R.id.song_listitem_tv_time);
            viewHolder.thumbnailView = (ImageView) view.findViewById(R.id.music_item_thumbnail);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.titleView.setText(this.title);
        viewHolder.timeView.setText(this.duration);
        // The listener is replaced on every bind because a recycled row may have shown a different
        // song before.
        view.setOnClickListener(new ActionClickListener(this.context, this.songJson, null, null));
        ImageLoader.loadUrlRounded(this.context, this.thumbnailUrl, viewHolder.thumbnailView, 4, this.context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        return view;
    }

    @Override // unnamed.ListItem
    public final int getViewType() {
        return ItemAdapter.ItemType.PLAYER_EXPLORE_MUSIC.ordinal();
    }

    @Override // unnamed.ListItem
    public final JSONObject getJson() {
        return this.songJson;
    }

    public static final class ViewHolder {
        public TextView timeView;
        public ImageView thumbnailView;
        public TextView titleView;
    }
}
