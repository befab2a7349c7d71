/*
 * Processes the latest-episodes response one episode at a time. Each entry of getLatestEpisodes is
 * mapped to a PodcastItem with Gson. When auto download is on, the store is checked for a
 * download, queue entry or recent play. If none is found, an async download starts, and the thread
 * then waits on a shared latch before the next episode. After the loop, the last check time is
 * stored. Any exception is sent to CrashReporter, and the time update is then skipped.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.PodcastItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LatestEpisodesCallback extends RequestCallbackBase {
    public final MainPage page;

    /**
     * Failure only defers to the base handler, so the last check time is not updated.
     */
    @Override
    public final void failure(String response, Response httpResponse, Throwable error) {
        super.failure(response, httpResponse, error);
    }

    @Override
    public final void success(String response, Response httpResponse, Request httpRequest) {
        super.success(response, httpResponse, httpRequest);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray latestEpisodesJSONArray = jsonObject.getJSONArray("getLatestEpisodes");
            for (int i = 0; i < latestEpisodesJSONArray.length(); i++) {
                Gson gson = new Gson();
                PodcastItem podcastItem = (PodcastItem) gson.d(PodcastItem.class, latestEpisodesJSONArray.getJSONObject(i).toString());

                // The setting is read again for each episode, so a change during the loop affects
                // the remaining ones.
                if (page.getPodcastStore().isAutoDownloadEnabled()) {
                    boolean existNonPlayed = page.getPodcastStore().hasDownloadedEpisode(podcastItem.getEpisodeId(), podcastItem.getMbId()) || page.getPodcastStore().hasQueuedEpisode(podcastItem.getEpisodeId(), podcastItem.getMbId());
                    boolean existRecentPlay = page.getPodcastStore().hasRecentPlay(podcastItem.getEpisodeId(), podcastItem.getMbId());
                    // A new single-count latch is published in the shared static field before any
                    // request starts. The wait below blocks this thread until that field's latch
                    // reaches zero.
                    CountDownLatch latch = EpisodeDownloadSync.latch = new CountDownLatch(1);
                    if (!existNonPlayed && !existRecentPlay) {
                        MixerBoxApi.getAsync(podcastItem.getDownloadUrl(), new PodcastDownloadCallback(page, podcastItem));
                    } else {
                        // An episode that is already present counts the latch down itself, so the
                        // wait returns at once.
                        latch.countDown();
                    }
                    // Wait until this episode is handled before moving on to the next one.
                    EpisodeDownloadSync.latch.await();
                }
            }
            // This is only reached when every episode was handled without an exception.
            page.getPodcastStore().setLastCheckTime(System.currentTimeMillis());
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * The first MainPage goes to the base class, and the second is kept for store access and
     * downloads.
     */
    public LatestEpisodesCallback(MainPage mainPage, MainPage mainPage2) {
        super(mainPage);
        this.page = mainPage2;
    }
}
