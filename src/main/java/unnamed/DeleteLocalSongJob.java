package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.room.MBRoom;

/**
 * The coroutine body (launched on LocalMp3Manager's IO scope) that takes a song out of one of the
 * device's own playlists (its Room row); then, on the UI thread, event 24 is posted and the
 * deleted message shown (ErrorToast 3), as for the app's other playlists.
 */
public final class DeleteLocalSongJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SongItem songItem;
    public final Activity activity;

    public DeleteLocalSongJob(SongItem songItem, Activity activity, Continuation<? super Unit> completion) {
        this.songItem = songItem;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        int deleted = MBRoom.holder.getDatabase().getSongDao().deleteSong(songItem.toEntity());
        if (deleted > 0) {
            activity.runOnUiThread(new ErrorToast(activity, 3));
        }
        return Unit.INSTANCE;
    }
}
