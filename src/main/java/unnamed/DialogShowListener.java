package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Once a bottom sheet is shown, opens it to the full height of its content. Written for the build
 * from its callers, the sheets of the music screens (edit playlists, add to playlist, replace
 * song, import), as BottomSheetShowListener does for PlaylistDialog.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object host;
    public final View sheetView;

    public DialogShowListener(Object host, View sheetView) {
        this.host = host;
        this.sheetView = sheetView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setPeekHeight(sheetView.getHeight());
        }
    }
}
