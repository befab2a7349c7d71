/*
 * Keeps an AddToPlaylistDialog's bottom sheet either fully expanded or closed. It holds the dialog
 * and the sheet's behaviour, and reacts only to settled state changes. The hidden case dismisses
 * through dialog.bottomSheet, so initDialogView must have built that field before this callback
 * fires.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior behavior;

    public final AddToPlaylistDialog dialog;

    public SheetStateCallback(final AddToPlaylistDialog dialog, final BottomSheetBehavior bottomSheetBehavior) {
        this.dialog = dialog;
        this.behavior = bottomSheetBehavior;
    }

    /**
     * Slide offsets are ignored; nothing here depends on partial positions.
     */
    @Override
    public final void onSlide(@NonNull final View view, final float slideOffset) {

    }

    @Override
    public final void onStateChanged(@NonNull final View view, final int newState) {
        // A hidden sheet closes the dialog; dragging snaps it back to expanded
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.dialog.bottomSheet.dismiss();
        }

        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
