/*
 * When a dialog is shown, reports a showFollowPodcastPrompt event through
 * MixerBoxUtils.trackEvent. The constructor captures the podcast id, name and redirect source,
 * with the page as the event's context. onShow packs these, plus a fixed prompt time, into a
 * JSONObject and sends it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class FollowPodcastPromptListener implements DialogInterface.OnShowListener {
   public final String mbId;
   public final String podcastName;
   public final String redirectFrom;
   public final String promptTime;
   public final Context context;

   public FollowPodcastPromptListener(MainPage page, String mbId, String podcastName, String redirectFrom) {
      this.mbId = mbId;
      this.podcastName = podcastName;
      this.redirectFrom = redirectFrom;
      // Not a constructor argument, so every instance reports the same promptTime value.
      this.promptTime = "close_player";
      this.context = page;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      JSONObject object = new JSONObject();

      // Any exception from building the object or from tracking is swallowed, so onShow returns
      // normally and a failed report does not interrupt showing the dialog.
      try {
         object.put("mbId", this.mbId);
         object.put("podcastName", this.podcastName);
         object.put("redirectFrom", this.redirectFrom);
         object.put("promptTime", this.promptTime);
         MixerBoxUtils.trackEvent(this.context, "showFollowPodcastPrompt", object);
      } catch (Exception ignored) {
      }

   }
}
