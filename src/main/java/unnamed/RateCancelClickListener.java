package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The cancel button of the rating dialog: logs the cancel and closes the dialog. kind tells which
 * rating dialog it belongs to (4: the new rating dialog of DialogFactory.createNewRateDialog).
 */
public final class RateCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final AlertDialog dialog;

    public RateCancelClickListener(int kind, Context context, AlertDialog dialog) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MixerBoxUtils.trackEvent(this.context, "RateDialogCancel", null);
        this.dialog.dismiss();
    }
}
