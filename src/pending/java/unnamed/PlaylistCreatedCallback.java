package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;

/**
 * Keeps the context and songs until the playlist exists, then adds the songs to the playlist whose
 * id onFinish receives.
 */
public final class PlaylistCreatedCallback extends FinishCallback {
    public final Context context;
    public final ArrayList<SongItem> songs;

    public PlaylistCreatedCallback(Context $context, ArrayList<SongItem> $songs) {
        context = $context;
        songs = $songs;
    }

    @Override
    public final void onFinish(long playlistId) {
        ContentResolver contentResolver = LocalMp3Manager.contentResolver;
        LocalMp3Manager.addSongsToPlaylist(context, songs, playlistId);
    }
}
