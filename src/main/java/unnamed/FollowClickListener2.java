/*
 * Toggles a podcast's follow state from a header item's follow button, taking the button's Boolean
 * tag as the state before the click. Each click first restyles the button for the new state and
 * then updates the MainPage podcast store. Next, it either logs a tracking event at once when mbId
 * is empty, or passes the subscribe or unsubscribe URL to getIgnoringResult and logs a fuller
 * event from the success override. Every click then dispatches through the default EventBus and,
 * for a non-empty mbId, updates the page's followedUserIds. The item's context must be a MainPage.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class FollowClickListener2 implements View.OnClickListener {

    /**
     * Supplies the binding, ids, name and context read on each click; its mbId must not be null,
     * since isEmpty is called on it.
     */
    public final ShowHeaderItem item;

    public FollowClickListener2(ShowHeaderItem o) {
        this.item = o;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be a Boolean: a null tag fails on unboxing with NullPointerException, and
        // any other type throws ClassCastException.
        boolean following = (Boolean) this.item.binding.followButton.getTag();
        final String pid = this.item.podcastId;
        final String mbId = this.item.mbId;
        final Context mContext = this.item.context;
        // True means this click unfollows. The button switches to the follow look before any
        // request is made, so the UI changes whatever the server later answers.
        if (following) {
            this.item.binding.followButton.setTag(Boolean.FALSE);
            this.item.binding.followText.setText(mContext.getResources().getString(R.string.follow));
            TextColorHelper.setTextColor(mContext, R.color.white, this.item.binding.followText);
            this.item.binding.followIcon.setVisibility(View.VISIBLE);
            BackgroundHelper.setBackgroundResource(mContext, R.drawable.bg_rounded_blue_button, this.item.binding.followButton);
            ((MainPage) mContext).getPodcastStore().removeByPodcastId(pid);
            JSONObject object;
            // An empty mbId means no server call, and the event carries only podcastId.
            if (mbId.isEmpty()) {
                object = new JSONObject();
                try {
                    // A failure while building the JSON is only printed, and the event is still
                    // sent with whatever was put.
                    object.put("podcastId", pid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(mContext, "unfollowPodcast", object);
            } else {
                ((MainPage) mContext).getPodcastStore().removeByMbId(mbId);
                // The unfollow event is sent only from success, and it reads the fields from item
                // at that time rather than from the local copies.
                MixerBoxApi.getIgnoringResult(MixerBoxApi.unsubscribePodcastsUrl(mbId), new RequestCallbackBase(mContext) {
                    @Override
                    public final void success(String s, Response response, Request request) {
                        super.success(s, response, request);
                        JSONObject object = new JSONObject();
                        try {
                            object.put("podcastId", FollowClickListener2.this.item.podcastId);
                            object.put("mbId", FollowClickListener2.this.item.mbId);
                            object.put("podcastName", FollowClickListener2.this.item.podcastName);
                            // sendToServer is set only in the two server branches; the events for
                            // an empty mbId do not carry it.
                            object.put("sendToServer", true);
                            object.put("redirectFrom", FollowClickListener2.this.item.redirectFrom);
                            object.put("autoFollow", FollowClickListener2.this.item.autoFollow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.trackEvent(FollowClickListener2.this.item.context, "unfollowPodcast", object);
                    }
                });
            }

        } else {
            // Reverses the unfollow styling: the text becomes following in blue, the icon is
            // hidden and the outline background is used.
            this.item.binding.followButton.setTag(Boolean.TRUE);
            this.item.binding.followText.setText(mContext.getResources().getString(R.string.following));
            TextColorHelper.setTextColor(mContext, R.color.blue, this.item.binding.followText);
            this.item.binding.followIcon.setVisibility(View.GONE);
            this.item.binding.followButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_rounded_blue_outline_button));

            // Any id that starts with http counts as a URL, including one starting with https,
            // while a numeric id gives false; the flag goes to addPodcast.
            boolean isUrl = pid.startsWith("http");

            ((MainPage) mContext).getPodcastStore().addPodcast(this.item.podcastId, this.item.podcastName, this.item.imageUrl, isUrl, this.item.publisher, this.item.mbId).runOn(EventActions.DEFAULT).start();
            JSONObject object;
            if (mbId.isEmpty()) {
                object = new JSONObject();
                try {
                    object.put("podcastId", pid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(mContext, "followPodcast", object);
            } else {
                // The local store insert has already been started above, so only the tracking
                // event waits for the subscribe request's success.
                MixerBoxApi.getIgnoringResult(MixerBoxApi.subscribePodcastsUrl(mbId), new RequestCallbackBase(mContext) {
                    @Override
                    public final void success(String s, Response response, Request request) {
                        super.success(s, response, request);
                        JSONObject object = new JSONObject();
                        try {
                            object.put("podcastId", FollowClickListener2.this.item.podcastId);
                            object.put("mbId", FollowClickListener2.this.item.mbId);
                            object.put("podcastName", FollowClickListener2.this.item.podcastName);
                            object.put("sendToServer", true);
                            object.put("redirectFrom", FollowClickListener2.this.item.redirectFrom);
                            object.put("autoFollow", FollowClickListener2.this.item.autoFollow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.trackEvent(FollowClickListener2.this.item.context, "followPodcast", object);
                        runOnUIThread(new androidx.compose.ui.platform.a(FollowClickListener2.this, 28));
                    }
                });
            }
        }
        // Runs on every click, in both directions and whether or not mbId is set.
        StringBuilderFactory.dispatchEvent(8, EventBus.getDefault());
        // The page's follow state (the ids the follow buttons show as followed) follows the change.
        if (!mbId.isEmpty()) {
            // following holds the state before the click, so true removes the id and false adds
            // it.
            if (following) {
                ((MainPage) mContext).followState.followedUserIds.remove(mbId);
            } else {
                ((MainPage) mContext).followState.followedUserIds.add(mbId);
            }
        }
    }
}
