/*
 * Handles the reply to a single social feed post request for a comments fragment, then starts the
 * comments request for that post. Both callbacks act only while the fragment is added. On success
 * the post JSON is reshaped into a feed item and turned into the fragment's feedModel, which a
 * UI-thread task shows. The comments query is then sent with SocialFeedCallback3 as its handler.
 */
package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialFeedCallback2 extends RequestCallbackBase {
    public final PostCommentsFragment fragment;

    public SocialFeedCallback2(PostCommentsFragment fragment, MainPage mainPage) {
        super(mainPage);
        this.fragment = fragment;
    }

    @Override
    public void failure(String errorMsg, Response response, Throwable error) {
        super.failure(errorMsg, response, error);
        if (this.fragment.isAdded()) {
            runOnUIThread(new TaskRunnable2(this, 14));
        }
    }

    @Override
    public void success(String result, Response response, Request request) {
        super.success(result, response, request);
        if (this.fragment.isAdded()) {
            JSONObject post = null;
            JSONObject feedObj = null;
            try {
                // The reply must hold a socialFeed object with postType and postId strings. If any
                // of them is missing, the JSONException leaves post null.
                feedObj = new JSONObject(result).getJSONObject("socialFeed");
                feedObj.put("type", "socialFeed");
                feedObj.put("feedType", feedObj.getString("postType"));
                feedObj.put("collapsed", false);
                JSONArray ids = new JSONArray();
                ids.put(feedObj.getString("postId"));
                feedObj.put("postIds", ids);
                post = feedObj;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (post == null) {
                // A malformed reply ends here, so the comments request is never sent.
                runOnUIThread(new NotifyRunnable(this, 24));
                return;
            }
            this.fragment.feedModel = RelatedPodcastFactory.fromJson(this.fragment.mainPage, post);
            if (this.fragment.feedModel != null) {
                this.fragment.feedModel.hideDivider = true;
                this.fragment.feedModel.canComment = false;
                // The task puts the post in the list, on the UI thread that shows it.
                runOnUIThread(new HideProgressTask(this, 24));
            }
            // The query asks for comments on fragment.postId with type post. It is stored on the
            // fragment and sent even when feedModel came back null.
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("api", "socialFeed");
                JSONObject jsonArgs = new JSONObject();
                jsonArgs.put("action", "queryObjectComments");
                jsonArgs.put("objectId", this.fragment.postId);
                jsonArgs.put("type", "post");
                jsonObj.put("args", jsonArgs);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            this.fragment.json = jsonObj;
            MixerBoxApi.getIgnoringResult(MixerBoxApi.objectCommentsUrl(jsonObj), new SocialFeedCallback3(this.fragment, this.fragment.mainPage, true));
        }
    }
}
