package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs on the main thread when an episode's download finished: the episode leaves the page's
 * download queue and the next queued episode starts; with none left, BusEvent 9 tells the lists.
 */
public final class DownloadFinishedRunnable implements Runnable {
    public final PodcastEpisode episode;
    public final int kind;

    public DownloadFinishedRunnable(PodcastEpisode episode, int kind) {
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new BusEvent(5));
        MainPage page = episode.page;
        ArrayList<PodcastEpisode> downloadQueue = page.downloadQueue;
        if (downloadQueue.size() != 0) {
            try {
                // Only the first episode with a matching id is removed.
                for (PodcastEpisode queued : downloadQueue) {
                    if (queued.episodeId.equals(episode.episodeId)) {
                        downloadQueue.remove(queued);
                        break;
                    }
                }
                if (downloadQueue.size() != 0) {
                    downloadQueue.get(0).download();
                    return;
                }
            } catch (Exception e) {
                episode.logEvent("DownloadNextEpisodeError");
                return;
            }
        }
        EventBus.getDefault().post(new BusEvent(9));
    }
}
