/*
 * Handles the reply to a token refresh requested shortly before expiry: it stores the new token
 * and expiry in the manager's static fields, and if the token is non-empty, passes it to the
 * already started SDK on the UI thread, then forwards the pending action and shows the fragment.
 */
package unnamed;

import android.content.Context;

import app.draritra.vlive.DraritraSDK;

import java.util.Calendar;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class IdentityTokenUpdateCallback extends RequestCallbackBase {
   public final String action;
   public final JSONObject data;
   public final Context hostContext;
   public final MainPage hostActivity;
   public final DraritraManager2 manager;

   public IdentityTokenUpdateCallback(Context context, Context hostContext, String action, MainPage hostActivity, DraritraManager2 manager, JSONObject data) {
      super(context);
      this.manager = manager;
      this.action = action;
      this.data = data;
      this.hostContext = hostContext;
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
         JSONObject tokenJson = (new JSONObject(body)).getJSONObject("auth/generateIdentityToken");
         DraritraManager2.identityToken = tokenJson.optString("token");
         // Same conversion as the first request: expiresIn seconds times 1000 plus the current
         // epoch milliseconds.
         DraritraManager2.tokenExpiryMillis = tokenJson.optLong("expiresIn") * 1000L + Calendar.getInstance().getTimeInMillis();
         // An empty token is stored as empty, so the next handleAction2 takes the first-request
         // path and initializes the SDK again.
         if (!DraritraManager2.identityToken.isEmpty()) {
            this.runOnUIThread(new Runnable() {
               @Override
               public final void run() {
                  // The running SDK gets the new token through updateClientIdToken instead of a
                  // second init.
                  DraritraSDK.getInstance().updateClientIdToken(DraritraManager2.identityToken);
                  if (IdentityTokenUpdateCallback.this.action != null) {
                     IdentityTokenUpdateCallback.this.data.toString();
                     DraritraSDK.getInstance().handleAction(IdentityTokenUpdateCallback.this.hostContext, IdentityTokenUpdateCallback.this.action, IdentityTokenUpdateCallback.this.data);
                  }

                  IdentityTokenUpdateCallback.this.manager.showFragment(IdentityTokenUpdateCallback.this.hostActivity);
               }
            });
         }
      } catch (Exception e) {
      }

   }
}
