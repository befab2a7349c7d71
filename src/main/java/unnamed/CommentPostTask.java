/*
 * Posts the text typed into a comment box to the social feed endpoint and records the outcome as
 * an analytics event. run marks the shared flag, sends a JSON body with the trimmed message, and
 * hands the reply to an anonymous RequestCallbackBase. On success it tracks the comment and
 * schedules a FeedRefreshRunnable on the UI thread. On failure it tracks the error and shows a
 * retry toast on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentPostTask implements Runnable {
    /**
     * One-element array shared with the caller so the caller can see that a submission has
     * started.
     */
    public final boolean[] submitted;
    public final Context context;
    public final String endpoint, guid, redirectFrom, podcastName, podcastId, episodeId, promptTime;
    public final EditText commentInput;

    @Override
    public final void run() {
        // Set before the request is sent, so it is already true while the request is still pending
        // and stays true if it fails.
        submitted[0] = true;

        final String url = MixerBoxApi.socialFeedCommentUrl(endpoint);
        // Captured once before the async call, so later edits to the box do not change what is
        // sent or what is logged. Surrounding spaces are removed; "  hi " becomes "hi".
        final String message = commentInput.getText().toString().trim();

        JSONObject object = new JSONObject();
        try {
            object.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback runs after the response arrives, so everything it reads must be fields or
        // final locals.
        MixerBoxApi.postJsonObjectAsync(url, object, new RequestCallbackBase(context) {
            @Override
            public final void success(String s, Response response, Request request) {
                super.success(s, response, request);

                JSONObject firebaseAttr = new JSONObject();
                try {
                    firebaseAttr.put("redirectFrom", redirectFrom);
                    firebaseAttr.put("guid", guid);
                    firebaseAttr.put("", podcastId);
                    firebaseAttr.put("podcastName", podcastName);
                    firebaseAttr.put("promptTime", promptTime);
                    firebaseAttr.put("podcastId", podcastId);
                    firebaseAttr.put("episodeId", episodeId);
                    // Length of the trimmed text, for example 2 for "hi".
                    firebaseAttr.put("messageLength", message.length());
                    firebaseAttr.put("comment", message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MixerBoxUtils.trackEvent(context, "CommentEpisodeFeed", firebaseAttr);

                // Final local copies of the fields, handed to the refresh task.
                final Context context1 = context;
                final String endpoint1 = endpoint;
                final String podcastId1 = podcastId;
                final String guid1 = guid;
                // The refresh is posted to the UI thread because it may touch views, while this
                // callback may run on a network thread.
                runOnUIThread(new FeedRefreshRunnable(context1, endpoint1, podcastId1, guid1, 3));
            }

            @Override
            public final void failure(String s, Response response, Throwable error) {
                super.failure(s, response, error);

                JSONObject firebaseAttr = new JSONObject();
                try {
                    firebaseAttr.put("redirectFrom", redirectFrom);
                    firebaseAttr.put("guid", guid);
                    firebaseAttr.put("", podcastId);
                    firebaseAttr.put("podcastId", podcastId);
                    firebaseAttr.put("podcastName", podcastName);
                    firebaseAttr.put("promptTime", promptTime);
                    // Only the failure event carries the error message, and only the success event
                    // carries the comment text.
                    firebaseAttr.put("error", error.getMessage());
                    firebaseAttr.put("episodeId", episodeId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MixerBoxUtils.trackEvent(context, "CommentEpisodeFailure", firebaseAttr);

                runOnUIThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Built inside the UI runnable because a toast must be shown from the main
                        // thread.
                        MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
                    }
                });
            }
        });
    }

    /**
     * The flag array and the EditText are kept by reference, not copied.
     */
    public CommentPostTask(boolean[] submitted, Context context, String endpoint, EditText commentInput, String redirectFrom, String guid, String podcastId, String podcastName, String promptTime, String episodeId) {
        this.submitted = submitted;
        this.context = context;
        this.endpoint = endpoint;
        this.commentInput = commentInput;
        this.redirectFrom = redirectFrom;
        this.guid = guid;
        this.podcastId = podcastId;
        this.podcastName = podcastName;
        this.promptTime = promptTime;
        this.episodeId = episodeId;
    }
}
