/*
 * Deletes one song from the Room database, then shows a success or a try-again toast and, when the
 * context is a MainPage, notifies it.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.withContext
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.MainPage
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.utils.MixerBoxUtils

class RemoveSongContinuation(private val song: SongItem, private val context: Context) {

  suspend fun run() {
    // The returned count is the number of rows removed.
    val numOfSongRemoved = MBRoom.holder.getInstance().getSongDao().deleteSong(song.trim())
    withContext(k52.a) {
      // A count of zero means no row was deleted, so the user is asked to try again.
      if (numOfSongRemoved > 0) {
        MixerBoxUtils.showToastMessage(
          context,
          context.resources.getString(R.string.music_delete_success),
          Toast.LENGTH_LONG
        )
      } else {
        MixerBoxUtils.showToastMessage(
          context,
          context.resources.getString(R.string.try_again_later),
          Toast.LENGTH_LONG
        )
      }
      // Any other context gets only the toast.
      if (context is MainPage)
        context.onRemoveSongFinished()
    }
  }
}
