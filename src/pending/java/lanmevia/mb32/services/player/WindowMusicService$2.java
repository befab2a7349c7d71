package lanmevia.mb32.services.player;

import android.widget.SeekBar;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxConstants;
import lanmevia.mb32.utils.MixerBoxUtils;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$2 implements SeekBar.OnSeekBarChangeListener {
    final WindowMusicService service;
    boolean unlockArmed;

    WindowMusicService$2(final WindowMusicService service) {
        this.service = service;
        unlockArmed = false;
    }

    // Notification that the progress level has changed. Clients can use the fromUser parameter to distinguish user-initiated changes from those that occurred programmatically.
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // The flag makes the label change only when progress crosses 85, not on every progress
        // event.
        if(progress >= 85 && !unlockArmed) {
            MixerBoxUtils.a(service.lockSliderText, service.getResources().getString(R.string.release_to_unlock));
            unlockArmed = true;
        } else if(progress < 85 && unlockArmed) {
            MixerBoxUtils.a(service.lockSliderText, service.getResources().getString(R.string.swipe_to_unlock));
            unlockArmed = false;
        }

        // Bands: below 40 shows no control, 40-54 play/pause, 55-69 previous, 70-84 next, and 85
        // and up close.
        if(progress < 40)
            service.updateControlVisibility(null);
        else if(progress < 55)
            service.updateControlVisibility(service.lockPlayPauseButton);
        else if(progress < 70)
            service.updateControlVisibility(service.lockPrevButton);
        else if(progress < 85)
            service.updateControlVisibility(service.lockNextButton);
        else
            service.updateControlVisibility(service.lockCloseButton);
    }

    // Notification that the user has started a touch gesture. Clients may want to use this to disable advancing the seekbar.
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    // Notification that the user has finished a touch gesture. Clients may want to use this to re-enable advancing the seekbar.
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        final int progress = seekBar.getProgress();
        // The thresholds must match the bands in onProgressChanged, so the action done on release
        // is the control that was shown.
        if(progress >= 40) {     // to ensure that the handler is not in the initial position
            if(progress < 55)
                service.togglePlayback(false);
            else if(progress < 70)
                service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal(), true);
            else if(progress < 85)
                service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), true);
            else
                service.minimizePlayer();
        }
        // Always snaps back to zero and restores the swipe label, whether or not an action ran, so
        // the next gesture starts clean.
        seekBar.setProgress(0);
        MixerBoxUtils.a(service.lockSliderText, service.getResources().getString(R.string.swipe_to_unlock));
        unlockArmed = false;
    }
}
