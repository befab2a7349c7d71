/*
 * Reads a player-recommendation response and takes the first "music" item that has a non-null
 * recommendedNextPlaylist id. If one is found, it requests that playlist's vector data and hands
 * the result to VectorPlaylistCallback, which chains the two requests. Any JSON error ends the
 * search with no id, so no follow-up request is sent.
 */
package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NextPlaylistCallback extends RequestCallbackBase {
   public final Context context;

   public NextPlaylistCallback(Context context) {
      super(context);
      this.context = context;
   }

   @Override
   public void success(String body, Response response, Request request) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
      super.success(body, response, request);
      String nextPlaylistId = null;
      try {
         JSONArray items = (new JSONObject(body)).getJSONObject("getPlayerRecommendTab").getJSONArray("items");
         for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // An item without "type" makes get throw, which stops the loop, so later items are
            // never checked.
            if (item.get("type").equals("music") && !item.isNull("recommendedNextPlaylist")) {
               nextPlaylistId = item.getString("recommendedNextPlaylist");
               break;
            }
         }
      } catch (JSONException e) {
      }

      if (nextPlaylistId != null) {
         String url = MixerBoxApi.vectorPlaylistUrl(nextPlaylistId);
         MixerBoxApi.getIgnoringResult(url, new VectorPlaylistCallback(this.context, nextPlaylistId));
      }
   }
}
