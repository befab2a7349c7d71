package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Result of adding several songs to a playlist at once (MixerBoxUtils.batchAddSongs): as for one
 * song (PlaylistAddCallback), a success is told with the added toast, the bus and the listener's completion;
 * a failure or an error code in the reply with the try-again toast. Written from its caller.
 */
public final class BatchAddSongsCallback extends RequestCallbackBase {
    public final String title;
    public final Context context;
    public final String playlistId;
    public final DeleteListener listener;
    public final ArrayList<SongItem> songs;

    public BatchAddSongsCallback(Context context, String title, Context context2, String playlistId,
            DeleteListener listener, ArrayList<SongItem> songs) {
        super(context);
        this.title = title;
        this.context = context2;
        this.playlistId = playlistId;
        this.listener = listener;
        this.songs = songs;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        boolean added;
        try {
            JSONObject result = new JSONObject(str).getJSONObject("mChangePlaylist");
            added = result.isNull("error_code");
        } catch (Exception e) {
            e.printStackTrace();
            added = false;
        }
        final boolean done = added;
        runOnUIThread(() -> {
            Context context = this.context;
            if (done) {
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.music_add_success), Toast.LENGTH_LONG);
                EventBus.getDefault().post(new BusEvent(24)); // the playlists' counts changed (as PlaylistAddCallback tells)
                if (this.listener != null) {
                    this.listener.reset3();
                }
            } else {
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public final void failure(String str, Response response, Throwable throwable) {
        super.failure(str, response, throwable);
        runOnUIThread(() -> MixerBoxUtils.showToastMessage(this.context,
                this.context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG));
    }
}
