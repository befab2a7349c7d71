/*
 * Opens the related podcast as a new show page, keyed by its id as an MB_ID source with
 * relatedprompt as the redirect source, and pushes it through MainPage. It then tracks
 * ClickRelatedPodcastPrompt with the title from data, and tracking errors are ignored.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class RelatedPodcastClickTask implements Runnable {
    public final JSONObject data;
    public final String podcastId;
    public final PodcastShowFragment fragment;
    public final Context activityContext;

    @Override
    public final void run() {
        // No arguments bundle is set here, and onCreate overrides these setter values only when a
        // bundle exists.
        PodcastShowFragment podcastShowFragment = new PodcastShowFragment();
        podcastShowFragment.setPodcastId(podcastId);
        podcastShowFragment.setSourceType(PodcastShowFragment.PodcastSourceType.MB_ID.ordinal());
        podcastShowFragment.setRedirectFrom("relatedprompt");
        MainPage ma = (MainPage)activityContext;
        ma.pushFragment(podcastShowFragment);
        try {
            JSONObject payload = new JSONObject();
            payload.put("podcastName", data.optString("title"));
            payload.put("mbId", podcastId);
            // from carries the current page's redirect source, not the new page's.
            payload.put("from", fragment.redirectFrom);
            MixerBoxUtils.trackEvent(ma, "ClickRelatedPodcastPrompt", payload);
        } catch (Exception ignored) {}
    }

    public RelatedPodcastClickTask(final Context context, String sid, final PodcastShowFragment param, JSONObject data){
        fragment = param;
        podcastId = sid;
        activityContext = context;
        this.data = data;
    }
}
