/*
 * Turns seek bar movement into a player volume. Each change updates the fragment's volume and,
 * when a window connection exists, the web player through JavaScript calls. Releasing the thumb
 * saves the volume as a preference.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DailyPushFragment volumeFragment;

    public VolumeSeekListener(DailyPushFragment dailyPushFragment) {
        this.volumeFragment = dailyPushFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DailyPushFragment dailyPushFragment = this.volumeFragment;
        int oldVolume = dailyPushFragment.volume;
        // Example: progress 50 gives fraction 0.5 and volume 70; progress 0 gives 40, and progress
        // 100 gives 100.
        float fraction = progress / 100.0f;
        // Maps the 0-100 progress onto a 40-100 volume range
        dailyPushFragment.volume = ((int) (60.0f * fraction)) + 40;
        // Only a change in the integer volume has any effect, so progress 1 right after 0, which
        // truncates to volume 40 again, does nothing.
        if (oldVolume != dailyPushFragment.volume) {
            dailyPushFragment.updateVolume(fraction);
            if (dailyPushFragment.getActivity() == null) {
                return;
            }
            MainPage mainPage = (MainPage) dailyPushFragment.getActivity();
            int newVolume = dailyPushFragment.volume;
            MixerBoxMusicPlayerService.PlayerBinder playerBinder = mainPage.playerBinder;
            // Without a bound player service or a window connection, only the fragment is updated.
            if (playerBinder == null || playerBinder.getService().windowConnectionState == null) {
                return;
            }
            WindowMusicService windowMusicService = playerBinder.getService().windowConnectionState.windowService;
            windowMusicService.volume = newVolume;
            // The volume is stored on the service even when no web view exists to receive it.
            if (windowMusicService.webView == null) {
                return;
            }
            windowMusicService.evaluateJavascript("javascript:setDefaultVolume(" + windowMusicService.volume + ")");
            // The live player volume is pushed only while no volume fade task is set, so a running
            // fade is not overridden.
            if (windowMusicService.volumeFadeTask == null) {
                windowMusicService.evaluateJavascript("javascript:setPlayerVolume(" + windowMusicService.volume + ")");
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        DailyPushFragment dailyPushFragment = this.volumeFragment;
        if (dailyPushFragment.getActivity() == null) {
            return;
        }
        FragmentActivity activity = dailyPushFragment.getActivity();
        // The volume is saved under "userpreferencevolume" only on release, not on each progress
        // step.
        PreferenceCache.putInt(dailyPushFragment.volume, activity, "userpreferencevolume");
    }
}
