/*
 * Bottom-sheet callback that ignores slide progress and, as soon as the sheet enters the dragging
 * state, forces it to expanded through the behavior given to its constructor.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

//监听底部视图状态的变换
public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback{
    /**
     * The behavior this callback is registered on; setState on it drives the sheet.
     */
    public final BottomSheetBehavior behavior;

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset){}

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState){
        // once the user starts dragging, expand the sheet
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public BottomSheetStateListener(BottomSheetBehavior behavior){
        super();
        this.behavior=behavior;
    }

}
