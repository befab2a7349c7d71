/*
 * Copies playlists from the system MediaStore into the app's Room database, then reports
 * completion on the main thread. It first reads every playlist row, picks a cover image for each,
 * and inserts all playlists together. Only after that does it read each playlist's member songs
 * and insert them one playlist at a time. The preference flag "isOfflinePlaylistSync" is set and
 * the callback is called only when the playlist query returns a cursor; a null cursor ends the
 * function early with just a tracked event.
 */
package unnamed

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lanmevia.mb32.MyApplication
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.PlaylistEntity
import lanmevia.mb32.room.entities.SongEntity
import lanmevia.mb32.utils.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lanmevia.mb32.utils.MixerBoxUtils

suspend fun syncPlaylistFromSystem(callback: FinishCallback) {
    val playlistEntities = ArrayList<PlaylistEntity>()
    LocalMp3Manager.resolver = MyApplication.instance.contentResolver
    val mCursor = LocalMp3Manager.resolver?.query(
        MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME, MediaStore.Audio.Playlists.DATA),
        null, null, null
    )
    if (mCursor == null) {
        MixerBoxUtils.trackEvent(MyApplication.instance, "NullCursorError", null)
        return
    }
    val playlistId = mCursor.getColumnIndex(MediaStore.Audio.Playlists._ID)
    val playlistName = mCursor.getColumnIndex(MediaStore.Audio.Playlists.NAME)
    while (mCursor.moveToNext()) {
        val context = MyApplication.instance
        // The playlist id is parsed from its string form here, and a non-numeric id throws out of
        // the function, unlike the later loop, which skips such playlists.
        val membersUri = MediaStore.Audio.Playlists.Members.getContentUri(
            "external",
            java.lang.Long.valueOf(mCursor.getString(playlistId))
        )
        // Album art of the first song in the playlist whose art can be opened, or "" if there is none
        val imagePath = run {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(membersUri, arrayOf("album_id"), "is_music != 0 ", null, null)
                // A null cursor throws here and, like any other failure, is caught below, so the
                // image path becomes an empty string.
                while (cursor!!.moveToNext()) {
                    val artUri = ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"),
                        java.lang.Long.valueOf(cursor.getString(0))
                    )
                    val path = artUri.toString()
                    // An album id counts only if its art Uri can be opened for reading; songs
                    // without art are passed over until one has it.
                    if (context.contentResolver.openFileDescriptor(artUri, "r") != null) {
                        cursor.close()
                        return@run path
                    }
                }
            } catch (e: Exception) {
                // Falls back to an empty image path
            } finally {
                cursor?.close()
            }
            ""
        }
        playlistEntities.add(
            PlaylistItem(
                AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal,
                mCursor.getString(playlistId),
                mCursor.getString(playlistName),
                "",
                "",
                "",
                "",
                imagePath,
                false
            ).toEntity()
        )
    }
    mCursor.close()
    MBRoom.holder.database.playlistDao.insertAll(*playlistEntities.toTypedArray())

    // Ids come from the playlist entities just built, so songs are read only for playlists that
    // were stored above.
    for (playlistEntity in playlistEntities) {
        val entityId = playlistEntity.playlistId
        val songList = ArrayList<SongEntity>()
        val parsedId = try {
            java.lang.Long.parseLong(entityId)
        } catch (e: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            continue
        }
        LocalMp3Manager.resolver = MyApplication.instance.contentResolver
        val membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", parsedId)
        // Members are sorted by play_order, so order counts 0, 1, 2 in that sequence and keeps the
        // system playlist's order.
        val songCursor = LocalMp3Manager.resolver?.query(membersUri, null, null, null, "play_order")
        if (songCursor == null) {
            MixerBoxUtils.trackEvent(MyApplication.instance, "NullCursorError", null)
        } else {
            val audioIdIdx = songCursor.getColumnIndex("audio_id")
            val titleIdx = songCursor.getColumnIndex("title")
            val durationIdx = songCursor.getColumnIndex("duration")
            val dataIdx = songCursor.getColumnIndex("_data")
            var order = 0
            while (songCursor.moveToNext()) {
                // Duration is stored in milliseconds and turned into whole seconds by integer
                // division: 215,999 ms becomes "215".
                val item = SongItem(
                    "" + songCursor.getLong(audioIdIdx),
                    songCursor.getString(titleIdx),
                    "" + songCursor.getLong(durationIdx) / 1000,
                    songCursor.getString(dataIdx),
                    order,
                    AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal,
                    ""
                )
                item.playlistId = entityId
                songList.add(item.toEntity())
                order++
            }
            songCursor.close()
            // Songs are inserted in one batch per playlist; a null member cursor only tracks an
            // event and moves on to the next playlist.
            MBRoom.holder.database.songDao.insertSongs(*songList.toTypedArray())
        }
    }

    PreferenceCache.putBoolean(MyApplication.instance, "isOfflinePlaylistSync", true)

    // The database work above runs on the caller's dispatcher, and only the callback is switched
    // to the main thread.
    withContext(Dispatchers.Main) {
        callback.onFinish()
    }
}
