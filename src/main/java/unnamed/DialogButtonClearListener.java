/*
 * When the dialog is shown, looks up the button chosen by which and clears its click listener, so
 * taps on it run no click handler; the lookup waits for onShow because AlertDialog creates its
 * buttons only then.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonClearListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final int which;

    public DialogButtonClearListener(AlertDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public final void onShow(DialogInterface di) {
        View b = dialog.getButton(which);
        // A which value that matches no button gives null, and the listener is then left alone.
        if (b != null) {
            b.setOnClickListener(null);
        }
    }
}
