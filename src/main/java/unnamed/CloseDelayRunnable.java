package unnamed;

import android.view.View;

/**
 * Shows the e-mail prompt's close button once the configured delay (forceEmsDialog.closeDelay)
 * has passed (missing own class, written from ForceEmsDialogFragment). The kind is the caller's
 * case number; the prompt uses 0.
 */
public final class CloseDelayRunnable implements Runnable {

    public final ForceEmsDialogFragment fragment;
    public final int kind;

    public CloseDelayRunnable(ForceEmsDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.binding.closeView.setVisibility(View.VISIBLE);
        }
    }
}
