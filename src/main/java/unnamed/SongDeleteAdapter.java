/*
 * Deletes one songs row per entity by binding its rowId to the `_ID` placeholder; an entity whose
 * rowId matches no row deletes nothing and counts as zero.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanmevia.mb32.room.entities.SongEntity;

public final class SongDeleteAdapter extends EntityDeletionOrUpdateAdapter<SongEntity> {
    public SongDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `songs` WHERE `_ID` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final SongEntity entity) {
        statement.bindLong(1, entity.rowId);
    }
}
