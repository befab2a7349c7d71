/*
 * Removes a whole playlist when songItem is null, or one song from it otherwise. The playlist is
 * first dropped from the recently played list stored in preferences. The code then branches on the
 * playlist source. General playlists are deleted by server requests when the user is logged in,
 * and by local database edits when not. Content-resolver playlists and songs are handed to
 * coroutine jobs on LocalMp3Manager. Whole general-playlist removal requires the activity to be
 * the MainPage.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.MessageStore;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemovePlaylistTask implements Runnable {
    public final PlaylistItem playlistItem;
    public final Activity activity;
    public final SongItem songItem;
    public final String tag;
    public final int index;

    @Override
    public final void run() {
        Activity activity = this.activity;
        PlaylistItem playlistItem = this.playlistItem;
        String playlistId = playlistItem.id;
        RecentlyPlayedCarousels.getInstance().getClass();
        try {
            // Rebuilds the stored list without entries whose id matches. Any parse or storage
            // failure skips this update but still lets the removal below run.
            JSONArray jsonArray = PreferenceCache.getJsonArray(activity, "lastplayednplaylist");
            int length = jsonArray.length();
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < length; i++) {
                String string = jsonArray.getString(i);
                PlaylistItem storedItem = new PlaylistItem(new JSONObject(string));
                if (!storedItem.id.equals(playlistItem.id)) {
                    arrayList.add(storedItem);
                }
            }
            JSONArray remaining = new JSONArray();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                remaining.put(((PlaylistItem) it.next()).toJson());
            }
            PreferenceCache.putString(activity, "lastplayednplaylist", remaining.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SongItem songItem = this.songItem;
        int source = playlistItem.source;
        if (songItem == null) {
            if (source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
                MainPage mainPage = (MainPage) activity;
                // If the open song screen shows this playlist, event 21 is posted on the default
                // EventBus.
                if (mainPage.pageNavigator.getCurrentFragment() instanceof SongFragment) {
                    PlaylistItem shownPlaylist = ((SongFragment) mainPage.pageNavigator.getCurrentFragment()).playlist;
                    if (shownPlaylist != null && shownPlaylist.id.equals(playlistId)) {
                        StringBuilderFactory.dispatchEvent(21, org.greenrobot.eventbus.EventBus.getDefault());
                    }
                }
                if (AccountHelper.isLoggedIn(activity)) {
                    // The "newplaylist" preference, true by default, chooses whether the playlist
                    // is searched in mainPage.playlists or in libraryItems.
                    if (PreferenceCache.getBoolean(activity, "newplaylist", true)) {
                        int position = 0;
                        // Linear search for the first matching id. If it reaches the end, position
                        // becomes -1, and nothing is removed or requested.
                        while (true) {
                            if (position >= mainPage.playlists.size()) {
                                position = -1;
                                break;
                            }
                            PlaylistItem candidate = mainPage.playlists.get(position);
                            if ((candidate instanceof PlaylistItem) && candidate.id.equals(playlistId)) {
                                break;
                            } else {
                                position++;
                            }
                        }
                        if (position != -1) {
                            // The entry leaves the local list and a UI refresh is posted before
                            // the server request. The callback receives the tag and the id.
                            mainPage.playlists.remove(position);
                            mainPage.runOnUiThread(new MainPageTask3(activity));
                            MixerBoxApi.getIgnoringResult(MixerBoxApi.removeFromPlaylistUrl(playlistId), new LoadCallback2(activity, activity, tag, playlistId));
                        }
                    } else {
                        int position = 0;
                        while (true) {
                            if (position >= mainPage.libraryItems.size()) {
                                position = -1;
                                break;
                            }
                            ListItem listItem = (ListItem) mainPage.libraryItems.get(position);
                            if ((listItem instanceof LibraryItem) && ((LibraryItem) listItem).playlistId.equals(playlistId)) {
                                break;
                            } else {
                                position++;
                            }
                        }
                        if (position != -1) {
                            LibraryItem libraryItem = (LibraryItem) mainPage.libraryItems.get(position);
                            // In the library list the entry is only flagged as removing. The
                            // callback receives the item, so it can finish the removal after the
                            // server responds.
                            libraryItem.removing = true;
                            mainPage.runOnUiThread(new LibraryRefreshTask(activity));
                            MixerBoxApi.getIgnoringResult(MixerBoxApi.removeFromPlaylistUrl(playlistId), new RemoveLibraryItemCallback(activity, activity, playlistId, libraryItem));
                        }
                    }
                    // The false flag here contrasts with the true passed on the logged-out path.
                    MessageStore.getInstance(mainPage).onPlaylistDeleted(playlistId, false);
                } else {
                    MessageStore messageStore = MessageStore.getInstance(mainPage);
                    SQLiteDatabase database = messageStore.database;
                    // Local deletion runs only while the database is open. Each song row of the
                    // playlist is removed first, then the playlist row itself.
                    if (database != null && database.isOpen()) {
                        Cursor cursor = messageStore.queryPlaylistSongs(playlistId);
                        int count = cursor.getCount();
                        cursor.moveToFirst();
                        for (int i = 0; i < count; i++) {
                            // Columns 1, 4 and 0 of the cursor row are passed positionally to
                            // removeSong.
                            messageStore.removeSong(cursor.getString(1), cursor.getString(4), cursor.getString(0));
                            cursor.moveToNext();
                        }
                        cursor.close();
                        database.delete("tableMyPlaylist", "_ID=" + playlistId, null);
                    }
                    MessageStore.getInstance(mainPage).onPlaylistDeleted(playlistId, true);
                    // After the local delete the playlist list is reloaded. A player still
                    // pointing at the deleted playlist has its current playlist cleared.
                    mainPage.refreshPlaylists();
                    MixerBoxMusicPlayerService.PlayerBinder playerBinder = mainPage.playerBinder;
                    if (playerBinder != null) {
                        PlaylistItem currentPlaylist = playerBinder.getService().currentPlaylist;
                        if (currentPlaylist != null && currentPlaylist.id.equals(playlistId)) {
                            playerBinder.setCurrentPlaylist(null);
                        }
                    }
                }
            } else if (source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
                kotlinx.coroutines.BuildersKt.launch(LocalMp3Manager.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteLocalPlaylistJob(playlistItem.id, activity, null));
            }
        } else if (source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
            boolean loggedIn = AccountHelper.isLoggedIn(activity);
            String songId = songItem.songId;
            String youtubeId = songItem.youtubeId;
            // Logged-out users, and the history playlist in any case, remove the song locally and
            // post event 24 instead of calling the server.
            if (!loggedIn || playlistId.equals("PLAYLISTHISTORYID")) {
                DialogFactory.showMessageWithAdDialog(activity, activity.getResources().getString(R.string.music_delete_success));
                MessageStore.getInstance(activity).removeSong(playlistId, youtubeId, songId);
                StringBuilderFactory.dispatchEvent(24, org.greenrobot.eventbus.EventBus.getDefault());
            } else {
                String encodedSongId = "";
                String encodedYoutubeId = "";
                String encodedName = "";
                // Falls back to the task's index unless the song's own index could be encoded
                String encodedIndex = Integer.toString(this.index);
                // UTF-8 is a charset every Java runtime must support, so the catch is not expected
                // to run. If it did, values not yet encoded would stay empty.
                try {
                    playlistId = URLEncoder.encode(playlistId, "utf-8");
                    encodedSongId = URLEncoder.encode(songId, "utf-8");
                    encodedYoutubeId = URLEncoder.encode(youtubeId, "utf-8");
                    encodedName = URLEncoder.encode(songItem.getName(), "utf-8");
                    URLEncoder.encode(songItem.getName(), "utf-8");
                    encodedIndex = URLEncoder.encode(Integer.toString(songItem.dbIndex), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                StringBuilder sb = new StringBuilder();
                // The query percent-encodes the brackets of the music[...] keys as %5B and %5D.
                // The encoded video id is sent both after the "yt" prefix and as the f field.
                sb.append(MixerBoxApi.buildUrl("mChangePlaylist", null));
                sb.append("&action=rmMusic&id=");
                sb.append(playlistId);
                sb.append("&music%5Bid%5D=yt");
                sb.append(encodedYoutubeId);
                ComposeUtil.appendAll(sb, "&music%5B_id%5D=", encodedSongId, "&music%5Bf%5D=", encodedYoutubeId);
                MixerBoxApi.getIgnoringResult(ComposeHelpers.appendFour(sb, "&music%5Btt%5D=", encodedName, "&music%5Bt%5D=yt&music%5Bmb%5D=true&index=", encodedIndex), new ChangePlaylistCallback(activity, activity));
            }
        } else if (source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
            kotlinx.coroutines.BuildersKt.launch(LocalMp3Manager.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteLocalSongJob(songItem, activity, null));
        }
    }

    /**
     * str is the tag passed to the server callback. i is the fallback index used when the song's
     * own index is not encoded.
     */
    public RemovePlaylistTask(PlaylistItem playlistItem, Activity activity, SongItem songItem, String str, int i) {
        super();
        this.playlistItem = playlistItem;
        this.activity = activity;
        this.songItem = songItem;
        this.tag = str;
        this.index = i;
    }
}
