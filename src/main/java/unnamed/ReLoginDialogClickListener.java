/*
 * Handles a click on the re-login dialog. It sends the stored PendingIntent if one exists, then
 * dismisses the dialog and finishes the activity. Any failure is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.DialogInterface;

import com.synelix.mbid.loginsdk.ReLoginNotifyActivity;

public final class ReLoginDialogClickListener implements DialogInterface.OnClickListener {

    public final PendingIntent pendingIntent;

    public final ReLoginNotifyActivity activity;

    public ReLoginDialogClickListener(PendingIntent pendingIntent, ReLoginNotifyActivity activity) {
        this.pendingIntent = pendingIntent;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            ReLoginNotifyActivity activity = this.activity;
            PendingIntent pendingIntent = this.pendingIntent;
            // With no PendingIntent the click still dismisses the dialog and closes the activity.
            if (pendingIntent != null) {
                pendingIntent.send();
            }
            dialogInterface.dismiss();
            activity.finish();
        } catch (Throwable throwable) {
            // PendingIntent.send can throw the checked CanceledException. It is rethrown as is, so
            // on failure neither dismiss nor finish runs.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
