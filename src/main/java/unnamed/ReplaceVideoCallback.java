/*
 * Server callback for a logged-in user's song replacement. Both outcomes first run the base class
 * handling, then post work to the UI thread: failure posts a FailureTask with code 24, and success
 * posts a DispatchRunnable with code 25 carrying the chosen song. The static callShowTryAgainToast
 * lets other classes reach the private toast method.
 */
package unnamed;

import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

public final class ReplaceVideoCallback extends RequestCallbackBase {
    public final ReplaceSongTask task;

    public ReplaceVideoCallback(ReplaceSongTask replaceSongTask, Context context) {
        super(context);
        this.task = replaceSongTask;
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        // The base handling runs before the UI task is posted, so anything it records is done
        // first.
        super.failure(str, response, th);
        runOnUIThread(new FailureTask(this, 24));
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        SongItem selectedSong = this.task.selectedSong;
        // The replacement song is read from the task now and carried into the posted runnable.
        runOnUIThread(new DispatchRunnable(25, this, selectedSong));
    }

    private void showTryAgainToast() {
        // The context is reached through task, click listener and dialog, so this must run while
        // that chain is still set.
        Context context = this.task.clickListener.presenter.context;
        MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
    }

    /**
     * Static entry point that other classes use to show the try-again toast for a given callback.
     */
    public static void callShowTryAgainToast(ReplaceVideoCallback callback) {
        callback.showTryAgainToast();
    }
}
