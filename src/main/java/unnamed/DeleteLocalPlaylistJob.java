package unnamed;

import android.content.Context;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lanmevia.mb32.room.MBRoom;
import lanmevia.mb32.room.entities.PlaylistEntity;

/**
 * The coroutine body (launched on LocalMp3Manager's IO scope) that deletes one of the device's own
 * playlists: the system's media playlist with this id and the app's Room row of it; then event 24
 * (the playlists changed) is posted.
 */
public final class DeleteLocalPlaylistJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String playlistId;
    public final Context context;

    public DeleteLocalPlaylistJob(String playlistId, Context context, Continuation<? super Unit> completion) {
        this.playlistId = playlistId;
        this.context = context;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The media store may refuse (no permission, or the playlist is already gone); the app's
        // own row is deleted either way.
        try {
            context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Playlists._ID + "=?", new String[]{playlistId});
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlaylistEntity entity = MBRoom.holder.getDatabase().getPlaylistDao().findByName(playlistId);
        if (entity != null) {
            MBRoom.holder.getDatabase().getPlaylistDao().deletePlaylist(entity);
        }
        StringBuilderFactory.dispatchEvent(24, org.greenrobot.eventbus.EventBus.getDefault());
        return Unit.INSTANCE;
    }
}
