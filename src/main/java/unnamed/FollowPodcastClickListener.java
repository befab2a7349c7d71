/*
 * Toggles whether a podcast row is followed, using the button's Boolean tag as the current state.
 * A click flips the tag and the button look, then updates the podcast store of the MainPage that
 * context must be. When mbId is non-empty it also sends a subscribe or unsubscribe request and
 * tracks the event with sendToServer only once that request succeeds. With an empty mbId the event
 * is tracked at once with just the podcast id. Both branches end by passing 8 and the default
 * EventBus to StringBuilderFactory.dispatchEvent and refreshing the following list.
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

public final class FollowPodcastClickListener implements View.OnClickListener {

    public final PodcastListItem state;

    public FollowPodcastClickListener(PodcastListItem state) {
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        // The tag must already hold a Boolean; a null tag fails on unboxing and any other type
        // fails the cast, before any state changes.
        boolean isFollowed = (Boolean)state.viewHolder.unfollowButton.getTag();
        final String showId = state.showId;
        final String mbId = state.mbId;
        final Context context = state.context;

        if (isFollowed) {
            // unfollow
            state.viewHolder.unfollowButton.setTag(false);
            // The look switches at once, without waiting for the store or the network.
            state.viewHolder.unfollowButton.setText(context.getResources().getString(R.string.follow));
            TextColorHelper.setTextColor(context, R.color.white, state.viewHolder.unfollowButton);
            state.viewHolder.unfollowButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));

            ((MainPage)context).getPodcastStore().removeByPodcastId(showId);

            // mbId must be non-null here. When it is set, the podcast also leaves the store under
            // mbId; otherwise only the removal by podcast id above applies.
            if (!mbId.isEmpty()) {
                ((MainPage)context).getPodcastStore().removeByMbId(mbId);

                String url = MixerBoxApi.unsubscribePodcastsUrl(mbId);
                // Tracking waits for this request's success callback, while the button and store
                // changes made above do not depend on its outcome.
                MixerBoxApi.getIgnoringResult(url, new RequestCallbackBase(context){
                    @Override
                    public final void success (String response, Response response2, Request request2) {
                        super.success(response, response2, request2);
                        JSONObject json = new JSONObject();
                        try {
                            // Fields are read from state when the response arrives, not from the
                            // locals captured at click time.
                            json.put("podcastId", state.showId);
                            json.put("mbId", state.mbId);
                            json.put("sendToServer", true);
                            json.put("redirectFrom", state.from);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.trackEvent(state.context, "unfollowPodcast", json);
                    }
                });
            } else {
                // Nothing goes to the server, so the event carries only the podcast id and is
                // tracked immediately.
                JSONObject json = new JSONObject();
                try {
                    json.put("podcastId", showId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(context, "unfollowPodcast", json);
            }

        } else {
            //follow
            state.viewHolder.unfollowButton.setTag(true);
            // Mirror of the unfollow branch: tag true, following text, and a gray outline look.
            state.viewHolder.unfollowButton.setText(context.getResources().getString(R.string.following));
            TextColorHelper.setTextColor(context, R.color.gray, state.viewHolder.unfollowButton);
            state.viewHolder.unfollowButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_20dp_gray_outline));


            ((MainPage)context).getPodcastStore().addPodcast(state.showId, state.title, state.imageUrl, state.isFromMb, state.publisher, state.mbId).runOn(EventActions.FOLLOW).start();

            // The store addition above happens in both cases; mbId only decides whether the server
            // is asked to subscribe before the event is tracked.
            if (!mbId.isEmpty()) {
                String url = MixerBoxApi.subscribePodcastsUrl(mbId);
                MixerBoxApi.getIgnoringResult(url, new RequestCallbackBase(context){
                    @Override
                    public final void success (String response, Response response2, Request request2) {
                        super.success(response, response2, request2);
                        JSONObject json = new JSONObject();
                        try {
                            json.put("podcastId", state.showId);
                            json.put("mbId", state.mbId);
                            json.put("sendToServer", true);
                            json.put("redirectFrom", state.from);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.trackEvent(state.context, "followPodcast", json);
                    }
                });
            } else {
                JSONObject json = new JSONObject();
                try {
                    json.put("podcastId", showId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(context, "followPodcast", json);
            }
        }

        // This runs for both branches after the local store has changed, so listeners and
        // refreshFollowing see the new state.
        StringBuilderFactory.dispatchEvent(8, EventBus.getDefault());
        ((MainPage)context).refreshFollowing(false);
    }
}
