package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Runs when the dialog is shown, when the sheet view has been placed inside its parent container.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final SelectPlaylistDialog dialog;
    /** The host and content view of a plain bottom-sheet dialog (AddToPlaylistDialog, ReplaceSongDialog). */
    public final Object host;
    public final View sheetView;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // A plain sheet opens fully expanded, its peek height being the whole content view.
        if (this.dialog == null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) this.sheetView.getParent());
            behavior.setPeekHeight(this.sheetView.getHeight());
            behavior.setState(3);
            return;
        }
        // The behavior is looked up on the sheet's parent view, not on the sheet view itself.
        this.dialog.behavior = BottomSheetBehavior.from((View) this.dialog.sheetView.getParent());
        this.dialog.behavior.setPeekHeight(-1);
        this.dialog.behavior.setState(3);
    }

    public SheetShowListener(SelectPlaylistDialog selectPlaylistDialog) {
        this.dialog = selectPlaylistDialog;
        this.host = null;
        this.sheetView = null;
    }

    public SheetShowListener(Object host, View sheetView) {
        this.dialog = null;
        this.host = host;
        this.sheetView = sheetView;
    }
}
