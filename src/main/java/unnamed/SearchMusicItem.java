/*
 * Builds one search-result row from a JSON object. The constructor reads the video id, title, view
 * count and duration, and sizes a 16:9 thumbnail from the screen width. getView then inflates or
 * reuses the row layout and fills it. The add button turns the stored JSON into a SongItem and
 * either opens a create-playlist dialog or adds the song directly, depending on whether the
 * MainPage context has any playlists, so the button only works when the context is a MainPage.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SearchMusicItem implements ListItem {
    public final Context context;
    public String thumbnailUrl;
    public String title;
    public String views;
    public String time;
    public final JSONObject json;
    public final int mThumbWidth;
    public final int mThumbHeight;

    public SearchMusicItem(JSONObject data, Context context) {
        this.context = context;
        this.json = data;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Two thumbnails fit across the screen after 60dp of margins; if dpToPx(60) gives 180px, a
        // 1080px-wide screen yields (1080 - 180) / 2 = 450px.
        this.mThumbWidth = (metrics.widthPixels - MixerBoxUtils.dpToPx(context, 60)) / 2;
        // Integer arithmetic keeps a 16:9 ratio, so 450px wide gives 450 * 9 / 16 = 253px high.
        this.mThumbHeight = this.mThumbWidth * 9 / 16;
        // optString returns an empty string, not null, for a missing key, so the isEmpty check is
        // what leaves thumbnailUrl empty when there is no id.
        String vid = data.optString("f");
        if (vid != null && !vid.isEmpty())
            thumbnailUrl = "http://i.ytimg.com/vi/" + vid + "/mqdefault.jpg";
        else
            thumbnailUrl = "";
        title = data.optString("tt");
        // Missing fields fall back to "0" views and a "0:00" duration, so the row still gets text
        // to show.
        views = data.optString("views", "0");
        time = data.optString("tm", "0:00");
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; the ViewHolder stored as its
        // tag spares the findViewById lookups when the row is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_search_music, null, false);
            viewHolder = new ViewHolder();
            viewHolder.addButton = convertView.findViewById(R.id.btn_add_song);
            viewHolder.timeView = convertView.findViewById(R.id.tv_time);
            viewHolder.thumbnailView = convertView.findViewById(R.id.iv_thumbnail);
            viewHolder.titleView = convertView.findViewById(R.id.tv_music_name);
            viewHolder.viewsView = convertView.findViewById(R.id.tv_views);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The precomputed size is applied on every bind, whether the row is new or recycled.
        ViewGroup.LayoutParams params = viewHolder.thumbnailView.getLayoutParams();
        params.width = mThumbWidth;
        params.height = mThumbHeight;
        viewHolder.thumbnailView.setLayoutParams(params);
        viewHolder.titleView.setText(title);
        viewHolder.titleView.setTextColor(ThemeManager.getTextColor(context));
        // The raw views string from the JSON is inserted into the search_views format resource.
        viewHolder.viewsView.setText(String.format(context.getResources().getString(R.string.search_views), views));
        viewHolder.timeView.setText(MixerBoxUtils.formatDuration(time));
        ImageLoader.loadUrlRounded(context, thumbnailUrl, viewHolder.thumbnailView, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_MUSIC_THUMBNAIL.ordinal());
        // A new listener is set on each bind so a recycled row's button acts on this item's JSON,
        // not on the item it was first built for.
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast throws ClassCastException on click if the item was built with any
                // context other than a MainPage.
                MainPage page = (MainPage) context;
                SongItem selectedItem = new SongItem(json);
                // Without any playlist yet, offer to create one containing this song
                if (page.playlists.size() == 0) {
                    ArrayList<SongItem> list = new ArrayList<>();
                    list.add(selectedItem);
                    // The boolean flag tells the dialog whether this song's source is the MP3
                    // source.
                    DialogFactory.showCreatePlaylistDialog(context, list, null, selectedItem.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal(), null);
                } else {
                    // With at least one playlist, the song is added through the shared helper
                    // instead of a dialog.
                    MixerBoxUtils.addSongFromItem(context, selectedItem);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getViewType() {
        // Reports this row's type as the ordinal of SEARCH_MUSIC_ITEM in the adapter's item types.
        return ItemAdapter.ItemType.SEARCH_MUSIC_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * Holds the row's child views so they are looked up once per inflated row.
     */
    public static final class ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView, viewsView, timeView;
        public ImageView addButton;
    }
}
