package unnamed;

import android.view.View;

/** The cancel button of the YouTube playlist sheet: closes the sheet and ends the import. */
public final class CancelButtonListener implements View.OnClickListener {
    public final ImportDialogHost host;

    public CancelButtonListener(ImportDialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Cancelling the sheet runs its cancel listener, which ends the import.
        if (this.host.bottomSheet != null && this.host.bottomSheet.isShowing()) {
            this.host.bottomSheet.cancel();
        }
    }
}
