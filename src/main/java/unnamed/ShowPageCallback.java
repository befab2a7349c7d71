/*
 * Receives the response to the show page GET request. Failure hands HideProgressTask to
 * runOnUIThread. Success hands the parse and the spinner hiding to runOnUIThread, which is how
 * parseShowPage gets the body. hideProgress gives other classes access to the private hiding step.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ShowPageCallback extends RequestCallbackBase {
    @java.lang.Override
    public final void failure(java.lang.String s, okhttp3.Response response, java.lang.Throwable throwable) {
        super.failure(s,response,throwable);
        runOnUIThread(new HideProgressTask(this,7));

    }

    @java.lang.Override
    public final void success(java.lang.String s, okhttp3.Response response, okhttp3.Request request) {
        // The base class handles the response first, and the values are then copied into finals
        // for the posted runnable.
        super.success(s,response,request);
        final Context context = activityContext;
        final okhttp3.Response showResponse = response;
        final String showPage = s;
        // On the UI thread: a detached fragment is left alone; otherwise the page is parsed (a
        // missing response shows a toast) and the spinner is hidden.
        runOnUIThread(new Runnable() {
            @java.lang.Override
            public void run() {
                if (!fragment.isAdded()) {
                    return;
                }
                if (showResponse != null) {
                    fragment.parseShowPage(showPage);
                } else {
                    lanmevia.mb32.utils.MixerBoxUtils.showToastMessage(context, context.getString(mb32r.musica.gratis.music.player.free.download.R.string.try_again), android.widget.Toast.LENGTH_LONG);
                }
                // Runs even when parseShowPage returned early or caught an Exception.
                hideProgressBarIfAdded();
            }
        });
    }

    private final void hideProgressBarIfAdded() {
        PodcastShowFragment podcastShowFragment = fragment;
        // Skipped when the fragment is detached or has no spinner yet.
        if(podcastShowFragment.isAdded() && podcastShowFragment.progressBar != null){
            podcastShowFragment.progressBar.setVisibility(View.GONE);
        }
    }

    public final PodcastShowFragment fragment;
    public final Context activityContext;

    /**
     * The first activity goes to the base class, and the second is used for the toast.
     */
    public ShowPageCallback(final PodcastShowFragment param, FragmentActivity fa, FragmentActivity fa1){
        super(fa);
        fragment = param;
        activityContext = fa1;
    }

    public static void hideProgress(ShowPageCallback callback) {
        callback.hideProgressBarIfAdded();
    }
}
