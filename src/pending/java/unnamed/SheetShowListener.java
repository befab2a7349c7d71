package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Runs when the dialog is shown, when the sheet view has been placed inside its parent container.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final SelectPlaylistDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The behavior is looked up on the sheet's parent view, not on the sheet view itself.
        this.dialog.behavior = BottomSheetBehavior.from((View) this.dialog.sheetView.getParent());
        this.dialog.behavior.setPeekHeight(-1);
        this.dialog.behavior.setState(3);
    }

    public SheetShowListener(SelectPlaylistDialog selectPlaylistDialog) {
        this.dialog = selectPlaylistDialog;
    }
}
