package unnamed;

import android.app.Activity;

import lanmevia.mb32.utils.YouTubeImporter;

/**
 * The cancel button of the YouTube import failure dialog (YouTubeImporter.showImportFailedDialog):
 * ends the import and logs its result (the short description and the playlist ids involved).
 */
public final class ImportFailedCancelAction implements Runnable {
    public final Activity activity;
    public final String shortDescription;
    public final String[] ids;

    public ImportFailedCancelAction(Activity activity, String shortDescription, String... ids) {
        this.activity = activity;
        this.shortDescription = shortDescription;
        this.ids = ids;
    }

    @Override
    public final void run() {
        YouTubeImporter.reportImportResult(this.activity, false, this.shortDescription, this.ids);
    }
}
