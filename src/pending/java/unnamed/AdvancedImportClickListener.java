/*
 * Click handler that closes the host's import dialog if it is showing, reports an advanced-import
 * result for the host context, then casts that context to MainPage and asks it to open advanced
 * import.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.YouTubeImporter;

public final class AdvancedImportClickListener implements View.OnClickListener {

    public final ImportDialogHost owner;

    public AdvancedImportClickListener(ImportDialogHost dialogHost) {
        this.owner = dialogHost;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = owner.dialog;
        if (dialog != null && dialog.isShowing()) { owner.dialog.dismiss(); }

        YouTubeImporter.reportImportResult(owner.context, true, "AdvancedImport");

        ((MainPage) owner.context).openAdvancedImport();
    }
}
