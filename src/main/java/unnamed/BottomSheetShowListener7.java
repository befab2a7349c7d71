/*
 * Configures a bottom sheet dialog as it appears: it gets the sheet's behavior, attaches a state
 * callback tied to the owner, sets the collapsed peek height, and, when the owner's context is the
 * main page, reports the sheet's starting state to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.MainPage;

public final class BottomSheetShowListener7 implements DialogInterface.OnShowListener {
    public final AddToPlaylistDialog sheetOwner;
    public final View anchorView;

    public BottomSheetShowListener7(AddToPlaylistDialog owner, View anchorView) {
        sheetOwner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetBehavior behavior1 = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
        behavior1.addBottomSheetCallback(new SheetStateCallback(sheetOwner, behavior1));
        // Peek height is read when the sheet is shown, so it takes the anchor's laid-out height at
        // that moment; a zero height gives a zero peek.
        behavior1.setPeekHeight(anchorView.getHeight());
        if (sheetOwner.context instanceof MainPage) {
            MainPage activity = (MainPage) sheetOwner.context;
            activity.onBottomSheetShown(behavior1.getState());
        }
    }
}
