/*
 * Toggles whether the show in a PodcastShowFragment2 is followed when its follow button is tapped.
 * The button's tag holds the current followed flag. A click flips that flag, restyles the button
 * and updates the page's podcast store. For a non-empty mbId it also sends a subscribe or
 * unsubscribe request, and a tracking event is logged when that request succeeds. Every click then
 * posts an event on the default EventBus and updates the page's set of followed ids.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class FollowClickListener3 implements View.OnClickListener {
    /**
     * The fragment is read at click time, so its mbId, title, imageUrl, publisher and button
     * reflect their state then, not at construction.
     */
    public final PodcastShowFragment2 holder;
    public final TextView followText;
    public final Context context;
    public final ImageView followIcon;
    public FollowClickListener3(PodcastShowFragment2 holders, TextView followTex, FragmentActivity contexts, ImageView followIcons
    ) {
        this.holder = holders;
        this.followText = followTex;
        this.context = contexts;
        this.followIcon = followIcons;
    }
    @Override
    public final void onClick(View v) {
        // The context passed in must be a MainPage, because the page's podcast store and follow
        // state are used below.
        MainPage mainPage = (MainPage) context;
        // The tag must already hold a Boolean; it is the state before this click, and each branch
        // writes the opposite value back.
        boolean followed = ((boolean) holder.followButton.getTag());
         if (followed) {
            //---already followed---
            holder.followButton.setTag(false);
            // Unfollowed style: follow text in white, icon visible, filled blue background.
            followText.setText(context.getResources().getString(R.string.follow));
            followText.setTextColor(context.getResources().getColor(R.color.white));
            followIcon.setVisibility(View.VISIBLE);
            BackgroundHelper.setBackgroundResource(context, R.drawable.bg_rounded_blue_button, holder.followButton);
            // With an empty mbId no request is sent; the entry stored under the empty id is removed
            // and a tracking event carrying the empty podcastId is logged.
            if (!holder.mbId.isEmpty()) {
                // The local entry is removed before the request is sent, and tracking is logged
                // only from the success callback, so a failed request leaves no tracking event
                // while the store and button have already changed.
                mainPage.getPodcastStore().removeByMbId(holder.mbId);
                MixerBoxApi.getIgnoringResult(MixerBoxApi.unsubscribePodcastsUrl(holder.mbId), new RequestCallbackBase(context) {
                    @Override
                    public void success(String res, Response response, final Request request) {
                        super.success(res, response, request);
                        JSONObject params = new JSONObject();
                        try {
                            // podcastId and mbId carry the same value, and autoFollow takes the
                            // fragment's pendingReload flag.
                            params.put("podcastId", holder.mbId);
                            params.put("mbId", holder.mbId);
                            params.put("podcastName", holder.title);
                            params.put("sendToServer", true);
                            params.put("redirectFrom", holder.redirectFrom);
                            params.put("autoFollow", holder.pendingReload);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.trackEvent(context, "unfollowPodcast", params);
                    }
                });
            } else {
                mainPage.getPodcastStore().removeByPodcastId(holder.mbId);
                JSONObject params = new JSONObject();
                try {
                    params.put("podcastId", holder.mbId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(context, "unfollowPodcast", params);
            }
        } else {
            //---already unfollowed---
            holder.followButton.setTag(true);
            // Followed style: following text in blue, icon hidden, outlined background.
            followText.setText(context.getResources().getString(R.string.following));
            followText.setTextColor(context.getResources().getColor(R.color.blue));
            followIcon.setVisibility(View.GONE);
            BackgroundHelper.setBackgroundResource(context, R.drawable.bg_rounded_blue_outline_button, holder.followButton);
            // The show is added to the store before any request and whether or not mbId is empty.
            mainPage.getPodcastStore().addPodcast(holder.mbId, holder.title, holder.imageUrl, true, holder.publisher, holder.mbId).runOn(EventActions.FOLLOW).start();
            if (!holder.mbId.isEmpty()) {

                MixerBoxApi.getIgnoringResult(MixerBoxApi.subscribePodcastsUrl(holder.mbId), new RequestCallbackBase(context) {
                    @Override
                    public void success(String res, Response response, final Request request) {
                        super.success(res, response, request);
                        JSONObject params = new JSONObject();
                        try {
                            params.put("podcastId", holder.mbId);
                            params.put("mbId", holder.mbId);
                            params.put("podcastName", holder.title);
                            params.put("sendToServer", true);
                            params.put("redirectFrom", holder.redirectFrom);
                            params.put("autoFollow", holder.pendingReload);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.trackEvent(context, "followPodcast", params);
                        // The page's following list is refreshed only after the subscribe request
                        // succeeds, and the refresh goes through runOnUIThread.
                        runOnUIThread(() -> {
                            mainPage.refreshFollowing(false);
                    });
                    }
                });
            } else {
                JSONObject params = new JSONObject();
                try {
                    params.put("podcastId", holder.mbId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(context, "followPodcast", params);
            }
        }
        // Posted after both branches, so it runs on every click.
        EventPoster.post(8, EventBus.getDefault());
        // The page's follow state (the ids the follow buttons show as followed) follows the change,
        // as FollowClickListener2 keeps it.
        if (!holder.mbId.isEmpty()) {
            // followed is the state before the click, so true drops the id and false adds it.
            if (followed) {
                mainPage.followState.followedUserIds.remove(holder.mbId);
            } else {
                mainPage.followState.followedUserIds.add(holder.mbId);
            }
        }
    }
    }
