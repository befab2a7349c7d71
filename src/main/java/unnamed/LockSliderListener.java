package unnamed;

import android.widget.SeekBar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The lock screen's slider. Sliding shows the control the release will trigger: below 40 none,
 * 40-54 play/pause, 55-69 previous, 70-84 next, 85 and up unlock. Releasing runs that control,
 * then the slider snaps back to 0.
 */
public final class LockSliderListener implements SeekBar.OnSeekBarChangeListener {
    public final WindowMusicService service;
    // Set while the slider is past 85, so the label changes only when progress crosses 85.
    public boolean unlockArmed = false;

    public LockSliderListener(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress >= 85 && !unlockArmed) {
            MixerBoxUtils.setLightSpacedText(service.lockSliderText, service.getResources().getString(R.string.release_to_unlock));
            unlockArmed = true;
        } else if (progress < 85 && unlockArmed) {
            MixerBoxUtils.setLightSpacedText(service.lockSliderText, service.getResources().getString(R.string.swipe_to_unlock));
            unlockArmed = false;
        }
        if (progress < 40) {
            service.showOnlyView(null);
        } else if (progress < 55) {
            service.showOnlyView(service.lockPlayButton);
        } else if (progress < 70) {
            service.showOnlyView(service.lockPrevButton);
        } else if (progress < 85) {
            service.showOnlyView(service.lockNextButton);
        } else {
            service.showOnlyView(service.lockCloseButton);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // The bands match onProgressChanged, so the action is the control that was shown.
        if (progress >= 40) {
            if (progress < 55) {
                WindowMusicService.togglePlayback(service, false);
            } else if (progress < 70) {
                service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal(), Boolean.TRUE);
            } else if (progress < 85) {
                service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), Boolean.TRUE);
            } else {
                service.shrinkPlayer();
            }
        }
        seekBar.setProgress(0);
        MixerBoxUtils.setLightSpacedText(service.lockSliderText, service.getResources().getString(R.string.swipe_to_unlock));
        unlockArmed = false;
        service.showOnlyView(null);
    }
}
