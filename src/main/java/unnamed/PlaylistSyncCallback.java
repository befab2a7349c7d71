package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of creating one local playlist on the server during a sync. The answer's
 * "mChangePlaylist" is the new server playlist id, and the local playlist's songs (entry
 * localPlaylistIndex of playlistSongs) are then uploaded into it. A failed creation or an answer
 * without an id counts the playlist as done and failed.
 */
public final class PlaylistSyncCallback implements Callback {
    public final MessageQueue queue;
    public final String localPlaylistId;
    public final int localPlaylistIndex;

    public PlaylistSyncCallback(MessageQueue queue, String localPlaylistId, int localPlaylistIndex) {
        this.queue = queue;
        this.localPlaylistId = localPlaylistId;
        this.localPlaylistIndex = localPlaylistIndex;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        MessageQueue.onRequestDone(queue, false);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body != null ? body.string() : "";
        boolean isSuccessful = response.isSuccessful();
        response.close();
        String serverPlaylistId = "";
        if (isSuccessful) {
            try {
                serverPlaylistId = new JSONObject(text).getString("mChangePlaylist");
            } catch (JSONException e) {
                serverPlaylistId = "";
            }
        }
        if (serverPlaylistId.isEmpty()) {
            MessageQueue.onRequestDone(queue, false);
        } else {
            // The sync's result maps each local playlist to the server playlist made for it.
            synchronized (queue) {
                queue.syncResults.put(localPlaylistId, serverPlaylistId);
            }
            MessageQueue.addSongsToPlaylist(queue, localPlaylistIndex, serverPlaylistId, true);
        }
    }
}
