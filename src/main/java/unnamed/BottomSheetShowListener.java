/*
 * Sets up a playlist bottom sheet when its dialog appears. It finds the dialog's sheet frame and
 * attaches a state callback bound to the same PlaylistDialog and behavior. It then sizes the
 * collapsed sheet from the content view and reports the sheet's starting state to a MainPage host.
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

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final PlaylistDialog host;
    public final View sheetView;

    public BottomSheetShowListener(PlaylistDialog playlistDialog, View view) {
        host = playlistDialog;
        sheetView = view;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        PlaylistDialog host = this.host;
        View sheetView = this.sheetView;
        // Throws NullPointerException here if the listener was built without a host, before any
        // sheet is touched.
        host.getClass();
        // The cast assumes the listener is attached only to a BottomSheetDialog; any other dialog
        // fails with ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
        behavior.addBottomSheetCallback(new PlaylistSheetCallback(host, behavior));
        // Peek height equals the content view's current height, so the collapsed sheet still shows
        // the whole view.
        behavior.setPeekHeight(sheetView.getHeight());
        Context ctx = host.context;
        // Only a MainPage context is told the state; other contexts get the sheet without this
        // call.
        if (ctx instanceof MainPage) {
            ((MainPage) ctx).onBottomSheetShown(behavior.getState());
        }
    }

    /**
     * The playlist sheet's state callback (SheetStateCallback's job for a PlaylistDialog): a hidden
     * sheet closes the dialog, a drag snaps it back to expanded.
     */
    public static final class PlaylistSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        public final PlaylistDialog host;
        public final BottomSheetBehavior behavior;

        public PlaylistSheetCallback(PlaylistDialog host, BottomSheetBehavior behavior) {
            this.host = host;
            this.behavior = behavior;
        }

        /**
         * Slide offsets are ignored; only settled state changes are acted on.
         */
        @Override
        public final void onSlide(View view, float slideOffset) {
        }

        @Override
        public final void onStateChanged(View view, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                host.dialog.dismiss();
            }
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
