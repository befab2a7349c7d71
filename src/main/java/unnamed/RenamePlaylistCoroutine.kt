/*
 * Renames a stored playlist. It looks up the row with findByName using the given id, sets the new
 * name and writes the row back. It then switches to the main thread to show a toast with the
 * result, and when the context is MainPage it updates that screen's current playlist and list.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.MainPage
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.utils.MixerBoxUtils

suspend fun renamePlaylist(playlistId: String, newName: String, context: Context) {
	val entity = MBRoom.holder.database.playlistDao.findByName(playlistId)
	entity.playlistName = newName
	// The returned count is the number of rows changed; zero sends the user to the try-again
	// toast.
	val result = MBRoom.holder.database.playlistDao.updatePlaylist(entity)
	// The database work runs on the caller's dispatcher, and only the toast and screen updates
	// move to Main.
	withContext(Dispatchers.Main) {
		if (result > 0) {
			if (context is MainPage) {
				context.currentPlaylist.name = newName
			}
			MixerBoxUtils.showToastMessage(
				context, context.getResources()
					.getString(R.string.playlist_rename_success), Toast.LENGTH_LONG
			)
			if (context is MainPage) {
				context.refreshPlaylists()
				context.onPlaylistRenamed(newName)
			}
		} else {
			MixerBoxUtils.showToastMessage(
				context, context.getResources()
					.getString(R.string.try_again_later), Toast.LENGTH_LONG
			)
		}
	}
}
