package unnamed;

import android.webkit.ValueCallback;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Result of a script run in the window player's web view. Kind 1 receives the web player's
 * duration in seconds (a JSON number, or "null" while the player is not ready): a song still
 * listed with no duration takes it, and the seek bar and end times follow.
 */
public final class ScriptResultCallback implements ValueCallback<String> {
    public final Object target;
    public final int kind;

    public ScriptResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(String value) {
        if (kind != 1) {
            return;
        }
        WindowMusicService service = (WindowMusicService) target;
        int seconds;
        try {
            seconds = (int) Math.round(Double.parseDouble(value));
        } catch (Exception e) {
            // Not ready yet: the next script run schedules another check.
            return;
        }
        if (seconds <= 0 || service.currentSong == null) {
            return;
        }
        String duration = String.valueOf(seconds);
        service.currentSong.duration = duration;
        service.seekBar.setMax(seconds);
        String text = MixerBoxUtils.formatDuration(duration);
        service.endTime.setText(text);
        service.subEndTime.setText(text);
    }
}
