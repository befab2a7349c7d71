/*
 * On cancel, clears the owning InterstitialDialog's handler queue; passing null removes every
 * pending callback and message, not just one token.
 */
package unnamed;

import android.content.DialogInterface;

public final class HandlerCancelListener implements DialogInterface.OnCancelListener {
    public final InterstitialDialog owner;

    public HandlerCancelListener(InterstitialDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.handler.removeCallbacksAndMessages(null);
    }
}
