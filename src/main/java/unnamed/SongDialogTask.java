/*
 * Builds the follow-podcast prompt from a song's podcast fields and shows it on the main page.
 */
package unnamed;

import android.app.Dialog;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

public final class SongDialogTask implements Runnable {
    public final MainPage page;
    public final SongItem song;

    public SongDialogTask(MainPage mainPage, SongItem songItem) {
        this.page = mainPage;
        this.song = songItem;
    }

    @Override
    public final void run() {
        MainPage page = this.page;
        SongItem song = this.song;
        Dialog followPodcastPrompt = DialogFactory.showFollowPodcastPrompt(
                page,
                song.podcastId,
                song.podcastName,
                song.thumbnailUrl,
                song.podcastPublisher,
                song.podcastImage,
                song.redirectFrom);
        // The factory may return no dialog. Showing one on an activity that is already finishing
        // is skipped, since that activity is being closed.
        if (followPodcastPrompt != null && !this.page.isFinishing()) {
            followPodcastPrompt.show();
        }
    }
}
