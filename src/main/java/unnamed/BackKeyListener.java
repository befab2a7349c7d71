/*
 * Clears focus from a view when the back key goes down, and leaves the event unconsumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import lanmevia.mb32.player.WindowMusicService;

public final class BackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        String[] strings = WindowMusicService.qualityLabels;
        // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so the key-up does nothing.
        if (keyEvent != null && keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 0) {
            view.clearFocus();
            return false;
        }
        return false;
    }
}
