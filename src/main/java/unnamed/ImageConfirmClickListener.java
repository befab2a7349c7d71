package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** The positive button of the image dialog: closes it, then runs the caller's action if any. */
public final class ImageConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable action;

    public ImageConfirmClickListener(AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.action != null) {
            this.action.run();
        }
    }
}
