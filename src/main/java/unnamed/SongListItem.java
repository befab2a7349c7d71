/*
 * Wraps one song's JSON record as a list row. The constructor reads the title, duration, ids,
 * source, artist, thumbnail and chart rank out of the JSON once, and getView binds those fields
 * into a recycled listitem_song layout. Public flags set by the owning list choose what the
 * trailing button shows and does: a selection marker, adding the song to a playlist, or opening a
 * menu through callback. updatePlayButton and setPlayStatusIcon mark the row that matches the
 * player's current song, reading the player through MainPage. The context must be a MainPage,
 * since getView, the title and artist lookups and the play-state code all cast it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.SongDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongListItem implements ListItem {
    /**
     * Sentinel for a "new" entry: getView shows the new badge with no number. It is also the
     * default value before the constructor reads "rank".
     */
    private static final int RANK_NEW = 99999;
    /**
     * Sentinel for no rank: getView hides the rank container. It is set when "rank" is missing,
     * null or unparseable.
     */
    private static final int RANK_INVALID = -99999;
    /**
     * The record the row was built from; getSongItem and getJson hand it on, so fields changed
     * after construction are not reflected in it.
     */
    public final JSONObject json;
    public final Context context;
    public String title = "";
    public String duration = "";
    /**
     * Ordinal of AppUtils.MusicSource, fixed at construction; it chooses the thumbnail, the
     * add-button behaviour and which id identifies the playing song.
     */
    public final int source;
    public String songKey = "";
    /**
     * Sent as "type" in the AddRecommendedSong event when non-null; the constructor does not read
     * it from the JSON.
     */
    public String type;
    public String documentId = "";
    public String ytId = "";
    public String artist = "";
    public String thumbnailUrl = "";
    /**
     * Target playlist for the recommend-mode add button, and the key passed to hasPlaylist and
     * getPlaylist.
     */
    public String playlistId;
    /**
     * For YouTube and MP3 rows this turns the trailing button into a menu button that calls
     * callback instead of an add button.
     */
    public boolean inPlaylistMode = false;
    /**
     * Filled from the "pbl" array in the constructor, one string per element; empty when the key
     * is absent.
     */
    public final ArrayList<String> playlistIds;
    public boolean showThumbnail = false;
    /**
     * When false, getView shows the mask view and dims the title and duration to 30% alpha.
     */
    public boolean enabled = true;
    // The row's selected mark: the chosen candidate of a pick-one dialog (add button mode 1) or a
    // row picked in multi-choice mode (mode 2). getView reads it only while showAddButton is on.
    public boolean rowSelected = false;
    /**
     * Turns the trailing button into a non-clickable selection marker drawn by addButtonMode and
     * rowSelected; hideAddButton takes precedence over it.
     */
    public boolean showAddButton = false;
    public boolean hideAddButton = false;
    /**
     * Shows a blue checked box whose click unlikes the song; it is tested before the
     * source-specific branches, so it applies to any source.
     */
    public boolean addButtonSelected = false;
    /**
     * 1 shows a marker only on the selected row; 2 shows a filled or empty marker on every row.
     */
    public int addButtonMode;
    public int rank = RANK_NEW;
    /**
     * Receives onMenuClick from the menu button; with a null callback the button does nothing.
     */
    public MenuListener callback = null;
    /**
     * Makes the YouTube add button add straight to playlistId and drop the row from the recommend
     * lists, instead of going through the create-playlist flow.
     */
    public boolean recommendMode = false;
    /**
     * In recommend mode while a playlist is being edited, the added song is first rebuilt from the
     * SongItem's own fields.
     */
    public boolean withOriginalTitle = false;
    /**
     * When true, backgroundColor is applied directly and overrides the ThemeManager background.
     */
    public boolean darkTheme = false;
    /**
     * When true, getView leaves the title colour alone and tintAddButton skips the dark-theme
     * tint.
     */
    public boolean noTextColor = false;
    /**
     * Only read when darkTheme is true.
     */
    public int backgroundColor;

    /**
     * Parses the JSON once, which must be non-null; each field has its own try, so one missing key
     * leaves only that field at its default. Example: {"tt":"A","f":"k1"} with no "source" gives
     * title "A", songKey and ytId "k1", the YouTube source, a YouTube thumbnail URL and rank
     * RANK_INVALID.
     */
    public SongListItem(Context context, JSONObject json, boolean shouldShowThumbnail) {
        this.json = json;
        this.context = context;
        showThumbnail = shouldShowThumbnail;
        playlistIds = new ArrayList<>();
        JSONArray playlist_ids = json.optJSONArray("pbl");
        if (playlist_ids != null) {
            for (int i = 0; i < playlist_ids.length(); i++) {
                playlistIds.add(playlist_ids.optString(i));
            }
        }

        //extract from json
        try {
            // Prefers "ytId", falls back to "f", and uses "" when both are null or missing; isNull
            // covers both an absent key and JSON null.
            ytId = json.isNull("ytId") ? (json.isNull("f") ? "" : json.getString("f")) : json.getString("ytId");
        } catch (JSONException ignored) {
        }
        try {
            title = json.getString("tt");
        } catch (JSONException e) {
            title = "";
        }
        try {
            duration = json.getString("tm");
        } catch (JSONException e) {
            duration = "";
        }
        try {
            // songKey keys both the alias lookups and the YouTube thumbnail, so on failure it is
            // "" rather than null.
            songKey = json.getString("f");
        } catch (JSONException e) {
            songKey = "";
        }
        try {
            String action = json.getString("action");
        } catch (JSONException ignored) {
        }
        try {
            documentId = json.getString("_id");
        } catch (JSONException e) {
            documentId = "";
        }
        try {
            int musicIndex = json.getInt("musicIndex");
        } catch (Exception ignored) {
        }
        try {
            int dbIndex = json.getInt("dbIndex");
        } catch (Exception ignored) {
        }
        // stays 0 when the source cannot be read
        int musicSource = 0;
        try {
            // A missing or null source counts as YouTube, and so does the string "youtube";
            // anything else must read as an int, and a value that does not parse leaves 0.
            if (json.isNull("source")) {
                musicSource = AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal();
            } else if (json.getString("source").equals("youtube")) {
                musicSource = AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal();
            } else {
                musicSource = json.getInt("source");
            }
        } catch (JSONException ignored) {
        }
        source = musicSource;
        // MP3 rows take their thumbnail from "thumb" and YouTube rows build one from songKey; any
        // other source keeps "", so getView hides the thumbnail.
        if (source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            thumbnailUrl = "";
            try {
                thumbnailUrl = json.getString("thumb");
            } catch (JSONException ignored) {
            }
        } else if (source == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            if (songKey != null && !songKey.isEmpty()) {
                thumbnailUrl = "http://i.ytimg.com/vi/" + songKey + "/mqdefault.jpg";
            }
        }
        try {
            // Only a plain string value is stored in artist.
            if (!json.isNull("artist")) {
                Object artist = json.get("artist");
                if (artist instanceof JSONArray) {
                    String artist_name = ((JSONArray) artist).getJSONObject(0).getString("name");
                } else if (artist instanceof String) {
                    this.artist = (String) artist;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // "new" maps to RANK_NEW, a number is kept as is (positive up, negative down, 0 unchanged
        // in getView), and a missing or unparseable value gives RANK_INVALID. A numeric rank equal
        // to either sentinel is shown as that sentinel.
        if (!json.isNull("rank")) {
            try {
                final String rankStr = json.getString("rank");
                if (rankStr.equals("new")) {
                    rank = RANK_NEW;
                } else {
                    rank = Integer.parseInt(rankStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
                rank = RANK_INVALID;
            }
        } else {
            rank = RANK_INVALID;
        }
    }

    /**
     * Delegates to the main constructor with showThumbnail true.
     */
    public SongListItem(Context context, JSONObject json, int addMode, int onlinePlaylistId) {
        this(context, json, true);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.MUSIC_ITEM.ordinal();
    }

    /**
     * True for any of the three music item types, read through getItemType rather than
     * getViewType.
     */
    public static boolean isMusicItem(ListItem item) {
        return item.getItemType() == ItemAdapter.ItemType.MUSIC_ITEM.ordinal() || item.getItemType() == ItemAdapter.ItemType.MUSIC_ITEM_PLAYABLE.ordinal() || item.getItemType() == ItemAdapter.ItemType.MUSIC_ITEM_UNPLAYABLE.ordinal();
    }

    /**
     * Binds this item into a listitem_song row, reusing convertView when its tag is a ViewHolder.
     * State is written on each bind because a recycled view keeps whatever the previous item set.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder viewHolder;
        // A tag of another type means the view came from a different row layout, so a fresh one is
        // inflated instead of cast.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = inflater.inflate(R.layout.listitem_song, null);
            viewHolder = new ViewHolder();
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.container = (ViewGroup) convertView.findViewById(R.id.music_item_container);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.song_listitem_tv_name);
            viewHolder.durationView = (TextView) convertView.findViewById(R.id.song_listitem_tv_time);
            viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.music_item_thumbnail);
            viewHolder.playButton = (ImageView) convertView.findViewById(R.id.music_item_play);
            viewHolder.addButton = (ImageView) convertView.findViewById(R.id.music_item_add);
            viewHolder.maskView = convertView.findViewById(R.id.music_item_mask);
            viewHolder.artistView = (TextView) convertView.findViewById(R.id.song_listitem_tv_artist);
            viewHolder.rankContainer = (ViewGroup) convertView.findViewById(R.id.ll_rank_container);
            viewHolder.rankIcon = (ImageView) convertView.findViewById(R.id.iv_rank);
            viewHolder.rankText = (TextView) convertView.findViewById(R.id.tv_rank);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An explicit darkTheme colour wins over the global theme; otherwise the selector drawable
        // follows ThemeManager.themeMode.
        if (darkTheme) {
            convertView.setBackgroundColor(backgroundColor);
        } else if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
            convertView.setBackgroundResource(R.drawable.selector_item_black_bg);
        } else {
            convertView.setBackgroundResource(R.drawable.selector_item_bg);
        }

        if (!noTextColor) {
            viewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
        }
        // The thumbnail replaces the play button only when thumbnails are on and a URL exists;
        // otherwise the play button shows, and updatePlayButton later draws on whichever one is
        // visible.
        if (showThumbnail && thumbnailUrl != null && thumbnailUrl.length() > 0) {
            ImageLoader.loadUrlRounded(context, thumbnailUrl, viewHolder.thumbnail, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
            viewHolder.playButton.setVisibility(View.GONE);

            // Both sizes come from thumbnail_minimum_width; with ratio 4 the height becomes three
            // quarters of it, so 80 px wide gives 60 px high.
            resizeThumbnail(viewHolder.thumbnail,
                    (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width),
                    (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0f);

        } else {
            viewHolder.thumbnail.setVisibility(View.GONE);
            viewHolder.playButton.setVisibility(View.VISIBLE);
        }
        // The alias comes first, then the parsed artist; the artist line is hidden when both are
        // empty.
        final String artist = getArtistName();
        if (artist != null && !artist.isEmpty()) {
            viewHolder.artistView.setText(artist);
            viewHolder.artistView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setMaxLines(1);
        } else {
            viewHolder.artistView.setVisibility(View.GONE);
        }

        viewHolder.titleView.setText(getTitle());
        // Shows the formatted duration; updatePlayButton may replace this text with a now playing,
        // loading or paused label.
        MixerBoxUtils.setSpacedUpperText(viewHolder.durationView, MixerBoxUtils.formatDuration(duration), 0.4f);

        // RANK_INVALID keeps the space but hides the badge; RANK_NEW shows only the blue new icon;
        // a positive rank shows an up arrow with the number, a negative one a down arrow with its
        // absolute value, and 0 a gray no-change icon. Example: rank -3 shows "3" in red beside
        // the down icon.
        if (rank == RANK_INVALID) {
            viewHolder.rankContainer.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.rankContainer.setVisibility(View.VISIBLE);
            // Padding is cleared first so the 1dp inset added for the new icon does not carry into
            // a recycled row.
            viewHolder.rankIcon.setPadding(0, 0, 0, 0);
            int imgResId = 0;
            int rankColor = 0;
            if (rank == RANK_NEW) {
                viewHolder.rankText.setVisibility(View.GONE);
                imgResId = R.drawable.ic_rank_new;
                rankColor = context.getResources().getColor(R.color.blue);
                final int p = MixerBoxUtils.dpToPx(context, 1);
                viewHolder.rankIcon.setPadding(p, p, p, p);
            } else if (rank > 0) {
                viewHolder.rankText.setVisibility(View.VISIBLE);
                viewHolder.rankText.setText(rank + "");
                imgResId = R.drawable.ic_rank_up;
                rankColor = context.getResources().getColor(R.color.rank_green);
            } else if (rank < 0) {
                viewHolder.rankText.setVisibility(View.VISIBLE);
                viewHolder.rankText.setText(-rank + "");
                imgResId = R.drawable.ic_rank_down;
                rankColor = context.getResources().getColor(R.color.rank_red);
            } else if (rank == 0){
                viewHolder.rankText.setVisibility(View.GONE);
                imgResId = R.drawable.ic_rank_no_change;
                rankColor = context.getResources().getColor(R.color.rank_gray);
            }
            viewHolder.rankText.setTextColor(rankColor);
            viewHolder.rankIcon.setColorFilter(rankColor);
            ImageLoader.loadResourceImage(context, imgResId, viewHolder.rankIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }

        // Button states in priority order: hidden; a selection marker, not clickable so the row's
        // own click handles selection; or an active button whose action depends on
        // addButtonSelected, source and inPlaylistMode.
        if (hideAddButton) {
            viewHolder.addButton.setVisibility(View.GONE);
            viewHolder.addButton.setClickable(false);
        } else if (showAddButton) {
            viewHolder.addButton.setClickable(false);
            // Mode 1 marks only the chosen row; unselected rows keep the space with INVISIBLE.
            if (addButtonMode == 1) {
                if (rowSelected) {
                    viewHolder.addButton.setVisibility(View.VISIBLE);

                    int padding = (int) context.getResources().getDimension(R.dimen.music_item_more_padding);
                    viewHolder.addButton.setPadding(padding, padding, padding, padding);

                    ImageLoader.loadResourceImage(context, R.drawable.more_black3, viewHolder.addButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                } else {
                    viewHolder.addButton.setVisibility(View.INVISIBLE);
                }
            } else if (addButtonMode == 2) {

                // Mode 2 shows a marker on every row, with one drawable for picked rows and
                // another for unpicked ones.
                int padding = (int) context.getResources().getDimension(R.dimen.music_item_more_padding);
                viewHolder.addButton.setPadding(padding, padding, padding, padding);
                viewHolder.addButton.setVisibility(View.VISIBLE);

                tintAddButton(viewHolder.addButton);
                final int drawable = rowSelected ? R.drawable.more_white2 : R.drawable.more_white3;

                ImageLoader.loadResourceImage(context, drawable, viewHolder.addButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            }

        } else {
            viewHolder.addButton.setClickable(true);
            viewHolder.addButton.setVisibility(View.VISIBLE);
            // The checked state is tested before source, so a liked song of any source shows the
            // check and unlikes on click.
            if (addButtonSelected) {
                viewHolder.addButton.setColorFilter(context.getResources().getColor(R.color.blue));
                ImageLoader.loadResourceImage(context, R.drawable.ic_checkbox_small_check, viewHolder.addButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                viewHolder.addButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // unlikeSong gets a fresh SongItem built from json, not this object.
                        MixerBoxUtils.unlikeSong(context, getSongItem(), true);
                    }
                });

                int padding = (int) context.getResources().getDimension(R.dimen.music_item_add_padding);
                viewHolder.addButton.setPadding(padding, padding, padding, padding);
            } else if (source == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
                // YouTube rows outside a playlist get an add button; inside a playlist they get
                // the menu button below.
                if (!inPlaylistMode) {

                    ImageLoader.loadResourceImage(context, R.drawable.add_black, viewHolder.addButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    // Recommend mode adds to playlistId directly; the other listener goes through
                    // the create-playlist dialog or addSongFromItem.
                    if (recommendMode) {
                        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Does nothing unless the context is a MainPage, which the casts
                                // below need.
                                if (context == null || !(context instanceof MainPage)) {
                                    return;
                                }
                                SongItem songItem = getSongItem();
                                String ytId = songItem.youtubeId;
                                // Event payload: ytId, playlistId (put even when null, which
                                // org.json treats as removing the key), and type only when set.
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("ytId", ytId);
                                    json.put("playlistId", playlistId);
                                    if (type != null) {
                                        json.put("type", type);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                MixerBoxUtils.trackEvent(context, "AddRecommendedSong", json);

                                MainPage activity = (MainPage) context;
                                // While the playlist is being edited, the song is added with no
                                // duplicate check; otherwise the target playlist must exist, a
                                // duplicate asks for confirmation, and a missing playlist goes to
                                // PlaylistMissingHandler.
                                if (activity.playlistEditing) {
                                    if (withOriginalTitle) {
                                        SongItem originalTitleItem = new SongItem(songItem.order, "", songItem.getName(),
                                                songItem.source, songItem.duration, songItem.youtubeId, songItem.thumbnailUrl);
                                        MixerBoxUtils.addSongToPlaylist(activity, playlistId, originalTitleItem, true, "", null, true, false);
                                    } else {
                                        MixerBoxUtils.addSongToPlaylist(activity, playlistId, songItem, true, "", null, true, false);
                                    }
                                } else if (activity.hasPlaylist(playlistId)) {
                                    ArrayList<SongItem> duplicateItems = new ArrayList<>();
                                    ArrayList<SongItem> addItems = new ArrayList<>();
                                    addItems.add(songItem);
                                    PlaylistItem playlist = activity.getPlaylist(playlistId);
                                    // hasDuplicates gets a one-element list and fills
                                    // duplicateItems; only its boolean result decides the branch.
                                    if (SongDatabase.getInstance(activity).hasDuplicates(addItems, playlist, duplicateItems)) {
                                        // ask before adding a song the playlist already contains
                                        Dialog dialog = new android.app.AlertDialog.Builder(activity)
                                                .setTitle(activity.getResources().getString(R.string.add_to_playlist))
                                                .setMessage(activity.getResources().getString(R.string.duplicate_song_confirm))
                                                .setPositiveButton(activity.getResources().getString(R.string.dialog_yes),
                                                        new AddDuplicateSongListener(activity, playlistId, songItem))
                                                .setNegativeButton(activity.getResources().getString(R.string.dialog_cancel), null)
                                                .create();
                                        // Showing a dialog on a finishing activity can fail with a
                                        // window token error, so it is skipped then.
                                        if (!activity.isFinishing()) {
                                            dialog.show();
                                        }
                                    } else {
                                        MixerBoxUtils.addSongToPlaylist(activity, playlistId, songItem, true, "", null, true, false);
                                    }
                                } else {
                                    PlaylistMissingHandler.handle(activity);
                                }

                                // After adding, the song is removed from whichever recommend page
                                // is showing: page 0 music, 1 history, 2 genre; other pages leave
                                // the lists alone.
                                if (activity.currentFragmentType == AppUtils.FragmentType.FRAGMENT_ADD_SONG_RECOMMEND) {
                                    Fragment fragment = activity.pageNavigator.getCurrentFragment();
                                    if (fragment instanceof RecommendFragment) {
                                        RecommendFragment recommendFragment = (RecommendFragment) fragment;
                                        ItemAdapter adapter;
                                        ArrayList<ListItem> items;
                                        if (recommendFragment.currentPage == 0) {
                                            adapter = recommendFragment.musicAdapter;
                                            items = recommendFragment.musicItems;
                                        } else if (recommendFragment.currentPage == 1) {
                                            adapter = recommendFragment.historyAdapter;
                                            items = recommendFragment.historyItems;
                                        } else if (recommendFragment.currentPage == 2) {
                                            adapter = recommendFragment.genreAdapter;
                                            items = recommendFragment.genreItems;
                                        } else {
                                            adapter = null;
                                            items = null;
                                        }
                                        // drop the added song from the recommendation list
                                        if (items != null && adapter != null) {
                                            // The loop returns right after the removal, so only
                                            // the first match is removed and the for-each never
                                            // advances over the modified list, which would throw
                                            // ConcurrentModificationException.
                                            for (ListItem item : items) {
                                                if (item instanceof SongListItem && ((SongListItem) item).getSongItem().youtubeId.equals(ytId)) {
                                                    items.remove(item);
                                                    adapter.setItems(items);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MixerBoxUtils.trackEvent(context, "ClickMusicItemAddButton", null);
                                // The cast here is unchecked, so this branch also needs a MainPage
                                // context.
                                MainPage activity = (MainPage) context;
                                // With no fragments on the back stack, the create-playlist dialog
                                // opens with this song and is told whether it is an MP3; on a
                                // stacked page the song goes to addSongFromItem.
                                if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                                    SongItem songItem = getSongItem();
                                    ArrayList<SongItem> addItems = new ArrayList<>();
                                    addItems.add(songItem);
                                    DialogFactory.showCreatePlaylistDialog(context, addItems, null, songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal(), null);
                                } else {
                                    MixerBoxUtils.addSongFromItem(context, getSongItem());
                                }
                            }
                        });
                    }

                    int padding = (int) context.getResources().getDimension(R.dimen.music_item_add_padding);
                    viewHolder.addButton.setPadding(padding, padding, padding, padding);
                } else {

                    ImageLoader.loadResourceImage(context, R.drawable.icon_more, viewHolder.addButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    tintAddButton(viewHolder.addButton);
                    // The click is forwarded to callback with this item, so the owning list
                    // decides what the menu does.
                    viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                callback.onMenuClick(SongListItem.this);
                            }
                        }
                    });

                    int padding = (int) context.getResources().getDimension(R.dimen.music_item_more_padding);
                    viewHolder.addButton.setPadding(padding, padding, padding, padding);
                }
            } else if (source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
                // MP3 rows mirror YouTube ones: a menu button in playlist mode, otherwise an add
                // button that calls addSongFromItem with no dialog.
                if (inPlaylistMode) {

                    ImageLoader.loadResourceImage(context, R.drawable.icon_more, viewHolder.addButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    tintAddButton(viewHolder.addButton);
                    viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                callback.onMenuClick(SongListItem.this);
                            }
                        }
                    });

                    int padding = (int) context.getResources().getDimension(R.dimen.music_item_more_padding);
                    viewHolder.addButton.setPadding(padding, padding, padding, padding);
                } else {

                    ImageLoader.loadResourceImage(context, R.drawable.add_black, viewHolder.addButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    int padding = (int) context.getResources().getDimension(R.dimen.music_item_add_padding);
                    viewHolder.addButton.setPadding(padding, padding, padding, padding);
                    viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MixerBoxUtils.addSongFromItem(context, getSongItem());
                        }
                    });
                }
            }
        }

        // The play state is drawn on the play button when it is shown, otherwise on the thumbnail;
        // setPlayStatusIcon picks a black or white icon from that view's id.
        if (viewHolder.playButton.getVisibility() == View.VISIBLE) {
            updatePlayButton(viewHolder.playButton, viewHolder.durationView, position);
        } else {
            updatePlayButton(viewHolder.thumbnail, viewHolder.durationView, position);
        }

        // Margins are set on every bind so the divider matches divider_horizontal_margin whatever
        // the recycled view had; the divider's parent must be a LinearLayout, since its params are
        // cast.
        int margin = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewHolder.divider.getLayoutParams();
        param.setMargins(margin, 0, margin, 0);
        viewHolder.divider.setLayoutParams(param);

        DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, viewHolder.divider);

        // Disabled rows show the mask and dim the title and duration to 0.3 alpha; enabled rows
        // reset both to full.
        if (enabled) {
            viewHolder.maskView.setVisibility(View.GONE);
            viewHolder.titleView.setAlpha(1f);
            viewHolder.durationView.setAlpha(1f);
        } else {
            viewHolder.maskView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setAlpha(0.3f);
            viewHolder.durationView.setAlpha(0.3f);
        }

        return convertView;
    }

    /**
     * Uses the artist alias stored for songKey in MainPage when it is non-empty; otherwise the
     * parsed artist, which may be "".
     */
    public final String getArtistName() {
        final String artistAlias = ((MainPage) context).getAlias(AppUtils.AliasType.ALIAS_TYPE_ARTIST.ordinal(), songKey);
        if (artistAlias == null || artistAlias.length() == 0) {
            return artist;
        }
        return artistAlias;
    }

    /**
     * The same lookup for the song title alias; a missing or empty alias falls back to the "tt"
     * title.
     */
    public final String getTitle() {
        String songAlias = ((MainPage) context).getAlias(AppUtils.AliasType.ALIAS_TYPE_SONG.ordinal(), songKey);
        if (songAlias == null || songAlias.length() == 0) {
            return title;
        }
        return songAlias;
    }

    /**
     * In dark theme the icon takes the title colour unless noTextColor is set; otherwise a
     * transparent filter is applied, which under ImageView's default SRC_ATOP mode leaves the
     * icon's own colours.
     */
    public final void tintAddButton(ImageView addButton) {
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal() && !noTextColor) {
            addButton.setColorFilter(ThemeManager.getTitleColor(context));
        } else {
            addButton.setColorFilter(context.getResources().getColor(R.color.transparent));
        }
    }

    /**
     * The image is the same in both branches; only the label differs. Playing and ready gives
     * now_playing, no binder or playback not ready gives now_loading, and a ready player that is
     * not playing gives now_paused.
     */
    public final void setPlayStatusIcon(ImageView iv, TextView duration) {
        // music_item_play gets the black icon; any other view, here the thumbnail, gets the white
        // one.
        int res_id = iv.getId() == R.id.music_item_play ? R.drawable.ic_playstate_black : R.drawable.ic_playstate_white;
        MainPage mainPage = (MainPage) context;
        if (mainPage.isPlaying() && mainPage.playerBinder != null && mainPage.playerBinder.getService().isPlaybackReady) {
            ImageLoader.loadResourceImage(context, res_id, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            MixerBoxUtils.setSpacedUpperText(duration, context.getResources().getString(R.string.now_playing), 0.4f);
        } else {
            ImageLoader.loadResourceImage(context, res_id, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            if (mainPage.playerBinder == null || !mainPage.playerBinder.getService().isPlaybackReady) {
                MixerBoxUtils.setSpacedUpperText(duration, context.getResources().getString(R.string.now_loading), 0.4f);
            } else {
                MixerBoxUtils.setSpacedUpperText(duration, context.getResources().getString(R.string.now_paused), 0.4f);
            }
        }
    }

    /**
     * Decides whether this row is the song the player is on and draws the play state if so.
     * Matching takes three steps: the same song id, the same playlist in the visible SongFragment,
     * and the same occurrence among duplicates. Offline MP3 rows have a separate match that needs
     * no playlist.
     */
    public final void updatePlayButton(ImageView iv, TextView duration, int position) {
        boolean isSameItem = false;
        MainPage mainPage = (MainPage) context;
        // YouTube rows are matched by ytId, others by documentId; the second argument tells
        // isCurrentSong which kind of id it receives.
        if (source == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            isSameItem = mainPage.isCurrentSong(ytId, true);
        } else {
            isSameItem = mainPage.isCurrentSong(documentId, false);
        }

        // An active heartbeat is required as well as a matching id, so no row is marked while the
        // heartbeat is off.
        if (mainPage.playerBinder != null && mainPage.playerBinder.getService().heartbeatActive && isSameItem) {
            Fragment currentFragment = mainPage.pageNavigator.getCurrentFragment();
            boolean isSameFragment = false;
            if (mainPage.playerBinder != null && mainPage.playerBinder.getService().currentPlaylist != null
                    && currentFragment instanceof SongFragment && ((SongFragment) currentFragment).playlist != null) {
                String fragmentPlaylistId = ((SongFragment) mainPage.pageNavigator.getCurrentFragment()).playlist.id;
                String playingPlaylistId = mainPage.playerBinder.getService().currentPlaylist.id;
                // Both ids must be non-empty and equal; an empty id never counts as the same
                // playlist.
                isSameFragment = !TextUtils.isEmpty(fragmentPlaylistId) && !TextUtils.isEmpty(playingPlaylistId)
                        && fragmentPlaylistId.equals(playingPlaylistId);
            }

            if (isSameFragment) {
                boolean isSameIndex = false;
                Fragment songFragment = mainPage.pageNavigator.getCurrentFragment();
                if (songFragment != null && songFragment instanceof SongFragment) {
                    MixerBoxMusicPlayerService.PlayerBinder player = mainPage.playerBinder;
                    if (player != null) {
                        // the same song can appear several times, so compare its occurrence count up to the position
                        ItemAdapter itemAdapter = MixerBoxUtils.findWrappedAdapter(((SongFragment) mainPage.pageNavigator.getCurrentFragment()).songListView.getAdapter());
                        // positionId counts the rows above this one with the same documentId, and
                        // playerPositionId counts that id in songQueue before currentIndex.
                        // Example: the song sits at rows 2 and 5 and queue indices 1 and 4, with
                        // currentIndex 4, so playerPositionId is 1; row 5 counts 1 and matches,
                        // row 2 counts 0 and does not.
                        int positionId = 0;
                        for (int i = 0; i < position; i++) {
                            if (itemAdapter.getItem(i) instanceof SongListItem && ((SongListItem) itemAdapter.getItem(i)).documentId.equals(documentId)) {
                                positionId++;
                            }
                        }
                        int playerIndex = player.getService().currentIndex;
                        ArrayList<SongItem> songQueue = player.getService().songQueue;
                        // An index past the end of the queue leaves isSameIndex false instead of
                        // reading out of range.
                        if (playerIndex < songQueue.size()) {
                            int playerPositionId = 0;
                            for (int i = 0; i < playerIndex; i++) {
                                // Queue entries are compared by songId with this row's documentId,
                                // for YouTube rows as well.
                                if (songQueue.get(i).songId.equals(documentId)) {
                                    playerPositionId++;
                                }
                            }
                            if (positionId == playerPositionId) {
                                isSameIndex = true;
                            }
                        }
                    }
                }

                if (isSameIndex) {
                    setPlayStatusIcon(iv, duration);
                    return;
                }
            }
        }

        // Offline MP3 case: with no current playlist, the offline fragment on screen and the
        // heartbeat active, a matching MP3 id is enough and no occurrence check is made.
        if (source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal() && (mainPage.playerBinder == null ?
                true : mainPage.playerBinder.getService().currentPlaylist == null) && (mainPage.pageNavigator.getCurrentFragment() instanceof OfflineMusicFragment) && (mainPage.playerBinder != null && mainPage.playerBinder.getService().heartbeatActive) && isSameItem) {
            setPlayStatusIcon(iv, duration);
            return;
        }

        // With no match, only the play button is reset to the idle icon; a thumbnail keeps its
        // loaded image and the duration keeps its formatted text.
        if (iv.getId() == R.id.music_item_play) {
            ImageLoader.loadResourceImage(context, R.drawable.ic_playstate_none, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }
    }

    /**
     * Builds a new SongItem from json on each call, so two calls give separate objects.
     */
    public final SongItem getSongItem() {
        return new SongItem(json);
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * Holds the row's child views, found once at inflate and stored as the view tag so recycled
     * rows skip findViewById.
     */
    public static final class ViewHolder {
        public View divider;
        public ViewGroup container;
        public TextView titleView;
        public TextView durationView;
        public ImageView thumbnail;
        public ImageView playButton;
        public ImageView addButton;
        public View maskView;
        public TextView artistView;
        public ViewGroup rankContainer;
        public ImageView rankIcon;
        public TextView rankText;
    }

    /** Gives the row's thumbnail the list's thumbnail size: the width, and the height at 3 to ratio (4:3 covers). */
    public static void resizeThumbnail(ImageView thumbnail, int width, int height, float ratio) {
        // A view with no layout params is left unchanged.
        ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = width;
        // height * 3 is computed in int before the float division and then truncated; for example,
        // height 90 with ratio 4 gives 270 / 4.0 = 67.5, stored as 67.
        params.height = (int) (height * 3 / ratio);
        thumbnail.setLayoutParams(params);
    }

}
