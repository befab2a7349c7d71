/*
 * Concrete Room database for the songs and playlists tables. createOpenHelper hands SQLite an open
 * callback whose delegate creates the schema, enables foreign keys on every open, and checks an
 * existing file against the expected columns, keys and foreign key. DAO instances are created
 * lazily and cached per database object, and the invalidation tracker watches both tables.
 * clearAllTables empties both tables and compacts the file. No automatic migrations,
 * auto-migration specs or DAO type converters are declared.
 */
package lanmevia.mb32.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import unnamed.PlaylistDao;
import unnamed.PlaylistDaoImpl;
import unnamed.SongDao;
import unnamed.SongDaoImpl;

public final class MBRoom_Impl extends MBRoom {

    /**
     * Cached DAO, created on the first getSongDao call; volatile so the unlocked fast-path read
     * sees a fully constructed object.
     */
    public volatile SongDaoImpl songDao;

    /**
     * Cached the same way, by getPlaylistDao.
     */
    public volatile PlaylistDaoImpl playlistDao;

    public static final int version;

    static {
        version = 0;
    }

    public MBRoom_Impl() {
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only the songs and playlists tables are watched; the empty maps mean there are no
        // full-text shadow tables and no views to map onto underlying tables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "songs", "playlists");
    }

    /**
     * Builds the SQLite open helper from Room's configuration; the delegate below carries every
     * schema step, and the factory configured on the builder produces the actual helper.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(
            config,
            new RoomOpenHelper.Delegate(1) {
                // Runs for a brand-new file: creates both tables and stores the identity hash that
                // later opens compare against.
                @Override
                public final void createAllTables(SupportSQLiteDatabase database) {
                    // songs.playlist_id references playlists.playlist_id with ON DELETE CASCADE,
                    // so deleting a playlist row deletes its songs once foreign keys are on;
                    // AUTOINCREMENT keeps SQLite from reusing the _ID values of deleted rows.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `songs` (`_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_id` TEXT NOT NULL, `name` TEXT NOT NULL, `song_time` TEXT NOT NULL, `song_yt_id` TEXT NOT NULL, `tm` INTEGER NOT NULL, `song_order` INTEGER NOT NULL, `song_source` INTEGER NOT NULL, `song_thumbnail` TEXT NOT NULL, `artist_in_metadata` TEXT NOT NULL, `is_playable` INTEGER NOT NULL, `is_sharable` INTEGER NOT NULL, `recommended_next_playlist` TEXT NOT NULL, `db_index` INTEGER NOT NULL, `status_code` INTEGER NOT NULL, `episode_id` TEXT NOT NULL, `podcast_publisher` TEXT NOT NULL, `episode_audio_len` INTEGER NOT NULL, `episode_publish_time` TEXT NOT NULL, `can_download_episode` INTEGER NOT NULL, `episode_download_url` TEXT NOT NULL, `podcast_id` TEXT NOT NULL, `mb_podcast_id` TEXT NOT NULL, `podcast_name` TEXT NOT NULL, `redirect_from` TEXT NOT NULL, `guid` TEXT NOT NULL, `is_episode_from_mb` INTEGER NOT NULL, `post_id` TEXT NOT NULL, `membership_url` TEXT NOT NULL, `seek_to_sec` INTEGER NOT NULL, `stop_time` INTEGER NOT NULL, `playlist_id` TEXT NOT NULL, `listening_duration` INTEGER NOT NULL, `domain_black_list` TEXT NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`playlist_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                    );
                    // playlist_id is a TEXT primary key without AUTOINCREMENT, so each inserted
                    // row must supply its own value; songs rows point at it through their
                    // playlist_id.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `playlists` (`playlist_id` TEXT NOT NULL, `playlist_name` TEXT NOT NULL, `playlist_owner_name` TEXT NOT NULL, `playlist_owner_id` TEXT NOT NULL, `playlist_item_count` TEXT NOT NULL, `playlist_subs_count` TEXT NOT NULL, `comment_count` TEXT NOT NULL, `playlist_cover` TEXT NOT NULL, `is_album` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `owner_thumbnail` TEXT NOT NULL, `playlist_source` INTEGER NOT NULL, `is_series` INTEGER NOT NULL, `auto_play` INTEGER NOT NULL, `is_continue_play` INTEGER NOT NULL, `public_state` INTEGER NOT NULL, `is_on_popular_ranking` INTEGER NOT NULL, `is_on_newest_ranking` INTEGER NOT NULL, `is_on_my_beat` INTEGER NOT NULL, `is_submitted` INTEGER NOT NULL, `ranking` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `can_edit` INTEGER NOT NULL, PRIMARY KEY(`playlist_id`))"
                    );
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                    );
                    // INSERT OR REPLACE keeps a single row in room_master_table under a fixed id,
                    // holding the same hash string that is passed to RoomOpenHelper at the end of
                    // this method.
                    database.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad9e831530a4c335d922256ad97d7fcc')"
                    );
                }

                // Room calls this when it falls back to rebuilding the schema destructively; songs
                // is dropped before playlists, the child table before the table it references.
                @Override
                public final void dropAllTables(SupportSQLiteDatabase database) {
                    database.execSQL("DROP TABLE IF EXISTS `songs`");
                    database.execSQL("DROP TABLE IF EXISTS `playlists`");
                    int version = MBRoom_Impl.version;
                    List localInvalidationTrackerObservers = MBRoom_Impl.this.mCallbacks;
                    if (localInvalidationTrackerObservers != null) {
                        int i = 0;
                        int size = localInvalidationTrackerObservers.size();
                        while (i < size) {
                            MBRoom_Impl.this.mCallbacks.get(i).getClass();
                            i++;
                        }
                    }
                }

                // Runs once, after createAllTables has built a new file.
                @Override
                public final void onCreate(SupportSQLiteDatabase database) {
                    int version = MBRoom_Impl.version;
                    List localInvalidationTrackerObservers = MBRoom_Impl.this.mCallbacks;
                    if (localInvalidationTrackerObservers != null) {
                        int i = 0;
                        int size = localInvalidationTrackerObservers.size();
                        while (i < size) {
                            RoomDatabase.Callback callback = MBRoom_Impl.this.mCallbacks.get(i);
                            callback.getClass();
                            Intrinsics.checkNotNullParameter(database, "db");
                            i++;
                        }
                    }
                }

                // Runs on every open, including the first.
                @Override
                public final void onOpen(SupportSQLiteDatabase db) {
                    MBRoom_Impl roomDb = MBRoom_Impl.this;
                    int version = MBRoom_Impl.version;
                    // Stores this connection as the database's handle before the tracker and
                    // callbacks below use it.
                    roomDb.mDatabase = db;
                    // SQLite leaves foreign-key enforcement off per connection by default, so
                    // without this the CASCADE on songs.playlist_id would not fire and orphan
                    // songs could remain.
                    db.execSQL("PRAGMA foreign_keys = ON");
                    // Prepares the invalidation tracker on this connection so that writes to songs
                    // or playlists can be reported to observers.
                    MBRoom_Impl.this.internalInitInvalidationTracker(db);
                    List localInvalidationTrackerObservers = MBRoom_Impl.this.mCallbacks;
                    if (localInvalidationTrackerObservers != null) {
                        int i = 0;
                        int size = localInvalidationTrackerObservers.size();
                        while (i < size) {
                            // Registered callbacks get onOpen last, after the schema-level setup
                            // above is in place.
                            MBRoom_Impl.this.mCallbacks.get(i).onOpen(db);
                            i++;
                        }
                    }
                }

                // Nothing to restore after migrations: neither table is a full-text table whose
                // triggers would need recreating.
                @Override
                public final void onPostMigrate(SupportSQLiteDatabase database) {
                }

                @Override
                public final void onPreMigrate(SupportSQLiteDatabase database) {
                    // Removes any full-text-search sync triggers Room left in the file before
                    // migrations run.
                    DBUtil.dropFtsSyncTriggers(database);
                }

                // Compares the live schema with the expected one, table by table, and stops at the
                // first mismatch; RoomOpenHelper calls this after migrations and treats a false
                // result as a schema error.
                @Override
                public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                    // Holds the 34 expected songs columns keyed by name; the initial capacity
                    // equals the column count.
                    HashMap hashMap = new HashMap(34);
                    // Column arguments are name, type, not-null, primary-key position, default
                    // value and creation source; _ID is the only column with position 1, and every
                    // other songs column has 0 because it is not part of the key.
                    hashMap.put(
                        "_ID",
                        new TableInfo.Column("_ID", "INTEGER", true, 1, null, 1)
                    );
                    // Every songs column is NOT NULL in the CREATE statement, so each one expects
                    // notNull true and no default value.
                    hashMap.put(
                        "song_id",
                        new TableInfo.Column("song_id", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "name",
                        new TableInfo.Column("name", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "song_time",
                        new TableInfo.Column("song_time", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "song_yt_id",
                        new TableInfo.Column("song_yt_id", "TEXT", true, 0, null, 1)
                    );
                    // TableInfo.Column does the comparison, so a column found with another type,
                    // nullability or key position makes the whole songs check fail.
                    hashMap.put(
                        "tm",
                        new TableInfo.Column("tm", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "song_order",
                        new TableInfo.Column("song_order", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "song_source",
                        new TableInfo.Column("song_source", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "song_thumbnail",
                        new TableInfo.Column("song_thumbnail", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "artist_in_metadata",
                        new TableInfo.Column("artist_in_metadata", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "is_playable",
                        new TableInfo.Column("is_playable", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "is_sharable",
                        new TableInfo.Column("is_sharable", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "recommended_next_playlist",
                        new TableInfo.Column("recommended_next_playlist", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "db_index",
                        new TableInfo.Column("db_index", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "status_code",
                        new TableInfo.Column("status_code", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "episode_id",
                        new TableInfo.Column("episode_id", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "podcast_publisher",
                        new TableInfo.Column("podcast_publisher", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "episode_audio_len",
                        new TableInfo.Column("episode_audio_len", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "episode_publish_time",
                        new TableInfo.Column("episode_publish_time", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "can_download_episode",
                        new TableInfo.Column("can_download_episode", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "episode_download_url",
                        new TableInfo.Column("episode_download_url", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "podcast_id",
                        new TableInfo.Column("podcast_id", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "mb_podcast_id",
                        new TableInfo.Column("mb_podcast_id", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "podcast_name",
                        new TableInfo.Column("podcast_name", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "redirect_from",
                        new TableInfo.Column("redirect_from", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "guid",
                        new TableInfo.Column("guid", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "is_episode_from_mb",
                        new TableInfo.Column("is_episode_from_mb", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "post_id",
                        new TableInfo.Column("post_id", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "membership_url",
                        new TableInfo.Column("membership_url", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "seek_to_sec",
                        new TableInfo.Column("seek_to_sec", "INTEGER", true, 0, null, 1)
                    );
                    hashMap.put(
                        "stop_time",
                        new TableInfo.Column("stop_time", "INTEGER", true, 0, null, 1)
                    );
                    // playlist_id is an ordinary column here; its link to playlists is checked
                    // through the foreign-key set below.
                    hashMap.put(
                        "playlist_id",
                        new TableInfo.Column("playlist_id", "TEXT", true, 0, null, 1)
                    );
                    hashMap.put(
                        "listening_duration",
                        new TableInfo.Column("listening_duration", "INTEGER", true, 0, null, 1)
                    );
                    // Last of the 34 songs columns; this map and the CREATE statement above must
                    // change together whenever a column is added or altered.
                    hashMap.put(
                        "domain_black_list",
                        new TableInfo.Column("domain_black_list", "TEXT", true, 0, null, 1)
                    );
                    // One expected foreign key; the arguments are the referenced table, the ON
                    // DELETE action, the ON UPDATE action, the local columns and the referenced
                    // columns, matching the CREATE text.
                    HashSet _foreignKeys = new HashSet(1);
                    _foreignKeys.add(
                        new TableInfo.ForeignKey(
                            "playlists",
                            "CASCADE",
                            "NO ACTION",
                            Arrays.asList("playlist_id"),
                            Arrays.asList("playlist_id")
                        )
                    );
                    // No indices are expected on songs, so an extra index in the file counts as a
                    // difference.
                    HashSet _indices = new HashSet(0);
                    TableInfo tableInfo = new TableInfo(
                        "songs",
                        hashMap,
                        _foreignKeys,
                        _indices
                    );
                    // Reads the actual columns, foreign keys and indices of songs from the open
                    // file.
                    TableInfo tableInfo2 = TableInfo.read(database, "songs");
                    // A mismatch returns at once with both layouts in the message, so playlists is
                    // not checked.
                    if (!tableInfo.equals(tableInfo2)) {
                        return new RoomOpenHelper.ValidationResult(
                            false,
                            "songs(lanmevia.mb32.room.entities.SongEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2
                        );
                    }
                    // Holds the 23 expected playlists columns, built the same way as for songs.
                    HashMap hashMap2 = new HashMap(23);
                    // playlist_id has primary-key position 1 and is the sole key column of
                    // playlists, matching PRIMARY KEY(`playlist_id`).
                    hashMap2.put(
                        "playlist_id",
                        new TableInfo.Column("playlist_id", "TEXT", true, 1, null, 1)
                    );
                    hashMap2.put(
                        "playlist_name",
                        new TableInfo.Column("playlist_name", "TEXT", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "playlist_owner_name",
                        new TableInfo.Column("playlist_owner_name", "TEXT", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "playlist_owner_id",
                        new TableInfo.Column("playlist_owner_id", "TEXT", true, 0, null, 1)
                    );
                    // Item, subscriber and comment counts are expected as TEXT, as in the CREATE
                    // statement; changing them to INTEGER means editing both places.
                    hashMap2.put(
                        "playlist_item_count",
                        new TableInfo.Column("playlist_item_count", "TEXT", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "playlist_subs_count",
                        new TableInfo.Column("playlist_subs_count", "TEXT", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "comment_count",
                        new TableInfo.Column("comment_count", "TEXT", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "playlist_cover",
                        new TableInfo.Column("playlist_cover", "TEXT", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "is_album",
                        new TableInfo.Column("is_album", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "display_name",
                        new TableInfo.Column("display_name", "TEXT", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "owner_thumbnail",
                        new TableInfo.Column("owner_thumbnail", "TEXT", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "playlist_source",
                        new TableInfo.Column("playlist_source", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "is_series",
                        new TableInfo.Column("is_series", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "auto_play",
                        new TableInfo.Column("auto_play", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "is_continue_play",
                        new TableInfo.Column("is_continue_play", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "public_state",
                        new TableInfo.Column("public_state", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "is_on_popular_ranking",
                        new TableInfo.Column("is_on_popular_ranking", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "is_on_newest_ranking",
                        new TableInfo.Column("is_on_newest_ranking", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "is_on_my_beat",
                        new TableInfo.Column("is_on_my_beat", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "is_submitted",
                        new TableInfo.Column("is_submitted", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "ranking",
                        new TableInfo.Column("ranking", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "last_update_time",
                        new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, 1)
                    );
                    hashMap2.put(
                        "can_edit",
                        new TableInfo.Column("can_edit", "INTEGER", true, 0, null, 1)
                    );
                    // playlists references no other table and has no indices.
                    HashSet _foreignKeys2 = new HashSet(0);
                    HashSet _indices2 = new HashSet(0);
                    TableInfo tableInfo3 = new TableInfo(
                        "playlists",
                        hashMap2,
                        _foreignKeys2,
                        _indices2
                    );
                    TableInfo tableInfo4 = TableInfo.read(database, "playlists");
                    // Reaching here means songs already matched, so the result depends only on
                    // playlists; a valid result carries no message.
                    return !tableInfo3.equals(tableInfo4) ? new RoomOpenHelper.ValidationResult(
                        false,
                        "playlists(lanmevia.mb32.room.entities.PlaylistEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4
                    ) : new RoomOpenHelper.ValidationResult(true, null);
                }
            },
            "ad9e831530a4c335d922256ad97d7fcc",
            "b8b868418f8c485cccd88d75e08fa356"
        );
        // The helper uses the Context and file name from Room's configuration; a null context
        // fails here, before any helper is built.
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(
            context
        );
        builder.name(config.name);
        // Attaching _openCallback is what routes SQLite's create, open and upgrade events into the
        // delegate above.
        builder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        // The configured factory turns this configuration into the helper Room uses for its
        // connections.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            // Child rows go first, so the songs delete does not depend on the CASCADE from
            // playlists.
            _db.execSQL("DELETE FROM `songs`");
            _db.execSQL("DELETE FROM `playlists`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in every case; if setTransactionSuccessful did not run, the
            // deletes are rolled back.
            super.endTransaction();
            // Copies the write-ahead log back into the main file; the returned cursor is closed at
            // once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(@NonNull Map autoMigrationSpecs) {
        // The empty list means Room runs no automatic migrations for this database.
        return Arrays.asList();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list: neither DAO needs a converter supplied at build time.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(SongDao.class, Collections.emptyList());
        _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final SongDao getSongDao() {
        // Fast path without locking once the DAO exists.
        if (songDao != null) {
            return songDao;
        } else {
            synchronized (this) {
                // Checked again under the lock, so two threads that both saw null share a single
                // DAO instead of creating two.
                if (songDao == null) {
                    songDao = new SongDaoImpl(this);
                }

                return songDao;
            }
        }

    }

    @Override
    public final PlaylistDao getPlaylistDao() {
        // Same double-checked pattern as getSongDao, locking on this, so both DAOs share one
        // monitor.
        if (playlistDao != null) {
            return playlistDao;
        } else {
            synchronized (this) {
                if (playlistDao == null) {
                    playlistDao = new PlaylistDaoImpl(this);
                }

                return playlistDao;
            }
        }

    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A fresh empty set: no auto-migration spec classes are required.
        return new HashSet<>();
    }
}
