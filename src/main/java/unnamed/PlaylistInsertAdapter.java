/*
 * Gives Room the INSERT OR IGNORE statement for the playlists table and binds one PlaylistEntity
 * into its 23 placeholders. Room's insertion adapter acquires the statement, calls bind, executes
 * it and releases it. The contract here is that placeholder N receives the value for the Nth
 * column in the column list. Nullable strings are bound as SQL NULL, booleans as 1 or 0, and the
 * int and long fields as longs, which is what the DAO's cursor readers expect.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanmevia.mb32.room.entities.PlaylistEntity;

public final class PlaylistInsertAdapter extends EntityInsertionAdapter {

    @Override
    public final String createQuery() {
        // OR IGNORE makes a row that violates a constraint, such as a duplicate key, be skipped
        // without error; executeInsert then reports -1 instead of throwing. The column order here
        // fixes the bind index of each field below.
        return "INSERT OR IGNORE INTO `playlists` (`playlist_id`,`playlist_name`,`playlist_owner_name`,`playlist_owner_id`,`playlist_item_count`,`playlist_subs_count`,`comment_count`,`playlist_cover`,`is_album`,`display_name`,`owner_thumbnail`,`playlist_source`,`is_series`,`auto_play`,`is_continue_play`,`public_state`,`is_on_popular_ranking`,`is_on_newest_ranking`,`is_on_my_beat`,`is_submitted`,`ranking`,`last_update_time`,`can_edit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public PlaylistInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast requires a PlaylistEntity; any other object throws ClassCastException before
        // anything is bound.
        PlaylistEntity entity = (PlaylistEntity) obj;
        String playlistId = entity.playlistId;
        // Each String field follows this shape: null goes through bindNull, because bindString
        // does not accept null.
        if (playlistId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, playlistId);
        }
        String playlistName = entity.playlistName;
        if (playlistName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, playlistName);
        }
        String playlistOwnerName = entity.playlistOwnerName;
        if (playlistOwnerName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, playlistOwnerName);
        }
        String playlistOwnerId = entity.playlistOwnerId;
        if (playlistOwnerId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, playlistOwnerId);
        }
        String playlistItemCount = entity.playlistItemCount;
        if (playlistItemCount == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, playlistItemCount);
        }
        String playlistSubsCount = entity.playlistSubsCount;
        if (playlistSubsCount == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, playlistSubsCount);
        }
        String commentCount = entity.commentCount;
        if (commentCount == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, commentCount);
        }
        String playlistCover = entity.playlistCover;
        if (playlistCover == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, playlistCover);
        }
        // Booleans go in as 1 or 0; the DAO reads any nonzero value back as true.
        statement.bindLong(9, entity.isAlbum ? 1 : 0);
        String displayName = entity.displayName;
        if (displayName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, displayName);
        }
        String ownerThumbnail = entity.ownerThumbnail;
        if (ownerThumbnail == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, ownerThumbnail);
        }
        // playlistSource and ranking are ints widened to long, so every int value is stored
        // unchanged.
        statement.bindLong(12, (long) entity.playlistSource);
        statement.bindLong(13, entity.isSeries ? 1 : 0);
        statement.bindLong(14, entity.autoPlay ? 1 : 0);
        statement.bindLong(15, entity.isContinuePlay ? 1 : 0);
        statement.bindLong(16, entity.publicState ? 1 : 0);
        statement.bindLong(17, entity.isOnPopularRanking ? 1 : 0);
        statement.bindLong(18, entity.isOnNewestRanking ? 1 : 0);
        statement.bindLong(19, entity.isOnMyBeat ? 1 : 0);
        statement.bindLong(20, entity.isSubmitted ? 1 : 0);
        statement.bindLong(21, (long) entity.ranking);
        // lastUpdateTime is already a long and is bound as is.
        statement.bindLong(22, entity.lastUpdateTime);
        statement.bindLong(23, entity.canEdit ? 1 : 0);
    }
}
