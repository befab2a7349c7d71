/*
 * Social feed entry that shows one podcast episode taken from the post's JSON. parseData pulls
 * data.episode into episode2, copies values under alternate key names where those are missing, and
 * builds playbackInfo from the result. When the post has no data.user but a podcast is present,
 * the show becomes the author. setupViews stores the episode views on the holder, and bindSubviews
 * fills them from episode2, so binding depends on what both of those set up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public final class EpisodeFeedItem extends SocialFeedItem {
    /**
     * Built from episode2 after the alias keys are filled in; stays unset when the post carries no
     * data.episode.
     */
    public PodcastEpisode playbackInfo;
    public JSONObject episode2;

    public static final class EpisodeViewHolder extends SocialFeedItem.ViewHolder {
        public ImageView thumbnail3;
        public TextView titleView;
        public TextView durationView;
    }

    @Override
    public final void bindSubviews() {
        // A missing episode, or a holder of another type, hides the whole content area instead of
        // binding it.
        if(holder instanceof EpisodeViewHolder && episode2 != null) {
            holder.shareButton.setOnClickListener(new ClickListener(this, 11));

            holder.contentContainer.setVisibility(View.VISIBLE);
            holder.contentContainer.setOnClickListener(new SleepTimerClickListener(this, 8));

                EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;
            String titleText1 = episode2.optString("title");

            episodeHolder.titleView.setText(titleText1);
            episodeHolder.titleView.setTextColor(ThemeManager.getTitleColor(mainPage));
            String imageUrl = this.episode2.optString("image");
            // optString yields an empty string when image is absent, and that selects the bundled
            // logo instead of a download.
            if (!imageUrl.isEmpty()) {
                ImageLoader.loadUrlRounded(mainPage, imageUrl, episodeHolder.thumbnail3, 4, mainPage.getResources().getColor(R.color.transparent), 0, -1);
            } else {
                ImageLoader.loadResourceRounded(mainPage, R.drawable.mb_logo_thumbnail_black, episodeHolder.thumbnail3, 4, mainPage.getResources().getColor(R.color.transparent), 0, -1);
            }
            String playTimeText = "";
            // Duration is in whole seconds; optInt gives 0 when the key is missing or not numeric,
            // which leaves the text empty.
            int episodeDuration = this.episode2.optInt("duration");
            if (episodeDuration > 0) {
                // Example: 3725 gives sec 5, min 62 and hour 1, then min becomes 2, shown as
                // 01:02:05; 125 has no hours and shows 02:05.
                int sec = episodeDuration % 60;
                int min = episodeDuration / 60;
                int hour = min / 60;
                min = min % 60;
                if (hour != 0) {
                    playTimeText = String.format(Locale.US, "%02d:%02d:%02d", hour, min, sec);
                } else {
                    playTimeText = String.format(Locale.US, "%02d:%02d", min, sec);
                }

                episodeHolder.durationView.setText(String.format(mainPage.getResources().getString(R.string.social_feed_content_episode_duration), playTimeText));
                episodeHolder.durationView.setTextColor(ThemeManager.getTitleColor(mainPage));
            }

            // An empty text means the duration was zero or missing, so the row is hidden.
            if (playTimeText.isEmpty()) {
                episodeHolder.durationView.setVisibility(View.GONE);
            } else {
                episodeHolder.durationView.setVisibility(View.VISIBLE);
            }
        } else {
            //---empty post---
            holder.contentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setupViews(View localView) {
        if(holder instanceof EpisodeViewHolder) {
            EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;
            // Does nothing for other holder types; bindSubviews relies on these three fields being
            // set.
            episodeHolder.thumbnail3 = (ImageView) localView.findViewById(R.id.episode_thumbnail);
            episodeHolder.titleView = localView.findViewById(R.id.episode_title);
            episodeHolder.durationView = localView.findViewById(R.id.episode_duration);
        }

    }

    @Override
    public final CharSequence getDescription() {

        // Uses the author from parsing, which is the show itself when the post carries no user of
        // its own.
        return this.author.name;
    }

    @Override
    public final SocialFeedItem.ViewHolder createHolder() {
        return new EpisodeViewHolder();
    }

    @Override
    public final void parseData() {
        super.parseData();
        // Without a data object nothing episode-specific is set, and episode2 and playbackInfo
        // keep their earlier values.
        JSONObject data = this.postData.optJSONObject("data");
        if(data == null) return;
        this.episode2 = data.optJSONObject("episode");
    if (this.episode2 != null) {
            try {
                // Each alias is written only when its target key is empty, so values already in
                // the episode are never overwritten; for example, fileUrl is copied to
                // playback_url only if playback_url is absent or empty.
                String fileUrl = episode2.optString("fileUrl");
        if (!fileUrl.isEmpty() && episode2.optString("playback_url").isEmpty()) {
            this.episode2.put("playback_url", fileUrl);
                }
                String episodeId = episode2.optString("episode");
        if (!episodeId.isEmpty() && episode2.optString("episode_id").isEmpty()) {
            episode2.put("episode_id", episodeId);
                }
                String imageUrl = this.episode2.optString("image");
        if (!imageUrl.isEmpty() && episode2.optString("image_url").isEmpty()) {
            episode2.put("image_url", imageUrl);
                }
                int duration = this.episode2.optInt("duration");
        // optInt reads a missing durationInSeconds as 0, so a missing key and an explicit 0 both
        // take the duration value.
        if (duration > 0 && episode2.optInt("durationInSeconds") == 0) {
            episode2.put("durationInSeconds", duration);
                }
        if (this.podcast != null) {
            String mbShowId = this.podcast.optString("id");
            // The show id becomes mbId only when neither mbId nor mb_show_id is already present.
            if (!mbShowId.isEmpty() && episode2.optString("mbId").isEmpty() && episode2.optString("mb_show_id").isEmpty()) {
                episode2.put("mbId", mbShowId);
                    }
                    String showTitle = podcast.optString("title");
                    if (!showTitle.isEmpty() && episode2.optString("show_title").isEmpty()) {
                        episode2.put("show_title", showTitle);
                    }
                    String membership_url = this.podcast.optString("membershipUrl");
            if (!membership_url.isEmpty() && episode2.optString("membershipUrl").isEmpty()) {
                episode2.put("membershipUrl", membership_url);
                    }
                }
            } catch (JSONException exception) {
                // A failed put skips the remaining copies, but playbackInfo is still built below
                // from the keys added so far.
                exception.printStackTrace();
            }
            this.playbackInfo = PodcastEpisode.fromJson(mainPage, episode2);

        }

        try {
            if (this.podcast != null) {
                FollowRequest podcastAuthor;
                JSONObject user = data.optJSONObject("user");
                // When the post has its own user, this method leaves author unchanged.
                if (user == null) {
                    //---use show as author---
                    user = new JSONObject();
                    // The show's id, image and title map to the author's id, thumbnail and name.
                    user.put("id", this.podcast.optString("id"));
                    user.put("thumbnail", this.podcast.optString("image"));
                    user.put("name", this.podcast.optString("title"));
                    podcastAuthor = new FollowRequest(user.optString("id"), user.optString("name"), user.optString("thumbnail"), 0);
                    this.author = podcastAuthor;
                    podcastAuthor.isPodcast = true;
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public EpisodeFeedItem(MainPage mainPage, JSONObject postData) {
            super(mainPage, postData);
        }

   @Override
   public final int getViewType() {
        // The ordinal identifies this item's row type to the adapter.
        return ItemAdapter.ItemType.SOCIAL_FEED_EPISODE_ITEM.ordinal();
    }




    @Override
    public final void inflateContent(LayoutInflater inflater, ViewGroup parentView) {
        // The layout supplies the episode_thumbnail, episode_title and episode_duration ids that
        // setupViews looks up.
        inflater.inflate(R.layout.social_feed_content_episode, parentView);
    }


}
