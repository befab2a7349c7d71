/*
 * A constraint layout that takes every touch away from its children, so nothing inside it can be
 * pressed or scrolled by touch.
 */
package app.draritra.vlive.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NonClickableConstraintLayout extends ConstraintLayout {
    public NonClickableConstraintLayout(Context context) {
        super(context);
    }

    public NonClickableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableConstraintLayout(
                  Context context,
                  AttributeSet attrs,
                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event intercepts each whole gesture, so children never receive
        // touches and events go to this layout's own onTouchEvent.
        return true;
    }
}
