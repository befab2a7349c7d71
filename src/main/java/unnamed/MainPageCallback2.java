/*
 * Request callback tied to a SocialPostFragment. Success and failure first run the base handling,
 * then schedule work for the fragment on the UI thread, but only while the fragment is still
 * added. runFailureAction posts a further action through the fragment's progress bar, and the
 * static invokeFailureAction lets other classes reach that private method.
 */
package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

public final class MainPageCallback2 extends RequestCallbackBase {
    public final SocialPostFragment fragment;

    @Override
    public final void failure(String url3, Response url4, Throwable throwable) {
        super.failure(url3, url4, throwable);
        // A fragment that is no longer added must not be touched, so results that arrive after it
        // leaves are dropped here.
        if (!fragment.isAdded())
            return;
        runOnUIThread(new TaskRunnable2(this, 12));
    }

    @Override
    public final void success(String url3, Response url4, Request response) {
        super.success(url3, url4, response);
        if (!fragment.isAdded())
            return;
        runOnUIThread(new DispatchRunnable2(1, this, url3));
    }

    private void runFailureAction() {
        SocialPostFragment fragment = this.fragment;
        fragment.progressBar.post(new ActionRunnable3(fragment, 4));
    }

    public MainPageCallback2(SocialPostFragment fragment, MainPage context) {
        super(context);
        this.fragment = fragment;
    }

    public static void invokeFailureAction(MainPageCallback2 callback) {
        callback.runFailureAction();
    }
}
