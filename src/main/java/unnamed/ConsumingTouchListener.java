package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on its view, so touches on a header do not reach the list under it. The
 * kind is kept for its callers (SongFragment passes 1). Written for the build from its caller.
 */
public final class ConsumingTouchListener implements View.OnTouchListener {
    public final int kind;

    public ConsumingTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
