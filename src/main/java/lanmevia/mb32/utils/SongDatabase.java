package lanmevia.mb32.utils;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * The song questions asked of the app's song store (MessageStore's tableSong): whether songs
 * already stand in a playlist. Written for the build from its callers.
 */
public final class SongDatabase {
    public static SongDatabase instance = null;
    public final MessageStore store;

    public SongDatabase(MessageStore store) {
        this.store = store;
    }

    public static synchronized SongDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SongDatabase(MessageStore.getInstance(context));
        }
        return instance;
    }

    /**
     * Puts into duplicates each of songs whose YouTube id already stands in the playlist, and says
     * whether there was any.
     */
    public boolean hasDuplicates(List<SongItem> songs, PlaylistItem playlist, List<SongItem> duplicates) {
        if (playlist == null || songs == null || store == null || !store.isOpen()) {
            return false;
        }
        for (SongItem song : songs) {
            Cursor cursor = store.database.rawQuery("SELECT 1 FROM tableSong WHERE PID=? AND YT_ID=?",
                    new String[]{playlist.id, song.youtubeId});
            try {
                if (cursor.moveToFirst()) {
                    duplicates.add(song);
                }
            } finally {
                cursor.close();
            }
        }
        return !duplicates.isEmpty();
    }
}
