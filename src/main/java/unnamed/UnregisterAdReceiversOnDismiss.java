/*
 * Holds the context and the two receivers a bottom list registered. On dismiss it removes both
 * through a static helper that the cancel listener also calls.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;

/** Unregisters a bottom list's hide/show ads receivers when the sheet is dismissed. */
public final class UnregisterAdReceiversOnDismiss implements DialogInterface.OnDismissListener {
    public final Context context;
    public final BroadcastReceiver hideReceiver;
    public final BroadcastReceiver showReceiver;

    public UnregisterAdReceiversOnDismiss(Context context, BroadcastReceiver hideReceiver, BroadcastReceiver showReceiver) {
        this.context = context;
        this.hideReceiver = hideReceiver;
        this.showReceiver = showReceiver;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        unregister(this.context, this.hideReceiver, this.showReceiver);
    }

    /** A receiver already unregistered (dismiss after cancel) is skipped. */
    public static void unregister(Context context, BroadcastReceiver hideReceiver, BroadcastReceiver showReceiver) {
        // Each receiver has its own try. If Context throws IllegalArgumentException for a receiver
        // that is not registered, the other receiver is still unregistered.
        try {
            context.unregisterReceiver(hideReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        try {
            context.unregisterReceiver(showReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
