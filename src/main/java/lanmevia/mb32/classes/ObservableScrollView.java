/*
 * A ScrollView that reports scroll phases to a PageScrollCallback and moves that callback's
 * toolbar offset with the scroll. Touch dispatch, fling and onScrollChanged share the flinging
 * flag and scrollState. scrollState holds the last phase reported: 1 when a drag first moves the
 * content, 4 when a fling starts, and 2 when motion ends. Each phase is reported only when it
 * differs from the stored one.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.HeaderAware;
import unnamed.PageScrollCallback;
import unnamed.ScrollAware;

public class ObservableScrollView extends ScrollView {

    public ScrollAware scrollListener = null;
    public HeaderAware touchEndListener = null;
    public boolean flinging;
    /**
     * -1 means no drag check is pending. The field is set to scrollY on touch down and reset after
     * the first move that actually scrolls, so phase 1 is checked once per touch.
     */
    public int touchDownScrollY = -1;
    public int scrollState;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchEndListener(HeaderAware listener) {
        this.touchEndListener = listener;
    }

    public void setSimpleOnScrollListener(ScrollAware listener) {
        this.scrollListener = listener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownScrollY = getScrollY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchDownScrollY >= 0 && touchDownScrollY != getScrollY()) {
                if (scrollListener != null) {
                    if (scrollState != 1) {
                        ((PageScrollCallback) scrollListener).onScrollIdle(this, 1);
                        scrollState = 1;
                    }
                }
                touchDownScrollY = -1;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (touchEndListener != null) {
                ((PageScrollCallback) touchEndListener).snapToEdge(this);
            }
            if (scrollListener != null) {
                // The 10 ms delay lets a fling started by this touch-up set flinging first. If no
                // fling started, phase 2 is reported.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!flinging) {
                            if (scrollState != 2) {
                                ((PageScrollCallback) scrollListener).onScrollIdle(ObservableScrollView.this, 2);
                                scrollState = 2;
                            }
                        }
                    }
                }, 10);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void fling(int velocityY) {
        super.fling(velocityY);

        // flinging stays true until onScrollChanged sees the motion nearly stop or reach an end.
        flinging = true;
        if (scrollListener != null) {
            if (scrollState != 4) {
                ((PageScrollCallback) scrollListener).onScrollIdle(this, 4);
                scrollState = 4;
            }
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // A step under 2 px, a position at or past the measured height, or the top (0) ends the
        // fling; for example, a move from 300 to 299 counts as stopped. That final step is not
        // applied to the toolbar offset.
        if (flinging && (Math.abs(t - oldt) < 2 || t >= getMeasuredHeight() || t == 0)) {
            if (scrollListener != null) {
                if (scrollState != 2) {
                    ((PageScrollCallback) scrollListener).onScrollIdle(this, 2);
                    scrollState = 2;
                }
            }
            flinging = false;
            return;
        }

        if (scrollListener != null) {
            PageScrollCallback callback = (PageScrollCallback) scrollListener;
            if (callback.settled) {
                View target = callback.toolbar;
                // A running toolbar animation is cleared and the offset is set to its end value, 0
                // when hiding and maxOffset otherwise, so the scroll delta starts from a settled
                // position.
                if (target.getAnimation() != null && !target.getAnimation().hasEnded()) {
                    target.clearAnimation();
                    callback.offset = callback.hiding ? 0f : callback.maxOffset;
                    callback.applyOffset(callback.offset);
                }
                // oldt - t is positive when scrolling toward the top; for example, a move from 500
                // to 480 passes 20.
                callback.adjustOffset(oldt - t);
                callback.applyOffset(callback.offset);
            }
        }
    }
}
