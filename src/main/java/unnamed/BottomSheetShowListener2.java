/*
 * Sets up a bottom-sheet dialog when it appears. It finds the sheet container, attaches a
 * BottomSheetStateListener to its behavior, and sets the collapsed peek height to the anchor
 * view's current height. When the context is a MainPage, it also reports the sheet's starting
 * state to that page.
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

public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener {
    public final View anchor;
    public final Context context;

    public BottomSheetShowListener2(View anchor, Context context) {
        this.anchor = anchor;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the id that the Material BottomSheetDialog gives its sheet
        // container, which BottomSheetBehavior.from needs.
        final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetStateListener(behavior));
        // The height is read when the dialog shows, so an anchor that has not been laid out yet
        // gives a peek height of 0.
        behavior.setPeekHeight(anchor.getHeight());
        Context context = this.context;
        // Any other context gets no state report.
        if (context instanceof MainPage) {
            MainPage activity = (MainPage)context;
            activity.onBottomSheetShown(behavior.getState());
        }
    }
}
