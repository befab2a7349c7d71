/*
 * Tracks a CancelRelatedPodcastPrompt event carrying the related podcast's title from data, its
 * id, and the show page's redirect source. Any exception while building or sending the event is
 * ignored.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class RelatedPodcastCancelTask implements Runnable {
    public final String podcastId;
    public final JSONObject data;
    public final PodcastShowFragment fragment;
    public final Context activityContext;

    @Override
    public final void run() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("podcastName", data.optString("title"));
            payload.put("mbId", podcastId);
            payload.put("from", fragment.redirectFrom);
            MixerBoxUtils.trackEvent(activityContext, "CancelRelatedPodcastPrompt", payload);
        } catch (Exception e) {

        }
    }

    /**
     * The second argument is stored as podcastId and sent as the event's mbId.
     */
    public RelatedPodcastCancelTask(final Context context,String adUnitId ,final PodcastShowFragment param, JSONObject data) {
        fragment = param;
        this.data = data;
        podcastId = adUnitId;
        activityContext = context;
    }
}
