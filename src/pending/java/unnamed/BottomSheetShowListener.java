package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.MainPage;

/**
 * Once the playlist bottom sheet is shown, sizes its peek height to the content and tells the main
 * page.
 */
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
        host.getClass();
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the container inside BottomSheetDialog that holds the sheet
        // behaviour.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
        behavior.addBottomSheetCallback(new SheetStateCallback(host, behavior));
        // Uses the view's measured height, which is known only after the dialog has been laid out,
        // hence running in onShow.
        behavior.setPeekHeight(sheetView.getHeight());
        Context ctx = host.context;
        // Only a MainPage host is notified; other contexts skip the callback.
        if (ctx instanceof MainPage) {
            ((MainPage) ctx).onBottomSheetShown(behavior.getState());
        }
    }
}
