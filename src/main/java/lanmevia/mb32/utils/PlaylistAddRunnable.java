/*
 * Carries a fetched playlist from PlaylistFetchCallback to MainPage on the UI thread. It starts
 * playback, then refreshes the queue. The playback source is the caller's entrySource when one was
 * given. Otherwise it is an album or playlist window type chosen by isAlbum.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import unnamed.ListeningSource;

public final class PlaylistAddRunnable implements Runnable {
    @Override
    public final void run() {
        // The sixth argument to playSongs is always false on both paths.
        if (entrySource == null) ((MainPage) context).playSongs(playlistItem, index, songs, showErrorOnFailure, isAlbum ? ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_ALBUM : ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false);
        else ((MainPage) context).playSongs(playlistItem, index, songs, showErrorOnFailure, entrySource, false);
        ((MainPage) context).refreshQueue();
    }

    /**
     * The entrySource, context and error flag are copied from the callback, so the runnable does
     * not hold the callback itself.
     */
    public PlaylistAddRunnable(PlaylistFetchCallback callback, PlaylistItem playlistItem, int index, ArrayList songs, boolean isAlbum) {
        super();
        this.playlistItem = playlistItem;
        this.index = index;
        this.songs = songs;
        this.isAlbum = isAlbum;
        this.entrySource = callback.entrySource;
        this.context = callback.context;
        this.showErrorOnFailure = callback.showErrorOnFailure;
    }

    public final ArrayList songs;
    public final PlaylistItem playlistItem;
    public final int index;
    public final boolean isAlbum;
    public final ListeningSource.EntrySource entrySource;
    public final Context context;
    public final boolean showErrorOnFailure;
}
