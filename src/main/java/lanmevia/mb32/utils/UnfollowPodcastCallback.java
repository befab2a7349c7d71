/*
 * Handles a successful podcast unsubscribe request that FollowButtonClickListener sent. After the
 * base handling, it sends an "unfollowPodcast" analytics event with the listener's podcastId, mbId
 * and redirectFrom, marked for the server.
 */
package lanmevia.mb32.utils;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.RequestCallbackBase;

public final class UnfollowPodcastCallback extends RequestCallbackBase {
    public UnfollowPodcastCallback(FollowButtonClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public final void success(String responseBody, Response response, Request request) {
        FollowButtonClickListener listener = this.parent;
        // The event is built only after the base class has processed the response.
        super.success(responseBody, response, request);
        JSONObject event = new JSONObject();

        try {
            event.put("podcastId", listener.podcastId);
            event.put("mbId", listener.mbId);
            event.put("sendToServer", true);
            event.put("redirectFrom", listener.redirectFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(listener.context, "unfollowPodcast", event);
    }

    /**
     * This is the listener that started the unsubscribe request, and the event fields come from
     * it.
     */
    public final FollowButtonClickListener parent;
}
