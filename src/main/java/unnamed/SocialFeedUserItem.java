/*
 * Feed item that shows a user card with a name, a follower count, a count of playlists or albums,
 * and a round avatar. The item supplies its own view type, holder class and content layout.
 * setupViews fills the holder's four view fields from the inflated layout, and bindSubviews writes
 * the user's data into them. When user is null or the holder is another type, the content area is
 * hidden instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

public abstract class SocialFeedUserItem extends SocialFeedItem {
    /**
     * May stay null; bindSubviews then hides the content area rather than showing an empty card.
     */
    public FollowRequest user;

    public SocialFeedUserItem(MainPage mainPage, JSONObject jSONObject) {
        super(mainPage, jSONObject);
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.SOCIAL_FEED_USER_ITEM.ordinal();
    }

    @Override
    public final ViewHolder createHolder() {
        return new UserViewHolder();
    }

    @Override
    public final void inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.inflate(R.layout.social_feed_content_user, viewGroup);
    }

    @Override
    public final void setupViews(View view) {
        // Only holders made by createHolder get their fields filled; any other holder keeps them
        // unset.
        if (this.holder instanceof UserViewHolder) {
            UserViewHolder userViewHolder = (UserViewHolder) this.holder;
            userViewHolder.thumbnail2 = (ImageView) view.findViewById(R.id.content_user_thumbnail);
            userViewHolder.name = (TextView) view.findViewById(R.id.user_name);
            userViewHolder.followerCount = (TextView) view.findViewById(R.id.user_follower_count);
            userViewHolder.playlistCount = (TextView) view.findViewById(R.id.user_playlist_count);
        }
    }

    @Override
    public final void bindSubviews() {
        String string;
        ViewHolder viewHolder = this.holder;
        if ((viewHolder instanceof UserViewHolder) && this.user != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. Visibility is set on both branches, so the
            // content area's state never depends on an earlier bind of the same holder.
            viewHolder.contentContainer.setVisibility(0);
            this.holder.contentContainer.setOnClickListener(new ClickDispatcher(this, 14));
            this.holder.shareButton.setVisibility(8);
            UserViewHolder userViewHolder = (UserViewHolder) this.holder;
            userViewHolder.name.setText(this.user.name);
            TextView textView = userViewHolder.name;
            AppCompatActivity activity = this.mainPage;
            // The name colour is read from the current theme on each bind.
            textView.setTextColor(ThemeManager.getTitleColor(activity));
            int i = this.user.followerCount;
            // Only exactly one takes the singular; 0 and 2 both read as followers. The word is
            // upper-cased in the default locale and placed after formatCount's text, e.g. 2 gives
            // formatCount(2) then FOLLOWERS.
            if (i == 1) {
                string = activity.getResources().getString(R.string.follower);
            } else {
                string = activity.getResources().getString(R.string.followers);
            }
            userViewHolder.followerCount.setText(String.format("%s %s", formatCount(i), string.toUpperCase(Locale.getDefault())));
            int i2 = this.user.listCount;
            // Artists count albums and other users count playlists, each with the same
            // singular-for-one rule.
            String string2 = this.user.isArtist ? i2 == 1 ? activity.getResources().getString(R.string.dj_album) : activity.getResources().getString(R.string.dj_albums) : i2 == 1 ? activity.getResources().getString(R.string.dj_playlist) : activity.getResources().getString(R.string.dj_playlists);
            userViewHolder.playlistCount.setText(String.format("%s %s", formatCount(i2), string2.toUpperCase(Locale.getDefault())));
            String str = this.user.thumbnail;
            // A null or empty thumbnail URL falls back to a bundled drawable; both loads pass 35,
            // a transparent colour and the circle image type.
            if (str != null && !str.isEmpty()) {
                ImageLoader.loadUrlRounded(activity, str, userViewHolder.thumbnail2, 35, activity.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                return;
            }
            // Fallback drawable when the user has no thumbnail URL
            ImageLoader.loadResourceRounded(activity, 2131231940, userViewHolder.thumbnail2, 35, activity.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            return;
        }
        // Also reached when the holder is not a UserViewHolder.
        viewHolder.contentContainer.setVisibility(8);
    }

    public static final class UserViewHolder extends SocialFeedItem.ViewHolder {
        public TextView followerCount;

        public TextView name;

        public TextView playlistCount;

        public ImageView thumbnail2;

    }
}
