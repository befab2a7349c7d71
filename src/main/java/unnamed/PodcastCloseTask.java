package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

/**
 * The podcast player was closed (DispatchRunnable10 kind 1, without acps-v2; runs on a thread of
 * its own): when enough of the episode was listened to and an interstitial is ready for the
 * "closePlayer" placement, it is shown (counted and timed in the settings); otherwise the page's
 * close handling runs (the comment prompt when the episode allows it).
 */
public final class PodcastCloseTask implements Runnable {
    public final MainPage page;
    public final SongItem item;
    public final boolean canShowCommentPrompt;
    public final boolean reachedThreshold;

    public PodcastCloseTask(MainPage page, SongItem item, boolean canShowCommentPrompt, boolean reachedThreshold) {
        this.page = page;
        this.item = item;
        this.canShowCommentPrompt = canShowCommentPrompt;
        this.reachedThreshold = reachedThreshold;
    }

    @Override
    public void run() {
        final InterstitialAdManager ads = InterstitialAdManager.getInstance(page);
        final boolean showAd = reachedThreshold && ads.canShowInterstitial("closePlayer") && ads.isInterstitialReady();
        if (showAd) {
            PreferenceCache.putInt(PreferenceCache.getInt(0, page, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT") + 1, page, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT");
            PreferenceCache.putLong(System.currentTimeMillis(), "KEY_ACPS_CLOSE_PLAYER_IAA", page);
        }
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page.isFinishing()) {
                    return;
                }
                if (showAd) {
                    ads.showInterstitialIfReady("closePlayer");
                } else {
                    page.onPodcastPlayerClosed(item, canShowCommentPrompt);
                }
            }
        });
    }
}
