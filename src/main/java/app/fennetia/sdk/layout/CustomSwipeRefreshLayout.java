/*
 * Keeps the pull-to-refresh layout from treating horizontal swipes as refresh pulls. It records
 * where each touch goes down, and on later moves it measures the sideways distance from that
 * point. Once that distance passes the system touch slop, it stops intercepting so child views
 * receive the gesture.
 */
package app.fennetia.sdk.layout;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float downX;

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Scaled slop is in pixels adjusted for screen density, so the threshold matches the
        // platform's own drag distance.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every move check measures from this point. For example, a down at 100 and a move
                // to 130 with a slop of 24 gives 30 > 24, so the move is not intercepted.
                downX = MotionEvent.obtain(ev).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // Horizontal drags beyond the touch slop go to the children instead of triggering a refresh
                if(Math.abs(ev.getX() - downX) > touchSlop){
                    // Returning false here skips the parent's refresh logic for this event, while
                    // mostly vertical moves still reach it below.
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
