package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** The OK button of the white bottom dialog: closes it. */
public final class WhiteDialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public WhiteDialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
