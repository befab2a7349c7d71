package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click on the login dialog's second button: dismisses the dialog, then runs the login action.
 */
public final class LoginDialogNoListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final LoginDialogListener listener;

    public LoginDialogNoListener(AlertDialog dialog, LoginDialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.listener.run();
    }
}
