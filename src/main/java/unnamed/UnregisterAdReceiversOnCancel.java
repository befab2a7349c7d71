/*
 * Uses the static helper in UnregisterAdReceiversOnDismiss, like the dismiss listener, so both
 * paths tolerate a receiver that is already unregistered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;

/** Unregisters a bottom list's hide/show ads receivers when the sheet is cancelled. */
public final class UnregisterAdReceiversOnCancel implements DialogInterface.OnCancelListener {
    public final Context context;
    public final BroadcastReceiver hideReceiver;
    public final BroadcastReceiver showReceiver;

    public UnregisterAdReceiversOnCancel(Context context, BroadcastReceiver hideReceiver, BroadcastReceiver showReceiver) {
        this.context = context;
        this.hideReceiver = hideReceiver;
        this.showReceiver = showReceiver;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        UnregisterAdReceiversOnDismiss.unregister(this.context, this.hideReceiver, this.showReceiver);
    }
}
