package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Reacts to drag state on one bottom sheet.
 */
public final class ExpandOnDragCallback extends BottomSheetBehavior.c {
    public final BottomSheetBehavior behavior;

    public ExpandOnDragCallback(BottomSheetBehavior behavior) {
        super();
        this.behavior = behavior;
    }

    @Override
    public final void b(@NonNull View view) {
    }

    @Override
    public final void c(int newState, @NonNull View view) {
        // Whenever a drag starts, STATE_EXPANDED is passed to G. Other state changes do nothing.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.behavior.G(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
