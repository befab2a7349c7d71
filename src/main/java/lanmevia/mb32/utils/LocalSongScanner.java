/*
 * Queries MediaStore for audio marked as music, sorted by title, and appends one SongItem per song
 * to the caller's list. It skips entries without a file path and IDs the user has hidden. Nothing
 * is returned: the list passed in is the output, and it is only appended to, never cleared.
 */
package lanmevia.mb32.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;

import unnamed.PermissionUtils;
import unnamed.PreferenceCache;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * This class allows calling the MediaStore API to scan for local files
 */

@Deprecated
public final class LocalSongScanner {

    /**
     * Without the media permission it returns before querying and leaves the list as it was.
     */
    public static void scanSongs(Context context, ArrayList<SongItem> mp3PlaylistSongItems) {
        if (!PermissionUtils.hasPermission(context, PermissionUtils.mediaPermission)) {
            return;
        }

        ContentResolver mp3MusicResolver = context.getContentResolver();

        // API 29 and later address the external volume through getContentUri(VOLUME_EXTERNAL).
        // Older releases use the EXTERNAL_CONTENT_URI constant.
        Uri mp3MusicUri = Build.VERSION.SDK_INT >= 29
                ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        Cursor mp3MusicCursor;

        try {

            mp3MusicCursor = mp3MusicResolver.query(mp3MusicUri,
                    null,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0",
                    null,MediaStore.Audio.Media.TITLE);

            // A null cursor is reported as an analytics event, and nothing is added to the list.
            if (mp3MusicCursor == null) {
                MixerBoxUtils.trackEvent(context, "NullCursorError", null);

            } else {
                int idColumn = mp3MusicCursor.getColumnIndex
                        (MediaStore.Audio.Media._ID);
                int titleColumn = mp3MusicCursor.getColumnIndex
                        (MediaStore.Audio.Media.TITLE);
                int durationColumn = mp3MusicCursor.getColumnIndex
                        (MediaStore.Audio.Media.DURATION);
                int dataIndex = mp3MusicCursor.getColumnIndex(MediaStore.Audio.Media.DATA);


                // IDs the user has hidden are stored as strings under the preference key
                // hidemp3songs. A missing set is treated as empty.
                Set<String> mHiddenIds = PreferenceCache
                        .getStringSet(context, "hidemp3songs");
                if (mHiddenIds == null) {
                    mHiddenIds = new HashSet<>();
                }


                while (mp3MusicCursor.moveToNext()) {
                    String filePath = mp3MusicCursor.getString(dataIndex);
                    if (filePath == null ||
                            mHiddenIds.contains(mp3MusicCursor.getLong(idColumn) + "")) {
                        // skip entries without a file path and songs the user has hidden
                        continue;
                    }

                    String id = mp3MusicCursor.getLong(idColumn) + "";
                    String name = mp3MusicCursor.getString(titleColumn);
                    // DURATION is in milliseconds, and integer division drops the remainder. For
                    // example, 215999 ms becomes "215".
                    String duration = ( mp3MusicCursor.getLong(durationColumn) / 1000 ) + "";
                    // The path is stored percent-encoded, slashes included. For example, /Music/a
                    // b.mp3 becomes %2FMusic%2Fa%20b.mp3.
                    filePath  = Uri.encode(filePath);


                    mp3PlaylistSongItems
                            .add(new SongItem(0, id, name,
                                    AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal(),
                                    duration, filePath, ""));
                }
                mp3MusicCursor.close();

            }
        } catch (Exception ignored) {
            // Any failure during the query or the loop is recorded as a new JSONException with a
            // fixed message in place of the caught exception. Songs added before the failure stay
            // in the list.
            FirebaseCrashlytics.getInstance().recordException(new JSONException("retrieveSongs error"));

        }
    }


}
