/*
 * Handles the name typed into a create-playlist dialog. It first logs a "CreatePlaylistDialog"
 * tracking event, adding the current playlist count when the context is MainPage, and then ignores
 * an empty name. songsOnly mode hands creation to LocalMp3Manager. Otherwise a logged-out user
 * gets a row in the local MessageStore database, and a logged-in user gets a server request
 * through MixerBoxApi. The DeleteListener is reset after the local path succeeds and is passed on
 * to the server callbacks.
 */
package unnamed;

import android.content.ContentResolver;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreatePlaylistCallback implements DialogFactory.TextInputListener {
    public final DeleteListener callback;
    public final Context context;
    /**
     * Holds SongItem entries (see the cast below); null means the new playlist starts empty.
     */
    public final ArrayList songs;
    /**
     * When true, only LocalMp3Manager is used and the login and server logic below is skipped.
     */
    public final boolean songsOnly;

    public CreatePlaylistCallback(Context context, DeleteListener deleteListener, ArrayList arrayList, boolean z) {
        this.context = context;
        this.songsOnly = z;
        this.songs = arrayList;
        this.callback = deleteListener;
    }

    @Override
    public final void onTextEntered(final String str) {
        String str2;
        String str3;
        final Context context = this.context;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("action", "");
            if (context instanceof MainPage) {
                jSONObject.put("playlistSize", ((MainPage) context).playlists.size());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(context, "CreatePlaylistDialog", jSONObject);
        // The tracking event has already been sent by this point, so it is logged even when the
        // name is empty.
        if (str.length() == 0) {
            return;
        }
        if (this.songsOnly) {
            if (this.songs == null) {
                LocalMp3Manager.INSTANCE.createPlaylist(context, str, null);
                return;
            } else {
                ContentResolver contentResolver = LocalMp3Manager.INSTANCE.getResolver();
                Intrinsics.checkNotNullParameter(context, "ctx");
                // With songs, creation runs in a coroutine launched on LocalMp3Manager's scope, so
                // this method returns before the playlist exists.
                kotlinx.coroutines.BuildersKt.launch(LocalMp3Manager.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreatePlaylistWithSongsCoroutine(context, str, this.songs, null));
                return;
            }
        }
        // Login state comes from the MainPage session; for any other context it comes from the
        // "islogin" preference, which defaults to true and so leads to the server path.
        final boolean booleanValue = context instanceof MainPage ? ((MainPage) context).session.isLoggedIn : PreferenceCache.getBoolean(context, "islogin", true);
        final DeleteListener deleteListener = this.callback;
        // The logged-out path does nothing unless the context is MainPage.
        if (!booleanValue) {
            if (context instanceof MainPage) {
                final MainPage mainPage = (MainPage) context;
                mainPage.setPlaylistSource("local", str);
                // The first song supplies the thumbnail and the count is stored as text: 3 songs
                // give "3", while no songs give "" and "0".
                if (this.songs != null && this.songs.size() > 0) {
                    str3 = ((SongItem) this.songs.get(0)).thumbnailUrl;
                    str2 = "" + this.songs.size();
                } else {
                    str3 = "";
                    str2 = "0";
                }
                long insertPlaylist = MessageStore.getInstance(mainPage).insertPlaylist(str, AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal(), str2, str3);
                // An id of -1 from the insert counts as failure: a toast is shown, the creating
                // flag is cleared, and nothing else runs.
                if (String.valueOf(insertPlaylist).equals("-1")) {
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
                    mainPage.isCreatingPlaylist = false;
                    return;
                }
                NetworkUtils.logAction("createPlaylist", mainPage);
                if (this.songs != null) {
                    // The new id becomes the default target playlist. The songs are then inserted
                    // asynchronously, the playlist is opened and bus event 22 is posted.
                    PreferenceCache.putString(context, "defaultaddedplaylistid", String.valueOf(insertPlaylist));
                    MessageStore.getInstance(mainPage).insertSongsAsync(String.valueOf(insertPlaylist), this.songs).withEvents(null).execute();
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.music_add_success), 1);
                    mainPage.openPlaylist(String.valueOf(insertPlaylist), str, true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BusEvent(22));
                    MessageStore messageStore = MessageStore.getInstance(mainPage);
                    // The new row is read back by _ID to build a PlaylistItem for the player. If
                    // the query does not return exactly one row, the item stays null.
                    Cursor cursor = messageStore.database.rawQuery("SELECT * FROM tableMyPlaylist WHERE _ID = ?",
                            new String[]{String.valueOf(insertPlaylist)});
                    PlaylistItem playlistWithId = null;
                    if (cursor.getCount() == 1) {
                        cursor.moveToFirst();
                        playlistWithId = new PlaylistItem(String.valueOf(insertPlaylist), cursor.getString(2), cursor.getString(3),
                                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                                false);
                    }
                    cursor.close();
                    // The player switches to the new playlist only when MainPage flagged that a
                    // playlist was being created, and the flag is cleared first.
                    if (mainPage.isCreatingPlaylist) {
                        mainPage.isCreatingPlaylist = false;
                        MixerBoxMusicPlayerService.PlayerBinder playerBinder = mainPage.playerBinder;
                        if (playerBinder != null) {
                            playerBinder.setCurrentPlaylist(playlistWithId);
                        }
                    }
                } else {
                    // An empty playlist is built with zero counts. A success dialog is shown, the
                    // library items are cleared, and the playlist's song fragment is opened and
                    // loaded.
                    PreferenceCache.putString(context, "defaultaddedplaylistid", String.valueOf(insertPlaylist));
                    PlaylistItem playlistItem = new PlaylistItem(String.valueOf(insertPlaylist), str, "", "", "0", "0", "", false);
                    DialogFactory.showMessageWithAdDialog(context, context.getResources().getString(R.string.playlist_create_success));
                    StringBuilderFactory.dispatchEvent(22, org.greenrobot.eventbus.EventBus.getDefault());
                    mainPage.libraryItems.clear();
                    SongFragment openSongFragment = mainPage.openPlaylistSongs(playlistItem.id, true, ListeningSource.BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
                    openSongFragment.playlist = playlistItem;
                    MixerBoxUtils.loadPlaylistSongs(context, playlistItem.id, false, openSongFragment, 0);
                    mainPage.isCreatingPlaylist = false;
                }
                if (deleteListener != null) {
                    deleteListener.reset3();
                }
            }
        } else if (this.songs == null) {
            // A logged-in user without songs is handled only for MainPage: a UI runnable is posted
            // to the decor view, then PlaylistCreateCallback receives the server result.
            if (context instanceof MainPage) {
                View view = ((MainPage) context).getWindow().getDecorView();
                if (view != null) {
                    view.post(new PlayUpdateListener9(context, 1));
                }
                MixerBoxApi.getIgnoringResult(MixerBoxApi.createPlaylistUrl(str), new PlaylistCreateCallback(context, context, str, deleteListener));
            }
        } else {
            // With songs, the request goes out for any context type, and CreatePlaylistRequest
            // carries the songs to add.
            MixerBoxApi.getIgnoringResult(MixerBoxApi.createPlaylistUrl(str), new CreatePlaylistRequest(context, context, str, this.songs, deleteListener));
        }
    }
}
