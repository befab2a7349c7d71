/*
 * Handles a channel lookup response by finding the channel's "likes" related playlist id and
 * starting a playlist-items import for it. On success it walks
 * items[0].contentDetails.relatedPlaylists.likes. Only when every level is present does it pass
 * that id to YouTubeImporter.fetchPlaylistItems, together with channelId, a fresh empty list, an
 * empty string, callback and errorHandler.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.utils.YouTubeImporter;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChannelLikesFetcher extends RequestCallbackBase {
    public final Context context;
    public final String channelId;
    public final PlaylistImportListener errorHandler;
    public final TaskOwner callback;
    /**
     * ctx goes to the base callback, while context1 is the one handed to the importer; callback1
     * is kept in a field of type TaskOwner.
     */
    public ChannelLikesFetcher(Context ctx, Context context1, String channelId1, ImportDialogHost callback1, PlaylistImportListener errorHandler) {
        super(ctx);
        context = context1;
        channelId = channelId1;
        callback = callback1;
        this.errorHandler = errorHandler;
    }

    @Override
    public void success(String responseResult, Response responseRaw, Request response) {
        super.success(responseResult, responseRaw, response);
        try {
            JSONObject jResult = new JSONObject(responseResult);
            if (!jResult.isNull("items")) {
                JSONArray items = jResult.getJSONArray("items");
                // Only the first item is read. An empty items array throws here and, like any
                // parse error, is printed and ignored, so no import starts and errorHandler is not
                // told.
                JSONObject item = items.getJSONObject(0);
                if (!item.isNull("contentDetails")) {
                    jResult = item.getJSONObject("contentDetails");
                    if (!jResult.isNull("relatedPlaylists")) {
                        jResult = jResult.getJSONObject("relatedPlaylists");
                        if (!jResult.isNull("likes")) {
                            String likes = jResult.getString("likes");
                            ArrayList<String> playlistItems = new ArrayList<>();
                            YouTubeImporter.fetchPlaylistItems(context, likes, channelId, playlistItems, "", callback, errorHandler);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
