package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;

/**
 * The header row of a podcast show page: cover, title, publisher, counts, tags and description,
 * the follow button, the sponsor bar (shown when the show has a membership page) and the
 * recommendation feedback buttons (shown for a recommended show). Its view holder keeps the
 * follow button as the anchor of the "follow the show" hint.
 */
public final class ShowHeaderItem implements ListItem, Topic.TopicListener {
    public final Context context;
    public final String podcastTitle;
    /** The same title, as the sponsor and follow handlers log it. */
    public final String podcastName;
    public final String publisher;
    public final String imageUrl;
    public final String description;
    /** The id the show page was opened with (a feed URL, an iTunes id or the MixerBox id). */
    public final String podcastId;
    /** The show's MixerBox id. */
    public final String mbId;
    public String redirectFrom = "";
    /** The show's membership (sponsor) page; "" when it has none. */
    public String subscriptionUrl = "";
    /** Set when the show was followed for the user, not by a tap. */
    public boolean autoFollow = false;
    /** The id of the recommendation that brought the show; "" when the show was not recommended. */
    public String recommendId = "";
    public boolean shouldRefresh = false;
    public JSONArray tags;
    public boolean bannerEnabled = false;
    public int downloadCount;
    public int subscriberCount;
    public int episodeCount;
    public int commentCount;
    public ShowHeaderBinding binding;
    public ViewHolder viewHolder;
    /** The follow hint waits for the header's view when this is set (PodcastShowFragment.attachHeaderCallback). */
    public boolean pendingHint = false;
    /** What runs after the follow hint (the "click to play" hint of the first episode). */
    public Runnable pendingHintCallback;

    public ShowHeaderItem(Context context, String title, String publisher, String imageUrl, String description,
                          String podcastId, String mbId) {
        this.context = context;
        this.podcastTitle = title == null ? "" : title;
        this.podcastName = this.podcastTitle;
        this.publisher = publisher == null ? "" : publisher;
        this.imageUrl = imageUrl == null ? "" : imageUrl;
        this.description = description == null ? "" : description;
        this.podcastId = podcastId == null ? "" : podcastId;
        this.mbId = mbId == null ? "" : mbId;
    }

    public void setRedirectFrom(String redirectFrom) {
        this.redirectFrom = redirectFrom == null ? "" : redirectFrom;
    }

    public void setMembershipUrl(String membershipUrl) {
        this.subscriptionUrl = membershipUrl == null ? "" : membershipUrl;
    }

    public void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    public void setTags(JSONArray tags) {
        this.tags = tags;
    }

    public void enableBanner() {
        this.bannerEnabled = true;
    }

    public void setCounts(int downloadCount, int subscriberCount, int episodeCount) {
        this.downloadCount = downloadCount;
        this.subscriberCount = subscriberCount;
        this.episodeCount = episodeCount;
    }

    @Override
    public void setCommentCount(int count) {
        this.commentCount = count;
        if (binding != null) {
            bindCommentCount();
        }
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.SIMPLE_PODCAST_HEADER_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = inflater.inflate(R.layout.listitem_podcast_show_header, null);
            convertView.setTag(new ViewHolder(ShowHeaderBinding.bind(convertView), context));
        }
        viewHolder = (ViewHolder) convertView.getTag();
        binding = viewHolder.binding;

        binding.titleText.setText(podcastTitle);
        binding.titleText.setTextColor(ThemeManager.getTitleColor(context));
        binding.publisherText.setText(publisher);
        binding.publisherText.setTextColor(ThemeManager.getSubtitleColor(context));
        binding.countsText.setText(episodeCount + " · " + subscriberCount + " · " + downloadCount);
        binding.countsText.setTextColor(ThemeManager.getSubtitleColor(context));
        binding.descriptionText.setText(description);
        binding.descriptionText.setVisibility(description.isEmpty() ? View.GONE : View.VISIBLE);
        ImageLoader.loadUrlRounded(context, imageUrl, binding.coverImage, 4,
                context.getResources().getColor(R.color.transparent), 0,
                AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());

        binding.tagsContainer.removeAllViews();
        for (int i = 0; tags != null && i < tags.length(); i++) {
            String tag = tags.optString(i);
            if (TextUtils.isEmpty(tag)) continue;
            TextView tagView = new TextView(context);
            tagView.setText(tag);
            tagView.setPadding(0, 0, MixerBoxUtils.dpToPx(context, 8), 0);
            binding.tagsContainer.addView(tagView);
        }
        binding.tagsContainer.setVisibility(binding.tagsContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        // Follow state: the button's tag holds whether the show is followed (FollowClickListener2).
        boolean followed = PodcastRepository.get(context).isFollowed(mbId.isEmpty() ? podcastId : mbId);
        binding.followButton.setTag(followed);
        binding.followText.setText(context.getResources().getString(followed ? R.string.following : R.string.follow));
        binding.followIcon.setVisibility(followed ? View.GONE : View.VISIBLE);
        binding.followButton.setOnClickListener(new FollowClickListener2(this));

        // The sponsor bar opens the show's membership page.
        if (subscriptionUrl.isEmpty()) {
            binding.sponsorBar.setVisibility(View.GONE);
        } else {
            binding.sponsorBar.setVisibility(View.VISIBLE);
            binding.sponsorText.setText(context.getResources().getString(R.string.sponsor));
            binding.sponsorBar.setOnClickListener(new ClickDispatcher(this, 16));
        }
        binding.bannerContainer.setVisibility(bannerEnabled ? View.VISIBLE : View.GONE);

        // Feedback on a recommended show: like hides the prompt, dislike tells the server.
        int feedbackVisibility = recommendId.isEmpty() ? View.GONE : View.VISIBLE;
        binding.feedbackPrompt.setVisibility(feedbackVisibility);
        binding.likeButton.setVisibility(feedbackVisibility);
        binding.dislikeButton.setVisibility(feedbackVisibility);
        binding.likeButton.setOnClickListener(new ClickHandler3(this, 17));
        binding.dislikeButton.setOnClickListener(new ClickDispatcher4(this, 13));

        bindCommentCount();

        // A follow hint that waited for this view is shown now.
        if (pendingHint) {
            pendingHint = false;
            Runnable callback = pendingHintCallback;
            pendingHintCallback = null;
            viewHolder.anchorView.post(new ShowHintTask(this, callback));
        }
        return convertView;
    }

    private void bindCommentCount() {
        if (commentCount > 0) {
            binding.commentCountText.setVisibility(View.VISIBLE);
            binding.commentCountText.setText(String.valueOf(commentCount));
        } else {
            binding.commentCountText.setVisibility(View.GONE);
        }
    }

    /** The header's bound views, its context, and the anchor of the follow hint (the follow button). */
    public static final class ViewHolder {
        public final ShowHeaderBinding binding;
        public final Context context;
        public final View anchorView;

        public ViewHolder(ShowHeaderBinding binding, Context context) {
            this.binding = binding;
            this.context = context;
            this.anchorView = binding.followButton;
        }
    }
}
