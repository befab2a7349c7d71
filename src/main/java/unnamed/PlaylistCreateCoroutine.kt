/*
 * Creates a user playlist in both the system MediaStore and the app's Room database, then reports
 * the outcome on the main thread. invoke simply delegates to createPlaylist. The id comes from the
 * MediaStore insert when that yields a URI; otherwise it is derived from Room's findFirst row, or
 * set to 2000000000 when none exists. That id goes into the Room row, and Dispatchers.Main is
 * entered only for the toast, callback and page refresh.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.MainPage
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.utils.AppUtils
import lanmevia.mb32.utils.MixerBoxUtils
import java.util.Calendar

internal class PlaylistCreateCoroutine(
    private val playlistName: String,
    private val context: Context,
    private val callback: FinishCallback?
) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine's body (LocalMp3Manager launches it): creates the playlist. */
    override suspend fun invoke(scope: CoroutineScope) {
        createPlaylist()
    }

    suspend fun createPlaylist() {
        var newPlaylistId = 0L
        runCatching {
            val cv = ContentValues()
            cv.put(MediaStore.Audio.Playlists.NAME, playlistName)
            cv.put(MediaStore.Audio.Playlists.DATE_ADDED, Calendar.getInstance().timeInMillis)
            cv.put(MediaStore.Audio.Playlists.DATE_MODIFIED, Calendar.getInstance().timeInMillis)
            // insert returns the new row's URI; parseId reads its trailing number, e.g. a URI
            // ending in /42 gives 42.
            val newPlaylist = context.contentResolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, cv)
            newPlaylistId = if (newPlaylist != null) {
                ContentUris.parseId(newPlaylist)
            } else {
                val latest = MBRoom.holder.database.playlistDao.findFirst()
                // Fallback id when insert returns null, e.g. a findFirst row with playlistId "57"
                // gives 58.
                if (latest != null) latest.playlistId.toLong() + 1L else 2000000000L
            }
        }.onFailure {
            val latest = MBRoom.holder.database.playlistDao.findFirst()

            newPlaylistId = if (latest != null)
                latest.playlistId.toLong() + 1L
            else
                2000000000L
        }

        // The source is recorded as CONTENT_RESOLVER even when the id came from a fallback path.
        val playlistData = PlaylistItem(
            AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal,  // source
            newPlaylistId.toString(),  // playlistId
            playlistName,  // name
            "",
            "", "", "", "",
            false
        )

        val insertPlaylistId = MBRoom.holder.database.playlistDao.insertPlaylist(playlistData.toEntity())

        withContext(Dispatchers.Main) {
            // -1 from insertPlaylist is treated as failure: the user sees a retry toast and the
            // callback is not invoked.
            if (insertPlaylistId != -1L) {
                MixerBoxUtils.showToastMessage(
                    context,
                    context.resources.getString(R.string.playlist_create_success), Toast.LENGTH_LONG
                )
                callback?.onPlaylistCreated(newPlaylistId)
            } else {
                MixerBoxUtils.showToastMessage(
                    context,
                    context.resources.getString(R.string.try_again_later), Toast.LENGTH_LONG
                )
            }

            // The page is refreshed whether or not the insert succeeded, but only when the context
            // is a MainPage.
            if (context is MainPage) {
                context.refreshPage()
            }
        }
    }
}
