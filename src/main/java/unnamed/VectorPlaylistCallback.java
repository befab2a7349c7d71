/*
 * Turns a getVector response into a PlaylistItem and a local-push message, then posts both to the
 * UI thread through DispatchRunnable12 with mode 5. The message comes from a random
 * server-supplied title format when AdConfig lists any titles; otherwise the bundled string
 * resource is used. Any parsing or formatting failure is printed and nothing is dispatched.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.PlaylistItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VectorPlaylistCallback extends RequestCallbackBase {
   /**
    * This is the id that was requested. It becomes the item's id because the response is not read
    * for an id.
    */
   public final String playlistId;
   public final Context context;

   public VectorPlaylistCallback(Context context, String playlistId) {
      super(context);
      this.context = context;
      this.playlistId = playlistId;
   }

   @Override
   public void success(String body, Response response, Request request) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(request, "request");
      super.success(body, response, request);

      PlaylistItem playlistItem;
      try {
         JSONObject newJ = (new JSONObject(body)).getJSONObject("getVector");
         Intrinsics.checkNotNullExpressionValue(newJ, "newJ.getJSONObject(\"getVector\")");
         String name = newJ.optString("name", "");
         String owner = newJ.optString("owner", "");
         String ownerName = newJ.optString("ownerName", "");
         String itemCount = newJ.optString("itemCount", "");
         String thumbnailHQ = newJ.optString("thumbnailHQ", "");
         boolean isAlbum = newJ.optBoolean("isAlbum", false);
         JSONArray jsonArray = newJ.optJSONArray("items");
         // A missing or empty "items" array ends handling silently, so no item is built and
         // nothing is dispatched.
         if (jsonArray == null || jsonArray.length() == 0) {
            return;
         }
         Intrinsics.checkNotNullExpressionValue(name, "name");
         // Missing text fields fall back to empty strings; the sixth argument is always empty and
         // the last is always 0.
         playlistItem = new PlaylistItem(playlistId, name, owner, ownerName, itemCount, "", thumbnailHQ, isAlbum, 0);
         ArrayList<String> localPushTitles = AdConfig.getInstance().getPersonalizedLocalPush().getLocalizedTitles().getLanguage();
         int size = localPushTitles.size();
         String message;
         // Use a random server-provided title, else the bundled default text
         if (size != 0) {
            Object randomTitle = localPushTitles.get((new Random()).nextInt(localPushTitles.size()));
            Intrinsics.checkNotNullExpressionValue(randomTitle, "localPushTitles[randIndex]");
            String format = (String)randomTitle;
            // The title format gets two arguments in order: the saved username (defaulting to
            // "You") and the playlist name. For example, "%s, try %s" with the name "Chill" gives
            // "You, try Chill". A format that needs other arguments throws and is caught below.
            message = String.format(format, Arrays.copyOf(new Object[]{PreferenceCache.getString(this.context, "username", "You"), playlistItem.name}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
         } else {
            String message1 = this.context.getApplicationContext().getResources().getString(R.string.local_notification_server);
            Intrinsics.checkNotNullExpressionValue(message1, "context.applicationConte\u2026ocal_notification_server)");
            // Every "#Playlist#" token is replaced by the quoted name. For example, "Play
            // #Playlist# now" becomes "Play "Chill" now".
            message = (message1.replace("#Playlist#", "\"" + playlistItem.name + "\""));
         }
         this.runOnUIThread(new DispatchRunnable12(5, context, playlistItem, message));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
