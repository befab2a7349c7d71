/*
 * Gates both of ViewPager's touch hooks on one flag, which is on by default.
 */
package app.draritra.vlive.classes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so pages change only from code.
 */
public class CrViewPager extends ViewPager {
    private boolean mPagingEnabled = true;

    public CrViewPager(Context context) {
        super(context);
    }

    public CrViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while paging is off super is never called: the pager does not
        // intercept, and touches stay with its child views.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the pager neither tracks nor consumes the
        // drag.
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
