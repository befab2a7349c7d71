/*
 * Shows a social-feed post that shares a podcast playlist. parseData takes the post's
 * data.playlist object, setupViews stores the card's child views in a PodcastViewHolder, and
 * bindSubviews fills them from the playlist with theme colors, a thumbnail and a follower and
 * episode summary. bindSubviews needs parseData and setupViews to have run first on the same
 * holder. If the holder has another type or no playlist was parsed, the content area is hidden.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

public abstract class SocialFeedPodcastItem extends SocialFeedItem {
    public JSONObject playlist;

    /**
     * setupViews fills these fields and bindSubviews reads them.
     */
    public static final class PodcastViewHolder extends ViewHolder {
        public View container;
        public ImageView thumbnail5;
        public TextView title;
        public TextView detail;
        public CardView card;
    }

    @Override
    public final void inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.inflate(R.layout.social_feed_content_podcast, viewGroup);
    }

    public SocialFeedPodcastItem(MainPage page, JSONObject data) {
        super(page, data);
    }

    @Override
    public final void setupViews(View rootView) {
        // With a holder of any other type the views stay unset, and bindSubviews then hides the
        // content instead of reading them.
        if (this.holder instanceof PodcastViewHolder) {
            ((PodcastViewHolder) this.holder).thumbnail5 = (ImageView) rootView.findViewById(R.id.podcast_thumbnail);
            ((PodcastViewHolder) this.holder).title = (TextView) rootView.findViewById(R.id.podcast_title);
            ((PodcastViewHolder) this.holder).detail = (TextView) rootView.findViewById(R.id.podcast_detail);
            ((PodcastViewHolder) this.holder).card = (CardView) rootView.findViewById(R.id.card);
            ((PodcastViewHolder) this.holder).container = rootView.findViewById(R.id.ll);
        }
    }

    @Override
    public final int getViewType() {
        // This is an enum ordinal, so reordering ItemAdapter.ItemType changes the value returned
        // here.
        return ItemAdapter.ItemType.SOCIAL_FEED_PODCAST_ITEM.ordinal();
    }

    @Override
    public final ViewHolder createHolder() {
        return new PodcastViewHolder();
    }

    @Override
    public void parseData() {
        super.parseData();
        // A missing data or playlist object leaves playlist as it was, null on a fresh item, which
        // bindSubviews treats as nothing to show.
        JSONObject optJSONObject = this.postData.optJSONObject("data");
        if (optJSONObject != null) {
            JSONObject optJSONObject2 = optJSONObject.optJSONObject("playlist");
            if (optJSONObject2 != null) {
                this.playlist = optJSONObject2;
            }
        }
    }

    @Override
    public final void bindSubviews() {
        if (!(this.holder instanceof PodcastViewHolder) || this.playlist == null) {
            // 8 is View.GONE, and the 0 used below is View.VISIBLE.
            this.holder.contentContainer.setVisibility(8);
            return;
        }
        // Posts of this type hide the share button.
        this.holder.shareButton.setVisibility(8);
        this.holder.contentContainer.setVisibility(0);
        String optString = this.playlist.optString("id");
        // optString returns an empty string for a missing id, so the click handler is attached
        // only when the playlist has a real id.
        if (!TextUtils.isEmpty(optString)) {
            this.holder.contentContainer.setOnClickListener(new LoadMoreClick(2, this, optString));
        }
        // The card and the content area share the theme background, while the inner container
        // switches between the two fixed colors by theme.
        this.holder.contentContainer.setBackgroundColor(ThemeManager.getBackgroundColor(this.mainPage));
        ((PodcastViewHolder) this.holder).card.setCardBackgroundColor(ThemeManager.getBackgroundColor(this.mainPage));
        if (ThemeManager.isDarkTheme()) {
            ((PodcastViewHolder) this.holder).container.setBackgroundColor(this.mainPage.getResources().getColor(R.color.search_result_title_black));
        } else {
            ((PodcastViewHolder) this.holder).container.setBackgroundColor(this.mainPage.getResources().getColor(R.color.darker_white));
        }
        ((PodcastViewHolder) this.holder).title.setText(this.playlist.optString("title"));
        ((PodcastViewHolder) this.holder).title.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        String optString2 = this.playlist.optString("image");
        // With no image the bundled logo is shown instead. Both paths use the same rounding radius
        // and colors.
        if (optString2.isEmpty()) {
            ImageLoader.loadResourceRounded(this.mainPage, R.drawable.mb_logo_thumbnail_black, ((PodcastViewHolder) this.holder).thumbnail5, 10, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        } else {
            ImageLoader.loadUrlRounded(this.mainPage, optString2, ((PodcastViewHolder) this.holder).thumbnail5, 10, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        }
        // optInt gives 0 for missing counts. For example, subscriberCount 12 with no episodeCount
        // renders as "12 <follower> . 0 <episodes>", using the localized words.
        int optInt = this.playlist.optInt("subscriberCount");
        int optInt2 = this.playlist.optInt("episodeCount");
        ((PodcastViewHolder) this.holder).detail.setText(String.format("%d %s . %d %s", new Object[]{Integer.valueOf(optInt), this.mainPage.getResources().getString(R.string.follower), Integer.valueOf(optInt2), this.mainPage.getResources().getString(R.string.episodes)}));
        ((PodcastViewHolder) this.holder).detail.setTextColor(ThemeManager.getSubtitleColor(this.mainPage));
    }
}
