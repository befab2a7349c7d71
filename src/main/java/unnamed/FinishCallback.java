package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * Callback of the local music (MediaStore and Room) jobs of LocalMp3Manager and its coroutines.
 * Each job calls the one method of its result; a caller overrides only the ones it waits for.
 */
public abstract class FinishCallback {

    /** The songs of a local playlist were loaded (called on an IO thread). */
    public void onSongsLoaded(ArrayList<SongItem> songs) {
    }

    /** The local playlists were loaded (called on the main thread). */
    public void onPlaylistsLoaded(ArrayList<PlaylistItem> playlists) {
    }

    /** A local playlist was created with this id. */
    public void onPlaylistCreated(long playlistId) {
    }

    /** The system playlists were synced. */
    public void onFinish() {
    }
}
