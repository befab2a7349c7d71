/*
 * Touch listener that turns each finger-up event into a click on the touched view and returns true
 * for every event, so the view's own touch handling is never reached.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ClickTouchListener implements View.OnTouchListener {
    public final int mode;

    public ClickTouchListener(int mode) {
        this.mode = mode;
    }

    // Every mode turns the touch into a click and consumes the event.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Other actions such as ACTION_DOWN and ACTION_MOVE are consumed without a click, so one
        // gesture gives at most one click, on release.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        switch (mode) {
            case 0:
                v.performClick();
                return true;
            case 1:
                v.performClick();
                return true;
            default:
                v.performClick();
                return true;
        }
    }
}
