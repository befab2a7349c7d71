package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Callback for non-RSS show page requests. Both outcomes are handed to the UI thread; failure
 * hides the spinner.
 */
public final class ShowPageCallback extends RequestCallbackBase {
    @java.lang.Override
    public final void failure(java.lang.String s, okhttp3.Response response, java.lang.Throwable throwable) {
        super.failure(s,response,throwable);
        runOnUIThread(new HideProgressTask(this,7));

    }

    @java.lang.Override
    public final void success(java.lang.String s, okhttp3.Response response, okhttp3.Request request) {
        super.success(s,response,request);
        Context context = activityContext;
        runOnUIThread(new com.facebook.bolts.g(this,response,s, context,1));
    }

    /**
     * The fragment may be detached or have no view by the time the response arrives, so both are
     * checked before the spinner is touched.
     */
    private final void hideProgressBarIfAdded() {
        PodcastShowFragment podcastShowFragment = fragment;
        if(podcastShowFragment.isAdded() && podcastShowFragment.progressBar != null){
            podcastShowFragment.progressBar.setVisibility(View.GONE);
        }
    }

    public final PodcastShowFragment fragment;
    public final Context activityContext;

    public ShowPageCallback(final PodcastShowFragment param, FragmentActivity fa, FragmentActivity fa1){
        super(fa);
        fragment = param;
        activityContext = fa1;
    }

    public static void hideProgress(ShowPageCallback callback) {
        callback.hideProgressBarIfAdded();
    }
}
