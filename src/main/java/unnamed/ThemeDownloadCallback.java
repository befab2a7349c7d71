/*
 * Request callback that first lets the base class handle each result and then posts follow-up
 * tasks to the UI thread. On failure it posts a single task. On success it posts one task
 * unconditionally, then either a task carrying the URL when a response object arrived or a
 * fallback task that uses the stored context when it did not.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import okhttp3.Request;
import okhttp3.Response;

public final class ThemeDownloadCallback extends RequestCallbackBase {
    public final PodcastShowFragment fragment;
    public final Context context;

    public ThemeDownloadCallback(PodcastShowFragment fragment, FragmentActivity activity,
                          FragmentActivity context) {
        // Only the activity is handed to the base class; the separate context is kept for the
        // fallback task.
        super(activity);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void failure(String url, Response resp, Throwable error) {
        super.failure(url, resp, error);
        runOnUIThread(new PostRunnable(this, 7));

    }

    @Override
    public final void success(String url, Response pojo, Request response) {
        super.success(url, pojo, response);
        runOnUIThread(new ActivityTask(this, 2));
        // A null response object selects the fallback task instead of the URL-based one.
        if (pojo != null) {
            runOnUIThread(new DispatchRunnable7(24, this, url));
        } else {
            runOnUIThread(new FallbackUiTask(21, this, context));
        }
    }
}
