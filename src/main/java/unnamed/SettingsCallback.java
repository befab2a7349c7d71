package unnamed;

import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to the personal settings page's setUserSettings (NotifyRunnable 11): once the server
 * took them, the sent states become the page's known states and nothing is pending any more; a
 * failure keeps them pending (sent again with the next change) and shows a retry toast. Written
 * for the build from its caller.
 */
public final class SettingsCallback extends RequestCallbackBase {
    public final DailyPushFragment fragment;
    public final Context context;

    public SettingsCallback(DailyPushFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (String key : fragment.selectedTags) {
                    Boolean state = fragment.switchStates.get(key);
                    if (state != null) {
                        fragment.switchStates.put(key, !state);
                    }
                }
                fragment.selectedTags.clear();
            }
        });
    }

    @Override
    public void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again_later), 1);
            }
        });
    }
}
