/*
 * Logs an analytics event when the follow-podcast prompt dialog is shown, sending the four
 * constructor strings under fixed JSON keys with the event name showFollowPodcastPrompt.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class FollowPodcastPromptShowListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final String mbId;
    public final String podcastName;
    public final String redirectFrom;
    public final String promptTime;

    /**
     * Arguments bind by position: str to mbId, str2 to podcastName, str3 to redirectFrom, str4 to
     * promptTime.
     */
    public FollowPodcastPromptShowListener(Context context, String str, String str2, String str3, String str4) {
        this.mbId = str;
        this.podcastName = str2;
        this.redirectFrom = str3;
        this.promptTime = str4;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        JSONObject jSONObject = new JSONObject();
        // Exceptions from building the JSON or from tracking are swallowed, so they never escape
        // the dialog's show callback.
        try {
            jSONObject.put("mbId", this.mbId);
            jSONObject.put("podcastName", this.podcastName);
            jSONObject.put("redirectFrom", this.redirectFrom);
            jSONObject.put("promptTime", this.promptTime);
            MixerBoxUtils.trackEvent(this.context, "showFollowPodcastPrompt", jSONObject);
        } catch (Exception unused) {
        }
    }
}
