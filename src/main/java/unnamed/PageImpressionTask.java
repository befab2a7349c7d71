/*
 * Runnable with two jobs chosen by kind. Kind 0 reports a font retrieval failure to a
 * FontCallback, passing page as the reason code. Any other kind logs a PageImpression tracking
 * event that names the podcast tab shown by page.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class PageImpressionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int page;

    @Override
    public final void run() {
        switch (this.kind) {
            // Here page carries the failure reason, not a tab index.
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.page);
                return;
            default:
                PodcastFragment podcastFragment = (PodcastFragment) this.target;
                int page = this.page;
                int pageId = PodcastFragment.DEFAULT_PAGE;
                podcastFragment.getClass();
                String pageName = "";
                // Page 0 maps to "Podcast" and 1 to "MyPodcast". Any other page still sends the
                // event, with an empty page name.
                if (page == 0) {
                    pageName = "Podcast";
                } else if (page == 1) {
                    pageName = "MyPodcast";
                }
                // A tracking or JSON failure is swallowed, so it does not reach the thread running
                // this task.
                try {
                    JSONObject json = new JSONObject();
                    json.put("page", pageName);
                    MixerBoxUtils.trackEvent(podcastFragment.getActivity(), "PageImpression", json);
                } catch (Exception ignored) {
                }
                return;
        }
    }

    /**
     * The argument order differs from the fields: page first, then kind, then target.
     */
    public PageImpressionTask(int page, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.page = page;
    }
}
