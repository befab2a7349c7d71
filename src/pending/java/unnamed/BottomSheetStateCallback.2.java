package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void b(@NonNull View view) {
    }

    @Override
    public final void c(int i, @NonNull View view) {
        // A drag expands the sheet fully
        if (i == 1) {
            this.behavior.G(3);
        }
    }
}
