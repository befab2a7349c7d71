/*
 * Handles the reply to the first identity-token request: it reads the token and its lifetime into
 * the manager's static fields, and if a token came back, starts the SDK with it on the UI thread,
 * forwards the pending action and shows the SDK fragment.
 */
package unnamed;

import android.content.Context;

import app.draritra.vlive.DraritraSDK;

import java.util.Calendar;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class IdentityTokenInitCallback extends RequestCallbackBase {
   public final String action;
   public final JSONObject data;
   public final Context hostContext;
   public final MainPage hostActivity;
   public final DraritraManager2 manager;

   public IdentityTokenInitCallback(Context context, Context hostContext, String action, MainPage hostActivity, DraritraManager2 manager, JSONObject data) {
      super(context);
      this.manager = manager;
      this.hostContext = hostContext;
      this.action = action;
      this.data = data;
      this.hostActivity = hostActivity;
   }

   @Override
   public final void failure(String body, Response response, Throwable error) {
      super.failure(body, response, error);
   }

   @Override
   public final void success(String body, Response response, Request request) {
      super.success(body, response, request);

      try {
         // The reply nests the token under the key auth/generateIdentityToken; a body without it
         // throws, the exception is dropped and nothing is shown.
         JSONObject tokenJson = (new JSONObject(body)).getJSONObject("auth/generateIdentityToken");
         DraritraManager2.identityToken = tokenJson.optString("token");
         // expiresIn is in seconds and becomes an absolute epoch time: 3600 gives now plus
         // 3,600,000 ms. A missing value reads as 0, so the expiry is now and the next
         // handleAction2 refreshes.
         DraritraManager2.tokenExpiryMillis = tokenJson.optLong("expiresIn") * 1000L + Calendar.getInstance().getTimeInMillis();
         if (!DraritraManager2.identityToken.isEmpty()) {
            this.runOnUIThread(new Runnable() {
               @Override
               public final void run() {
                  // The SDK is initialized with the token before the action is handed to it.
                  DraritraSDK.getInstance().init(IdentityTokenInitCallback.this.hostContext, "mb32r.musica.gratis.music.player.free.download", "19.55", DraritraManager2.identityToken);
                  if (IdentityTokenInitCallback.this.action != null) {
                     IdentityTokenInitCallback.this.data.toString();
                     DraritraSDK.getInstance().handleAction(IdentityTokenInitCallback.this.hostContext, IdentityTokenInitCallback.this.action, IdentityTokenInitCallback.this.data);
                  }

                  IdentityTokenInitCallback.this.manager.showFragment(IdentityTokenInitCallback.this.hostActivity);
               }
            });
         }
      } catch (Exception e) {
      }

   }
}
