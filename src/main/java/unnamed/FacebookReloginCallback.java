/*
 * Handles the outcome of a Facebook re-login request. On success it clears the servererror flag,
 * calls fetchMyInfo with false, logs status success under ReLoginFbAfter401 and posts
 * MainPageUpdateTask 9 to the UI thread. On failure, and only when the context is a MainPage, it
 * shows a long error toast and logs the failure status. It then clears the SDK's current token,
 * the stored token and the login flag, and posts an ErrorToast. Both callbacks call the base
 * handler first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.facebook.AccessToken;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookReloginCallback extends RequestCallbackBase {

  public final Context context;

  /**
   * The first activity goes to the base class with true; the second is kept as the context that
   * both callbacks use.
   */
  public FacebookReloginCallback(Activity activity, Activity context) {
    super(activity, true);
    this.context = context;
  }

  @Override
  public final void success(String body, Response response, Request request) {
    super.success(body, response, request);
    Context context = this.context;
    PreferenceCache.putBoolean(context, "servererror", false);
    MixerBoxUtils.fetchMyInfo(context, false);
    JSONObject json = new JSONObject();
    try {
      json.put("status", "success");
    } catch (JSONException e2) {
      e2.printStackTrace();
    }
    MixerBoxUtils.trackEvent(context, "ReLoginFbAfter401", json);
    // success casts without a type check, so the context must be a MainPage whenever a request
    // succeeds.
    MainPage page = (MainPage) context;
    runOnUIThread(new MainPageUpdateTask(9, page));
  }

  @Override
  public final void failure(String body, Response response, Throwable error) {
    super.failure(body, response, error);
    Context context = this.context;
    if(context instanceof MainPage) {
      MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.facebook_relogin_error), Toast.LENGTH_LONG);
      JSONObject json = new JSONObject();
      try {
        json.put("status", "authlogin failed after fb login");
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
      MixerBoxUtils.trackEvent(context, "ReLoginFbAfter401", json);
      AccessToken.setCurrentAccessToken(null);
      PreferenceCache.putString(context, "facebooktoken", "");
      PreferenceCache.putBoolean(context, "keyisfacebooklogin", false);
      MyApplication.mapCache.post(new ErrorToast(context, 0));
    }
  }
}
