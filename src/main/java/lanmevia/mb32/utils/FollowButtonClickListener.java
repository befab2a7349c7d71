/*
 * Reacts to a tap on a podcast follow button by toggling its look and its tag, updating the
 * podcast store and the follow set kept on MainPage, and reporting the change. When mbId is empty
 * the change stays local and an analytics event is sent at once. Otherwise a subscribe or
 * unsubscribe request goes out, and FollowPodcastCallback or UnfollowPodcastCallback sends the
 * event when it succeeds. A sponsor podcast that is already followed is never unfollowed here; the
 * tap opens a web bottom sheet instead. Every tap ends with a bus event and a page refresh.
 */
package lanmevia.mb32.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import unnamed.MixerBoxApi;
import unnamed.DialogFactory;
import unnamed.EventActions;
import unnamed.StringBuilderFactory;

/**
 * The callbacks read podcastId, mbId, redirectFrom and context back from this listener, so these
 * fields must stay public and final.
 */
public final class FollowButtonClickListener implements View.OnClickListener {
    public FollowButtonClickListener(TextView button, boolean isSponsorPodcast, Context context, String title, String mbId, String podcastName, String redirectFrom, String podcastId, String thumbnailUrl, String imageUrl) {
        super();
        this.button = button;
        this.isSponsorPodcast = isSponsorPodcast;
        this.context = context;
        this.title = title;
        this.mbId = mbId;
        this.podcastName = podcastName;
        this.redirectFrom = redirectFrom;
        this.podcastId = podcastId;
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl = imageUrl;
    }


    @Override
    public final void onClick(View view) {
        TextView followButton = this.button;
        // The button's tag must already hold a Boolean before the first tap, because a null tag
        // fails when it is unboxed here.
        boolean isFollowed = (Boolean) followButton.getTag();
        if (!isFollowed) {
            followButton.setTag(Boolean.TRUE);
            followButton.setText(context.getResources().getString(R.string.following));
            followButton.setTextColor(context.getResources().getColor(R.color.gray));
            followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_20dp_gray_outline));
            // The context must be a MainPage, since the store and the follow set both live on it.
            MainPage page = (MainPage) context;
            // The fourth argument is true, and the store insert runs under the FOLLOW action.
            page.getPodcastStore().addPodcast(podcastId, podcastName, thumbnailUrl, true, imageUrl, mbId).runOn(EventActions.FOLLOW).start();
            page.followState.followedUserIds.add(mbId);
            // An empty mbId means there is no server-side subscription, so only the local event is
            // sent.
            if (mbId.isEmpty()) {
                JSONObject event = new JSONObject();

                try {
                    event.put("podcastId", podcastId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MixerBoxUtils.trackEvent(context, "followPodcast", event);
            } else {
                // The server result is ignored here; the callback only sends the analytics event
                // when the request succeeds.
                MixerBoxApi.getIgnoringResult(MixerBoxApi.subscribePodcastsUrl(mbId), new FollowPodcastCallback(this, context));
            }
        } else {
            // A followed sponsor podcast is not unfollowed by a tap; the else branch below handles
            // it.
            if (!isSponsorPodcast) {
                followButton.setTag(Boolean.FALSE);
                followButton.setText(context.getResources().getString(R.string.follow));
                followButton.setTextColor(context.getResources().getColor(R.color.white));
                followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
                MainPage page = (MainPage) context;
                // The store entry is removed by podcastId in both cases. When mbId is set, it is
                // also removed by mbId below.
                page.getPodcastStore().removeByPodcastId(podcastId);
                if (mbId.isEmpty()) {
                    JSONObject event = new JSONObject();

                    try {
                        event.put("podcastId", podcastId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MixerBoxUtils.trackEvent(context, "unfollowPodcast", event);
                } else {
                    page.getPodcastStore().removeByMbId(mbId);
                    page.followState.followedUserIds.remove(mbId);
                    MixerBoxApi.getIgnoringResult(MixerBoxApi.unsubscribePodcastsUrl(mbId), new UnfollowPodcastCallback(this, context));
                }
            } else {
                Dialog dialog = DialogFactory.createWebViewBottomSheet(context, title, context.getResources().getString(R.string.close_page), mbId, podcastName, redirectFrom);
                // This avoids showing a dialog over an activity that is already closing.
                if (!((Activity) context).isFinishing()) {
                    dialog.show();
                }

                JSONObject event = new JSONObject();

                try {
                    event.put("podcastId", podcastId);
                    event.put("mbId", mbId);
                    event.put("podcastName", podcastName);
                    // The sponsor click is tagged for the server, as the follow and unfollow
                    // callbacks do.
                    event.put("sendToServer", true);
                    event.put("redirectFrom", redirectFrom);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MixerBoxUtils.trackEvent(context, "clickSponsorPodcast", event);
            }
        }

        // This runs after every branch, once the button and store have changed, so listeners and
        // the refreshed page see the new state.
        StringBuilderFactory.dispatchEvent(8, EventBus.getDefault());
        ((MainPage) context).refreshPage();
    }

    public final TextView button;
    public final boolean isSponsorPodcast;
    public final Context context;
    public final String title;
    public final String mbId;
    public final String podcastName;
    public final String redirectFrom;
    public final String podcastId;
    public final String thumbnailUrl;
    public final String imageUrl;
}
