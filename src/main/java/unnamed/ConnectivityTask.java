package unnamed;

import android.view.View;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Shows (lost) or hides the window player's no-network notice; posted on the window player's
 * handler by MixerBoxMusicPlayerService when the connection goes or comes back.
 */
public final class ConnectivityTask implements Runnable {
    public final WindowMusicService service;
    public final boolean lost;

    public ConnectivityTask(WindowMusicService service, boolean lost) {
        this.service = service;
        this.lost = lost;
    }

    @Override
    public final void run() {
        View notice = service.noNetworkView;
        if (notice != null) {
            notice.setVisibility(lost ? View.VISIBLE : View.GONE);
        }
    }
}
