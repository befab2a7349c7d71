/*
 * A list row for a chart entry built from one JSON object. The constructor collects the "tt"
 * titles under "topFiveSongs", plus "ref", "title" and "thumbnailHQ". getView fills a recycled row
 * with a rounded cover, up to five song names, the title and a "see all" label. It also wires a
 * play row that plays the playlist named by the reference, and a row click handled by
 * ActionClickListener with the raw JSON. getViewType tells the adapter which row type this is.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopChartItem implements ListItem {
    /**
     * This stays null when the JSON has no "topFiveSongs" array; getView then hides all five name
     * views.
     */
    public ArrayList<String> songTitles;
    /**
     * isNull is true for a missing key as well as a JSON null, so an absent "ref" gives null here,
     * while title and thumbnail fall back to "".
     */
    public String reference;
    public String title;
    public String thumbnailUrl;
    public final JSONObject json;
    public final Context context;

    @Override
    public int getViewType() {
        // This uses the enum's ordinal, so reordering ItemType changes the number the adapter
        // receives.
        return ItemAdapter.ItemType.TOP_CHART_ITEM.ordinal();
    }

    public TopChartItem(JSONObject json, Context context) {
        this.context = context;
        this.json = json;
        try {
            if (json != null) {
                if (json.has("topFiveSongs")) {
                    JSONArray songs = json.getJSONArray("topFiveSongs");
                    if (songs != null) {
                        songTitles = new ArrayList<>();
                        for (int i = 0; i < songs.length(); i++) {
                            JSONObject song = songs.getJSONObject(i);
                            // Entries without "tt" are skipped, so positions close up: songs
                            // [{tt:A},{},{tt:C}] give titles [A, C].
                            if (song.has("tt")) {
                                songTitles.add(song.getString("tt"));
                            }
                        }
                    }
                }
            }

            reference = this.json.isNull("ref") ? null : this.json.getString("ref");
            title = this.json.isNull("title") ? "" : this.json.getString("title");
            thumbnailUrl = this.json.isNull("thumbnailHQ") ? "" : this.json.getString("thumbnailHQ");
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        final Context context = this.context;
        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_top_chart, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_top_cover);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.moreView = (TextView) convertView.findViewById(R.id.tv_more);
            holder.songNameViews = new TextView[5];
            holder.songNameViews[0] = (TextView) convertView.findViewById(R.id.tv_song_name_1);
            holder.songNameViews[1] = (TextView) convertView.findViewById(R.id.tv_song_name_2);
            holder.songNameViews[2] = (TextView) convertView.findViewById(R.id.tv_song_name_3);
            holder.songNameViews[3] = (TextView) convertView.findViewById(R.id.tv_song_name_4);
            holder.songNameViews[4] = (TextView) convertView.findViewById(R.id.tv_song_name_5);
            holder.playRow = convertView.findViewById(R.id.rl_play);

            // The play label does not depend on the item, so it is set only when the row is
            // inflated, and recycled rows keep it.
            TextView playText = (TextView)convertView.findViewById(R.id.play_text);
            playText.setText(context.getResources().getString(R.string.play).toUpperCase(Locale.getDefault()));

            convertView.setTag(holder);
        } else {
            // A reused row is expected to carry the ViewHolder tag set above.
            holder = (ViewHolder) convertView.getTag();
        }

        // thumbnail
        ImageLoader.loadUrlRounded(context,  thumbnailUrl, holder.cover, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_MUSIC_THUMBNAIL.ordinal());
        // All five name views are set on each bind, so a recycled row keeps no names from a
        // previous item. Three titles show rows 1–3 and hide 4–5; titles beyond the fifth are
        // ignored.
        for (int i =0; i < 5; i++) {
            ArrayList<String> songNames = songTitles;
            if (songNames != null && i < songNames.size()) {
                holder.songNameViews[i].setVisibility(View.VISIBLE);
                holder.songNameViews[i].setText(songNames.get(i));
            }else {
                holder.songNameViews[i].setVisibility(View.GONE);
            }
        }

        holder.titleView.setText(title);
        holder.moreView.setText(context.getString(R.string.see_all) + " >");

        // The same dimension is passed for both size arguments, with a factor of 1.0.
        MixerBoxUtils.applyImageSizeForDensity(this.context, holder.cover, (View) holder.cover.getParent(), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 1.0F); //thumbnail size

        // Listeners are replaced on each bind, so clicks act on the item now bound rather than one
        // bound earlier to this recycled view.
        holder.playRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A song item with empty fields and the YouTube source ordinal is passed as the
                // start point; the playlist comes from reference, which may be null.
                SongItem songItem = new SongItem(0,"", "", AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "","","");
                MixerBoxUtils.playPlaylistFrom(TopChartItem.this.context, reference, songItem, true, ListeningSource.EntrySource.LISTENING_ENTRY_OTHERS);
            }
        });

        convertView.setOnClickListener(new ActionClickListener(context, json, null, null));

        return convertView;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * Caches the row's child views so each bind avoids repeated findViewById lookups.
     */
    public static final class ViewHolder {
        public ImageView cover;
        public TextView titleView;
        public TextView moreView;
        public View playRow;
        public TextView[] songNameViews;
    }
}
