/*
 * Each scroll change compares the bottom of the last child with the bottom of the visible window.
 * When the window reaches or passes it, the listener set through setOnBottomReachedListener is
 * called, and the event then goes on to ScrollView as usual.
 */
package app.fennetia.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** A ScrollView that tells its listener when it was scrolled to the bottom (the gift list loads more). */
public class InteractiveScrollView extends ScrollView {

    public interface OnBottomReachedListener {
        void onBottomReached();
    }

    private OnBottomReachedListener onBottomReachedListener;

    public InteractiveScrollView(Context context) {
        super(context);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        onBottomReachedListener = listener;
    }

    public OnBottomReachedListener getOnBottomReachedListener() {
        return onBottomReachedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The call happens on every scroll event while at the bottom, so the listener may be
        // called several times. For example, child bottom 2000, height 800, scrollY 1200 gives
        // 2000 - 2000 = 0, so it is called.
        View child = getChildAt(getChildCount() - 1);
        if (child != null && onBottomReachedListener != null
                && child.getBottom() - (getHeight() + getScrollY()) <= 0) {
            onBottomReachedListener.onBottomReached();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
