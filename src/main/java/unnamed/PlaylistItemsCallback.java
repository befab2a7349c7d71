/*
 * Pages are read one request at a time, each callback carrying the ids gathered by the pages
 * before it and passing a longer list to the next request for the same playlist, token and owner.
 * The chain ends with one listener call: fetched after the last page, or failed when a page cannot
 * be parsed or its request fails, both also reported as "GetPlaylistItemsFailed".
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.utils.YouTubeImporter;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a YouTube playlist's items (YouTubeImporter.fetchPlaylistItems): the video ids of the
 * page are added to the ids read so far; with a nextPageToken the next page is asked for, else the
 * ids are cached under the playlist (YouTubeImporter.playlistCache) and the listener is told.
 */
public final class PlaylistItemsCallback extends RequestCallbackBase {
    /**
     * Ids from the earlier pages; this callback only reads them.
     */
    public final List<String> ids;
    public final Context context;
    public final String playlistId;
    public final String accessToken;
    public final TaskOwner owner;
    public final PlaylistImportListener listener;

    public PlaylistItemsCallback(Context requestContext, List<String> ids, Context context, String playlistId,
            String accessToken, TaskOwner owner, PlaylistImportListener listener) {
        super(requestContext);
        this.ids = ids;
        this.context = context;
        this.playlistId = playlistId;
        this.accessToken = accessToken;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        // A copy is extended, so the list held by this callback stays as it was; e.g. 50 earlier
        // ids plus a page of 50 gives the 100 passed on.
        List<String> ids = new ArrayList<>(this.ids);
        String nextPageToken = null;
        try {
            JSONObject result = new JSONObject(str);
            JSONArray items = result.optJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject snippet = items.getJSONObject(i).optJSONObject("snippet");
                    JSONObject resourceId = snippet == null ? null : snippet.optJSONObject("resourceId");
                    // An item lacking snippet, resourceId or videoId yields "" and is skipped.
                    String videoId = resourceId == null ? "" : resourceId.optString("videoId");
                    if (!videoId.isEmpty()) {
                        ids.add(videoId);
                    }
                }
            }
            // isNull is true for a missing key as well as a JSON null, so the last page leaves the
            // token null.
            if (!result.isNull("nextPageToken")) {
                nextPageToken = result.getString("nextPageToken");
            }
        } catch (Exception e) {
            YouTubeImporter.reportImportResult(this.context, false, "GetPlaylistItemsFailed", e.getMessage());
            if (this.listener != null) {
                this.listener.onPlaylistItemsFailed(this.playlistId, e.getMessage());
            }
            return;
        }
        // An empty token also counts as the last page.
        if (nextPageToken != null && !nextPageToken.isEmpty()) {
            YouTubeImporter.fetchPlaylistItems(this.context, this.playlistId, this.accessToken, ids, nextPageToken,
                    this.owner, this.listener);
            return;
        }
        // The cache is filled before the listener is told, so the listener can already read it.
        if (YouTubeImporter.playlistCache != null) {
            YouTubeImporter.playlistCache.put(this.playlistId, ids);
        }
        if (this.listener != null) {
            this.listener.onPlaylistItemsFetched(this.playlistId, ids);
        }
    }

    @Override
    public final void failure(String str, Response response, Throwable throwable) {
        super.failure(str, response, throwable);
        // Here the response body serves as the failure message.
        YouTubeImporter.reportImportResult(this.context, false, "GetPlaylistItemsFailed", str);
        if (this.listener != null) {
            this.listener.onPlaylistItemsFailed(this.playlistId, str);
        }
    }
}
