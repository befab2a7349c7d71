/*
 * Syncs a user's local library to the server: one shared instance gathers playlists with their
 * song IDs, subscribed playlist IDs, followed artists and liked songs, from either the app's
 * content provider or the local database, then sends create, subscribe, like and follow requests.
 * Completion is counted through onRequestDone and checkSyncComplete, which share the counters and
 * the syncing flag under the instance lock. When the counts match the list sizes, the outcome is
 * posted to the main page through a weakly held reference, unless the sync runs from a job
 * service. startSync must run first, since it creates the lists the other methods read.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.BatchAddSongModel;
import lanmevia.mb32.model.Music;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageQueue {
    /**
     * Single shared instance, created lazily by getInstance; it stays null until the first call.
     */
    public static MessageQueue mq = null;
    public final Context context;
    // local database
    public MessageStore database;
    // all playlists
    public ArrayList<PlaylistEntry> playlists;
    // subscribed playlist IDs
    public ArrayList<String> subscribedPlaylists;
    // save songs in playlists.
    public ArrayList<PlaylistSongs> playlistSongs;
    // followed artists
    public ArrayList<FollowRequest> followedArtists;
    // songs in LikedMusic
    public ArrayList<SongItem> likedSongs;
    // sync state
    public HashMap<String, String> syncResults;
    /**
     * syncing is set true by startSync and turns false at the first failed result passed to
     * checkSyncComplete, staying false for the rest of that sync. fromJobService suppresses every
     * screen notice and selects the job-service event names.
     */
    public boolean syncing, fromJobService;
    /**
     * Reset to zero by startSync only when there is work. completedCount counts finished playlist
     * requests, successful or not, and failedCount only the failed ones; completion compares
     * completedCount with playlists.size() and pendingCount with subscribedPlaylists.size().
     */
    public int completedCount, failedCount, pendingCount, pendingSubscriptions, pendingFollows;
    // main screen that receives sync results, held weakly
    private WeakReference<MainPage> screen;

    public MessageQueue(Context context) {
        // A main page is swapped for its application context, so the long-lived singleton keeps no
        // strong reference to the page; the page itself is held only weakly below.
        this.context = context instanceof MainPage ? context.getApplicationContext() : context;
        if (context instanceof MainPage) screen = new WeakReference<>((MainPage) context);
        fromJobService = false;
    }

    /**
     * Holder for a local playlist entry.
     */
    public final class PlaylistEntry {
        public final String id;
        public final String name;

        public PlaylistEntry(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Holder for the song IDs of a playlist.
     */
    public final class PlaylistSongs {
        public final ArrayList<String> songIds;

        public PlaylistSongs(java.util.ArrayList<String> songIds) {
            // Copies the given list, so later changes to the caller's list do not alter the stored
            // IDs.
            this.songIds = new java.util.ArrayList<>(songIds);
        }
    }

    /**
     * The first caller's context is kept for the life of the instance; a main screen is held
     * weakly, and a later main screen takes its place. Creation is not synchronized.
     */
    public static MessageQueue getInstance(Context context) {
        if (mq == null) {
            mq = new MessageQueue(context);
        } else if (context instanceof MainPage && mq.screen != null) {
            mq.screen = new WeakReference<>((MainPage) context);
        }
        return mq;
    }

    /**
     * Synchronized on the instance, the same lock onRequestDone takes, so count updates and this
     * check do not interleave. Example: with two playlists and one subscription, it fires once
     * completedCount reaches 2 and pendingCount reaches 1; a single false result along the way
     * makes the posted task report failure.
     */
    public final synchronized void checkSyncComplete(boolean isSuccessful) {
        if (syncing) syncing = isSuccessful;
        // Non-short-circuit & evaluates every term. The pendingSubscriptions and pendingFollows
        // terms always evaluate true, so only the first two comparisons decide completion (every
        // playlist done, failed or not, and every subscription answered).
        if (completedCount == playlists.size()
                & pendingCount == subscribedPlaylists.size()
                & (pendingSubscriptions == 1 | true) & (pendingFollows == 1 | true)) {
            // The outcome is chosen when the posted task runs, reading syncing at that moment.
            MyApplication.mapCache.post(new Runnable() {
                @Override
                public void run() {
                    if (syncing) onSyncSuccess();
                    else onSyncFailed();
                }
            });
        }
    }

    /**
     * Requires database to be set and playlists and playlistSongs to exist, as startSync ensures.
     * Column 0 gives the ID and column 2 the name; loading songs right after each entry keeps
     * playlistSongs index-aligned with playlists.
     */
    public final void loadMyPlaylists() {
        SQLiteDatabase db = database.db;
        String query = "SELECT * FROM tableMyPlaylist ORDER BY ORDERS";
        Cursor cursor = db.rawQuery(query, null);
        int numRows = cursor.getCount();
        cursor.moveToFirst();
        // Counts down from the row count, so each row is read once and an empty table adds
        // nothing.
        while (--numRows >= 0) {
            String playlistID = cursor.getString(0);
            String playlistName = cursor.getString(2);
            playlists.add(new PlaylistEntry(playlistID, playlistName));

            // Save all songs in this playlist
            loadPlaylistSongs(playlistID);
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Reads the song ID from column 4 of each row. One PlaylistSongs is appended per call even
     * when the playlist is empty, which preserves the index alignment with playlists.
     */
    public final void loadPlaylistSongs(String playlistID) {
        Cursor cursor = database.queryPlaylistSongs(playlistID);
        int numRows = cursor.getCount();
        cursor.moveToFirst();
        ArrayList<String> temp = new ArrayList<>();
        for (int j = 0; j < numRows; j++) {
            temp.add(cursor.getString(4));
            cursor.moveToNext();
        }
        playlistSongs.add(new PlaylistSongs(temp));
        cursor.close();
    }

    /**
     * Does nothing for job-service syncs or when the page is gone or was never recorded; the page
     * call itself is posted to MyApplication.mapCache.
     */
    public void onSyncFailed() {
        if (fromJobService) return;
        final MainPage page = screen == null ? null : screen.get();
        if (page != null) {
            MyApplication.mapCache.post(new Runnable() {
                @Override
                public void run() {
                    page.showSyncFailed();
                }
            });
        }
    }

    /**
     * Same guards as onSyncFailed; hands the page the syncResults map created by startSync.
     */
    public void onSyncSuccess() {
        if (fromJobService) return;
        final MainPage page = screen == null ? null : screen.get();
        if (page != null) {
            MyApplication.mapCache.post(new Runnable() {
                @Override
                public void run() {
                    page.showSyncResult(syncResults);
                }
            });
        }
    }

    /**
     * Every finished request counts toward completion; only failures add to failedCount, and the
     * result also feeds the syncing flag.
     */
    public static void onRequestDone(MessageQueue message, boolean requestSucceeded) {
        // Count a finished playlist request, then check whether the sync is done.
        synchronized (message) {
            message.completedCount++;
            if (!requestSucceeded) message.failedCount++;
            message.checkSyncComplete(requestSucceeded);
        }
    }

    public static void addSongsToPlaylist(MessageQueue message, final int numberOfPlaylistSongs, String playlistId, boolean onRequestSuccess) {
        // Upload the songs of a local playlist (at most 500) to the server playlist
        new FormBody.Builder();
        // numberOfPlaylistSongs is an index into playlistSongs, not a count; it must be below
        // playlistSongs.size() or get throws.
        final PlaylistSongs playlistSongs = message.playlistSongs.get(numberOfPlaylistSongs);
        final int numberOfSongInPlaylist = playlistSongs.songIds.size();

        BatchAddSongModel batchAddSongModel = new BatchAddSongModel();
        int first = 0;
        // Only the first 500 IDs are sent, each as a Music name: a playlist of 620 songs uploads
        // songs 0 to 499.
        while (first < numberOfSongInPlaylist && first < 500) {
            Music music = new Music();
            music.setName(playlistSongs.songIds.get(first));
            batchAddSongModel.getMusic().add(music);
            first++;
        }

        // Build url
        String apiPathPrefix = MixerBoxApi.apiPathPrefix;
        // The server playlist ID goes into the query string; the songs go in the JSON body.
        final String url = MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=batchAddMusic&id=" + playlistId;

        // Serialize the model to JSON
        String json = new Gson().toJson(batchAddSongModel);
        MixerBoxApi.postJsonStringAsync(url, json, new BatchAddCallback(message, onRequestSuccess));
    }

    /**
     * useProvider picks the source: true reads the content provider and skips the database checks,
     * false reads MessageStore. Each early return reports failure through onSyncFailed.
     */
    public final void startSync(final boolean useProvider) {
        final Context context = this.context;
        if (context == null) {
            onSyncFailed();
            return;
        }

        // check if app is initialized and user has logged in.
        boolean initialized = (fromJobService || screen == null) || PreferenceCache.getBoolean(context, "islogin", false);

        // The login preference is consulted only for a screen-driven sync; job-service syncs and
        // instances without a screen count as initialized.
        if (!useProvider) {
            // check database
            database = MessageStore.getInstance(context);
            if (!initialized || database == null || !database.isOpen()) {
                // app is not fully initialized
                JSONObject jsonObject = new JSONObject();
                // The event payload flags each failed check under its own key, so one event can
                // carry several.
                try {
                    if (!initialized) jsonObject.put("isLogin", true);
                    if (database == null) jsonObject.put("noDB", true);
                    if (database != null && !database.isOpen()) jsonObject.put("dbNotOpen", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (fromJobService)
                    MixerBoxUtils.trackEvent(context, "LocalLoginSyncInitializeFailureInJobService", jsonObject);
                else
                    MixerBoxUtils.trackEvent(context, "LocalLoginSyncInitializeFailure", jsonObject);
                onSyncFailed();
                return;
            }
        }

        if (fromJobService) MixerBoxUtils.trackEvent(context, "StartSyncInJobService", null);
        else MixerBoxUtils.trackEvent(context, "StartSync", null);

        // Set before any request goes out, so failures reported later can clear it.
        syncing = true;

        // reset variables
        syncResults = new HashMap<>();

        // load information from the content provider
        if (useProvider) {
            // Every list is replaced, so data from a previous sync is dropped; likedSongs stays
            // empty on this path.
            playlists = new ArrayList<>();
            playlistSongs = new ArrayList<>();
            subscribedPlaylists = new ArrayList<>();
            followedArtists = new ArrayList<>();
            likedSongs = new ArrayList<>();

            // Column 0 is the playlist ID and column 2 its name, the same columns loadMyPlaylists
            // reads from the local table.
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://lanmevia.mb32.mixerbox.provider/playlists"), null, null, null, null);
            int numRows;
            if (cursor != null) {
                numRows = cursor.getCount();
                cursor.moveToFirst();
                while (--numRows >= 0) {
                    String playlistID = cursor.getString(0);
                    String playlistName = cursor.getString(2);
                    playlists.add(new PlaylistEntry(playlistID, playlistName));

                    // Save all songs in this playlist
                    String playlistSongsUri = "content://lanmevia.mb32.mixerbox.provider/playlist/" + playlistID;
                    // Songs are fetched per playlist from a URI ending in its ID, reading column 4
                    // like loadPlaylistSongs.
                    Cursor songCursor = context.getContentResolver().query(Uri.parse(playlistSongsUri), null, null, null, null);
                    if (songCursor != null) {
                        int numberOfPlaylistSongs = songCursor.getCount();
                        songCursor.moveToFirst();
                        ArrayList<String> temp = new ArrayList<>();
                        for (int j = 0; j < numberOfPlaylistSongs; j++) {
                            temp.add(songCursor.getString(4));
                            songCursor.moveToNext();
                        }
                        playlistSongs.add(new PlaylistSongs(temp));
                        songCursor.close();
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }

            // load subscribed playlists
            cursor = context.getContentResolver().query(Uri.parse("content://lanmevia.mb32.mixerbox.provider/subscribe_playlists"), null, null, null, null);
            if (cursor != null) {
                int numberOfSubscriptions = cursor.getCount();
                cursor.moveToFirst();
                while (--numberOfSubscriptions >= 0) {
                    String encryptedUserID = cursor.getString(1);
                    subscribedPlaylists.add(encryptedUserID);
                    cursor.moveToNext();
                }
                cursor.close();
            }

            // load information from local database
        } else {
            // likedSongs is not cleared here; it is replaced once the liked-song read finishes.
            playlists = new ArrayList<>();
            playlistSongs = new ArrayList<>();
            subscribedPlaylists = new ArrayList<>();
            followedArtists = new ArrayList<>();

            // Read liked songs
            Cursor cursor = database.queryPlaylistSongs("PLAYLISTLIKEDMUSICID");
            int numberOfLikedSongs = cursor.getCount();
            cursor.moveToFirst();
            ArrayList<SongItem> temp = new ArrayList<>();
            for (int j = 0; j < numberOfLikedSongs; j++) {
                // Each row's position j is passed along, and column 8 becomes a boolean by
                // comparing it with 1.
                temp.add(new SongItem(cursor.getString(0), cursor.getString(2), cursor.getString(3), cursor.getString(4), j, cursor.getInt(6), cursor.getString(7), cursor.getInt(8) == 1));
                cursor.moveToNext();
            }
            cursor.close();
            likedSongs = temp;

            loadMyPlaylists();

            // Read subscribed playlists
            String query = "SELECT * FROM tablePlaylist WHERE TYPE=" + AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal();
            // The TYPE filter uses the enum's ordinal, so reordering PlaylistType would change
            // which rows match.
            cursor = database.db.rawQuery(query, null);
            int numberOfSubscriptions = cursor.getCount();
            cursor.moveToFirst();
            while (--numberOfSubscriptions >= 0) {
                String encryptedUserID = cursor.getString(1);
                subscribedPlaylists.add(encryptedUserID);
                cursor.moveToNext();
            }
            cursor.close();

            // Read followed artists; the cursor is closed once the source finishes
            SQLiteDatabase db = database.db;
            Observable<ArrayList<FollowRequest>> followedArtistsSource;
            // A missing db handle yields an empty list instead of a query.
            if (db == null) {
                followedArtistsSource = Observable.just(new ArrayList<>());
            } else {
                Cursor artistCursor = db.rawQuery("SELECT * FROM tableMyFollowArtist", null);
                // No scheduler is given, so the callable, map and doFinally run on this thread
                // during the subscribe below, and followedArtists is filled before the size check
                // that follows.
                followedArtistsSource = Observable.fromCallable(new CursorTask(artistCursor, 1)).map(new CursorMapper(artistCursor)).doFinally(new CursorAction(artistCursor, 1));
            }
            // Read artists are added to followedArtists; a failed read adds none.
            followedArtistsSource.subscribe(artists -> followedArtists.addAll(artists), error -> followedArtists.addAll(new ArrayList<>()));
        }

        // check do we need to sync playlists and go through the process.
        if ((playlists != null && playlists.size() > 0) || (subscribedPlaylists != null && subscribedPlaylists.size() > 0) || (followedArtists != null && followedArtists.size() > 0) || (likedSongs != null && likedSongs.size() > 0)) {
            // issue broadcast. some work need to be done.
            EventBus.getDefault().post(new BusEvent(39));

            // Counters restart only when requests will actually be sent.
            completedCount = 0;
            failedCount = 0;
            pendingCount = 0;
            pendingSubscriptions = 0;
            pendingFollows = 0;

            // Create the local playlists on the server
            int k = 0;
            // One create request per playlist, named after the local entry; the callback receives
            // both the entry's ID and its position k in playlists, the same position its songs
            // hold in playlistSongs on the local path.
            while (k < playlists.size()) {
                final PlaylistEntry playlist = playlists.get(k);
                final String serverPlaylistID = playlist.id;
                final int localPlaylistID = k;
                MixerBoxApi.getIgnoringResultWithCallback(MixerBoxApi.createPlaylistUrl(playlist.name), new PlaylistSyncCallback(this, serverPlaylistID, localPlaylistID));
                k++;
            }

            // Subscribe to the subscribed playlists on the server
            int i = subscribedPlaylists.size();
            // Subscription requests go from the last ID back to the first.
            while (--i >= 0) {
                MixerBoxApi.getIgnoringResultWithCallback(MixerBoxApi.subscribePlaylistUrl(subscribedPlaylists.get(i)), new SubscriptionSyncCallback(this));
            }

            // Edit like musics
            if (likedSongs.size() != 0) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                int l = 0;
                // At most 500 liked songs are sent, with form indices reversed: for three songs,
                // song 0 becomes musics[2] and song 2 musics[0]. For 600 songs, songs 0 to 499
                // fill indices 599 down to 100.
                while (l < likedSongs.size() && l < 500) {
                    formBuilder.add("musics[" + (likedSongs.size() - l - 1) + "][t]", "yt");
                    formBuilder.add("musics[" + (likedSongs.size() - l - 1) + "][f]", likedSongs.get(l).youtubeId);
                    l++;
                }
                MixerBoxApi.postBodyWithCallbackAsync(MixerBoxApi.getLikeUrl(false), formBuilder.build(), new LikeSyncCallback(this));
            }

            // Update followedArtists
            if (followedArtists.size() != 0) {
                // The body is a userId array holding every followed artist's ID; any exception
                // while building or posting it is printed and skips this request.
                try {
                    JSONObject jobj = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    int m = 0;
                    while (m < followedArtists.size()) {
                        jsonArray.put(followedArtists.get(m).id);
                        m++;
                    }
                    jobj.put("userId", jsonArray);
                    MixerBoxApi.postJsonAsync(MixerBoxApi.buildUrl("follow", null), jobj, new SyncArtistsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs the completion check once all requests are sent; true leaves syncing unchanged.
            // With no playlists and no subscriptions the counts already match, so the outcome is
            // posted at once.
            checkSyncComplete(true);
        } else {
            // no login data need to sync
            onSyncSuccess();
        }
    }
}
