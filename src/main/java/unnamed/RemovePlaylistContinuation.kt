/*
 * Builds a coroutine block that deletes a stored playlist through the Room DAO on the caller's
 * dispatcher. It then switches to the main thread to show a toast with the outcome. Only after a
 * deletion from the main page does it refresh the playlists, and it dispatches an event bus event
 * when the open song screen shows that playlist.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.MainPage
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.fragments.SongFragment
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.utils.MixerBoxUtils

fun removePlaylistTask(id: String, context: Context): suspend CoroutineScope.() -> Unit = {
    val playlistDao = MBRoom.holder.getDatabase().getPlaylistDao()
    val deletedCount = playlistDao.deletePlaylist(MBRoom.holder.getDatabase().getPlaylistDao().findByName(id))

    // Report the result on the main thread
    withContext(Dispatchers.Main) {
        // A count of zero means no row was removed, so the retry message is shown instead and all
        // the UI updates below are skipped.
        if (deletedCount > 0) {
            MixerBoxUtils.showToast(context,
                    context.getResources().getString(R.string.playlist_delete_success), 1)
        } else {
            MixerBoxUtils.showToast(context,
                    context.getResources().getString(R.string.try_again_later), 1)
        }
        if (context is MainPage && deletedCount > 0) {
            context.refreshPlaylists()
            val fragment: Fragment? = context.fragmentNavigator.getCurrentFragment()
            if (fragment is SongFragment) {
                val playlist: PlaylistItem? = fragment.playlist
                // The open playlist is the one that was deleted
                if (playlist != null && playlist.id == id) {
                    StringBuilderFactory.dispatchEvent(21, org.greenrobot.eventbus.EventBus.getDefault())
                }
            }
        }
    }
}
