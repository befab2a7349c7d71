/*
 * Receives the outcome of a post-creation request for the post editor it holds. A failure runs the
 * base handler, then on the UI thread hides the editor's progress bar and shows a try-again toast.
 * A success runs the base handler, tracks a FeedNewPostDone event describing what was shared, the
 * new post id and the channel, records the socialCreatePost action, and then on the UI thread
 * hides progress, refreshes the feed tab and closes the editor.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreatePostCallback extends RequestCallbackBase {
    /**
     * The editor whose contents describe the post and whose views show the outcome.
     */
    public final WidgetUpdater share;

    public CreatePostCallback(WidgetUpdater socialFeedFragment, MainPage mainPage) {
        super(mainPage);
        this.share = socialFeedFragment;
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        // The view changes are posted through runOnUIThread after the base handler has run.
        runOnUIThread(() -> runFailureUi(this));
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        JSONObject jSONObject = new JSONObject();
        try {
            WidgetUpdater socialFeedFragment = share;
            SongItem songItem = socialFeedFragment.songItem;
            // One share type at most is recorded, checked in the order song, playlist, episode,
            // images; a post with none of these carries no shareType.
            if (songItem != null) {
                jSONObject.put("shareType", "song");
                jSONObject.put("songYtId", socialFeedFragment.songItem.youtubeId);

            } else {
                if (socialFeedFragment.playlistItem != null) {
                    jSONObject.put("shareType", "playlist");
                    jSONObject.put("playlistId", share.playlistItem.id);

                } else {
                    WidgetUpdater socialFeedFragment2 = this.share;
                    if (socialFeedFragment2.episodeItem != null) {
                        jSONObject.put("shareType", "podcastEpisode");
                        jSONObject.put("podcastId", socialFeedFragment2.episodeItem.optString("mbId"));
                        jSONObject.put("guid", this.share.episodeItem.optString("guid"));

                    } else {
                        ArrayList<String> arrayList = socialFeedFragment2.imageItems;
                        // Images count only when both imageItems and allImages are non-empty;
                        // num_imageCount is the size of imageItems, so 3 picked paths give 3.
                        if (arrayList != null && arrayList.size() > 0) {
                            ArrayList<ImageItem> arrayList2 = this.share.allImages;
                            if (arrayList2 != null && arrayList2.size() > 0) {
                                jSONObject.put("shareType", "image");
                                jSONObject.put("num_imageCount", this.share.imageItems.size());

                            }
                        }
                    }
                }
            }
            // A body that is not JSON throws here and skips the tracking event, but the action is
            // still recorded and the success UI still runs, since both come after the catch.
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("socialFeed");
            // postId is added only when the response has a socialFeed object whose postId is not
            // null.
            if (optJSONObject != null && !optJSONObject.isNull("postId")) {
                jSONObject.put("postId", optJSONObject.optString("postId"));
            }
            // channelId must not be null here; an empty one is left out of the event.
            if (!this.share.channelId.isEmpty()) {
                jSONObject.put("channelId", this.share.channelId);
            }
            MixerBoxUtils.trackEvent(this.share.activity, "FeedNewPostDone", jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkUtils.recordAction("socialCreatePost", this.share.activity);
        runOnUIThread(() -> showSuccess());
    }

    /**
     * Static bridge that the failure lambda calls to reach showFailure.
     */
    public static void runFailureUi(CreatePostCallback postCallback) {

        postCallback.showFailure();
    }

    /**
     * The post is out: the progress goes, the new-post page closes and the feed loads again (with
     * the new post, or the edited post's new text), as a deleted post's does.
     */
    private void showSuccess() {
        WidgetUpdater socialFeedFragment = this.share;
        WidgetUpdater.hideProgress(socialFeedFragment);
        // The feed tab may not exist; it is refreshed only when present.
        if (socialFeedFragment.activity.feedTabFragment != null) {
            socialFeedFragment.activity.feedTabFragment.refreshFragments();
        }
        // The editor is popped only while still attached, since getParentFragmentManager throws on
        // a detached fragment.
        if (socialFeedFragment.isAdded()) {
            socialFeedFragment.getParentFragmentManager().popBackStack();
        }
    }

    private void showFailure() {
        WidgetUpdater socialFeedFragment = this.share;
        // Only the progress bar is hidden; the editor stays open so the post can be sent again.
        socialFeedFragment.progressBar.setVisibility(View.GONE);
        MixerBoxUtils.showToast(socialFeedFragment.activity, socialFeedFragment.activity.getResources().getString(R.string.try_again_later), 1);
    }
}
