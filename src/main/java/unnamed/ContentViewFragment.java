/*
 * Renders a social feed post whose payload is a playlist. parseData reads the "data.playlist"
 * object of postData into the playlist field, createHolder supplies a PlaylistViewHolder,
 * inflateContent adds the playlist layout to the parent, and setupViews stores that layout's views
 * in the holder. bindSubviews then fills those views from the playlist, so it relies on playlist
 * being set by parseData and on the holder's view fields being set by setupViews.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

public abstract class ContentViewFragment extends SocialFeedItem {

    /**
     * Holds the playlist views of a social feed post.
     */
    public static final class PlaylistViewHolder extends ViewHolder {
        public ImageView ownerThumbnail;
        public ImageView thumbnail;

        public TextView titleView;
        public TextView songCountView;
        public TextView likeCountView;
    }

    /**
     * Null until parseData finds a "playlist" object; while it is null, bindSubviews only hides
     * the content area.
     */
    public PlaylistItem playlist;

    public ContentViewFragment(MainPage context, JSONObject object) {
        super(context, object);
    }

    @Override // SocialFeedItem
    public final void bindSubviews() {
        SocialFeedItem.ViewHolder holder = this.holder;
        // Both checks gate everything below: a holder of another type, or a post without a
        // playlist, only gets its content container hidden, with no listeners or text set.
        if (!(holder instanceof PlaylistViewHolder) || playlist == null) {
            holder.contentContainer.setVisibility(View.GONE);
            return;
        }

        holder.shareButton.setOnClickListener(new ClickHandler(this, 13));
        holder.contentContainer.setVisibility(View.VISIBLE);
        holder.contentContainer.setOnClickListener(new ClickDispatcher3(this, 6));

        PlaylistViewHolder holder2 = (PlaylistViewHolder) this.holder;
        PlaylistItem playlist = this.playlist;
        holder2.titleView.setText(playlist.name);
        holder2.titleView.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        String songCount = playlist.itemCount;

        String songs = this.mainPage.getResources().getString(R.string.songs);
        // Count and label are joined by a space and the label is upper-cased, so an itemCount of
        // "12" gives "12 " followed by the songs string in capitals.
        holder2.songCountView.setText(String.format("%s %s", songCount, songs.toUpperCase()));

        String likes = playlist.subsCount;
        int likesValue = 0;
        String string = this.mainPage.getResources().getString(R.string.playlist_likes);
        // subsCount is parsed so that the singular label is used only for exactly 1; a non-integer
        // value prints its stack trace and leaves likesValue at 0 with the plural label, so "abc"
        // shows formatCount(0) and the plural label.
        try {
            likesValue = Integer.parseInt(likes);
            if (likesValue == 1) {
                string = this.mainPage.getResources().getString(R.string.playlist_like);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder2.likeCountView.setText(String.format("%s %s", formatCount(likesValue), string.toUpperCase()));
        // An empty cover URL falls back to a bundled logo drawable; cover itself must be non-null
        // because isEmpty is called on it.
        if (!playlist.cover.isEmpty()) {
            AppCompatActivity mainPage = this.mainPage;
            ImageLoader.loadUrlRounded(mainPage, playlist.cover, holder2.thumbnail, 0, mainPage.getResources().getColor(R.color.transparent), 0, -1);
        } else {
            AppCompatActivity mainPage2 = this.mainPage;
            ImageLoader.loadResourceRounded(mainPage2, R.drawable.mb_logo_thumbnail_black, holder2.thumbnail, 0, mainPage2.getResources().getColor(R.color.transparent), 0, -1);
        }

        holder2.thumbnail.setOnClickListener(new PlaylistClickListener(this, 7));

        String ownerThumbnail = playlist.ownerThumbnail;
        // The owner picture uses the same fallback and is drawn as a circle: a URL when one is
        // present, otherwise a bundled resource; ownerThumbnail must also be non-null.
        if (!ownerThumbnail.isEmpty()) {
            AppCompatActivity mainPage3 = this.mainPage;
            int color = mainPage3.getResources().getColor(R.color.transparent);
            ImageLoader.loadUrlRounded(mainPage3, ownerThumbnail, holder2.ownerThumbnail, 20, color, 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            AppCompatActivity mainPage4 = this.mainPage;
            int color2 = mainPage4.getResources().getColor(R.color.transparent);
            ImageLoader.loadResourceRounded(mainPage4, 2131231939, holder2.ownerThumbnail, 20, color2, 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }

        holder2.ownerThumbnail.setOnClickListener(new ClickDispatcher(this, 13));
    }

    @Override // SocialFeedItem
    public final SocialFeedItem.ViewHolder createHolder() {
        return new ContentViewFragment.PlaylistViewHolder();
    }

    @Override // SocialFeedItem
    public final int getViewType() {
        // The ordinal of the adapter's item type marks this as the feed playlist item layout.
        return ItemAdapter.ItemType.SOCIAL_FEED_PLAYLIST_ITEM.ordinal();
    }

    @Override // SocialFeedItem
    public void parseData() {
        super.parseData();

        // optJSONObject returns null rather than throwing when a key is missing or is not an
        // object, so a post without "data" or "playlist" leaves playlist as it was.
        JSONObject obj = postData.optJSONObject("data");
        if (obj == null) {
            return;
        }

        JSONObject playlistObj = obj.optJSONObject("playlist");
        if (playlistObj != null) {
            playlist = new PlaylistItem(playlistObj);
        }
    }

    @Override // SocialFeedItem
    public final void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent, this inflate overload attaches the layout to the parent and
        // returns the parent rather than the new view.
        inflater.inflate(R.layout.social_feed_content_playlist, parent);
    }

    @Override // SocialFeedItem
    public final void setupViews(View root) {
        SocialFeedItem.ViewHolder holder = this.holder;
        // Views are looked up only for a PlaylistViewHolder; any other holder is left untouched.
        if (holder instanceof PlaylistViewHolder) {
            PlaylistViewHolder holder2 = (PlaylistViewHolder) holder;
            holder2.ownerThumbnail = (ImageView) root.findViewById(R.id.playlist_owner_thumbnail);
            holder2.thumbnail = (ImageView) root.findViewById(R.id.playlist_thumbnail);
            holder2.titleView = (TextView) root.findViewById(R.id.playlist_title);
            holder2.songCountView = (TextView) root.findViewById(R.id.playlist_song_count);
            holder2.likeCountView = (TextView) root.findViewById(R.id.playlist_like_count);
        }
    }
}
