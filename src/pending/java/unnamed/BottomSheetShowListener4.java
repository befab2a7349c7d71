/*
 * Sets up an alias edit dialog's bottom sheet when it appears: it finds the sheet frame, hands
 * that frame's behavior an ExpandOnDragCallback bound to it and the anchor view's height, tells a
 * hosting MainPage, then focuses the artist input.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.MainPage;

public final class BottomSheetShowListener4 implements DialogInterface.OnShowListener {
    public final AliasEditDialog owner;
    public final View anchorView;

    public BottomSheetShowListener4(AliasEditDialog owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast requires that this listener is set only on a BottomSheetDialog; any other
        // dialog throws ClassCastException here.
        BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
        FrameLayout frameLayout = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.x(frameLayout);
        behavior.D(new ExpandOnDragCallback(behavior));
        // The height is read at show time; an anchor that has not been laid out yet reports 0.
        behavior.F(this.anchorView.getHeight());
        Context context = this.owner.context;
        // Only a MainPage host is notified; any other context skips the call.
        MainPage page = context instanceof MainPage ? (MainPage) context : null;
        if (page != null) {
            page.onBottomSheetShown(behavior.A());
        }

        this.owner.artistInput.requestFocus();
    }
}
