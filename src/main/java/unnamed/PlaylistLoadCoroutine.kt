/*
 * Reads every playlist row from Room, wraps each in a PlaylistItem, and hands the list to the
 * callback on the main thread; an empty table yields an empty list.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.PlaylistEntity

class PlaylistLoadCoroutine(private val callback: FinishCallback) {
    suspend fun getPlaylists() {
        val playlists = ArrayList<PlaylistItem>()
        for (entity in MBRoom.holder.database.playlistDao.all as ArrayList<PlaylistEntity>) {
            playlists.add(PlaylistItem(entity))
        }

        withContext(Dispatchers.Main) {
            callback.onPlaylistsLoaded(playlists)
        }
    }
}
