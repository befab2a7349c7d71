package unnamed;

import android.view.MotionEvent;

import com.google.android.exoplayer2.video.spherical.TouchTracker;

/**
 * Reports every touch as not consumed, ignoring both the listener and the event.
 */
public final class TouchTrackerHelper {
    public static boolean consumeTouch(TouchTracker.Listener listener, MotionEvent motionEvent) {
        return false;
    }
}
