/*
 * Runnable that closes the host's import dialog if one exists and is showing; when the dialog is
 * null or already hidden, running it does nothing.
 */
package unnamed;

public final class DialogDismisser2 implements Runnable {
    public final ImportDialogHost host;

    @Override
    public final void run() {
        final ImportDialogHost host = this.host;
        if (host.importDialog != null && host.importDialog.isShowing()) {
            host.importDialog.dismiss();
        }
    }

    public DialogDismisser2(final ImportDialogHost host) {
        this.host = host;
    }
}
