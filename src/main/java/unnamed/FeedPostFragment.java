/*
 * A list item that draws a "new post" prompt row, either for the social feed or as the post bar of
 * a podcast show page. The view type fixed at construction picks the layout. On first use getView
 * inflates the layout and keeps a holder in the view tag, and later binds reuse that holder. Each
 * bind loads the user avatar as a circle (or a bundled image when there is no URL) and applies
 * theme colours. For the podcast variant it also shows or hides the attach buttons and wires their
 * handlers. The handlers receive this item, so its public fields are the state they share with it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

public final class FeedPostFragment implements ListItem {
    /**
     * An ItemAdapter.ItemType ordinal; getView compares it with SOCIAL_FEED_NEW_POST_ITEM and
     * PODCAST_SHOW_PAGE_POST_ITEM.
     */
    public final int viewType;
    public final MainPage mainPage;
    /**
     * For the podcast type with buttons shown, getView calls isEmpty on this, so the first two
     * constructors must not be given null.
     */
    public String pendingImageUrl = "";
    /** The text typed into the new post so far (carried over when an episode is picked for it). */
    public String draftText = "";
    /**
     * Read only for the podcast view type; true hides every attach button.
     */
    public boolean hideButtons = false;
    /**
     * Set only by the list-view constructor; it stays null otherwise.
     */
    public ViewGroup listView;

    public FeedPostFragment(MainPage mainPage, String pendingImageUrl, int viewType) {
        this.mainPage = mainPage;
        this.pendingImageUrl = pendingImageUrl;
        this.viewType = viewType;
    }

    public FeedPostFragment(MainPage mainPage, String pendingImageUrl, int viewType, boolean hideButtons) {
        this(mainPage, pendingImageUrl, viewType);
        this.hideButtons = hideButtons;
    }

    /**
     * Always builds the feed new-post variant; pendingImageUrl keeps its empty default.
     */
    public FeedPostFragment(MainPage mainPage, ObservableListView listView) {
        this.mainPage = mainPage;
        this.listView = listView;
        this.viewType = ItemAdapter.ItemType.SOCIAL_FEED_NEW_POST_ITEM.ordinal();
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public JSONObject getJson() {
        // There is nothing to serialize, so each call returns a new empty object.
        return new JSONObject();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder holder;
        View view;
        // Any view type other than the feed one gets the podcast layout and a PodcastViewHolder.
        if (convertView == null) {
            if (this.viewType == ItemAdapter.ItemType.SOCIAL_FEED_NEW_POST_ITEM.ordinal()) {
                view = inflater.inflate(R.layout.listitem_social_feed_new_post, null);
                holder = new ViewHolder();
                holder.thumbnail = (ImageView) view.findViewById(R.id.user_thumbnail);
            } else {
                view = inflater.inflate(R.layout.listitem_podcast_show_page_post, null);
                PodcastViewHolder host = new PodcastViewHolder();
                holder = host;
                holder.thumbnail = (ImageView) view.findViewById(R.id.user_thumbnail);
                host.playlistButton = view.findViewById(R.id.playlist_button);
                host.songButton = view.findViewById(R.id.song_button);
                host.episodeButton = view.findViewById(R.id.episode_button);
                host.imageButtonDivider = view.findViewById(R.id.image_button_divider);
                host.imageButton = view.findViewById(R.id.image_button);
                host.divider = view.findViewById(R.id.divider);
            }
            view.setTag(holder);
        } else {
            view = convertView;
            // The adapter must pass back only views of this same type, or the later casts to
            // PodcastViewHolder fail.
            holder = (ViewHolder) view.getTag();
        }
        // The row listener is set again on each bind because a recycled view may have served
        // another item.
        view.setOnClickListener(new ClickHandler(this, 12));
        ImageView thumbnail = holder.thumbnail;
        String str = this.mainPage.userImageUrl;
        // With a null or empty user image URL, a bundled resource is loaded instead. Both paths
        // pass the same 35, transparent colour, 0 and circle type.
        if (str == null || str.isEmpty()) {
            MainPage mainPage = this.mainPage;
            ImageLoader.loadResourceRounded(mainPage, 2131231940, thumbnail, 35, mainPage.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            ImageLoader.loadUrlRounded(this.mainPage, str, thumbnail, 35, this.mainPage.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }
        if (this.viewType == ItemAdapter.ItemType.SOCIAL_FEED_NEW_POST_ITEM.ordinal()) {
            TextView view2 = view.findViewById(R.id.post_field);
            // In dark mode the feed row uses the theme background and title colours; in any other
            // mode it uses a white background and gray text.
            if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
                view.setBackgroundColor(ThemeManager.getBackgroundColor(this.mainPage));
                view2.setTextColor(ThemeManager.getTitleColor(this.mainPage));
            } else {
                view.setBackgroundColor(this.mainPage.getResources().getColor(R.color.white));
                view2.setTextColor(this.mainPage.getResources().getColor(R.color.gray));
            }
        } else if (this.viewType == ItemAdapter.ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal()) {
            // Podcast text buttons are white in a dark theme and black otherwise.
            if (ThemeManager.isDarkTheme()) {
                ((PodcastViewHolder) holder).playlistButton.setTextColor(this.mainPage.getResources().getColor(R.color.white));
                ((PodcastViewHolder) holder).songButton.setTextColor(this.mainPage.getResources().getColor(R.color.white));
                ((PodcastViewHolder) holder).episodeButton.setTextColor(this.mainPage.getResources().getColor(R.color.white));
                ((PodcastViewHolder) holder).imageButton.setTextColor(this.mainPage.getResources().getColor(R.color.white));
            } else {
                ((PodcastViewHolder) holder).playlistButton.setTextColor(this.mainPage.getResources().getColor(R.color.black));
                ((PodcastViewHolder) holder).songButton.setTextColor(this.mainPage.getResources().getColor(R.color.black));
                ((PodcastViewHolder) holder).episodeButton.setTextColor(this.mainPage.getResources().getColor(R.color.black));
                ((PodcastViewHolder) holder).imageButton.setTextColor(this.mainPage.getResources().getColor(R.color.black));
            }
        }
        if (this.viewType == ItemAdapter.ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal()) {
            // Visibility 8 is GONE, 4 is INVISIBLE and 0 is VISIBLE. When hidden, the divider
            // keeps its space because it is invisible rather than gone.
            if (this.hideButtons) {
                ((PodcastViewHolder) holder).episodeButton.setVisibility(8);
                ((PodcastViewHolder) holder).imageButton.setVisibility(8);
                ((PodcastViewHolder) holder).imageButtonDivider.setVisibility(8);
                ((PodcastViewHolder) holder).playlistButton.setVisibility(8);
                ((PodcastViewHolder) holder).songButton.setVisibility(8);
                ((PodcastViewHolder) holder).divider.setVisibility(4);
            } else {
                ((PodcastViewHolder) holder).songButton.setVisibility(0);
                ((PodcastViewHolder) holder).playlistButton.setVisibility(0);
                ((PodcastViewHolder) holder).episodeButton.setVisibility(0);
                ((PodcastViewHolder) holder).divider.setVisibility(0);
                ((PodcastViewHolder) holder).songButton.setOnClickListener(new ClickDispatcher3(this, 5));
                ((PodcastViewHolder) holder).playlistButton.setOnClickListener(new PlaylistClickListener(this, 6));
                ((PodcastViewHolder) holder).episodeButton.setOnClickListener(new ClickDispatcher(this, 12));
                // The image button and its divider show only when pendingImageUrl is non-empty and
                // the social-feed config allows post images. For example, a URL with the flag
                // false hides both.
                boolean postImageEnabled = AdConfig.getInstance().getSocialFeed().getPostImageEnabled();
                if (this.pendingImageUrl.isEmpty() || !postImageEnabled) {
                    ((PodcastViewHolder) holder).imageButtonDivider.setVisibility(8);
                    ((PodcastViewHolder) holder).imageButton.setVisibility(8);
                } else {
                    ((PodcastViewHolder) holder).imageButtonDivider.setVisibility(0);
                    ((PodcastViewHolder) holder).imageButton.setVisibility(0);
                    ((PodcastViewHolder) holder).imageButton.setOnClickListener(new ClickDispatcher2(this, 11));
                }
            }
        }
        return view;
    }

    /**
     * Keeps views found once at inflation, so later binds can skip findViewById.
     */
    public static class ViewHolder {
        public ImageView thumbnail;
    }

    /**
     * Extra views of the podcast layout, created only for non-feed view types.
     */
    public static final class PodcastViewHolder extends FeedPostFragment.ViewHolder {
        public View divider;
        public TextView episodeButton;
        public View imageButtonDivider;
        public TextView imageButton;
        public TextView playlistButton;
        public TextView songButton;
    }
}
