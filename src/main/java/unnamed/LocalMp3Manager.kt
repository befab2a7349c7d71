/*
 * Runs playlist work on an IO coroutine scope: reading a playlist's songs from Room without the
 * hidden ones, creating playlists through PlaylistCreateCoroutine, and adding songs to both the
 * MediaStore playlist and Room. Loaded songs are passed to a callback on the IO thread. Outcomes
 * of adding songs are shown as toasts on the main dispatcher.
 */
package unnamed

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.MainPage
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.SongEntity
import lanmevia.mb32.utils.MixerBoxUtils

object LocalMp3Manager : CoroutineScope {
    var resolver: ContentResolver? = null
    private val audioUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()
    /**
     * The scope shares the object's context, so every launch here runs on Dispatchers.IO under one
     * Job.
     */
    private val scope = CoroutineScope(coroutineContext)

    /**
     * playListId must parse as a Long, or toLong throws inside the coroutine.
     */
    fun loadCurrentSongs(context: Context, playListId: String, callback: FinishCallback) {
        scope.launch {
            val songs = ArrayList<SongItem>()
            @Suppress("UNCHECKED_CAST")
            val songEntities = MBRoom.holder.database.songDao.getSongsById(playListId.toLong()) as ArrayList<SongEntity>
            // When the preference is absent, an empty set is used, so no song is hidden.
            val hideSongSet = PreferenceCache.getStringSet(context, "hidemp3songs") ?: HashSet()
            for (songEntity in songEntities) {
                if (!hideSongSet.contains(songEntity.songId)) {
                    songs.add(SongItem(songEntity))
                }
            }
            // The callback runs on the IO thread, not the main thread.
            callback.onSongsLoaded(songs)
        }
    }

    fun createPlaylist(ctx: Context, playlistName: String, callback: PlaylistCreatedCallback) {
        scope.launch { PlaylistCreateCoroutine(playlistName, ctx, callback).createPlaylist() }
    }

    fun addSongsToPlaylist(ctx: Context, targetSongs: ArrayList<SongItem>, playlistId: Long) {
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val currentSongs: List<SongEntity> = MBRoom.holder.database.songDao.getSongsById(playlistId) as ArrayList<SongEntity>
            var songOrder = 0
            if (currentSongs.isNotEmpty()) {
                // New songs are numbered one after another from the first stored entry's
                // songOrder, or from 0 for an empty playlist: if that entry's order is 5, three
                // new songs get 5, 6 and 7.
                songOrder = currentSongs[0].songOrder
            }
            val currentSongIds = HashSet<Long>()
            val songsToAdd = ArrayList<SongEntity>()
            currentSongs.forEach {
                currentSongIds.add(it.songId.toLong())
            }
            var songsAdded = 0
            for (songItem in targetSongs) {
                // Only ids already in the playlist are filtered out, compared as numbers.
                if (!currentSongIds.contains(songItem.songId.toLong())) {
                    songItem.tag = playlistId.toString()
                    songItem.order = songOrder
                    songsToAdd.add(songItem.toEntity())
                    songOrder++
                    songsAdded++
                }
            }
            // If every song is already present, a toast is shown and neither MediaStore nor Room
            // is touched.
            if (songsAdded <= 0) {
                withContext(Dispatchers.Main) {
                    MixerBoxUtils.showToastMessage(ctx, ctx.resources.getString(R.string.duplicate_song), 1)
                }
                return@launch
            }
            val contentResolver = ctx.contentResolver
            // Every exception is caught here, but only a SecurityException is handled below; other
            // failures are dropped and Room is still updated.
            val result = runCatching {
                var playlistUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId)
                // From Android Q on, the members URI names the primary external volume.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    playlistUri = MediaStore.Audio.Playlists.Members.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY, playlistId)
                }
                // MediaStore rows cover only the songs added above, with PLAY_ORDER continuing
                // after the current entries.
                val valuesArr = arrayOfNulls<ContentValues>(songsToAdd.size)
                for (index2 in valuesArr.indices) {
                    valuesArr[index2] = ContentValues().apply {
                        // With 3 existing entries, the first new row gets PLAY_ORDER 4.
                        put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, currentSongs.size + index2 + 1)
                        put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songsToAdd[index2].songId.toLong())
                    }
                }
                contentResolver.bulkInsert(playlistUri, valuesArr)
                contentResolver.notifyChange(Uri.parse("content://media"), null)
            }.exceptionOrNull()
            // Without write access to the playlist, ask the user for it
            (result as? SecurityException)?.run {
                // On Q and later, a write request for the playlist is started with request code
                // 1005; a context that is not an Activity fails the cast, and that exception is
                // recorded in Crashlytics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val uriList = ArrayList<Uri>()
                    val uriWithAppendedId = ContentUris.withAppendedId(
                            MediaStore.Audio.Playlists.getContentUri(
                                    MediaStore.VOLUME_EXTERNAL_PRIMARY),
                            playlistId)
                    uriList.add(uriWithAppendedId)
                    val createWriteRequest = MediaStore.createWriteRequest(contentResolver, uriList)
                    try {
                        (ctx as Activity).startIntentSenderForResult(
                                createWriteRequest.intentSender,
                                1005, null, 0, 0, 0)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            // Room is synced whatever happened in MediaStore, and its boolean result picks the
            // toast.
            val syncResult = MBRoom.holder.database.songDao.syncSongs(songsToAdd.toTypedArray())
            withContext(Dispatchers.Main) {
                if (syncResult) {
                    MixerBoxUtils.showToastMessage(ctx, ctx.resources.getString(R.string.music_add_success), 1)
                } else {
                    MixerBoxUtils.showToastMessage(ctx, ctx.resources.getString(R.string.try_again_later), 1)
                }
                // Playlists are refreshed only when the context is the MainPage activity.
                if (ctx is MainPage) {
                    ctx.refreshPlaylists()
                }
            }
        }
    }
}
