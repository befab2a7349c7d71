package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The follow button of a follow-podcast prompt: subscribes the user to the podcast on the server
 * (when it has an MB id), logs "followPodcast" and tells the screens that follows changed
 * (BusEvent 8, as the follow button of a podcast row does).
 */
public final class FollowPodcastAction implements Runnable {
    public final Context context;
    public final String mbId;
    public final String title;
    public final String foundRedirectSrc;
    public final String redirectFrom;
    public final String podcastId;
    public final String episodeId;

    public FollowPodcastAction(Context context, String mbId, String title, String foundRedirectSrc, String redirectFrom, String podcastId, String episodeId) {
        this.context = context;
        this.mbId = mbId;
        this.title = title;
        this.foundRedirectSrc = foundRedirectSrc;
        this.redirectFrom = redirectFrom;
        this.podcastId = podcastId;
        this.episodeId = episodeId;
    }

    @Override
    public void run() {
        final JSONObject json = new JSONObject();
        try {
            json.put("podcastId", this.podcastId);
            json.put("mbId", this.mbId);
            json.put("podcastName", this.title);
            json.put("episodeId", this.episodeId);
            json.put("redirectFrom", this.redirectFrom);
            json.put("foundRedirectSrc", this.foundRedirectSrc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        follow(this.context, this.mbId, json);
    }

    /** Subscribes on the server when mbId is set, then logs the event with sendToServer. */
    public static void follow(final Context context, String mbId, final JSONObject json) {
        if (mbId != null && !mbId.isEmpty()) {
            MixerBoxApi.getIgnoringResult(MixerBoxApi.subscribePodcastsUrl(mbId), new RequestCallbackBase(context) {
                @Override
                public void success(String response, Response response2, Request request2) {
                    super.success(response, response2, request2);
                    try {
                        json.put("sendToServer", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.trackEvent(context, "followPodcast", json);
                }
            });
        } else {
            MixerBoxUtils.trackEvent(context, "followPodcast", json);
        }
        EventBus.getDefault().post(new BusEvent(8));
    }
}
