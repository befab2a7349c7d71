/*
 * Inserts or updates one row of tableAlias, keyed by YT_ID, with the alias and artist given at
 * construction.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import lanmevia.mb32.utils.MessageStore;

public final class AliasUpsertRunnable implements ThrowingRunnable {

    public final MessageStore dbHolder;
    public final String videoId;
    public final String alias;
    public final String artist;

    public AliasUpsertRunnable(final MessageStore dbHolder, final String videoId, final String alias, final String artist) {
        this.dbHolder = dbHolder;
        this.videoId = videoId;
        this.alias = alias;
        this.artist = artist;
    }

    @Override
    public final void run() {
        final SQLiteDatabase dbInstance = dbHolder.database;

        // Nothing is written, and no error is raised, when the store's database is closed.
        if (dbInstance.isOpen()) {
            final ContentValues values = new ContentValues();

            values.put("YT_ID", videoId);
            values.put("ALIAS", alias);
            values.put("ARTIST", artist);

            // With CONFLICT_IGNORE the insert returns -1 instead of failing when the row clashes
            // with an existing one, for example an existing YT_ID under a uniqueness constraint.
            final long id = dbInstance.insertWithOnConflict("tableAlias", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if ((int) id == -1) {
                // On a rejected insert, every row with this video id is overwritten with the new
                // alias and artist.
                dbInstance.update("tableAlias", values, "YT_ID=?", new String[]{videoId});
            }
        }
    }
}
