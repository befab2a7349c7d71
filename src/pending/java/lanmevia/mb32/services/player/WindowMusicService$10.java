package lanmevia.mb32.services.player;

import android.view.MotionEvent;
import android.view.View;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$10 implements View.OnTouchListener {
    final WindowMusicService service;

    WindowMusicService$10(final WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Consumes every touch, so nothing under this view receives the events or reacts to them.
        return true;
    }
}
