/*
 * Handles the server reply to a create-playlist request. It reads the new playlist id, saves it as
 * the default playlist for added songs, tells a MainPage context about the new playlist and then
 * adds the given songs to it. The MainPage isCreatingPlaylist flag is cleared on failure and on
 * some success paths. The optional listener is notified on the UI thread at the end of a success.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreatePlaylistRequest extends RequestCallbackBase {
    public final DeleteListener callback;

    public final Context context;

    public final String playlistName;

    public final ArrayList<SongItem> songs;

    /**
     * ctx goes to the base class, while context is the one checked for MainPage and used to save
     * the id and add songs.
     */
    public CreatePlaylistRequest(Context ctx, Context context, String playlistName, ArrayList<SongItem> songs, DeleteListener callback) {
        super(ctx);
        this.context = context;
        this.playlistName = playlistName;
        this.songs = songs;
        this.callback = callback;
    }

    @Override
    public final void failure(String s, Response response, Throwable tr) {
        super.failure(s, response, tr);
        Context context = this.context;
        if (context instanceof MainPage) {
            ((MainPage) context).isCreatingPlaylist = false;
        }
    }

    @Override
    public final void success(String res, Response response, Request request) {
        super.success(res, response, request);
        // If the reply has no mChangePlaylist string, the parse error is printed and the steps
        // below run with an empty id.
        String playlistId = "";

        try {
            JSONObject result = new JSONObject(res);
            playlistId = result.getString("mChangePlaylist");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Context thiz = this.context;
        PreferenceCache.putString(thiz, "defaultaddedplaylistid", playlistId);
        boolean isMainPage = thiz instanceof MainPage;
        String playlistName = this.playlistName;
        if (isMainPage) {
            MainPage mainPage = (MainPage) thiz;
            mainPage.onPlaylistCreated(playlistId, playlistName);
            MainPage uiPage = (MainPage) thiz;
            // The user is told that the playlist was created (as CreatePlaylistCallback does for a local one).
            runOnUIThread(() -> DialogFactory.showMessageWithAdDialog(uiPage, uiPage.getResources().getString(R.string.playlist_create_success)));
        }

        Object songs = this.songs;
        if (songs != null) {
            songs = this.songs;
            // Exactly one song goes through addSongToPlaylist and clears the flag here. An empty
            // or longer list goes to batchAddSongs, and the flag is left as it is.
            if (((ArrayList)songs).size() == 1) {
                Object firstSong = this.songs.get(0);
                if (isMainPage) {
                    MainPage mainPage = (MainPage) thiz;
                    mainPage.onSongAdded(playlistId, ((SongItem)firstSong).youtubeId);
                }

                MixerBoxUtils.addSongToPlaylist(this.context, playlistId, (SongItem)this.songs.get(0), true, this.playlistName, null, false, false);
                if (isMainPage) {
                    MainPage mainPage = (MainPage) thiz;
                    mainPage.isCreatingPlaylist = false;
                }
            } else {
                MixerBoxUtils.batchAddSongs(this.context, null, playlistId, playlistName, this.songs);
            }
        } else if (isMainPage) {
            MainPage mainPage = (MainPage) thiz;
            mainPage.isCreatingPlaylist = false;
        }

        NetworkUtils.reportAction(this.context, "createPlaylist");
        DeleteListener taskListener = this.callback;
        if (taskListener != null) {
            // The listener runs on the UI thread through TaskRunnable2 with code 16.
            runOnUIThread(new TaskRunnable2(taskListener, 16));
        }

    }
}
