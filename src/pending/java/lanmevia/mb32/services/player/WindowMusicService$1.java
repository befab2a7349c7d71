/*
 * Touch listener that reports the end of each touch to the service's onTouchReleased. It returns
 * false, so the view still handles the event as usual.
 */
package lanmevia.mb32.services.player;

import android.view.MotionEvent;
import android.view.View;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$1 implements View.OnTouchListener {
    final WindowMusicService service;

    WindowMusicService$1(final WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP)
            service.onTouchReleased(v);
        return false;
    }
}
