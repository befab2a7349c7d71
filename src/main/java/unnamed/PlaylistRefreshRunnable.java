package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

/**
 * Runs on the UI thread after a playlist request succeeded (PlaylistRequestCallback): the page's
 * playlist views reload, then the listener (if any) is told that the request ended, as the
 * failure path tells it (DispatchRunnable5 kind 15).
 */
public final class PlaylistRefreshRunnable implements Runnable {
    public final DeleteListener listener;
    public final Context context;

    public PlaylistRefreshRunnable(DeleteListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        if (context instanceof MainPage) {
            ((MainPage) context).refreshPlaylists();
        }
        if (listener != null) {
            listener.onDelete();
        }
    }
}
