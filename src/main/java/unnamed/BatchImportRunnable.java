/*
 * Launches a background batch import for the host. It then closes the host's bottom sheet if one
 * exists and is showing, so the sheet goes away once the import has started.
 */
package unnamed;

import android.app.Dialog;

public final class BatchImportRunnable implements Runnable {
    public final ImportDialogHost host;

    public BatchImportRunnable(ImportDialogHost importDialogHost) {
        this.host = importDialogHost;
    }

    @Override
    public final void run() {
        ImportDialogHost importDialogHost = this.host;
        new BatchImportTask(importDialogHost).execute(new Void[0]);
        Dialog bottomSheet = importDialogHost.bottomSheet;
        if (bottomSheet != null && bottomSheet.isShowing()) {
            importDialogHost.bottomSheet.dismiss();
        }
    }
}
