/*
 * Keeps a view at a target top offset from its recorded layout position and pins its left edge to
 * the recorded layoutLeft. Callers have to fill layoutTop and layoutLeft, since both stay 0 until
 * they are set.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int topOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // This is the distance still needed to reach the target. For example, layoutTop 100,
        // current top 110 and topOffset 30 give 30 - 10 = 20.
        int offsetDy = topOffset - (view.getTop() - layoutTop);
        ViewCompat.O(offsetDy, view);
        ViewCompat.N(-(view.getLeft() - layoutLeft), view);
    }

    /**
     * Returns true only when the offset changed, and in that case the offsets are reapplied at
     * once.
     */
    public final boolean setTopOffset(int offset) {
        if (topOffset != offset) {
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
