package unnamed;

/**
 * Runs on the UI thread when every chosen playlist is processed: the progress dialog may now be
 * closed by the user, and a new import may start.
 */
public final class ImportDoneRunnable implements Runnable {
    public final ImportDialogHost.ImportProgressNotification notification;
    public final boolean success;
    public final boolean allIn;

    public ImportDoneRunnable(ImportDialogHost.ImportProgressNotification notification, boolean success, boolean allIn) {
        this.notification = notification;
        this.success = success;
        this.allIn = allIn;
    }

    @Override
    public void run() {
        ImportDialogHost host = this.notification.host();
        lanmevia.mb32.utils.YouTubeImporter.importing = false;
        if (host.progressDialog != null && host.progressDialog.isShowing()) {
            android.widget.Button button = host.progressDialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL);
            if (button != null) {
                button.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
}
