package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Once the edit-playlists sheet is shown, opens it to the full height of its content. Written for
 * the build from its caller, EditPlaylistsDialog (as BottomSheetShowListener does for
 * PlaylistDialog).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final EditPlaylistsDialog host;
    public final View sheetView;

    public DialogShowListener(EditPlaylistsDialog host, View sheetView) {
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
