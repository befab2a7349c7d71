/*
 * Builds the follow event's payload from the prompt's fields and passes it to
 * FollowPodcastAction.follow. That method subscribes on the server when mbId is non-empty, logs
 * "followPodcast" and posts BusEvent 8.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The follow button of the follow-podcast prompt built from a server message: follows the podcast
 * the message names, as FollowPodcastAction does.
 */
public final class FollowPodcastFromDataAction implements Runnable {
    public final Context context;
    public final String podcastId;
    public final String title;
    public final String imageUrl;
    public final String publisher;
    public final String mbId;
    public final String redirectFrom;
    public final String promptTime;

    public FollowPodcastFromDataAction(Context context, String podcastId, String title, String imageUrl, String publisher, String mbId, String redirectFrom, String promptTime) {
        this.context = context;
        this.podcastId = podcastId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.publisher = publisher;
        this.mbId = mbId;
        this.redirectFrom = redirectFrom;
        this.promptTime = promptTime;
    }

    @Override
    public void run() {
        // A fresh object on each run, because follow may later add "sendToServer" to this same
        // object from the request callback.
        JSONObject json = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so absent fields
            // are left out of the payload.
            json.put("podcastId", this.podcastId);
            json.put("mbId", this.mbId);
            json.put("podcastName", this.title);
            json.put("publisher", this.publisher);
            json.put("redirectFrom", this.redirectFrom);
            json.put("promptTime", this.promptTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty mbId means no server subscription: the event is only logged.
        FollowPodcastAction.follow(this.context, this.mbId, json);
    }
}
