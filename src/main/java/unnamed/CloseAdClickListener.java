package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of a full-screen ad dialog: closes the dialog. kind tells which ad dialog it
 * belongs to (1: the full-screen native ad of DialogFactory.showFullscreenNativeAd).
 */
public final class CloseAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseAdClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
