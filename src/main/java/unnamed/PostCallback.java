package unnamed;

import android.content.Context;

import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;
import mb32r.musica.gratis.music.player.free.download.R;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to a new feed post (WidgetUpdater.submitPost): the progress goes; a post the server
 * took closes the editor, one it refused (or no answer) leaves the editor open with a retry toast.
 * Written for the build from its caller.
 */
public final class PostCallback extends RequestCallbackBase {
    public final WidgetUpdater fragment;
    public final Context context;

    public PostCallback(WidgetUpdater fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        boolean posted = false;
        try {
            // the answer stands under the api's name, as CreatePostCallback reads it
            posted = response != null && new JSONObject(body).getJSONObject("socialFeed").optBoolean("success", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean done = posted;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                WidgetUpdater.hideProgress(fragment);
                if (!done) {
                    MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again), 1);
                } else if (fragment.isAdded()) {
                    fragment.activity.getSupportFragmentManager().popBackStack();
                }
            }
        });
    }

    @Override
    public void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                WidgetUpdater.hideProgress(fragment);
                MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again), 1);
            }
        });
    }
}
