/*
 * Touch listener that stops the parent from intercepting touches during a gesture on this view,
 * and never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class DisallowInterceptListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = CommentsFragment.MODE;
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Action code 1 is ACTION_UP; only there may the parent intercept again.
        if ((motionEvent.getAction() & 0xff) != 1) {
            return false;
        }
        view.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
