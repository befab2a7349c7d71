package unnamed;

import lanmevia.mb32.MainPage;

import org.greenrobot.eventbus.EventBus;

/** Runs on the main thread when an episode's download failed: the download state is cleared. */
public final class DownloadFailedRunnable implements Runnable {
    public final PodcastEpisode episode;
    public final int kind;

    public DownloadFailedRunnable(PodcastEpisode episode, int kind) {
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void run() {
        episode.downloading = false;
        episode.downloadProgress = 0;
        MainPage page = episode.page;
        page.isDownloading = false;
        page.downloadProgress = 0;
        // The flags are cleared before the event is posted, so listeners see the reset state.
        page.downloadingUrl = "";
        EventBus.getDefault().post(new BusEvent(5));
        episode.logEvent("DownloadEpisodeFail");
    }
}
