/*
 * Handles the OkHttp reply to a playlist-change request. A response reads "mChangePlaylist" from
 * the JSON body and, if the named playlist is stored, updates its record. Songs are then added in
 * every case. A network failure reports the request as finished without success.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class PlaylistChangeCallback implements Callback {
    public final MessageQueue playlist;
    public final String playlistName;

    public PlaylistChangeCallback(MessageQueue playlist, String playlistName) {
        this.playlist = playlist;
        this.playlistName = playlistName;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String playlistName = this.playlistName;
        MessageQueue playlist = this.playlist;
        String string = "";
        try {
            String string2 = response.body().string();
            // Any read or parse failure leaves string empty, and addSongsToPlaylist still runs
            // with "".
            string = new JSONObject(string2).getString("mChangePlaylist");
            String string3 = playlist.database.findPlaylistId(playlistName, true);
            // An empty id means the playlist was not found, so the stored record is left alone.
            if (string3.length() > 0) {
                playlist.database.updatePlaylist(string3, playlistName, string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block whatever happened inside it.
        MessageQueue.addSongsToPlaylist(playlist, 0, string, false);
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        MessageQueue.onRequestDone(this.playlist, false);
    }
}
