package unnamed;

import android.app.Activity;

/**
 * The close button of the info dialog (MixerBoxUtils.showInfoDialog). The dialog dismisses itself
 * on the button; the info needs no further action. Written from its caller.
 */
public final class InfoDialogListener implements Runnable {
    public final Activity activity;

    public InfoDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
