/*
 * Backs one "continue playing" row in a list adapter, built from a JSON object that must be parsed
 * with parseJson before getView can show anything. parseJson fills songItem and playlistId.
 * getView then binds them to a recycled or freshly inflated row. The row is visible only when a
 * song exists and no player session is active. In every other case it is collapsed to a one-pixel,
 * gone row. The context must be the MainPage activity, because getView casts it to read the player
 * binder, song aliases and playlist ownership.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContinuePlayingItem implements ListItem {
    public final Context context;
    public JSONObject json;
    public String playlistId;
    public SongItem songItem;
    public View itemView;
    public boolean hidden = false;

    public ContinuePlayingItem(JSONObject json, Context context) {
        this.context = context;
        this.json = json;
    }

    /**
     * Reads the JSON into fields. A missing or JSON-null key sets the field to null, so
     * {"sItem":{...}} with no "pId" gives a song with a null playlistId. A JSONException is only
     * printed, and songItem may already have been replaced by then.
     */
    public final void parseJson() {
        try {
            if (!this.json.isNull("sItem")) {
                this.songItem = new SongItem(this.json.getJSONObject("sItem"));
            } else {
                this.songItem = null;
            }
            if (!this.json.isNull("pId")) {
                this.playlistId = this.json.getString("pId");
            } else {
                this.playlistId = null;
            }
            if (!this.json.isNull("pName")) {
                this.json.getString("pName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        ViewHolder viewHolder;
        String thumbnailUrl = null;
        // A recycled row carries its ViewHolder as its tag, so the child lookups below run only
        // once per inflated view.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = null;
        }
        if (view == null) {
            // Inflating with a null parent leaves the new view without layout params, which is why
            // a default is built further down.
            view = layoutInflater.inflate(R.layout.listitem_continue_playing, (ViewGroup) null);
            viewHolder = new ViewHolder();
            viewHolder.rootView = view;
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_playlist_maintext);
            viewHolder.thumbnailView = (ImageView) view.findViewById(R.id.iv_playlist);
            viewHolder.playButton = (ImageView) view.findViewById(R.id.btn_play);
            ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new RunnableClickListener(6, this, viewHolder));
            TextView subtitleView = (TextView) view.findViewById(R.id.tv_playlist_subtext);
            MixerBoxUtils.setSpacedUpperText(subtitleView, subtitleView.getText().toString(), 0.4f);
            view.setTag(viewHolder);
        }
        // Records the root currently bound to this item, since recycled rows move between items.
        this.itemView = viewHolder.rootView;
        viewHolder.titleView.setTextColor(Color.parseColor("#CCFFFFFF"));
        viewHolder.playButton.setColorFilter(Color.parseColor("#FFFFFFFF"));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        if (this.songItem != null) {
            Context context = this.context;
            MainPage mainPage = (MainPage) context;
            MixerBoxMusicPlayerService.PlayerBinder playerBinder = mainPage.playerBinder;
            // Shown only while no player session is active
            if (playerBinder == null ? true : !playerBinder.getService().heartbeatActive) {
                // A hidden item returns the view without touching height or visibility, so it
                // keeps whatever state its previous binding gave it.
                if (!this.hidden) {
                    // WRAP_CONTENT height and VISIBLE undo a collapse left on this recycled view
                    // by an earlier bind.
                    layoutParams.height = -2;
                    view.setLayoutParams(layoutParams);
                    view.setVisibility(0);
                    TextView textView = viewHolder.titleView;
                    if (textView != null && this.songItem != null) {
                        // In the user's own playlists a song alias replaces the title. A null or
                        // empty alias falls back to the song's own name.
                        boolean usesAliases = mainPage.isMyPlaylist(this.playlistId);
                        SongItem songItem = this.songItem;
                        if (usesAliases) {
                            String youtubeId = songItem.youtubeId;
                            String title = mainPage.getAlias(AppUtils.AliasType.ALIAS_TYPE_SONG.ordinal(), youtubeId);
                            if (title == null || title.length() == 0) {
                                title = this.songItem.getName();
                            }
                            textView.setText(title);
                        } else {
                            textView.setText(songItem.getName());
                        }
                        // Uses the song's explicit thumbnail URL first, then one derived from its
                        // video id. If both are empty, null is passed to the loader.
                        if (this.songItem.thumbnailUrl.isEmpty()) {
                            if (!this.songItem.youtubeId.isEmpty()) {
                                thumbnailUrl = MixerBoxApi.thumbnailUrl(this.songItem.youtubeId);
                            }
                        } else {
                            thumbnailUrl = this.songItem.thumbnailUrl;
                        }
                        ImageView imageView = viewHolder.thumbnailView;
                        if (imageView != null) {
                            ImageLoader.loadUrlRounded(context, thumbnailUrl, imageView, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                        }
                    }
                    // Sizes the thumbnail against the minimum width dimension, passed for both
                    // width and height limits.
                    MixerBoxUtils.applyImageSizeForDensity(this.context, viewHolder.thumbnailView, (View) viewHolder.thumbnailView.getParent(), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0f);
                }
                return view;
            }
        }
        // Collapsing to height 1 with GONE (8) hides the row without removing it from the adapter.
        layoutParams.height = 1;
        view.setLayoutParams(layoutParams);
        view.setVisibility(8);
        return view;
    }

    @Override
    public final int getViewType() {
        // The enum ordinal lets the adapter keep this row type apart from others when recycling
        // views.
        return ItemAdapter.ItemType.CONTINUE_PLAYING_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    /**
     * Caches the child views of one inflated row so rebinding avoids repeated findViewById calls.
     */
    public static final class ViewHolder {
        public View rootView;
        public TextView titleView;
        public ImageView thumbnailView;
        public ImageView playButton;
    }
}
