package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;

/**
 * Keeps the context and songs until the playlist exists, then adds the songs to the playlist whose
 * id onPlaylistCreated receives.
 */
public final class PlaylistCreatedCallback extends FinishCallback {
    public final Context context;
    public final ArrayList<SongItem> songs;

    public PlaylistCreatedCallback(Context $context, ArrayList<SongItem> $songs) {
        context = $context;
        songs = $songs;
    }

    @Override
    public final void onPlaylistCreated(long playlistId) {
        ContentResolver contentResolver = LocalMp3Manager.INSTANCE.getResolver();
        LocalMp3Manager.INSTANCE.addSongsToPlaylist(context, songs, playlistId);
    }
}
