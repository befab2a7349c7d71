/*
 * Logs the prompt's showing with the same mbId, podcast name, redirect source and prompt time that
 * FollowPodcastFromDataAction later sends with its follow.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/** Logs a "showFollowPodcastPrompt" event each time the follow prompt built from data is shown. */
public final class FollowPodcastShowListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final String mbId;
    public final String podcastName;
    public final String redirectFrom;
    public final String promptTime;

    public FollowPodcastShowListener(Context context, String mbId, String podcastName, String redirectFrom, String promptTime) {
        this.context = context;
        this.mbId = mbId;
        this.podcastName = podcastName;
        this.redirectFrom = redirectFrom;
        this.promptTime = promptTime;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Any exception while building or logging the event is swallowed, so the dialog is not
        // disturbed.
        try {
            JSONObject object = new JSONObject();
            // A null field is dropped from the object rather than stored.
            object.put("mbId", this.mbId);
            object.put("podcastName", this.podcastName);
            object.put("redirectFrom", this.redirectFrom);
            object.put("promptTime", this.promptTime);
            MixerBoxUtils.trackEvent(this.context, "showFollowPodcastPrompt", object);
        } catch (Exception ignored) {
        }
    }
}
