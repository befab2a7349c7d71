/*
 * Appends one saved-podcast row to tableSavedPODCAST in the store's database. run counts the
 * existing rows and uses that count as the new row's ORDERS value, so each insert lands after the
 * rows already present.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lanmevia.mb32.utils.MessageStore;

public final class InsertPodcastTask implements ThrowingRunnable {
    public InsertPodcastTask(MessageStore messageStore, String podcastId, String podcastTitle, String podcastCover,
                             boolean isFromMb, String publisher, String mbId) {
        this.dbHelper = messageStore;
        this.podcastId = podcastId;
        this.podcastTitle = podcastTitle;
        this.podcastCover = podcastCover;
        this.isFromMb = isFromMb;
        this.publisher = publisher;
        this.mbId = mbId;
    }

    @Override
    public final void run() {
        SQLiteDatabase db = this.dbHelper.database;
        // A closed database makes the task return silently, and nothing is saved.
        if (!db.isOpen()) {
            return;
        }
        // Example: with 3 rows already saved the count is 3, so the new row gets ORDERS 3, after
        // positions 0 to 2.
        Cursor cursor = db.rawQuery("SELECT * FROM tableSavedPODCAST", null);
        int orders = cursor.getCount();
        cursor.close();
        ContentValues values = new ContentValues();
        values.put("PODCAST_ID", this.podcastId);
        values.put("PODCAST_TITLE", this.podcastTitle);
        values.put("PODCAST_COVER", this.podcastCover);
        // SQLite has no boolean column type, so the flag is stored as 1 or 0.
        values.put("IS_FROM_MB", this.isFromMb ? 1 : 0);
        values.put("PUBLISHER", this.publisher);
        values.put("ORDERS", orders);
        values.put("MB_ID", this.mbId);
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and that
        // result is not passed back to the caller.
        db.insert("tableSavedPODCAST", null, values);
    }

    public final MessageStore dbHelper;
    public final String podcastId;
    public final String podcastTitle;
    public final String podcastCover;
    public final boolean isFromMb;
    public final String publisher;
    public final String mbId;
}
