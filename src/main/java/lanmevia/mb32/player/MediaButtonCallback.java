/*
 * Maps media button key presses from the session onto MixerBoxMusicPlayerService playback calls:
 * pause, play and toggle, next for next and fast-forward, and previous for previous and rewind.
 * The headset button toggles playback on the first press and counts later ones through the
 * service's clickCount and clickTimer.
 */
package lanmevia.mb32.player;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

public final class MediaButtonCallback extends MediaSessionCompat.Callback {

    public final MixerBoxMusicPlayerService service;

    public MediaButtonCallback(MixerBoxMusicPlayerService _service) {
        super();
        service = _service;
    }

    @Override
    public boolean onMediaButtonEvent(Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        // Only key-down events act, so one press with its key-up does not trigger the command
        // twice.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    service.pausePlayback();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    service.resumePlayback();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    service.togglePlayback();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    service.playNext(true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    service.playPrevious(true);
                    break;
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    // The first press toggles playback and schedules ClickResetTask 1000 ms later;
                    // any press that leaves clickCount other than 1 only raises it.
                    ++service.clickCount;
                    if (service.clickCount == 1) {
                        service.togglePlayback();
                        service.clickTimer.schedule(service.new ClickResetTask(), 1000);
                    }
                    break;
            }
        }

        // Every event, handled here or not, is also passed to the superclass and its result
        // returned.
        return super.onMediaButtonEvent(intent);
    }
}
