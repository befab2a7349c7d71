/*
 * Sets up a bottom sheet dialog once it is shown. It finds the sheet's design_bottom_sheet frame
 * and attaches a callback that dismisses the host dialog when the sheet is hidden and snaps it to
 * expanded when a drag starts. It sets the peek height to the anchor view's current height. When
 * the host's context is a MainPage, that page is told the sheet's starting state.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.MainPage;

/**
 * 바텀시트 팝업창 보임 리스너
 **/
public final class ShowListener implements DialogInterface.OnShowListener {
    public final ReactionListDialog host;
    public final View anchor;

    public ShowListener(ReactionListDialog dialog, View bottomSheet) {
        this.host = dialog;
        this.anchor = bottomSheet;
    }

    /** 보임 */
    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast throws ClassCastException unless the dialog shown is a BottomSheetDialog.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public final void onSlide(@NonNull View view, float slideOffset)
            {
            }

            @Override
            public final void onStateChanged(@NonNull View bottomSheet, int newState)
            {
                // Hiding the sheet, for example by swiping it down, also dismisses the host
                // dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    host.dialog.dismiss();
                }

                // As soon as a drag begins the sheet is forced back to expanded, so it cannot be
                // left partly open.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        };

        behavior.addBottomSheetCallback(callback);
        // Reads the anchor's height at show time; if the anchor has not been laid out yet, this is
        // 0.
        behavior.setPeekHeight(this.anchor.getHeight());
        Context context = this.host.context;

        // Other context types get no state report.
        if (context instanceof MainPage) {
            ((MainPage) this.host.context).onBottomSheetShown(behavior.getState());
        }

    }
}
