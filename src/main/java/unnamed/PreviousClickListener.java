package unnamed;

import android.view.View;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

/**
 * Goes to the previous song from the player's own lock screen. Written in the form of PlayerToggleListener (next): the
 * lock screen's context is the music player service.
 */
public final class PreviousClickListener implements View.OnClickListener {
    public final LockScreenView playerHolder;

    public PreviousClickListener(LockScreenView lockScreenView) {
        this.playerHolder = lockScreenView;
    }

    @Override
    public final void onClick(View view) {
        ((MixerBoxMusicPlayerService) this.playerHolder.context).playPrevious(true);
    }
}
