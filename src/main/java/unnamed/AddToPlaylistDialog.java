/*
 * Shows a bottom sheet that lets the user pick where one or more songs should go: a liked-music
 * row, saved playlists, and suggestion or recommendation rows. Each constructor runs initSource,
 * initDialogView and loadItems in that order. The first creates the songs list and logging state,
 * the second creates the sheet, OK button and adapter, and the third fills playlistItems and hands
 * them to that adapter. A tap arrives through onItemSelected, which either marks a playlist row
 * and enables OK or adds to liked music at once. addToPlaylist then writes the songs through
 * MainPage's playlist manager and remembers the chosen playlist for the next opening.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddToPlaylistDialog implements ViewCallback {
    /**
     * Tracks the limit event, then builds a single-button dialog. The dialog is shown only when
     * the context is an Activity that is not finishing, so with any other context it is built but
     * never displayed.
     */
    public static void showExceedLimitDialog(Context context) {
        MixerBoxUtils.trackEvent(context, "LocalDBLimitExceed", null);

        final Dialog dialog = DialogFactory.createOkDialog(context, context.getResources().getString(R.string.add_song_failed_exceed_limit_title), context.getResources().getString(R.string.add_song_failed_exceed_limit), context.getResources().getString(R.string.dialog_ok), null);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Adds every song in songs to liked music: to the cloud copy when isLoggedIn, otherwise to the
     * local copy. It then logs the click and closes the sheet. The cloud path also receives
     * playlistEntry. onItemSelected calls this directly when the liked-music row is picked, with
     * no OK press.
     */
    public final void addToLikedMusic() {
        if (this.isLoggedIn) {
            final Context context = this.context;

            final AddToPlaylistDialog dialog = this;

            final ArrayList<SongItem> songs = this.songs;

            MixerBoxUtils.addToCloudLikedMusic(context, dialog.playlistEntry, songs, true);
        } else {
            final Context context = this.context;

            final ArrayList<SongItem> songs = this.songs;

            MixerBoxUtils.addToLocalLikedMusic(context, songs, true);
        }

        final JSONObject jSONObject = new JSONObject();

        try {
            jSONObject.put("source", this.source.name());
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        // logEvent rewrites "source" with the same name and may add playlistSize before tracking.
        this.logEvent("clickAddToLikedMusic", jSONObject);

        this.bottomSheet.dismiss();
    }

    /**
     * Adds songs to the given playlist, and does nothing at all unless context is a MainPage,
     * because the sync thread, the playlist manager and the hint view all belong to that activity.
     * The add is subscribed on RxJava's io scheduler with no observer, so the toast, hint,
     * listener call and bus event below do not wait for the write to finish.
     */
    public final void addToPlaylist(final PlaylistItem playlist) {
        final Context context = this.context;

        if (!(context instanceof MainPage)) {
            return;
        }

        // The local sync of every youtubeId (SongSyncTask, as MixerBoxUtils.batchAddSongs does) runs
        // on its own thread and does not wait for the add below.
        final ArrayList ids = new ArrayList();

        // Collects the youtubeId of each song, in song order, for the sync task.
        final Iterator iterator = this.songs.iterator();

        while (iterator.hasNext()) {
            ids.add(((SongItem) iterator.next()).youtubeId);
        }

        final MainPage mainPage = (MainPage) context;

        final Thread thread = mainPage.new WorkerThread(new SongSyncTask(mainPage, ids, new SongSyncListener(mainPage)));

        thread.start();

        // Storing the id here is what lets loadItems find this playlist on the next opening, move
        // it to the front and mark it as the default.
        PreferenceCache.putString(this.context, "defaultaddedplaylistid", playlist.id);

        // Several songs go through addSongs in one call, and exactly one song goes through addSong
        // with its fields passed one by one. Both constructors leave at least one song in songs,
        // so songs.get(0) below has an element.
        if (this.songs.size() > 1) {
            ((MainPage) this.context).getPlaylistManager().addSongs(playlist.id, this.songs).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();

            final JSONObject jSONObject = new JSONObject();

            try {
                jSONObject.put("amount", this.songs.size());
                jSONObject.put("source", this.source.name());
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            this.logEvent("PerformAddSongs", jSONObject);
        } else {
            final SongItem songItem = this.songs.get(0);

            ((MainPage) this.context).getPlaylistManager().addSong(playlist.id, songItem.getName(), songItem.source, songItem.duration, songItem.youtubeId, songItem.thumbnailUrl).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();

            final JSONObject jSONObject = new JSONObject();

            try {
                // The single-song log always reports the playlist id as the literal "local", not
                // playlist.id.
                jSONObject.put("playlistId", "local");
                jSONObject.put("ytId", songItem.youtubeId);
                jSONObject.put("source", this.source.name());
            } catch (final Exception e) {
                e.printStackTrace();
            }

            this.logEvent("PerformAddSong", jSONObject);
        }

        final Context context2 = this.context;

        MixerBoxUtils.showToastMessage(context2, context2.getResources().getString(R.string.music_add_success), 1);

        final Context context3 = this.context;

        if (context3 instanceof MainPage) {
            final MainPage mainPage1 = (MainPage) context3;

            // The hint is shown once: the flag is cleared as the view is made visible, so later
            // adds leave it alone.
            if (mainPage1.pendingPlaylistHint) {
                mainPage1.pendingPlaylistHint = false;
                mainPage1.playlistHintView.setVisibility(View.VISIBLE);
            }
        }

        final DeleteListener playlistEntry = this.playlistEntry;

        if (playlistEntry != null) {
            // Lets whoever opened the dialog react once the add has been requested.
            playlistEntry.onSongsAdded();
        }

        // Posted on the default EventBus after every add, whichever branch ran.
        EventBus.getDefault().post(new BusEvent(24));
    }

    /**
     * Builds the bottom sheet with its list, title, OK and cancel buttons, and wires the
     * listeners. It needs context set first and must run before loadItems, which pushes rows into
     * the adapter created here. The OK button starts disabled and is enabled only by
     * onItemSelected.
     */
    public final void initDialogView() {
        final BottomSheetDialog sheet = new BottomSheetDialog(this.context);
        this.bottomSheet = sheet;

        final Context context = this.context;

        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_listview, (ViewGroup) null);

        final AddToPlaylistDialog dialog = this;

        inflate.findViewById(R.id.ll_switch_section).setVisibility(View.GONE);

        inflate.findViewById(R.id.btn_container).setBackgroundColor(ThemeManager.getActionBarColor(context));

        // The content height is a fraction of the screen height, truncated to int: 80% in
        // landscape and 60% in portrait. A 2000-pixel portrait height gives 1200, and a 1080-pixel
        // landscape height gives 864.
        final int screenHeight = MixerBoxUtils.getScreenHeight(context);

        int layoutHeight = 0;

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutHeight = (int) ((double) screenHeight * 0.8);
        } else {
            layoutHeight = (int) ((double) screenHeight * 0.6);
        }

        final ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();

        // A view inflated with a null parent gets no layout params from its XML, so new full-width
        // ones are made; otherwise only the height is replaced.
        if (layoutParams == null) {
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));
        } else {
            layoutParams.height = layoutHeight;
            inflate.setLayoutParams(layoutParams);
        }

        ((TextView) inflate.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText(context.getResources().getString(R.string.add_to));

        final ListView listView = (ListView) inflate.findViewById(R.id.lv_dialog);

        // The adapter is kept in a field because loadItems and onItemSelected later refresh it
        // with setItems.
        final ItemAdapter itemAdapter = new ItemAdapter("isAddToPlaylistDialog");

        this.adapter = itemAdapter;

        listView.setAdapter(itemAdapter);

        listView.setOnItemClickListener(new AdapterClickListener(dialog, 0));

        this.yesButton = (TextView) inflate.findViewById(R.id.btn_dialog_yes);

        final TextView textView = (TextView) inflate.findViewById(R.id.btn_dialog_no);

        MixerBoxUtils.setSpacedUpperText(dialog.yesButton, context.getResources().getString(R.string.dialog_ok), 0.4f);
        MixerBoxUtils.setSpacedUpperText(textView, context.getResources().getString(R.string.dialog_cancel), 0.4f);

        // yesButton must be assigned before this call, since setYesEnabled dereferences it.
        dialog.setYesEnabled(false);

        textView.setOnClickListener(new ClickDispatcher3(dialog, 11));
        dialog.yesButton.setOnClickListener(new PlaylistClickListener(dialog, 12));
        sheet.setOnDismissListener(new DialogDismissListener2(dialog, 1));
        sheet.setContentView(inflate);
        sheet.setOnShowListener(new DialogShowListener(this, inflate));

        if (this.hasDefaultPlaylist) {
            this.onItemSelected(this.defaultPosition);
        }

        // Shown from the player, the sheet is placed as an overlay window
        if (this.showPlaylistList) {
            sheet.getWindow().setType(LockScreenChecker.getSheetWindowType());

            // Outside debug mode the window token is replaced with MyApplication.binder; in debug
            // mode only the window type changes.
            if (!MyApplication.debugMode) {
                final WindowManager.LayoutParams attributes = sheet.getWindow().getAttributes();
                attributes.token = MyApplication.binder;
                sheet.getWindow().setAttributes(attributes);
            }
        }

        UiHelpers.setWindowBackgroundColor(0, sheet.getWindow());
    }

    /**
     * Records source and context, creates an empty songs list and resets closeAlreadyLogged, then
     * logs that the dialog was shown. It then decides login state and whether playlists come from
     * cached JSON. context and source are assigned before the log call because logEvent reads
     * both.
     */
    public final void initSource(final Context context, final AppUtils.SongSource source) {
        this.source = source;
        this.context = context;
        this.songs = new ArrayList();
        final boolean showListDefault = false;
        this.closeAlreadyLogged = false;
        final JSONObject jSONObject = new JSONObject();
        try {
            // This puts the enum itself, but logEvent overwrites "source" with source.name()
            // before tracking.
            jSONObject.put("source", this.source);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.logEvent("ShowAddToPlaylistDialog", jSONObject);

        // On MainPage the live session decides login; elsewhere the stored "islogin" flag is read,
        // which counts as logged in when it is absent.
        if (context instanceof MainPage) {
            this.isLoggedIn = ((MainPage) context).session.isLoggedIn;
        } else {
            this.isLoggedIn = PreferenceCache.getBoolean(context, "islogin", true);
        }

        boolean showPlaylistList = showListDefault;

        // Only logged-in users opening from the player's now-playing or queue source get
        // showPlaylistList. That makes loadItems read cached JSON instead of MainPage's lists, and
        // makes initDialogView place the sheet as an overlay. Both operands of & are plain
        // booleans, so the result is the same as with &&.
        if (this.isLoggedIn & (source == AppUtils.SongSource.PLAYER_PLAYING || source == AppUtils.SongSource.PLAYER_QUEUE)) {
            showPlaylistList = true;
        }

        this.showPlaylistList = showPlaylistList;
    }

    /**
     * An enabled OK button is opaque; a disabled one is dimmed to half alpha and does not take
     * clicks.
     */
    public final void setYesEnabled(final boolean enabled) {
        if (enabled) {
            this.yesButton.setEnabled(true);
            this.yesButton.setAlpha(1.0f);
        } else {
            this.yesButton.setEnabled(false);
            this.yesButton.setAlpha(0.5f);
        }
    }

    /**
     * Handles a tap at position in playlistItems, and selectedIndex is updated before the branch.
     * Picking likedMusicItem or likedMusicPlaceholder adds to liked music immediately. Any other
     * row becomes the marked LibraryItem, OK is enabled, and the adapter is given the list again
     * so the change is drawn.
     */
    public final void onItemSelected(final int position) {
        ListItem previousItem;

        // Only an index of 1 or more is looked up as the earlier pick; -1, the starting value, and
        // 0 leave previousItem null.
        final int selectedIndex = this.selectedIndex;

        if (selectedIndex >= 1) {
            previousItem = this.playlistItems.get(this.selectedIndex);
        } else {
            previousItem = null;
        }

        final ListItem selectedItem = this.playlistItems.get(position);

        this.selectedIndex = position;
        if (selectedItem != this.likedMusicItem && selectedItem != this.likedMusicPlaceholder) {

            Object ref = previousItem;

            // Only LibraryItem rows carry a selected flag; other row kinds are left as they are.
            if (ref instanceof LibraryItem) {
                ((LibraryItem) ref).selected = false;
            } else {
                ref = previousItem;

                if (ref instanceof LibraryItem) {
                    ((LibraryItem) ref).selected = false;
                }
            }
            final ListItem newItem = selectedItem;

            if (newItem instanceof LibraryItem) {
                ((LibraryItem) newItem).selected = true;
            } else {
                final ListItem newEntry = selectedItem;

                if (newEntry instanceof LibraryItem) {
                    ((LibraryItem) newEntry).selected = true;
                }
            }

            this.setYesEnabled(true);

            final ItemAdapter adapter = this.adapter;

            if (adapter != null) {
                adapter.setItems(this.playlistItems);
            }

            return;
        }

        // Picking the liked-music entry adds the songs right away
        this.closeAlreadyLogged = true;

        // closeAlreadyLogged is raised before addToLikedMusic dismisses the sheet, so it is
        // already true when the dismissal happens.
        this.addToLikedMusic();
    }

    /**
     * Adds the dialog's source name to obj, plus playlistSize when context is a MainPage, then
     * sends the event through MixerBoxUtils.trackEvent. A null obj is replaced by a fresh object,
     * and any "source" the caller put is overwritten. A JSONException only skips the remaining
     * keys; the event is still tracked.
     */
    public final void logEvent(final String event, JSONObject obj) {
        if (obj == null) {
            obj = new JSONObject();
        }
        try {
            obj.put("source", this.source.name());
            final Context context = this.context;
            if (context != null && context instanceof MainPage) {
                obj.put("playlistSize", ((MainPage) context).playlists.size());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(this.context, event, obj);
    }

    /**
     * Shows the sheet if one was built. With an Activity context it shows only while the activity
     * is not finishing, and returns either way. On MainPage it then dismisses whatever sheet
     * activeBottomSheet still points to and stores this one; the reference is weak, so it does not
     * keep the sheet alive. A context that is not an Activity falls through to a plain show.
     */
    public final void showDialog() {
        final BottomSheetDialog bottomSheet = this.bottomSheet;

        if (bottomSheet != null) {
            final Context context = this.context;

            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    bottomSheet.show();
                    final BottomSheetDialog bottomSheet2 = this.bottomSheet;

                    if (context instanceof MainPage) {
                        final MainPage mainPage = (MainPage) context;

                        // Only one bottom sheet stays open on the main page
                        final Reference reference = mainPage.activeBottomSheet;
                        // get() is checked because the weakly held sheet may already have been
                        // cleared.
                        if (reference != null && reference.get() != null) {
                            mainPage.activeBottomSheet.get().dismiss();
                        }

                        mainPage.activeBottomSheet = new WeakReference<>(bottomSheet2);
                    }
                }
                return;
            }
        }

        final BottomSheetDialog bottomSheet3 = this.bottomSheet;

        if (bottomSheet3 != null) {
            bottomSheet3.show();
        }
    }

    /**
     * Rebuilds playlistItems from scratch. MP3 songs get one PlaylistItemView and an asynchronous
     * load whose result goes to AddToPlaylistLoadCallback. Other songs get optional single-song
     * rows and a PlaylistItemView, then liked-music and playlist rows from either cached JSON
     * (showPlaylistList) or MainPage's in-memory lists. With neither, nothing more is added and
     * the adapter is not refreshed here.
     */
    public final void loadItems() {
        this.playlistItems = new ArrayList<ListItem>();

        final AddToPlaylistDialog dialog = this;
        if (dialog.isMp3Source) {
            final ArrayList items = dialog.playlistItems;

            final Context context = dialog.context;

            final PlaylistItemView playlistItemView = new PlaylistItemView(context, new JSONObject(), true);

            playlistItemView.callback = this;

            items.add(playlistItemView);

            final ContentResolver contentResolver = LocalMp3Manager.INSTANCE.getResolver();

            final AddToPlaylistLoadCallback loadCallback = new AddToPlaylistLoadCallback(this);

            // The coroutine is launched in LocalMp3Manager's scope with default start, so
            // loadItems returns without waiting for the playlists.
            kotlinx.coroutines.BuildersKt.launch(LocalMp3Manager.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new PlaylistLoadCoroutine(loadCallback).getPlaylists(continuation));

        } else {

            // The recommendation row appears only for a single song, only when autoAddSingle is
            // true, and only outside the cached-playlist mode.
            if (dialog.songs.size() == 1 && dialog.autoAddSingle && !dialog.showPlaylistList) {
                final SongRecommendItem songRecommendItem = new SongRecommendItem(dialog.context, new JSONObject(), dialog.songs.get(0));
                songRecommendItem.listener = this;
                dialog.playlistItems.add(songRecommendItem);
            }

            final Context context2 = dialog.context;

            final PlaylistItemView playlistItemView2 = new PlaylistItemView(context2, new JSONObject(), true, true);

            playlistItemView2.callback = this;

            // A suggestion row is added for any single-song dialog, ahead of the PlaylistItemView.
            if (dialog.songs.size() == 1) {
                final SongSuggestionItem songSuggestionItem = new SongSuggestionItem(dialog.context, dialog.songs.get(0).toJson(), dialog.source);
                songSuggestionItem.callback = dialog;
                dialog.playlistItems.add(songSuggestionItem);
            }

            dialog.playlistItems.add(playlistItemView2);

            if (dialog.showPlaylistList) {
                // The user info is parsed from the stored "myinfo" string, and the liked-music row
                // is offered only if none of the songs is already in its likedMusic array.
                final String storedString = PreferenceCache.getStoredString(dialog.context, "myinfo");

                try {
                    final JSONObject myInfo = new JSONObject(storedString);
                    final ArrayList<SongItem> list = new ArrayList<SongItem>();
                    if (!myInfo.isNull("likedMusic")) {
                        final JSONArray jsonArray = myInfo.getJSONArray("likedMusic");
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            list.add(new SongItem(jsonArray.getJSONObject(i)));
                        }
                    }
                    final Iterator<SongItem> iterator = dialog.songs.iterator();
                    // noneLiked turns false once any song matches. The break leaves only the inner
                    // loop, so scanning goes on, but the result cannot change back.
                    boolean noneLiked = true;

                    while (iterator.hasNext()) {
                        final SongItem songItem = iterator.next();
                        final Iterator<SongItem> likedIterator = list.iterator();

                        while (likedIterator.hasNext()) {
                            if (songItem.youtubeId.equals(likedIterator.next().youtubeId)) {
                                noneLiked = false;
                                break;
                            }
                        }
                    }

                    if (noneLiked) {
                        final JSONObject likedMusicJson = new JSONObject();
                        try {
                            likedMusicJson.put("title", dialog.context.getResources().getString(R.string.add_liked_music));
                            likedMusicJson.put("ref", "PLAYLISTLIKEDMUSICID");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final LibraryItem likedMusicPlaceholder = new LibraryItem(dialog.context, likedMusicJson);
                        dialog.likedMusicPlaceholder = likedMusicPlaceholder;
                        dialog.playlistItems.add(likedMusicPlaceholder);
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                } finally {
                    // finally pushes the rows to the adapter even when parsing fails, so rows
                    // added before the failure still show. There is no null check on adapter, so
                    // initDialogView must have run.
                    dialog.adapter.setItems(dialog.playlistItems);
                }
                String playlistsJson;
                // Playlists come from getString when the "myplaylists" key is present, and from
                // getStoredString otherwise; an empty result skips the playlist rows entirely.
                if (PreferenceCache.contains(dialog.context, "myplaylists")) {
                    playlistsJson = PreferenceCache.getString(dialog.context, "myplaylists", "");
                } else {
                    playlistsJson = PreferenceCache.getStoredString(dialog.context, "myplaylists");
                }
                if (!TextUtils.isEmpty(playlistsJson)) {
                    try {
                        final ArrayList<PlaylistItem> playlists = MixerBoxUtils.parsePlaylistItems(new JSONArray(playlistsJson));
                        final String defaultPlaylistId = PreferenceCache.getString(dialog.context, "defaultaddedplaylistid", "");
                        // Finds the index of the playlist last chosen in addToPlaylist, or ends
                        // with i = -1. defaultPosition is the list size at that point, which is
                        // where the first playlist row will go, since the match is moved to the
                        // front below. For example, a single song with a suggestion row, the
                        // PlaylistItemView and the liked-music placeholder gives size 3, so the
                        // default playlist row sits at index 3.
                        int i = 0;
                        while (true) {
                            if (i >= playlists.size()) {
                                i = -1;
                                break;
                            }
                            if (defaultPlaylistId.equals(playlists.get(i).id)) {
                                dialog.hasDefaultPlaylist = true;
                                dialog.defaultPosition = dialog.playlistItems.size();
                                break;
                            }
                            ++i;
                        }
                        // The default playlist is listed first
                        if (i != -1) {
                            // Moves the matched playlist from index i to 0; the other playlists
                            // keep their relative order.
                            playlists.add(0, playlists.remove(i));
                        }
                        for (final PlaylistItem playlistItem : playlists) {
                            final JSONObject playlistJson = playlistItem.toJson();
                            final LibraryItem playlistEntryItem = new LibraryItem(dialog.context, playlistJson);
                            dialog.playlistItems.add(playlistEntryItem);
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    } finally {
                        dialog.adapter.setItems(dialog.playlistItems);
                    }
                }

            } else if (dialog.context instanceof MainPage) {
                // Same check against MainPage.likedSongs; a null likedSongs means no song counts
                // as liked, so the liked-music row is added.
                boolean noneLiked = true;
                for (SongItem songItem : dialog.songs) {
                    final ArrayList<SongItem> likedSongs = ((MainPage) dialog.context).likedSongs;
                    boolean isLiked = false;
                    if (likedSongs != null) {
                        for (SongItem likedSong : likedSongs) {
                            if (likedSong.youtubeId.equals(songItem.youtubeId)) {
                                isLiked = true;
                                break;
                            }
                        }
                    }
                    if (isLiked) {
                        noneLiked = false;
                    }
                }
                if (noneLiked) {
                    final JSONObject likedMusicJson = new JSONObject();
                    try {
                        likedMusicJson.put("title", dialog.context.getResources().getString(R.string.add_liked_music));
                        likedMusicJson.put("ref", "PLAYLISTLIKEDMUSICID");
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final LibraryItem likedMusicItem = new LibraryItem(dialog.context, likedMusicJson);
                    dialog.likedMusicItem = likedMusicItem;
                    likedMusicItem.type = 0;
                    dialog.playlistItems.add(likedMusicItem);
                }
                // Each playlist becomes a type-3 LibraryItem, and non-default ones are appended in
                // MainPage's order.
                final String defaultPlaylistId = PreferenceCache.getString(dialog.context, "defaultaddedplaylistid", "");
                for (final PlaylistItem playlist : ((MainPage) dialog.context).playlists) {
                    final LibraryItem playlistView = ((MainPage) dialog.context).toLibraryItem(playlist, null);
                    playlistView.type = 3;
                    if (playlist.id.equals(defaultPlaylistId)) {
                        dialog.hasDefaultPlaylist = true;
                        dialog.defaultPosition = 0;
                        // For the default playlist, defaultPosition walks forward from 0 to the
                        // first row whose item type is PLAYLIST_ITEM or PLAYLIST_WO_MORE_ITEM, or
                        // to the end of the list. It moves one further when the liked-music row
                        // was added, and the row is inserted there instead of appended.
                        while (dialog.defaultPosition < dialog.playlistItems.size() && dialog.playlistItems.get(dialog.defaultPosition).getItemType() != ItemAdapter.ItemType.PLAYLIST_ITEM.ordinal() && dialog.playlistItems.get(dialog.defaultPosition).getItemType() != ItemAdapter.ItemType.PLAYLIST_WO_MORE_ITEM.ordinal()) {
                            ++dialog.defaultPosition;
                        }
                        if (noneLiked) {
                            ++dialog.defaultPosition;
                        }
                        dialog.playlistItems.add(dialog.defaultPosition, playlistView);
                    }
                    else {
                        dialog.playlistItems.add(playlistView);
                    }
                }
                final ItemAdapter adapter2 = dialog.adapter;
                if (adapter2 != null) {
                    adapter2.setItems(dialog.playlistItems);
                }
            }
        }
    }

    /**
     * Single-song form with autoAddSingle true, so a lone song may get the recommendation row.
     */
    public AddToPlaylistDialog(final Context context, final SongItem songItem, final AppUtils.SongSource songSource) {
        this(context, songItem, songSource, true);
    }

    /**
     * initSource creates songs before the add, and initDialogView creates the adapter before
     * loadItems fills it. isMp3Source compares the song's integer source with the MP3 ordinal and
     * picks the branch loadItems takes.
     */
    public AddToPlaylistDialog(Context context, SongItem ele, AppUtils.SongSource source, boolean autoAddSingle) {
        initSource(context, source);
        this.autoAddSingle = autoAddSingle;
        this.isMp3Source = ele.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal();
        this.songs.add(ele);
        this.initDialogView();
        this.loadItems();
    }

    /**
     * Set only in the constructors and read by loadItems.
     */
    public final boolean autoAddSingle;
    public final boolean isMp3Source;

    /**
     * An empty list throws at once; otherwise every song is added. This form never treats songs as
     * MP3 and never offers the recommendation row.
     */
    public AddToPlaylistDialog(Context context, @NonNull ArrayList<SongItem> songItems, AppUtils.SongSource source) {
        if (songItems.size() == 0) {
            throw new RuntimeException("No song can be added to playlist");
        }
        this.initSource(context, source);
        this.autoAddSingle = false;
        this.isMp3Source = false;
        this.songs.addAll(songItems);
        this.initDialogView();
        this.loadItems();
    }

    /**
     * Index in playlistItems of the last tapped row; -1 until the first tap.
     */
    public int selectedIndex = -1;

    /**
     * Set by loadItems when the playlist id saved under "defaultaddedplaylistid" is found;
     * defaultPosition then holds that row's index.
     */
    public boolean hasDefaultPlaylist = false;

    public int defaultPosition = 0;

    public Context context;

    public ArrayList<SongItem> songs;
    /**
     * Rows in display order, rebuilt by loadItems and handed whole to the adapter each time.
     */
    public ArrayList<ListItem> playlistItems;

    /**
     * Set when the liked-music row is picked, before the sheet is dismissed, and cleared by
     * initSource.
     */
    public boolean closeAlreadyLogged;
    public ItemAdapter adapter = null;
    public BottomSheetDialog bottomSheet;

    public AppUtils.SongSource source = AppUtils.SongSource.UNKNOWN_SOURCE;

    /**
     * Chooses cloud or local liked music and, together with the source, sets showPlaylistList.
     */
    public boolean isLoggedIn;

    public boolean showPlaylistList;

    /**
     * The liked-music row from the MainPage branch and from the cached branch; onItemSelected
     * treats a tap on either as a liked-music add.
     */
    public LibraryItem likedMusicItem;
    public LibraryItem likedMusicPlaceholder;

    public TextView yesButton;
    /**
     * Notified by addToPlaylist and passed to the cloud liked-music add; null by default and not
     * assigned in this class.
     */
    public DeleteListener playlistEntry = null;
}
