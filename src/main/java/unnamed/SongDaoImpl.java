/*
 * Maps SongEntity objects to and from rows of the songs table through one shared RoomDatabase. The
 * constructor builds three statement adapters: an insert that skips conflicting rows, an update
 * keyed on `_ID`, and a delete keyed on `_ID`; the insert and update adapters share the same
 * 34-column order. Each blocking write method wraps its adapter in a begin, mark-successful, end
 * transaction, while the playlist query reads a cursor column by column into new entities. The
 * domain black list travels as JSON text both ways: Gson writes it in the bind methods, and Gson
 * with a string-list type token parses it back when reading.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.room.entities.SongEntity;

public final class SongDaoImpl implements unnamed.SongDao {
    /**
     * Created along with the DAO; the JSON conversion for the domain black list is written out in
     * full in the bind methods and in the query below.
     */
    public final unnamed.DomainBlackListConverter domainConverter = new unnamed.DomainBlackListConverter();
    /**
     * Delete statement adapter, keyed on the entity's rowId only.
     */
    public final unnamed.SongDeleteAdapter __deleteAdapterOfSongEntity;
    public final EntityInsertionAdapter<SongEntity> __insertionAdapterOfSongEntity;
    /**
     * Database that every adapter, transaction and query in this DAO runs against; the constructor
     * hands it to each adapter.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<SongEntity> __updateAdapterOfSongEntity;

    public SongDaoImpl(final RoomDatabase database) {
        super();
        this.__db = database;
        // Insert adapter: with INSERT OR IGNORE, a row that breaks a constraint is skipped
        // silently instead of failing the whole batch.
        this.__insertionAdapterOfSongEntity = new EntityInsertionAdapter<SongEntity>(database) {
            @Override
            public final String createQuery() {
                // Placeholder n matches the n-th listed column, so a column added here needs its
                // bind call at the same index below and in the update adapter. The first
                // placeholder is wrapped in nullif, so a rowId of 0 is written as NULL and the key
                // value is left to the database, while any other rowId is inserted as given.
                return "INSERT OR IGNORE INTO `songs` (`_ID`,`song_id`,`name`,`song_time`,`song_yt_id`,`tm`,`song_order`,`song_source`,`song_thumbnail`,`artist_in_metadata`,`is_playable`,`is_sharable`,`recommended_next_playlist`,`db_index`,`status_code`,`episode_id`,`podcast_publisher`,`episode_audio_len`,`episode_publish_time`,`can_download_episode`,`episode_download_url`,`podcast_id`,`mb_podcast_id`,`podcast_name`,`redirect_from`,`guid`,`is_episode_from_mb`,`post_id`,`membership_url`,`seek_to_sec`,`stop_time`,`playlist_id`,`listening_duration`,`domain_black_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(
                    final SupportSQLiteStatement statement,
                    final SongEntity value
            ) {
                statement.bindLong(1, value.rowId);
                // Each nullable text field binds SQL NULL instead of passing null to bindString;
                // the same pattern repeats for every String field.
                if (value.songId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.songId);
                }
                if (value.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.name);
                }
                if (value.songTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.songTime);
                }
                if (value.songYtId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.songYtId);
                }
                // Primitive numeric fields are bound directly as longs with no null case.
                statement.bindLong(6, value.trackTime);
                statement.bindLong(7, value.songOrder);
                statement.bindLong(8, value.songSource);
                if (value.songThumbnail == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.songThumbnail);
                }
                if (value.artistInMetadata == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.artistInMetadata);
                }
                // Booleans are stored as integers 1 and 0; the reader below treats any non-zero
                // value as true.
                statement.bindLong(11, (value.isPlayable ? 1L : 0L));
                statement.bindLong(12, (value.isSharable ? 1L : 0L));
                if (value.recommendedNextPlaylist == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.recommendedNextPlaylist);
                }
                statement.bindLong(14, value.dbIndex);
                statement.bindLong(15, value.statusCode);
                if (value.episodeId == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.episodeId);
                }
                if (value.podcastPublisher == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.podcastPublisher);
                }
                statement.bindLong(18, value.episodeAudioLen);
                if (value.episodePublishTime == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.episodePublishTime);
                }
                statement.bindLong(20, (value.canDownloadEpisode ? 1L : 0L));
                if (value.episodeDownloadUrl == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.episodeDownloadUrl);
                }
                if (value.podcastId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.podcastId);
                }
                if (value.mbPodcastId == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.mbPodcastId);
                }
                if (value.podcastName == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.podcastName);
                }
                if (value.redirectFrom == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.redirectFrom);
                }
                if (value.guid == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.guid);
                }
                statement.bindLong(27, (value.isEpisodeFromMb ? 1L : 0L));
                if (value.postId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.postId);
                }
                if (value.membershipUrl == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.membershipUrl);
                }
                statement.bindLong(30, value.seekToSec);
                statement.bindLong(31, value.stopTime);
                if (value.playlistId == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.playlistId);
                }
                statement.bindLong(33, value.listeningDuration);
                SongDaoImpl.this.domainConverter.getClass();
                // The domain black list is stored as a JSON array.
                List<String> list = value.domainBlackList;
                // The list itself must be non-null: a null domainBlackList throws here and the row
                // is not written. Gson writes the list as a JSON array, so a list holding "x" and
                // "y" binds the text ["x","y"] and an empty list binds [].
                Intrinsics.checkNotNullParameter(list, "domainBlackList");
                Gson gson = new Gson();
                String json = gson.toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(domainBlackList)");
                // Parameter 34 is bound as text and never as NULL, since the null check above has
                // already passed.
                statement.bindString(34, json);
            }
        };
        this.__deleteAdapterOfSongEntity = new unnamed.SongDeleteAdapter(database);
        // Update adapter: every column, `_ID` included, is rewritten for the row whose `_ID`
        // equals the entity's rowId. With OR REPLACE, a uniqueness conflict caused by the new
        // values deletes the existing conflicting row instead of aborting the update.
        this.__updateAdapterOfSongEntity = new EntityDeletionOrUpdateAdapter<SongEntity>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR REPLACE `songs` SET `_ID` = ?,`song_id` = ?,`name` = ?,`song_time` = ?,`song_yt_id` = ?,`tm` = ?,`song_order` = ?,`song_source` = ?,`song_thumbnail` = ?,`artist_in_metadata` = ?,`is_playable` = ?,`is_sharable` = ?,`recommended_next_playlist` = ?,`db_index` = ?,`status_code` = ?,`episode_id` = ?,`podcast_publisher` = ?,`episode_audio_len` = ?,`episode_publish_time` = ?,`can_download_episode` = ?,`episode_download_url` = ?,`podcast_id` = ?,`mb_podcast_id` = ?,`podcast_name` = ?,`redirect_from` = ?,`guid` = ?,`is_episode_from_mb` = ?,`post_id` = ?,`membership_url` = ?,`seek_to_sec` = ?,`stop_time` = ?,`playlist_id` = ?,`listening_duration` = ?,`domain_black_list` = ? WHERE `_ID` = ?";
            }

            @Override
            public final void bind(
                    final SupportSQLiteStatement statement,
                    final SongEntity value
            ) {
                // Parameters 1 to 34 repeat the insert adapter's bindings but without nullif, so a
                // rowId of 0 is written as 0 here.
                statement.bindLong(1, value.rowId);
                if (value.songId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.songId);
                }
                if (value.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.name);
                }
                if (value.songTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.songTime);
                }
                if (value.songYtId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.songYtId);
                }
                statement.bindLong(6, value.trackTime);
                statement.bindLong(7, value.songOrder);
                statement.bindLong(8, value.songSource);
                if (value.songThumbnail == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.songThumbnail);
                }
                if (value.artistInMetadata == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.artistInMetadata);
                }
                statement.bindLong(11, (value.isPlayable ? 1L : 0L));
                statement.bindLong(12, (value.isSharable ? 1L : 0L));
                if (value.recommendedNextPlaylist == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.recommendedNextPlaylist);
                }
                statement.bindLong(14, value.dbIndex);
                statement.bindLong(15, value.statusCode);
                if (value.episodeId == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.episodeId);
                }
                if (value.podcastPublisher == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.podcastPublisher);
                }
                statement.bindLong(18, value.episodeAudioLen);
                if (value.episodePublishTime == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.episodePublishTime);
                }
                statement.bindLong(20, (value.canDownloadEpisode ? 1L : 0L));
                if (value.episodeDownloadUrl == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.episodeDownloadUrl);
                }
                if (value.podcastId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.podcastId);
                }
                if (value.mbPodcastId == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.mbPodcastId);
                }
                if (value.podcastName == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.podcastName);
                }
                if (value.redirectFrom == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.redirectFrom);
                }
                if (value.guid == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.guid);
                }
                statement.bindLong(27, (value.isEpisodeFromMb ? 1L : 0L));
                if (value.postId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.postId);
                }
                if (value.membershipUrl == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.membershipUrl);
                }
                statement.bindLong(30, value.seekToSec);
                statement.bindLong(31, value.stopTime);
                if (value.playlistId == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.playlistId);
                }
                statement.bindLong(33, value.listeningDuration);
                SongDaoImpl.this.domainConverter.getClass();
                List<String> list = value.domainBlackList;
                Intrinsics.checkNotNullParameter(list, "domainBlackList");
                Gson gson = new Gson();
                String json = gson.toJson(list);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(domainBlackList)");
                statement.bindString(34, json);
                // Parameter 35 feeds the WHERE clause with the same rowId as parameter 1, so an
                // update never moves a row to a different `_ID`.
                statement.bindLong(35, value.rowId);
            }
        };
    }

    /**
     * Inserts every given song in one transaction and returns one id per song in argument order;
     * because of INSERT OR IGNORE, a skipped song is reported as -1 rather than throwing.
     */
    @Override
    public final List<Long> insertSongs(final SongEntity ... songs) {
        // Room's guard against running this blocking call inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        List<Long> result;
        this.__db.beginTransaction();

        // setTransactionSuccessful is reached only if every insert returned, so an exception for
        // any song rolls back all of them when endTransaction runs in finally.
        try {
            result = this.__insertionAdapterOfSongEntity.insertAndReturnIdsList(songs);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return result;
    }

    /**
     * Returns the total number of rows changed, summed by handleMultiple over all songs; a song
     * whose rowId matches no row adds 0, so updating three songs of which one is absent returns 2.
     */
    @Override
    public final int updateSongs(final SongEntity ... songs) {
        this.__db.assertNotSuspendingTransaction();
        int result;
        this.__db.beginTransaction();

        try {
            result = this.__updateAdapterOfSongEntity.handleMultiple(songs) + 0;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return result;
    }

    /**
     * Returns every song whose playlist_id equals the argument, ordered by song_order, as a new
     * list of SongEntity; no matching rows gives an empty list.
     */
    @Override
    public final ArrayList getSongsById(long playlistId) {
        // acquire hands out a pooled query sized for one argument; it must go back through
        // release, which the finally block does after the cursor is closed.
        RoomSQLiteQuery sql =
            RoomSQLiteQuery.acquire("SELECT * FROM songs WHERE playlist_id = ? ORDER BY song_order", 1);
        sql.bindLong(1, playlistId);
        this.__db.assertNotSuspendingTransaction();

        // Passing false tells DBUtil not to copy the cursor; every row is read from it before the
        // finally block closes it.
        Cursor cursor = DBUtil.query(this.__db, sql, false);

        try {
            // Column positions are looked up once by name before the loop; a missing column makes
            // getColumnIndexOrThrow throw, and the finally block still closes the cursor and
            // releases the query.
            int column_rowid = CursorUtil.getColumnIndexOrThrow(cursor, "_ID");
            int column_song_id = CursorUtil.getColumnIndexOrThrow(cursor, "song_id");
            int column_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int column_song_time = CursorUtil.getColumnIndexOrThrow(cursor, "song_time");
            int column_song_yt_id = CursorUtil.getColumnIndexOrThrow(cursor, "song_yt_id");
            int column_track_time = CursorUtil.getColumnIndexOrThrow(cursor, "tm");
            int column_song_order = CursorUtil.getColumnIndexOrThrow(cursor, "song_order");
            int column_song_source = CursorUtil.getColumnIndexOrThrow(cursor, "song_source");
            int column_song_thumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "song_thumbnail");
            int column_artist_in_metadata = CursorUtil.getColumnIndexOrThrow(cursor, "artist_in_metadata");
            int column_is_playable = CursorUtil.getColumnIndexOrThrow(cursor, "is_playable");
            int column_is_sharable = CursorUtil.getColumnIndexOrThrow(cursor, "is_sharable");
            int column_recommended_next_playlist = CursorUtil.getColumnIndexOrThrow(cursor, "recommended_next_playlist");
            int column_db_index = CursorUtil.getColumnIndexOrThrow(cursor, "db_index");
            int column_status_code = CursorUtil.getColumnIndexOrThrow(cursor, "status_code");
            int column_episode_id = CursorUtil.getColumnIndexOrThrow(cursor, "episode_id");
            int column_podcast_publisher = CursorUtil.getColumnIndexOrThrow(cursor, "podcast_publisher");
            int column_episode_audio_len = CursorUtil.getColumnIndexOrThrow(cursor, "episode_audio_len");
            int column_episode_publish_time = CursorUtil.getColumnIndexOrThrow(cursor, "episode_publish_time");
            int column_can_download_episode = CursorUtil.getColumnIndexOrThrow(cursor, "can_download_episode");
            int column_episode_download_url = CursorUtil.getColumnIndexOrThrow(cursor, "episode_download_url");
            int column_podcast_id = CursorUtil.getColumnIndexOrThrow(cursor, "podcast_id");
            int column_mb_podcast_id = CursorUtil.getColumnIndexOrThrow(cursor, "mb_podcast_id");
            int column_podcast_name = CursorUtil.getColumnIndexOrThrow(cursor, "podcast_name");
            int column_redirect_from = CursorUtil.getColumnIndexOrThrow(cursor, "redirect_from");
            int column_guid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            int column_is_episode_from_mb = CursorUtil.getColumnIndexOrThrow(cursor, "is_episode_from_mb");
            int column_post_id = CursorUtil.getColumnIndexOrThrow(cursor, "post_id");
            int column_membership_url = CursorUtil.getColumnIndexOrThrow(cursor, "membership_url");
            int column_seek_to_sec = CursorUtil.getColumnIndexOrThrow(cursor, "seek_to_sec");
            int column_stop_time = CursorUtil.getColumnIndexOrThrow(cursor, "stop_time");
            int column_playlist_id = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            int column_listening_duration = CursorUtil.getColumnIndexOrThrow(cursor, "listening_duration");
            int column_domain_black_list = CursorUtil.getColumnIndexOrThrow(cursor, "domain_black_list");

            // Sized to the row count so that adding every row needs no regrowth.
            ArrayList list = new ArrayList(cursor.getCount());

            // Each pass builds one SongEntity from the current row; moveToNext returns false after
            // the last row, or at once for an empty cursor.
            while (cursor.moveToNext()) {
                // `_ID` and the other numeric columns are read with no isNull check, so they are
                // expected to hold values.
                long row_id = cursor.getLong(column_rowid);

                // Text columns map SQL NULL back to a Java null, mirroring the bindNull calls in
                // the adapters.
                String song_id = cursor.isNull(column_song_id) ? null : cursor.getString(column_song_id);

                String name = cursor.isNull(column_name) ? null : cursor.getString(column_name);

                String song_time = cursor.isNull(column_song_time) ? null : cursor.getString(column_song_time);

                String song_yt_id = cursor.isNull(column_song_yt_id) ? null : cursor.getString(column_song_yt_id);

                // Column tm feeds track_time, matching the trackTime field that the adapters bind
                // as parameter 6.
                int track_time = cursor.getInt(column_track_time);
                int song_order = cursor.getInt(column_song_order);
                int song_source = cursor.getInt(column_song_source);

                String song_thumbnail;
                if (cursor.isNull(column_song_thumbnail)) {
                    song_thumbnail = null;
                } else {
                    song_thumbnail = cursor.getString(column_song_thumbnail);
                }

                String artist_in_metadata;
                if (cursor.isNull(column_artist_in_metadata)) {
                    artist_in_metadata = null;
                } else {
                    artist_in_metadata = cursor.getString(column_artist_in_metadata);
                }

                boolean is_playable;

                // Any non-zero integer reads as true, so the 1 and 0 written by the adapters come
                // back as true and false.
                if (cursor.getInt(column_is_playable) == 0) {
                    is_playable = false;
                } else {
                    is_playable = true;
                }

                boolean is_sharable;

                if (cursor.getInt(column_is_sharable) == 0) {
                    is_sharable = false;
                } else {
                    is_sharable = true;
                }

                String recommended_next_playlist;

                if (cursor.isNull(column_recommended_next_playlist)) {
                    recommended_next_playlist = null;
                } else {
                    recommended_next_playlist = cursor.getString(column_recommended_next_playlist);
                }

                int db_index = cursor.getInt(column_db_index);
                int status_code = cursor.getInt(column_status_code);
                String episode_id = null;
                if (cursor.isNull(column_episode_id)) {
                    episode_id = null;
                } else {
                    episode_id = cursor.getString(column_episode_id);
                }

                String podcast_publisher = null;
                if (cursor.isNull(column_podcast_publisher)) {
                    podcast_publisher = null;
                } else {
                    podcast_publisher = cursor.getString(column_podcast_publisher);
                }

                int episode_audio_len = cursor.getInt(column_episode_audio_len);
                String episode_publish_time = null;
                if (cursor.isNull(column_episode_publish_time)) {
                    episode_publish_time = null;
                } else {
                    episode_publish_time = cursor.getString(column_episode_publish_time);
                }

                boolean can_download_episode;

                if (cursor.getInt(column_can_download_episode) == 0) {
                    can_download_episode = false;
                } else {
                    can_download_episode = true;
                }

                String episode_download_url = null;
                if (cursor.isNull(column_episode_download_url)) {
                    episode_download_url = null;
                } else {
                    episode_download_url = cursor.getString(column_episode_download_url);
                }

                String podcast_id = null;
                if (cursor.isNull(column_podcast_id)) {
                    podcast_id = null;
                } else {
                    podcast_id = cursor.getString(column_podcast_id);
                }

                String mb_podcast_id = null;
                if (cursor.isNull(column_mb_podcast_id)) {
                    mb_podcast_id = null;
                } else {
                    mb_podcast_id = cursor.getString(column_mb_podcast_id);
                }

                String podcast_name = null;
                if (cursor.isNull(column_podcast_name)) {
                    podcast_name = null;
                } else {
                    podcast_name = cursor.getString(column_podcast_name);
                }

                String redirect_from = null;
                if (cursor.isNull(column_redirect_from)) {
                    redirect_from = null;
                } else {
                    redirect_from = cursor.getString(column_redirect_from);
                }

                String guid = null;
                if (cursor.isNull(column_guid)) {
                    guid = null;
                } else {
                    guid = cursor.getString(column_guid);
                }

                boolean is_episode_from_mb;

                if (cursor.getInt(column_is_episode_from_mb) == 0) {
                    is_episode_from_mb = false;
                } else {
                    is_episode_from_mb = true;
                }

                String post_id = null;
                if (cursor.isNull(column_post_id)) {
                    post_id = null;
                } else {
                    post_id = cursor.getString(column_post_id);
                }

                String membership_url = null;
                if (cursor.isNull(column_membership_url)) {
                    membership_url = null;
                } else {
                    membership_url = cursor.getString(column_membership_url);
                }

                int seek_to_sec = cursor.getInt(column_seek_to_sec);
                // stop_time and listening_duration are read with getLong, while the other numeric
                // columns use getInt.
                long stopTime = cursor.getLong(column_stop_time);
                String playlist_id = null;
                if (cursor.isNull(column_playlist_id)) {
                    playlist_id = null;
                } else {
                    playlist_id = cursor.getString(column_playlist_id);
                }

                long long_duration = cursor.getLong(column_listening_duration);
                // The string stays null only when the column holds SQL NULL.
                String domain_black_list_string = null;
                if (!cursor.isNull(column_domain_black_list)) {
                    domain_black_list_string = cursor.getString(column_domain_black_list);
                }
                this.domainConverter.getClass();

                // A NULL domain_black_list therefore throws here and ends the read; the finally
                // block still closes the cursor and releases the query.
                Intrinsics.checkNotNullParameter(domain_black_list_string, "domainBlackListString");
                // The Type from StringListTypeToken tells Gson what to build, and the result is
                // cast to List<String>. Text written by the adapters, such as ["x","y"], comes
                // back as a two-element list, and [] comes back as an empty list. Text that Gson
                // parses to null fails the check on the next line.
                unnamed.StringListTypeToken type_token = new unnamed.StringListTypeToken();
                Gson gson = new Gson();
                Type list_type = type_token.getType();
                Object object = gson.fromJson(domain_black_list_string, list_type);
                Intrinsics.checkNotNullExpressionValue(object, "Gson().fromJson(domainBlackListString, listType)");
                List<String> domain_black_list_list = (List<String>) object;

                // Arguments follow the table's column order, which must match the SongEntity
                // constructor's parameter order; swapping two neighbours of the same type would
                // still compile but would put data in the wrong fields.
                SongEntity song = new SongEntity(
                    row_id,
                    song_id,
                    name,
                    song_time,
                    song_yt_id,
                    track_time,
                    song_order,
                    song_source,
                    song_thumbnail,
                    artist_in_metadata,
                    is_playable,
                    is_sharable,
                    recommended_next_playlist,
                    db_index,
                    status_code,
                        episode_id,
                        podcast_publisher,
                        episode_audio_len,
                        episode_publish_time,
                        can_download_episode,
                        episode_download_url,
                        podcast_id,
                        mb_podcast_id,
                        podcast_name,
                        redirect_from,
                        guid,
                        is_episode_from_mb,
                        post_id,
                        membership_url,
                        seek_to_sec,
                    stopTime,
                        playlist_id,
                        long_duration,
                        domain_black_list_list
                );

                list.add(song);
            }
            return list;
        } finally {
            // Closing the cursor and then releasing the query in finally frees both, even when
            // mapping a row throws.
            cursor.close();
            sql.release();
        }
    }

    /**
     * Deletes the row whose `_ID` equals the entity's rowId in its own transaction and returns the
     * number of rows removed, which is 0 when no row has that `_ID`.
     */
    @Override
    public final int deleteSong(final SongEntity list) {
        this.__db.assertNotSuspendingTransaction();
        int bl;
        this.__db.beginTransaction();
        try {
            bl = this.__deleteAdapterOfSongEntity.handle(list) + 0;
            this.__db.setTransactionSuccessful();
            // Returning from inside try still runs finally, so endTransaction commits because
            // setTransactionSuccessful has already been called.
            return bl;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs a SongBatchCallable built from this DAO and the array inside Room's suspending
     * withTransaction, so anything it writes through the database commits or rolls back as one
     * transaction. The Boolean result arrives through the continuation, and the returned Object is
     * either that result or the coroutine suspension marker.
     */
    @Override
    public final Object syncSongs(final SongEntity[] list, final Continuation<? super Boolean> completion) {
        SongBatchCallable songBatchCallable = new SongBatchCallable(this, list);
        return RoomDatabaseKt.withTransaction(__db, songBatchCallable, completion);
    }
}
