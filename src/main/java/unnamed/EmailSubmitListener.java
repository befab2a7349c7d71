/*
 * Handles text entered in an email input dialog. The text is trimmed and checked with
 * isValidEmail. A valid address is tracked as a "ReLoginEmail" event, three account-sync
 * preferences are reset, and email login starts. An invalid address shows a long toast asking for
 * a valid email.
 */
package unnamed;

import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailSubmitListener implements DialogFactory.TextInputListener {
  public final MainPage activity;
  public final String entryPoint;

  public EmailSubmitListener(MainPage activity) {
    this.activity = activity;
    // Always "CallBackFailure"; the same value is sent both as entryPoint and as from.
    this.entryPoint = "CallBackFailure";
  }

  @Override
  public void onTextEntered(String text) {
    String entryPoint = this.entryPoint;
    String email = text.trim();
    if (AccountHelper.isValidEmail(email)) {
      JSONObject eventInfo = new JSONObject();
      try {
        eventInfo.putOpt("entryPoint", entryPoint);
        eventInfo.putOpt("email", email);
        eventInfo.putOpt("from", entryPoint);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      MixerBoxUtils.trackEvent(activity, "ReLoginEmail", eventInfo);
      // The sync flags are reset before loginWithEmail is called, so the login starts with sync
      // turned off and no old user id stored.
      PreferenceCache.putBoolean(activity, "shouldsynctonewaccount", false);
      PreferenceCache.putString(activity, "oldaccountuseridtosync", "");
      PreferenceCache.putBoolean(activity, "isemaillogin", false);

      AccountHelper.loginWithEmail(activity, email, entryPoint);
    } else {
      String.format("%s: invalid", email);
      MixerBoxUtils.showToastMessage(
          activity, activity.getResources().getString(R.string.enter_valid_email), Toast.LENGTH_LONG);
    }
  }
}
