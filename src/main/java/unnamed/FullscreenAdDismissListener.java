package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import lanmevia.mb32.MainPage;

/**
 * Runs when the full-screen ad dialog closes: the page forgets the dialog, so that the next ad
 * builds a new one. kind tells which ad dialog it belongs to (1: the full-screen native ad).
 */
public final class FullscreenAdDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final int kind;

    public FullscreenAdDismissListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.activity instanceof MainPage && ((MainPage) this.activity).fullscreenAdDialog == dialog) {
            ((MainPage) this.activity).fullscreenAdDialog = null;
        }
    }
}
