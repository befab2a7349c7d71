/*
 * Handles the server's reply to the curate request that WidgetUpdater.curatePost sends. Each
 * outcome runs the base callback first and then moves to the UI thread. Success hides the progress
 * and pops the editor off the back stack; failure hides the progress and shows a retry toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

public final class CurateCallback extends RequestCallbackBase {

    public final WidgetUpdater widget;

    public CurateCallback(WidgetUpdater widget, MainPage activity) {
        super(activity);
        this.widget = widget;
    }

    @Override
    public final void success(String url, Response response, Request request) {
        super.success(url, response, request);
        runOnUIThread(this::showSuccess);
    }

    /** The edited post is saved: the progress goes and the edit page closes. */
    private void showSuccess() {
        WidgetUpdater.hideProgress(widget);
        if (widget.isAdded()) {
            widget.getParentFragmentManager().popBackStack();
        }
    }

    /**
     * The progress view is touched only while the fragment is attached, but the toast is shown
     * either way through the stored activity.
     */
    private void showFailure() {
        if (widget.isAdded()) {
            widget.progressBar.setVisibility(View.GONE);
        }
        Context context = widget.activity;
        MixerBoxUtils.showToast(1, context, context.getString(R.string.try_again_later));
    }

    @Override
    public final void failure(String url, Response response, Throwable error) {
        super.failure(url, response, error);
        runOnUIThread(this::showFailure);
    }
}
