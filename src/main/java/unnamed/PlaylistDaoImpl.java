/*
 * Implements the playlist data-access operations on the `playlists` table of a Room database. The
 * three write paths delegate SQL text and parameter binding to the insert, delete and update
 * adapters built in the constructor. This class wraps each write in its own transaction, so the
 * write either commits whole or rolls back. The three reads acquire a pooled query, run it through
 * Room's query helper, resolve the 23 column indexes by name and map each cursor row to a
 * PlaylistEntity. They then close the cursor and release the query in a finally block. Every
 * method blocks and starts with Room's suspending-transaction guard.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import lanmevia.mb32.room.entities.PlaylistEntity;

public final class PlaylistDaoImpl implements PlaylistDao {


    /**
     * Database handle shared with all three adapters, so the statements they compile run on the
     * same database whose transactions the write methods open and close.
     */
    public final RoomDatabase db;


    /**
     * Holds the INSERT OR IGNORE statement and hands out a reusable compiled statement per call;
     * used by both insertPlaylist and insertAll.
     */
    public final PlaylistInsertAdapter insertAdapter;


    /**
     * Deletes by playlist_id; its handle method returns the affected row count that deletePlaylist
     * passes back.
     */
    public final PlaylistDeleteAdapter deleteAdapter;


    /**
     * Rewrites every column of the row whose playlist_id matches the entity's; its row count is
     * returned by updatePlaylist.
     */
    public final PlaylistUpdateAdapter updateAdapter;

    /**
     * Each adapter is created once per DAO and bound to the same database; no statement is
     * executed during construction.
     */
    public PlaylistDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new PlaylistInsertAdapter(database);
        this.deleteAdapter = new PlaylistDeleteAdapter(database);
        this.updateAdapter = new PlaylistUpdateAdapter(database);
    }

    @Override
    public final long insertPlaylist(PlaylistEntity playlist) {
        // Room's guard against this blocking call being made from a coroutine context inherited
        // from a suspending transaction, where it would run outside that transaction; it throws
        // instead.
        this.db.assertNotSuspendingTransaction();
        // The transaction makes the insert commit only once setTransactionSuccessful is reached;
        // any exception before that leaves it unmarked, so endTransaction rolls it back.
        this.db.beginTransaction();
        try {
            PlaylistInsertAdapter playlistInsertAdapter = this.insertAdapter;
            // acquire hands out the adapter's compiled statement, which must be given back with
            // release on both the success and the failure path below.
            SupportSQLiteStatement statement = playlistInsertAdapter.acquire();
            try {
                playlistInsertAdapter.bind(statement, playlist);
                // executeInsert returns the new row id, or -1 when OR IGNORE skips a row that
                // violates a constraint such as a duplicate key. A caller inserting an already
                // stored playlist therefore gets -1, and the stored row is left as it was.
                long insertedId = statement.executeInsert();
                playlistInsertAdapter.release(statement);
                // Marked successful only after the insert ran and the statement was released; the
                // return inside the try still passes through finally, which commits.
                this.db.setTransactionSuccessful();
                return insertedId;
            } catch (Throwable th) {
                playlistInsertAdapter.release(statement);
                throw th;
            }
        } finally {
            // Commits when setTransactionSuccessful was reached, otherwise rolls back; runs on
            // every exit path.
            this.db.endTransaction();
        }
    }

    @Override

    public final void insertAll(PlaylistEntity... playlists) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter binds and executes each entity in array order on one statement. All rows
            // share this transaction, so an exception on the third of five entities also rolls
            // back the first two. Rows skipped by OR IGNORE are not errors. Row ids are discarded,
            // and an empty array commits an empty transaction.
            this.insertAdapter.insert(playlists);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override

    public final int deletePlaylist(PlaylistEntity playlist) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle binds only the entity's playlistId and returns how many rows the DELETE
            // removed. The count is 0 when no row matches, including for a null id, because
            // `playlist_id = NULL` is never true in SQL.
            int deletedRows = 0 + this.deleteAdapter.handle(playlist);
            this.db.setTransactionSuccessful();
            return deletedRows;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override

    public final int updatePlaylist(PlaylistEntity playlist) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the number of rows changed. This is 0 when no row has this playlistId, when
            // the id is null, or when OR IGNORE skipped the update after a constraint conflict.
            int updatedRows = 0 + this.updateAdapter.handle(playlist);
            this.db.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override

    public final ArrayList getAll() {
        String sql = "SELECT * FROM playlists";
        // Pooled query object with zero bound arguments; it must be released after use, which the
        // finally block does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread and returns a cursor over every row of the table.
        Cursor cursor = DBUtil.query(this.db, acquire, false);
        ArrayList arrayList;
        try {
            // Indexes are looked up by column name once, before the row loop, so the result does
            // not depend on the column order of SELECT *. A missing column throws here, before any
            // row is mapped.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_item_count");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_subs_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_cover");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_album");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "owner_thumbnail");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_source");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "is_series");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "auto_play");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "is_continue_play");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "public_state");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_popular_ranking");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_newest_ranking");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_my_beat");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "is_submitted");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "ranking");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "can_edit");
            // Presized to the row count; an empty table yields an empty list, never null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns are read null-aware, so SQL NULL becomes a Java null instead of
                // going through getString.
                String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String ownerName = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String ownerId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String itemCount = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String subsCount = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String commentCount = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String cover = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                // Boolean columns are stored as integers, and the adapters write 1 or 0. Any
                // nonzero value reads as true, so 1 gives true and 0 gives false.
                boolean isAlbum = cursor.getInt(columnIndexOrThrow9) != 0;
                String displayName = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String ownerThumbnail = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                int source = cursor.getInt(columnIndexOrThrow12);
                boolean isSeries = cursor.getInt(columnIndexOrThrow13) != 0;
                boolean autoPlay = cursor.getInt(columnIndexOrThrow14) != 0;
                boolean isContinuePlay = cursor.getInt(columnIndexOrThrow15) != 0;
                boolean publicState = cursor.getInt(columnIndexOrThrow16) != 0;
                boolean isOnPopularRanking = cursor.getInt(columnIndexOrThrow17) != 0;
                boolean isOnNewestRanking = cursor.getInt(columnIndexOrThrow18) != 0;
                boolean isOnMyBeat = cursor.getInt(columnIndexOrThrow19) != 0;
                boolean isSubmitted = cursor.getInt(columnIndexOrThrow20) != 0;
                int ranking = cursor.getInt(columnIndexOrThrow21);
                // last_update_time is read with getLong to keep the full 64-bit value the adapters
                // bind with bindLong.
                long lastUpdateTime = cursor.getLong(columnIndexOrThrow22);
                boolean canEdit = cursor.getInt(columnIndexOrThrow23) != 0;
                // Arguments are positional and must follow the PlaylistEntity constructor order.
                // Swapping two of the String values would still compile but would store each in
                // the other field.
                arrayList.add(new PlaylistEntity(id, name, ownerName, ownerId, itemCount, subsCount, commentCount, cover, isAlbum, displayName, ownerThumbnail, source, isSeries, autoPlay, isContinuePlay, publicState, isOnPopularRanking, isOnNewestRanking, isOnMyBeat, isSubmitted, ranking, lastUpdateTime, canEdit));
            }
        } finally {
            // The cursor is closed and the pooled query released even when a column lookup or a
            // row conversion throws.
            cursor.close();
            acquire.release();
        }
        return arrayList;
    }

    @Override

    public final PlaylistEntity findByName(String playlistId) {
        // The single placeholder takes the method's argument and is compared against playlist_id.
        String sql = "SELECT * FROM playlists WHERE playlist_id = ?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        // A null argument is bound as SQL NULL; since `playlist_id = NULL` matches no row, the
        // method then returns null.
        if (playlistId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, playlistId);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, acquire, false);
        PlaylistEntity playlist;
        try {
            // Same column lookup and row mapping as getAll. A change to the table's columns or to
            // the entity constructor has to be made in all three readers.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_item_count");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_subs_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_cover");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_album");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "owner_thumbnail");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_source");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "is_series");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "auto_play");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "is_continue_play");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "public_state");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_popular_ranking");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_newest_ranking");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_my_beat");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "is_submitted");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "ranking");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "can_edit");
            // Only the first row is mapped; when nothing matches, moveToFirst returns false and
            // the result is null.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String ownerName = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String ownerId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String itemCount = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String subsCount = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String commentCount = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String cover = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                boolean isAlbum = cursor.getInt(columnIndexOrThrow9) != 0;
                String displayName = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String ownerThumbnail = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                int source = cursor.getInt(columnIndexOrThrow12);
                boolean isSeries = cursor.getInt(columnIndexOrThrow13) != 0;
                boolean autoPlay = cursor.getInt(columnIndexOrThrow14) != 0;
                boolean isContinuePlay = cursor.getInt(columnIndexOrThrow15) != 0;
                boolean publicState = cursor.getInt(columnIndexOrThrow16) != 0;
                boolean isOnPopularRanking = cursor.getInt(columnIndexOrThrow17) != 0;
                boolean isOnNewestRanking = cursor.getInt(columnIndexOrThrow18) != 0;
                boolean isOnMyBeat = cursor.getInt(columnIndexOrThrow19) != 0;
                boolean isSubmitted = cursor.getInt(columnIndexOrThrow20) != 0;
                int ranking = cursor.getInt(columnIndexOrThrow21);
                long lastUpdateTime = cursor.getLong(columnIndexOrThrow22);
                boolean canEdit = cursor.getInt(columnIndexOrThrow23) != 0;
                playlist = new PlaylistEntity(id, name, ownerName, ownerId, itemCount, subsCount, commentCount, cover, isAlbum, displayName, ownerThumbnail, source, isSeries, autoPlay, isContinuePlay, publicState, isOnPopularRanking, isOnNewestRanking, isOnMyBeat, isSubmitted, ranking, lastUpdateTime, canEdit);
            } else {
                playlist = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return playlist;
    }

    @Override

    public final PlaylistEntity findFirst() {
        // Rows come back sorted by playlist_id in descending order and only the first is kept, so
        // the result is the playlist whose id sorts highest. With text ids "9" and "10", "9" is
        // returned, because text compares character by character. The query has no LIMIT, so every
        // row is still selected.
        String sql = "SELECT * FROM playlists ORDER BY playlist_id DESC";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, acquire, false);
        PlaylistEntity playlist;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_item_count");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_subs_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_cover");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_album");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "owner_thumbnail");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_source");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "is_series");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "auto_play");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "is_continue_play");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "public_state");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_popular_ranking");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_newest_ranking");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_my_beat");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "is_submitted");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "ranking");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "can_edit");
            // An empty table makes moveToFirst return false and the method return null.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String ownerName = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String ownerId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String itemCount = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String subsCount = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String commentCount = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String cover = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                boolean isAlbum = cursor.getInt(columnIndexOrThrow9) != 0;
                String displayName = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String ownerThumbnail = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                int source = cursor.getInt(columnIndexOrThrow12);
                boolean isSeries = cursor.getInt(columnIndexOrThrow13) != 0;
                boolean autoPlay = cursor.getInt(columnIndexOrThrow14) != 0;
                boolean isContinuePlay = cursor.getInt(columnIndexOrThrow15) != 0;
                boolean publicState = cursor.getInt(columnIndexOrThrow16) != 0;
                boolean isOnPopularRanking = cursor.getInt(columnIndexOrThrow17) != 0;
                boolean isOnNewestRanking = cursor.getInt(columnIndexOrThrow18) != 0;
                boolean isOnMyBeat = cursor.getInt(columnIndexOrThrow19) != 0;
                boolean isSubmitted = cursor.getInt(columnIndexOrThrow20) != 0;
                int ranking = cursor.getInt(columnIndexOrThrow21);
                long lastUpdateTime = cursor.getLong(columnIndexOrThrow22);
                boolean canEdit = cursor.getInt(columnIndexOrThrow23) != 0;
                playlist = new PlaylistEntity(id, name, ownerName, ownerId, itemCount, subsCount, commentCount, cover, isAlbum, displayName, ownerThumbnail, source, isSeries, autoPlay, isContinuePlay, publicState, isOnPopularRanking, isOnNewestRanking, isOnMyBeat, isSubmitted, ranking, lastUpdateTime, canEdit);
            } else {
                playlist = null;
            }
        } finally {
            cursor.close();
            acquire.release();
        }
        return playlist;
    }
}
