/*
 * Stops a bottom sheet from resting part-way while dragged: as soon as the user starts a drag, the
 * sheet is set to fully expanded.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View view, int v) {
        if (v == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Slide offsets are ignored; only the dragging state triggers anything.
     */
    @Override
    public void onSlide(@NonNull View view, float slideOffset) {

    }
}
