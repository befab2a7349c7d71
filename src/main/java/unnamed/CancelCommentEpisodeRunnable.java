/*
 * Collects the details of a comment-episode dialog into a JSON object when run and sends it to
 * MixerBoxUtils.trackEvent under the event name CancelCommentEpisodeDialog. The constructor only
 * stores its arguments, so the event carries the values given at construction.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class CancelCommentEpisodeRunnable implements Runnable {
    public final String redirectFrom;
    public final String guid;
    public final String mbId;
    public final String podcastName;
    public final String promptTime;
    public final String episodeId;

    public final Context context;

    public CancelCommentEpisodeRunnable(Context context, String redirectFrom, String guid, String mbId, String podcastName, String promptTime, String episodeId) {
        this.redirectFrom = redirectFrom;
        this.guid = guid;
        this.mbId = mbId;
        this.podcastName = podcastName;
        this.promptTime = promptTime;
        this.episodeId = episodeId;

        this.context = context;
    }

    @Override
    public void run() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("redirectFrom", redirectFrom);
            payload.put("guid", guid);
            payload.put("mbId", mbId);
            payload.put("podcastName", podcastName);
            payload.put("promptTime", promptTime);
            // mbId is written a second time under this key, so podcastId and mbId always hold the
            // same value.
            payload.put("podcastId", mbId);
            payload.put("episodeId", episodeId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even after a failed put, so the event is sent with whatever keys were added before
        // the exception.
        MixerBoxUtils.trackEvent(context, "CancelCommentEpisodeDialog", payload);
    }
}
