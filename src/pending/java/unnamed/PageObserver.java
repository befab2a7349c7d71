/*
 * LiveData observer whose int type picks both the expected activity class and how each emitted
 * value is handled. Type 0 takes an MBPodcastInfo and opens a podcast page on MainPage. Type 1
 * takes an MBPodcast, fills a new PodcastShowFragment2 and shows it on MainPage. Any other type
 * takes an Integer and writes it into the sixth code field of MBEmailVerifyActivity. The activity
 * and the emitted value must match the type, or the casts throw ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.MBPodcast;
import lanmevia.mb32.model.MBPodcastInfo;

public final class PageObserver implements Observer {

    public final int type;

    public final AppCompatActivity activity;

    public PageObserver(AppCompatActivity page, int type) {
        this.type = type;
        this.activity = page;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                MainPage page = (MainPage) this.activity;
                MBPodcastInfo info = (MBPodcastInfo) obj;
                // getClass() works only as a null check: it throws NullPointerException when the
                // activity is null, before any navigation.
                page.getClass();
                String podcastId = info.getPodcastId();
                PodcastConstants.PodcastSourceType type = info.getSourceType();
                int shouldPlayEpisodeIdx = info.getShouldPlayEpisodeIdx();
                boolean isRecommendation = info.isRecommendation();
                page.openPodcastPage(podcastId, type, info.getRedirectFrom(), isRecommendation, shouldPlayEpisodeIdx);
                return;
            case 1:
                MainPage mainPage = (MainPage) this.activity;
                MBPodcast info2 = (MBPodcast) obj;
                mainPage.getClass();
                PodcastShowFragment2 podcastShowFragment2 = new PodcastShowFragment2();
                // Both mbId and podcastId get the same podcast id.
                podcastShowFragment2.mbId = podcastShowFragment2.podcastId = info2.getPodcastId();
                podcastShowFragment2.idType = info2.getSourceType();
                podcastShowFragment2.redirectFrom = info2.getRedirectFrom();
                podcastShowFragment2.pendingReload = info2.getAutoFollow();
                podcastShowFragment2.needsRefresh = info2.getShowPrompt();
                // The episode id values are URI-decoded before they are stored in the fragment.
                podcastShowFragment2.sourceTag = Uri.decode(info2.getShouldPlayEpisodeId());
                podcastShowFragment2.sourceName = Uri.decode(info2.getShouldOpenEpisodeId());
                mainPage.showPodcastPage(podcastShowFragment2);
                return;
            default:
                MBEmailVerifyActivity verifyActivity = (MBEmailVerifyActivity) this.activity;
                Integer value = (Integer) obj;
                TextView textView = verifyActivity.codeInput6;
                // If the code field is null, the emitted value is dropped without error.
                if (textView != null) {
                    textView.setText(String.valueOf(value));
                    return;
                }
                return;
        }
    }
}
