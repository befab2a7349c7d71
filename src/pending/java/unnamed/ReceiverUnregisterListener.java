/*
 * Dismiss listener that unregisters two broadcast receivers from the stored context when a dialog
 * closes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;

public final class ReceiverUnregisterListener implements DialogInterface.OnDismissListener {
    public final Context context;
    public final BroadcastReceiver firstReceiver;
    public final BroadcastReceiver secondReceiver;

    public ReceiverUnregisterListener(Context context, PrimaryDialogReceiver first, SecondaryDialogReceiver second) {
        this.context = context;
        this.firstReceiver = first;
        this.secondReceiver = second;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        Context context = this.context;
        // Each unregister call has its own try, so a failure on the first, such as a receiver that
        // was never registered, still lets the second be unregistered.
        try {
            context.unregisterReceiver(firstReceiver);
        } catch (Exception ignored) {}

        try {
            context.unregisterReceiver(secondReceiver);
        } catch (Exception ignored) {}
    }
}
