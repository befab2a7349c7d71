package unnamed;

import android.app.Activity;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The answer to a logged-in user's playlist rename (mChangePlaylist action rename). DialogFactory
 * names it PlaylistChangeCallback, a name that another, unrelated class (the playlist message
 * queue's callback) holds. On success the new name is shown and the playlists reload (BusEvent
 * 22); a refused rename tells the user to try again.
 */
public final class PlaylistRenameCallback extends RequestCallbackBase {
    public final Activity activity;
    public final String newName;
    public final String playlistId;

    public PlaylistRenameCallback(Activity context, Activity activity, String newName, String playlistId) {
        super(context);
        this.activity = activity;
        this.newName = newName;
        this.playlistId = playlistId;
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        boolean renamed = true;
        try {
            JSONObject result = new JSONObject(responseBody);
            if (!result.isNull("mChangePlaylist") && !result.getJSONObject("mChangePlaylist").isNull("status")) {
                renamed = result.getJSONObject("mChangePlaylist").getBoolean("status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean ok = renamed;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    MixerBoxUtils.showToast(Toast.LENGTH_SHORT, activity, activity.getResources().getString(R.string.playlist_rename_success));
                    EventBus.getDefault().post(new BusEvent(22));
                    if (activity instanceof MainPage) {
                        ((MainPage) activity).onPlaylistRenamed(newName);
                    }
                } else {
                    MixerBoxUtils.showToast(Toast.LENGTH_SHORT, activity, activity.getResources().getString(R.string.try_again_later));
                }
            }
        });
    }
}
