/*
 * Handles the result of a request made from the main page. Each outcome is posted to the page's UI
 * thread as a task with kind 17. On success the main page update then runs on whatever thread
 * delivers the callback.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

public final class MainPageRequestCallback extends RequestCallbackBase {

    public final MainPage page;

    /** The request failed: the user is asked to try again later (FailureTask kind 17). */
    public static void showRetryToast(MainPageRequestCallback callback) {
        MainPage page = callback.page;
        // Needs the page itself as the Context so the toast belongs to that activity.
        MixerBoxUtils.showToastMessage(page, page.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
    }

    @Override
    public final void success(String reason, Response response, Request request) {
        super.success(reason, response, request);
        // The UI task is only queued; runMainPageUpdate on the next line may run before it does.
        page.runOnUiThread(new ActivityUiRunnable(this, 17));
        MixerBoxUtils.runMainPageUpdate(page);
    }

    @Override
    public final void failure(String reason, Response response, Throwable error) {
        super.failure(reason, response, error);
        page.runOnUiThread(new FailureTask(this, 17));
    }

    /**
     * The context goes to the base callback, and the page is kept for UI work.
     */
    public MainPageRequestCallback(Context context, MainPage page) {
        super(context);
        this.page = page;
    }
}
