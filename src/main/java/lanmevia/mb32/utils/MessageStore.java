package lanmevia.mb32.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * The app's local database: playlists (own and subscribed), their songs (liked songs and the play
 * history are playlists "PLAYLISTLIKEDMUSICID" and "PLAYLISTHISTORYID"), followed artists, saved,
 * downloaded and played podcast episodes, saved podcasts, the mailbox and shown notifications.
 * Written for the build from its callers (the first commit names it but does not hold it): the
 * callers read and write the tables through {@link #database} (also {@link #db}) with the table and
 * column names used here, and read song rows by position (0 _ID, 1 PID, 2 NAME, 3 DURATION,
 * 4 YT_ID, 5 ORDERS, 6 SOURCE, 7 THUMBNAIL, 8 IS_PLAYABLE) and own-playlist rows by position
 * (0 _ID, 2 NAME).
 */
public final class MessageStore extends SQLiteOpenHelper {

    public static final String DB_NAME = "mixerboxdb.db";
    public static final int DB_VERSION = 1;
    public static final String HISTORY_ID = "PLAYLISTHISTORYID";
    public static final String LIKED_ID = "PLAYLISTLIKEDMUSICID";

    /** The process-wide store (getInstance). */
    public static MessageStore instance;

    /** The open database. */
    public SQLiteDatabase database;
    /** The same database (the player and notification code name it db). */
    public SQLiteDatabase db;

    /** Background work of the insert tasks. */
    static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    public MessageStore(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        this.database = getWritableDatabase();
        this.db = this.database;
    }

    public static synchronized MessageStore getInstance(Context context) {
        if (instance == null || !instance.isOpen()) {
            instance = new MessageStore(context);
        }
        return instance;
    }

    public static MessageStore open(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase d) {
        d.execSQL("CREATE TABLE tableSong (_ID INTEGER PRIMARY KEY AUTOINCREMENT, PID TEXT, NAME TEXT,"
                + " DURATION TEXT, YT_ID TEXT, ORDERS INTEGER, SOURCE INTEGER, THUMBNAIL TEXT,"
                + " IS_PLAYABLE INTEGER DEFAULT 1, ARTIST TEXT, TIME INTEGER)");
        // Columns 1 to 7 as in tablePlaylist's PlaylistItem order (CreatePlaylistCallback and
        // LocalNotificationService read them by position).
        d.execSQL("CREATE TABLE tableMyPlaylist (_ID INTEGER PRIMARY KEY AUTOINCREMENT, MB_ID TEXT, NAME TEXT,"
                + " OWNER_ID TEXT, OWNER_NAME TEXT, ITEM_COUNT TEXT, SUBS_COUNT TEXT, THUMBNAIL TEXT, TYPE INTEGER,"
                + " ORDERS INTEGER, USER_DELETE INTEGER DEFAULT 0)");
        d.execSQL("CREATE TABLE tablePlaylist (_ID INTEGER PRIMARY KEY AUTOINCREMENT, MB_ID TEXT,"
                + " NAME TEXT, TYPE INTEGER, ITEM_COUNT TEXT, THUMBNAIL TEXT, ORDERS INTEGER,"
                + " OWNER_ID TEXT, OWNER_NAME TEXT, SUBS_COUNT TEXT, ISALBUM INTEGER DEFAULT 0, LINKED_ID TEXT)");
        d.execSQL("CREATE TABLE tableMyFollowArtist (_ID INTEGER PRIMARY KEY AUTOINCREMENT, ARTIST_ID TEXT,"
                + " ARTIST_NAME TEXT, ARTIST_COVER TEXT, ALBUM_COUNT INTEGER, IS_USER INTEGER DEFAULT 0)");
        String episodeColumns = "EPISODE_ID TEXT, EPISODE_TITLE TEXT, EPISODE_PUBLISHER TEXT,"
                + " EPISODE_SOURCE TEXT DEFAULT '', EPISODE_LEN INTEGER, EPISODE_PUBLISH_TIME TEXT,"
                + " EPISODE_GUID TEXT, EPISODE_COVER TEXT, ALLOW_DOWNLOAD INTEGER, EPISODE_DOWNLOAD_URL TEXT,"
                + " EPISODE_SHOW_ID TEXT, EPISODE_URL TEXT, IS_FROM_MB INTEGER, MB_ID TEXT, POST_ID TEXT,"
                + " PODCAST_COVER TEXT, PODCAST_TITLE TEXT, EXPLICIT INTEGER, IS_FAV INTEGER DEFAULT 0,"
                + " PENDING_SOURCE TEXT, TIME INTEGER";
        d.execSQL("CREATE TABLE tableSavedEpisode (_ID INTEGER PRIMARY KEY AUTOINCREMENT, " + episodeColumns + ")");
        d.execSQL("CREATE TABLE tableDownloadEpisode (_ID INTEGER PRIMARY KEY AUTOINCREMENT, " + episodeColumns + ")");
        d.execSQL("CREATE TABLE tableEpisodeHistory (_ID INTEGER PRIMARY KEY AUTOINCREMENT, EPISODE_ID TEXT,"
                + " PODCAST_ID TEXT, TIME INTEGER)");
        d.execSQL("CREATE TABLE tableSavedPODCAST (_ID INTEGER PRIMARY KEY AUTOINCREMENT, PODCAST_ID TEXT,"
                + " PODCAST_TITLE TEXT, PODCAST_COVER TEXT, PUBLISHER TEXT, IS_FROM_MB INTEGER, MB_ID TEXT)");
        d.execSQL("CREATE TABLE tableMailbox (_ID INTEGER PRIMARY KEY AUTOINCREMENT, NOTIFICATION_ID TEXT,"
                + " MSG_TYPE TEXT, MSG_TITLE TEXT, MSG_TEXT TEXT, MSG_URL TEXT, MSG_EXTRAS TEXT,"
                + " RECEIVED_TIME INTEGER, EXPIRED_TIME INTEGER, COLLAPSE_HASH_ID TEXT, LOCATION TEXT)");
        d.execSQL("CREATE TABLE tableNotified (_ID INTEGER PRIMARY KEY AUTOINCREMENT, TYPE INTEGER, ID TEXT,"
                + " NAME TEXT, TIME INTEGER)");
        d.execSQL("CREATE TABLE tableSearchHistory (_ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, TIME INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    // ---- playlists and songs ----

    /** The songs of playlist pid in their order (ORDERS: insertion order until reorderSongs; song rows, see the class comment). */
    public Cursor queryPlaylistSongs(String pid) {
        return database.rawQuery("SELECT * FROM tableSong WHERE PID=? ORDER BY ORDERS, _ID", new String[]{pid});
    }

    /** Whether the device keeps songs of playlist pid. */
    public boolean hasSongs(String pid) {
        return exists("SELECT * FROM tableSong WHERE PID=?", pid);
    }

    /** Keeps the songs of playlist pid (rows by their _ID, the songs' songId) in the given order, shown newest (highest ORDERS) first. */
    public void reorderSongs(String pid, List<SongItem> songs) {
        for (int i = 0; i < songs.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("ORDERS", songs.size() - 1 - i);
            database.update("tableSong", cv, "PID=? AND _ID=?", new String[]{pid, songs.get(i).songId});
        }
    }

    /** A new own playlist; its id, or -1 when it could not be stored. */
    public long createPlaylist(String title, int type, String size, String thumbnail) {
        ContentValues cv = new ContentValues();
        cv.put("TYPE", type);
        cv.put("NAME", title);
        cv.put("ITEM_COUNT", size);
        cv.put("THUMBNAIL", thumbnail);
        cv.put("ORDERS", nextOrder("tableMyPlaylist"));
        return database.insert("tableMyPlaylist", null, cv);
    }

    public long insertPlaylist(String title, int type, String size, String thumbnail) {
        return createPlaylist(title, type, size, thumbnail);
    }

    private int nextOrder(String table) {
        Cursor c = database.rawQuery("SELECT MAX(ORDERS) FROM " + table, null);
        try {
            return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) + 1 : 0;
        } finally {
            c.close();
        }
    }

    /** The user's own playlists kept on the device (rows of tableMyPlaylist in their order). */
    public ArrayList<PlaylistItem> loadMyPlaylists() {
        ArrayList<PlaylistItem> playlists = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT _ID, NAME, ITEM_COUNT, THUMBNAIL FROM tableMyPlaylist ORDER BY ORDERS", null);
        while (c.moveToNext()) {
            playlists.add(new PlaylistItem(c.getString(0), c.getString(1), c.getString(2), false, "0", c.getString(3)));
        }
        c.close();
        return playlists;
    }

    /** The account's playlist (serverId) that the login sync made for the own playlist localId (its MB_ID). */
    public void setServerPlaylistId(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put("MB_ID", serverId);
        database.update("tableMyPlaylist", cv, "_ID=?", new String[]{localId});
    }

    /** Appends songs to playlist pid (run by the returned task). */
    public Task insertSongs(final String pid, final List<SongItem> songs) {
        return new Task(() -> insertSongsNow(pid, songs));
    }

    public Task insertSongsAsync(String pid, List<SongItem> songs) {
        return insertSongs(pid, songs);
    }

    public synchronized void insertSongsNow(String pid, List<SongItem> songs) {
        if (songs == null || !isOpen()) return;
        int order = 0;
        Cursor c = database.rawQuery("SELECT MAX(ORDERS) FROM tableSong WHERE PID=?", new String[]{pid});
        if (c.moveToFirst() && !c.isNull(0)) order = c.getInt(0) + 1;
        c.close();
        database.beginTransaction();
        try {
            for (SongItem s : songs) {
                ContentValues cv = new ContentValues();
                cv.put("PID", pid);
                cv.put("NAME", s.name);
                cv.put("DURATION", s.duration);
                cv.put("YT_ID", s.youtubeId);
                cv.put("ORDERS", order++);
                cv.put("SOURCE", s.source);
                cv.put("THUMBNAIL", s.thumbnailUrl);
                cv.put("IS_PLAYABLE", s.playable ? 1 : 0);
                cv.put("ARTIST", s.artist);
                cv.put("TIME", System.currentTimeMillis());
                database.insert("tableSong", null, cv);
            }
            countSongs(pid);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The songs of playlist pid, read in the background and handed to the task's callback. */
    public Task loadPlaylist(final String pid) {
        final Task task = new Task(null);
        task.work = () -> {
            ArrayList<SongItem> songs = new ArrayList<>();
            Cursor c = queryPlaylistSongs(pid);
            int i = 0;
            while (c.moveToNext()) {
                songs.add(new SongItem(c.getString(0), c.getString(2), c.getString(3), c.getString(4),
                        i++, c.getInt(6), c.getString(7), c.getInt(8) == 1));
            }
            c.close();
            task.result = songs;
        };
        return task;
    }

    /** Removes one song row (by its _ID when given, else every row of that YouTube id) of playlist pid. */
    public int removeSong(String pid, String youtubeId, String songId) {
        if (!isOpen()) return 0;
        int removed = songId != null && !songId.isEmpty()
                ? database.delete("tableSong", "PID=? AND _ID=?", new String[]{pid, songId})
                : database.delete("tableSong", "PID=? AND YT_ID=?", new String[]{pid, youtubeId});
        countSongs(pid);
        return removed;
    }

    /** An own playlist's row keeps its song count (loadMyPlaylists reads it for the library). */
    private void countSongs(String pid) {
        database.execSQL("UPDATE tableMyPlaylist SET ITEM_COUNT = (SELECT COUNT(*) FROM tableSong WHERE PID=?) WHERE _ID=?",
                new Object[]{pid, pid});
    }

    /** A playlist was deleted: its songs go; an own playlist (isMine) also loses its row. */
    public void onPlaylistDeleted(String playlistId, boolean isMine) {
        if (!isOpen()) return;
        database.delete("tableSong", "PID=?", new String[]{playlistId});
        if (isMine) {
            database.delete("tableMyPlaylist", "_ID=?", new String[]{playlistId});
        } else {
            database.delete("tablePlaylist", "MB_ID=?", new String[]{playlistId});
        }
    }

    public boolean isPlaylistLiked(String mbId) {
        return exists("SELECT * FROM tablePlaylist WHERE MB_ID=?", mbId);
    }

    /** The ids of the server playlists linked to the own playlist id (empty when none). */
    public String[] getLinkedPlaylistIds(String id) {
        ArrayList<String> ids = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT MB_ID FROM tablePlaylist WHERE LINKED_ID=?", new String[]{id});
        while (c.moveToNext()) ids.add(c.getString(0));
        c.close();
        return ids.toArray(new String[0]);
    }

    /** The song played last (the newest history row), or null. */
    public SongItem getLastPlayedSong() {
        if (!isOpen()) return null;
        Cursor c = database.rawQuery("SELECT * FROM tableSong WHERE PID=? ORDER BY _ID DESC LIMIT 1",
                new String[]{HISTORY_ID});
        try {
            if (!c.moveToFirst()) return null;
            return new SongItem(c.getString(0), c.getString(2), c.getString(3), c.getString(4),
                    0, c.getInt(6), c.getString(7), c.getInt(8) == 1);
        } finally {
            c.close();
        }
    }

    // ---- podcast episodes ----

    private boolean exists(String sql, String... args) {
        if (!isOpen()) return false;
        Cursor c = database.rawQuery(sql, args);
        try {
            return c.getCount() > 0;
        } finally {
            c.close();
        }
    }

    public boolean isEpisodeSaved(String showId, String episodeId) {
        return exists("SELECT * FROM tableSavedEpisode WHERE EPISODE_ID=? AND EPISODE_SHOW_ID=?", episodeId, showId);
    }

    public boolean containsEpisode(String showId, String episodeId) {
        return isEpisodeSaved(showId, episodeId);
    }

    public boolean isEpisodeDownloaded(String showId, String episodeId) {
        return exists("SELECT * FROM tableDownloadEpisode WHERE EPISODE_ID=? AND EPISODE_SHOW_ID=?", episodeId, showId);
    }

    public boolean containsDownloadEpisode(String showId, String episodeId) {
        return isEpisodeDownloaded(showId, episodeId);
    }

    /** Saved with a local file: its source is a path, not a URL. */
    public boolean hasEpisodeFile(String showId, String episodeId) {
        return exists("SELECT * FROM tableSavedEpisode WHERE EPISODE_ID=? AND EPISODE_SHOW_ID=?"
                + " AND NOT EPISODE_SOURCE='' AND EPISODE_SOURCE NOT LIKE 'http%'", episodeId, showId);
    }

    public boolean isMbEpisodeFavorited(String showId, String episodeId) {
        return exists("SELECT * FROM tableSavedEpisode WHERE EPISODE_ID=? AND EPISODE_SHOW_ID=? AND IS_FAV == 1",
                episodeId, showId);
    }

    /** The stored source of the episode (the saved row first, else the download row), "" when none. */
    public String refreshEpisodeSource(String showId, String episodeId) {
        for (String table : new String[]{"tableSavedEpisode", "tableDownloadEpisode"}) {
            Cursor c = database.rawQuery("SELECT EPISODE_SOURCE FROM " + table
                    + " WHERE EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{episodeId, showId});
            try {
                if (c.moveToFirst() && c.getString(0) != null && !c.getString(0).isEmpty()) return c.getString(0);
            } finally {
                c.close();
            }
        }
        return "";
    }

    public int updateEpisodeSource(String episodeId, String showId, String source) {
        ContentValues cv = new ContentValues();
        cv.put("EPISODE_SOURCE", source);
        return database.update("tableSavedEpisode", cv, "EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{episodeId, showId});
    }

    /** The downloaded file's source, kept until the download ends. */
    public int updatePendingEpisodeSource(String episodeId, String showId, String source) {
        ContentValues cv = new ContentValues();
        cv.put("PENDING_SOURCE", source);
        return database.update("tableDownloadEpisode", cv, "EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{episodeId, showId});
    }

    /** A played episode joins the history (once; played again it moves to the end). */
    public void recordEpisode(String episodeId, String podcastId) {
        if (!isOpen()) return;
        database.delete("tableEpisodeHistory", "EPISODE_ID=?", new String[]{episodeId});
        ContentValues cv = new ContentValues();
        cv.put("EPISODE_ID", episodeId);
        cv.put("PODCAST_ID", podcastId);
        cv.put("TIME", System.currentTimeMillis());
        database.insert("tableEpisodeHistory", null, cv);
    }

    public int getEpisodeCount() {
        Cursor c = database.rawQuery("SELECT COUNT(*) FROM tableEpisodeHistory", null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    private static ContentValues episodeValues(String episodeId, String title, String publisher, String source,
            int length, String publishTime, String guid, String cover, boolean allowDownload, String downloadUrl,
            String showId, boolean explicit, String showCover) {
        ContentValues cv = new ContentValues();
        cv.put("EPISODE_ID", episodeId);
        cv.put("EPISODE_TITLE", title);
        cv.put("EPISODE_PUBLISHER", publisher);
        cv.put("EPISODE_SOURCE", source == null ? "" : source);
        cv.put("EPISODE_LEN", length);
        cv.put("EPISODE_PUBLISH_TIME", publishTime);
        cv.put("EPISODE_GUID", guid);
        cv.put("EPISODE_COVER", cover);
        cv.put("ALLOW_DOWNLOAD", allowDownload ? 1 : 0);
        cv.put("EPISODE_DOWNLOAD_URL", downloadUrl);
        cv.put("EPISODE_SHOW_ID", showId);
        cv.put("EXPLICIT", explicit ? 1 : 0);
        cv.put("PODCAST_COVER", showCover);
        cv.put("TIME", System.currentTimeMillis());
        return cv;
    }

    /** Saves (or replaces) the played episode's record; its row id, -1 on failure. */
    public long saveEpisode(String episodeId, String title, String publisher, String source, int length,
            String publishTime, String guid, String cover, boolean allowDownload, String downloadUrl,
            String showId, boolean explicit, String showCover) {
        database.delete("tableSavedEpisode", "EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{episodeId, showId});
        return database.insert("tableSavedEpisode", null, episodeValues(episodeId, title, publisher, source, length,
                publishTime, guid, cover, allowDownload, downloadUrl, showId, explicit, showCover));
    }

    /** Stores an episode before its download starts; its row id, -1 on failure. */
    public long insertDownloadEpisode(String episodeId, String title, String publisher, int length,
            String publishTime, String url, String cover, boolean allowDownload, String downloadUrl,
            String showId, boolean fromMb, String mbId, String postId) {
        ContentValues cv = episodeValues(episodeId, title, publisher, "", length, publishTime, "", cover,
                allowDownload, downloadUrl, showId, false, "");
        cv.put("EPISODE_URL", url);
        cv.put("IS_FROM_MB", fromMb ? 1 : 0);
        cv.put("MB_ID", mbId);
        cv.put("POST_ID", postId);
        return database.insert("tableDownloadEpisode", null, cv);
    }

    // ---- mailbox and notifications ----

    public int deleteMessage(int id) {
        return database.delete("tableMailbox", "_ID=?", new String[]{String.valueOf(id)});
    }

    /** The mailbox messages that have not expired, newest first (their NOTIFICATION_ID). */
    public ArrayList<String> getPushes(Context context) {
        ArrayList<String> out = new ArrayList<>();
        if (!isOpen()) return out;
        Cursor c = database.rawQuery("SELECT NOTIFICATION_ID FROM tableMailbox WHERE EXPIRED_TIME IS NULL"
                + " OR EXPIRED_TIME=0 OR EXPIRED_TIME>? ORDER BY RECEIVED_TIME DESC",
                new String[]{String.valueOf(System.currentTimeMillis())});
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        return out;
    }

    /** Whether a local notification of this type was already shown for the item (id, name). */
    public boolean isNotified(int type, String id, String name) {
        return exists("SELECT * FROM tableNotified WHERE TYPE=" + type + " AND ID=? AND NAME=?",
                String.valueOf(id), String.valueOf(name));
    }

    public void logNotificationShown(int type, String id, String name) {
        if (!isOpen()) return;
        ContentValues cv = new ContentValues();
        cv.put("TYPE", type);
        cv.put("ID", id);
        cv.put("NAME", name);
        cv.put("TIME", System.currentTimeMillis());
        database.insert("tableNotified", null, cv);
    }

    /**
     * Work on the database that the caller starts: {@code runOn(executor).start()} (or
     * {@code execute()}) runs it in the background, {@code then(callback)} hands its result (a
     * list of songs for loadPlaylist) to a Runnable-style callback.
     */
    public static final class Task {
        Runnable work;
        Object result;
        Executor executor = BACKGROUND;

        Task(Runnable work) {
            this.work = work;
        }

        public Task runOn(Executor executor) {
            if (executor != null) this.executor = executor;
            return this;
        }

        public Task withEvents(Object sink) {
            return this;
        }

        public void start() {
            executor.execute(work);
        }

        public void execute() {
            start();
        }

        /** Runs the work, then gives the result to callback (a Consumer; a Runnable is just run). */
        @SuppressWarnings("unchecked")
        public void then(final Object callback) {
            executor.execute(() -> {
                work.run();
                if (callback instanceof java.util.function.Consumer) {
                    ((java.util.function.Consumer<Object>) callback).accept(result);
                } else if (callback instanceof Runnable) {
                    ((Runnable) callback).run();
                }
            });
        }
    }
}
