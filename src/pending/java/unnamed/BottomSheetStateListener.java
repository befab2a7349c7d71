package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

//监听底部视图状态的变换
public final class BottomSheetStateListener extends BottomSheetBehavior.c{
    /**
     * BottomSheetShowListener5 registers this listener on the same behavior it passes in here.
     */
    public final BottomSheetBehavior behavior;

    @Override
    public final void b(@NonNull View bottomSheet){}

    @Override
    public final void c(int newState,@NonNull View bottomSheet){
        // once the user starts dragging, expand the sheet
        if (newState == 1) {
            behavior.G(3);
        }
    }

    public BottomSheetStateListener(BottomSheetBehavior behavior){
        super();
        this.behavior=behavior;
    }

}
