/*
 * Builds the follow-podcast prompt from a song item's podcast fields and shows it, unless no
 * dialog was built or the page is finishing.
 */
package unnamed;

import android.app.Dialog;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

public final class ShowDialogTask2 implements Runnable {
    public final MainPage page;
    public final SongItem item;

    public ShowDialogTask2(MainPage page, SongItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public void run() {
        Dialog dialog = DialogFactory.showFollowPodcastPrompt(page, item.podcastId, item.podcastName, item.thumbnailUrl, item.podcastPublisher, item.podcastImage, item.redirectFrom);
        // The finishing check runs after the dialog is built, so a dialog may be created and then
        // never shown.
        if (dialog != null && !page.isFinishing()) {
            dialog.show();
        }
    }
}
