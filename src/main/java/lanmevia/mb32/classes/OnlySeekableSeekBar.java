/*
 * A SeekBar that accepts a press only near the current thumb. On ACTION_DOWN it maps the touch x
 * to a progress value. If that value is 20 or more from the current progress, it returns false and
 * the gesture is refused; all other events and near presses get normal handling.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

public class OnlySeekableSeekBar extends SeekBar {

    public OnlySeekableSeekBar(Context context)
    {
        super(context);
    }

    public OnlySeekableSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public OnlySeekableSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }

        int usableWidth = (getWidth() - getPaddingLeft() - getPaddingRight());
        int x = (int) event.getX();
        float fraction;
        if (x < getPaddingLeft()) {
            fraction = 0;
        } else if (x > getWidth() - getPaddingRight()) {
            fraction = 1;
        } else {
            // With width 500, padding 25 on each side and x at 275, the usable width is 450 and
            // the fraction is 0.5. At max 100 that maps to progress 50, so a thumb at 40 (10 away)
            // accepts the press.
            fraction = (float) (x - getPaddingLeft()) / usableWidth;
        }
        // In right-to-left layouts the fraction is mirrored, so the left edge maps to max.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            fraction = 1 - fraction;
        }
        float touchProgress = 0 + fraction * (getMax() - 0);
        if (touchProgress < 0)
        {
            touchProgress = 0;
        }
        else if (touchProgress > getMax())
        {
            touchProgress = getMax();
        }

        if (Math.abs(touchProgress - getProgress()) < 20) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }
}
