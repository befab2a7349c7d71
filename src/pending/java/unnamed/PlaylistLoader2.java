/*
 * Loads every stored playlist into the MainPage's in-memory lists, then hands control back to the
 * page.
 */
package unnamed;

import android.database.Cursor;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import org.json.JSONArray;

public final class PlaylistLoader2 implements ThrowingRunnable {

    public final MainPage activity;
    public final int mode;
    public final JSONArray jsonArray;

    public PlaylistLoader2(MainPage activity, int mode, JSONArray jsonArray) {
        this.activity = activity;
        this.mode = mode;
        this.jsonArray = jsonArray;
    }

    @Override
    public final void run() {
        Cursor tmpPlaylistCursor;
        // Transfer playlists into memory
        tmpPlaylistCursor = activity.getDatabaseHelper().database.rawQuery("SELECT * FROM tablePlaylist ORDER BY ORDERS", null);
        int intCount = tmpPlaylistCursor.getCount();
        // On an empty table the count is 0, so the loop is skipped and onPlaylistsLoaded still
        // runs.
        tmpPlaylistCursor.moveToLast();
        LibraryItem librarylist_item;
        for (int i = 0; i < intCount; i++) {
            boolean onlyLegplayi = false;
            // Only a column-9 value of exactly 1 sets the flag; any other value leaves it false.
            if (tmpPlaylistCursor.getInt(9) == 1) {
                onlyLegplayi = true;
            }
            // Columns 1 to 7 fill the item in order, so column 0 is never read.
            final PlaylistItem readPlaylistItem = new PlaylistItem(tmpPlaylistCursor.getString(1),
                    tmpPlaylistCursor.getString(2), tmpPlaylistCursor.getString(3),
                    tmpPlaylistCursor.getString(4), tmpPlaylistCursor.getString(5),
                    tmpPlaylistCursor.getString(6), tmpPlaylistCursor.getString(7),
                    onlyLegplayi);
            librarylist_item = activity.createLibraryItem(readPlaylistItem, null);
            // Both lists get an entry in the same iteration, so matching positions refer to the
            // same playlist.
            activity.libraryItems.add(librarylist_item);
            activity.playlistItems.add(readPlaylistItem);
            tmpPlaylistCursor.moveToPrevious();
        }
        tmpPlaylistCursor.close();
        // mode and jsonArray pass through unchanged from the constructor.
        activity.onPlaylistsLoaded(mode, jsonArray);
    }

}
