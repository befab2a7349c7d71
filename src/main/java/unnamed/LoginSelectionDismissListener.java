package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Logs that the login selection dialog closed. kind tells which login prompt it belongs to (2:
 * the select-login dialog).
 */
public final class LoginSelectionDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Context context;
    public final String from;

    public LoginSelectionDismissListener(int kind, Context context, String from) {
        this.kind = kind;
        this.context = context;
        this.from = from;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogFactory.logLoginSelectionEvent(this.context, "dismiss", this.from);
    }
}
