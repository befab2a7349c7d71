package unnamed;

import android.view.View;

import lanmevia.mb32.utils.YouTubeImporter;

/**
 * "Switch channels" under the YouTube playlist sheet: closes the sheet and starts the import again,
 * so the user can pick another account.
 */
public final class SwitchChannelsClickListener implements View.OnClickListener {
    public final ImportDialogHost host;

    public SwitchChannelsClickListener(ImportDialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (this.host.bottomSheet != null && this.host.bottomSheet.isShowing()) {
            this.host.bottomSheet.dismiss();
        }
        YouTubeImporter.importing = false;
        YouTubeImporter.showImportDialog(this.host.context, true, YouTubeImporter.addToLikedMusic);
    }
}
