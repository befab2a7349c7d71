/*
 * Gives a view's place in its window, either as a bounding rectangle or as a center point.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class ViewTargetAdapter implements WindowPositionSource {
    public final View view;

    public ViewTargetAdapter(View view) {
        this.view  = view;
    }

    public final Rect windowBounds() {
        int[] iArr = new int[2];
        this.view.getLocationInWindow(iArr);
        int i8 = iArr[0];
        int i9 = iArr[1];
        // Measured size is used here; e.g. a view at (10, 20) measured 100x50 gives Rect(10, 20,
        // 110, 70).
        return new Rect(i8, i9, this.view.getMeasuredWidth() + i8, this.view.getMeasuredHeight() + i9);
    }

    public final Point windowCenter() {
        int[] iArr = new int[2];
        this.view.getLocationInWindow(iArr);
        // The center uses laid-out width and height instead, halved by integer division.
        return new Point(iArr[0] + (this.view.getWidth() / 2), iArr[1] + (this.view.getHeight() / 2));
    }
}
