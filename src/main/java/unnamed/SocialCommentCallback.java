/*
 * Handles the server's reply to posting a comment on a podcast episode. On failure it tells the
 * comment manager that there is no comment id and the send failed, then queues a UI task. On
 * success it turns the returned socialFeed object into a comment entry, with the current user from
 * MainPage as the operator, and posts it on the EventBus. It then logs an analytics event built
 * from the manager's podcast episode, tells the manager the new comment id, records the
 * "socialComment" action and queues a UI task to dismiss.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialCommentCallback extends RequestCallbackBase {
    public final CommentFieldManager manager;
    public final String commentText;

    public SocialCommentCallback(CommentFieldManager commentFieldManager, MainPage mainPage, String str) {
        super(mainPage);
        this.manager = commentFieldManager;
        this.commentText = str;
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        // A null id together with false tells the manager that the send failed.
        CommentFieldManager.sendCommentEvent(this.manager, null, false);
        runOnUIThread(new FullNativeLoadTask(this, 24));
    }

    @Override
    public final void success(final String str, final Response response, final Request request) {
        super.success(str, response, request);
        runOnUIThread(new ActivityUiRunnable(this, 21));
        // str2 stays null if parsing fails before commentId is read, so the manager still receives
        // success but no id.
        String str2 = null;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", this.manager.mMainPage.userId);
            jSONObject.put("name", this.manager.mMainPage.userName);
            jSONObject.put("thumbnail", this.manager.mMainPage.userThumbnailUrl);
            jSONObject.put("isArtist", false);
            // The reply must look like {"socialFeed": {"commentId": ...}}. A missing key throws
            // JSONException, which skips the EventBus post and the analytics event.
            JSONObject jSONObject2 = new JSONObject(str).getJSONObject("socialFeed");
            str2 = jSONObject2.getString("commentId");
            jSONObject2.put("type", "socialFeedComment");
            jSONObject2.put("operator", jSONObject);
            // The new entry starts with no replies and is flagged as editable and deletable by its
            // author.
            jSONObject2.put("commentCount", 0);
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("editable", true);
            jSONObject3.put("deletable", "true");
            jSONObject2.put("feature", jSONObject3);
            EventBus.getDefault().post(new JsonWrapper(jSONObject2));
            // The analytics step has its own try, so a failure there is reported to Crashlytics
            // and does not stop the rest of the success path.
            try {
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("podcast_id", this.manager.mPodcastEpisode.showId);
                jSONObject4.put("mbId", this.manager.mPodcastEpisode.mbShowId);
                jSONObject4.put("guid", this.manager.mPodcastEpisode.guid);
                jSONObject4.put("redirectFrom", this.manager.mPodcastEpisode.redirectFrom);
                jSONObject4.put("episodeName", this.manager.mPodcastEpisode.title);
                jSONObject4.put("podcastId", this.manager.mPodcastEpisode.mbShowId);
                jSONObject4.put("episode_id", this.manager.mPodcastEpisode.episodeId);
                jSONObject4.put("autoPlay", this.manager.mShouldEnableSend);
                jSONObject4.put("comment", this.commentText);
                // Counts UTF-16 units, so "hi!" gives 3.
                jSONObject4.put("messageLength", this.commentText.length());
                MixerBoxUtils.trackEvent(this.manager.mMainPage, "CommentEpisodeFeed", jSONObject4);
            } catch (Exception e2) {
                FirebaseCrashlytics.getInstance().recordException(e2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, so the manager is always told that the send succeeded.
        CommentFieldManager.sendCommentEvent(this.manager, str2, true);
        NetworkUtils.recordAction("socialComment", this.manager.mMainPage);
        runOnUIThread(new DismissListener2(this, 23));
    }
}
