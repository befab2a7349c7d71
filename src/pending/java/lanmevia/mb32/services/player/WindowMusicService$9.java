/*
 * Long-click listener that returns true, so every long press is consumed and nothing else reacts
 * to it.
 */
package lanmevia.mb32.services.player;

import android.view.View;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$9 implements View.OnLongClickListener {
    final WindowMusicService service;

    WindowMusicService$9(final WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final boolean onLongClick(final View v) {
        return true;
    }
}
