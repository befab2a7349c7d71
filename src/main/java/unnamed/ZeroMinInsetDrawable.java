/*
 * An InsetDrawable that still insets the drawable it wraps but adds no padding. It reports a
 * minimum size of -1, so it never raises a view's minimum width or height.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

final public class ZeroMinInsetDrawable extends InsetDrawable {
    public ZeroMinInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override
    public int getMinimumWidth() {
        return -1;
    }

    @Override
    public int getMinimumHeight() {
        return -1;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Returns false without writing to padding, so the insets are not passed on as view
        // padding.
        return false;
    }
}
