package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The facebook row of the login selection dialog: closes the dialog, logs the choice and starts the
 * facebook login. kind tells which login prompt it belongs to (2: the select-login dialog).
 */
public final class FacebookLoginClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final Context context;
    public final String from;

    public FacebookLoginClickListener(int kind, Dialog dialog, Context context, String from) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
        this.from = from;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        DialogFactory.logLoginSelectionEvent(this.context, "facebook", this.from);
        if (this.context instanceof Activity) {
            FacebookLoginHelper.login((Activity) this.context, this.from);
        }
    }
}
