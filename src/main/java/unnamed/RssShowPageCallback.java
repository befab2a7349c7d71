/*
 * Receives the response to the RSS show page request and forwards both outcomes through
 * runOnUIThread as tasks holding this callback. The success task also gets the response, the body
 * and the context. hideProgress exposes the private spinner-hiding step to other classes.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class RssShowPageCallback extends RequestCallbackBase {
    @java.lang.Override
    public final void failure(java.lang.String s, okhttp3.Response response, java.lang.Throwable throwable) {
        super.failure(s,response,throwable);
        runOnUIThread(new FailureTask(this,27));

    }

    @java.lang.Override
    public final void success(java.lang.String s, okhttp3.Response response, okhttp3.Request request) {
        super.success(s,response,request);
        Context context = activityContext;
        runOnUIThread(new SuccessTask(this,response,s, context,1));
    }

    private final void hideProgressBarIfAdded() {
        PodcastShowFragment podcastShowFragment = fragment;
        // Does nothing once the fragment is detached, or before onCreateView has set the spinner.
        if(podcastShowFragment.isAdded() && podcastShowFragment.progressBar != null){
            podcastShowFragment.progressBar.setVisibility(View.GONE);
        }
    }

    public final PodcastShowFragment fragment;
    public final Context activityContext;

    /**
     * The first activity goes to the base class, and the second is kept as the context.
     */
    public RssShowPageCallback(final PodcastShowFragment param, FragmentActivity fa, FragmentActivity fa1){
        super(fa);
        fragment = param;
        activityContext = fa1;
    }

    public static void hideProgress(RssShowPageCallback callback) {
        callback.hideProgressBarIfAdded();
    }
}
