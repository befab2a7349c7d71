/*
 * Logs the outcome of a request to dislike a podcast recommendation. Each outcome first runs the
 * base callback's handling, then records a tracking event with the host item's context and the
 * payload given at construction; the event is named for failure or success.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class DislikeCallback extends RequestCallbackBase {
    public final ShowHeaderItem host;
    public final JSONObject payload;

    @Override
    public final void failure(String s, Response response, Throwable throwable) {
        super.failure(s, response, throwable);
        MixerBoxUtils.trackEvent(this.host.context, "DislikePodcastRecommendationFail", this.payload);
    }

    @Override
    public final void success(String s, Response response, Request request) {
        super.success(s, response, request);
        MixerBoxUtils.trackEvent(this.host.context, "DislikePodcastRecommendationSuccess", this.payload);
    }

    public DislikeCallback(ShowHeaderItem showHeaderItem, Context context, JSONObject payload) {
        super(context);
        this.host = showHeaderItem;
        this.payload = payload;
    }
}
