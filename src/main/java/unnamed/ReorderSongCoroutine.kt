/*
 * Saves a playlist's song order. Each song is tagged with the playlist id and given its list
 * position as its order, and all rows are written in a single updateSongs call. A toast is then
 * shown on the main thread, and MainPage refreshes its playlists.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.MainPage
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.SongEntity
import lanmevia.mb32.utils.MixerBoxUtils

suspend fun reorderSongInPlaylist(songs: ArrayList<SongItem>, playlistId: String, context: Context) {
	val dummy = ArrayList<SongEntity>()
	for ((index, song) in songs.withIndex()) {
		song.setTag(playlistId)
		// Order is zero-based, so the third song in the list gets 2.
		song.order = index
		dummy.add(song.toEntity())
	}
	dummy.toString()
	MBRoom.holder.database.songDao.updateSongs(*dummy.toTypedArray())
	withContext(Dispatchers.Main) {
		MixerBoxUtils.showToastMessage(
			context, context.getResources().getString(R.string.done), Toast.LENGTH_LONG
		)
		if (context is MainPage) {
			context.refreshPlaylists()
		}
	}
}
