package unnamed;

import android.view.View;

/** The OK button of the YouTube playlist sheet: imports the chosen playlists and closes the sheet. */
public final class ConfirmButtonListener implements View.OnClickListener {
    public final ImportDialogHost host;

    public ConfirmButtonListener(ImportDialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        new BatchImportRunnable(this.host).run();
    }
}
