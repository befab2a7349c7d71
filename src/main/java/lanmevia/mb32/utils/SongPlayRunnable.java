/*
 * Defers a call to MixerBoxUtils.addSongToPlaylist by holding its arguments until run() is called,
 * so it can be posted to another thread or handler.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import lanmevia.mb32.classes.SongItem;

import unnamed.DeleteListener;

public final class SongPlayRunnable implements Runnable {
    public SongPlayRunnable(Context context, String playlistId, SongItem song, boolean playNext, String source, DeleteListener deleteListener, boolean showResult) {
        this.context = context;
        this.playlistId = playlistId;
        this.song = song;
        this.playNext = playNext;
        this.source = source;
        this.deleteListener = deleteListener;
        this.showResult = showResult;
    }

    @Override
    public final void run() {
        // The argument between deleteListener and showResult is always false.
        MixerBoxUtils.addSongToPlaylist(context, playlistId, song, playNext, source, deleteListener, false, showResult);
    }

    public final Context context;
    public final String playlistId;
    public final SongItem song;
    public final boolean playNext;
    public final String source;
    public final DeleteListener deleteListener;
    public final boolean showResult;
}
