/*
 * A swipe-to-refresh layout that places its progress indicator below the action bar. It stops
 * claiming a gesture once the finger moves sideways past the touch slop, so horizontal swipes
 * reach its children. setCouldIntercept(false) turns off all interception.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lanmevia.mb32.utils.MixerBoxUtils;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    public boolean couldIntercept = true;
    public final int touchSlop;
    public float touchDownX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        int start = MixerBoxUtils.getActionBarHeight(context);
        // The indicator starts at the action bar height and ends a dimension-resource offset below
        // it.
        setProgressViewOffset(true, start, (int) (start + getResources().getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.swipe_to_refresh_progress_bar_offset)));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!couldIntercept) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = MotionEvent.obtain(event).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A sideways move beyond the slop returns false. A smaller move falls through to
                // default and then to the superclass check.
                if (Math.abs(event.getX() - touchDownX) > touchSlop) {
                    return false;
                }
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setCouldIntercept(boolean couldIntercept) {
        this.couldIntercept = couldIntercept;
    }
}
