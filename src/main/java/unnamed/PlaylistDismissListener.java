package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The playlist sheet (PlaylistDialog) was closed: a soft keyboard it left open goes down with it.
 * Written for the build from its caller.
 */
public final class PlaylistDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!(dialogInterface instanceof Dialog) || ((Dialog) dialogInterface).getWindow() == null) {
            return;
        }
        Dialog dialog = (Dialog) dialogInterface;
        View decorView = dialog.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }
}
