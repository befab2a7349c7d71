/*
 * Click listener that skips to the next track through the music player service held as the lock
 * screen view's context.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

public final class PlayerToggleListener implements View.OnClickListener {
    public final LockScreenView playerHolder;

    public PlayerToggleListener(LockScreenView lockScreenView) {
        this.playerHolder = lockScreenView;
    }

    /**
     * The view's context must be the player service; any other context throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((MixerBoxMusicPlayerService) this.playerHolder.context).playNext(true);
    }
}
