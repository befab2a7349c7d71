package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.c {
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void c(int v, @NonNull View view) {
        if (v == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.G(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void b(@NonNull View view) {

    }
}
