/*
 * Gives Room the DELETE statement for the playlists table and binds its one placeholder from the
 * entity's playlistId, so a delete matches on that id alone and ignores every other field.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanmevia.mb32.room.entities.PlaylistEntity;

public final class PlaylistDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final String createQuery() {
        return "DELETE FROM `playlists` WHERE `playlist_id` = ?";
    }

    public PlaylistDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        String playlistId = ((PlaylistEntity) obj).playlistId;
        // Null is bound as SQL NULL, which matches no row.
        if (playlistId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, playlistId);
        }
    }
}
