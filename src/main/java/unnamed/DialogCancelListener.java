package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.utils.YouTubeImporter;

/** The playlist sheet was cancelled: the import ends and a new one may start. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ImportDialogHost host;

    public DialogCancelListener(ImportDialogHost host) {
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        YouTubeImporter.importing = false;
    }
}
