/*
 * When the prompt dialog closes, reads the host's activity and id and starts the login check in
 * LoginHelper, passing a DispatchRunnable13 built from them as the follow-up.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final PromptDialog host;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        final Activity activity = host.activity;
        final String id = host.id;

        LoginHelper.checkFacebookLogin(activity, new DispatchRunnable13(18, activity, id), null, true);
    }

    public DialogDismissHandler(PromptDialog host) {
        this.host = host;
    }
}
