/*
 * Renders one list row from the page's current profile state each time getView runs, reusing a
 * recycled row only when its tag holds this file's ViewHolder. The row keeps no state of its own.
 * Photo, name, counts and tap handlers are read from MainPage on every bind, so a rebind shows
 * changed counts. getViewType ties the row to the adapter's DJ_INFO_ITEM type, and getJson returns
 * an empty object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The profile row of my page when the points club is off (MixerBoxUtils.parseAndAddItem, local id
 * "myProfile"; ContinueItem is the points club one): photo, name, followers and following. With no
 * followers a tap on them explains how to get some (ClickDispatcher3 kind 9), with no followings a
 * tap on them asks to log in (ClickDispatcher4 kind 12).
 */
public final class NoFansDialogHolder implements ListItem {
    public final MainPage mainPage;
    /**
     * Set to the same page as mainPage; getView reads only mainPage.
     */
    public final MainPage page;

    public NoFansDialogHolder(MainPage mainPage) {
        this.mainPage = mainPage;
        this.page = mainPage;
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        View view = convertView;
        // A recycled row of another type carries some other tag, so it is inflated anew instead of
        // being cast. The new view keeps its holder in its tag, so later binds skip the
        // findViewById lookups.
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = inflater.inflate(R.layout.listitem_profile_header, null);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        MainPage page = this.mainPage;
        // Both image loaders get this one pixel size, so the default image and a loaded photo show
        // at the same size.
        int size = MixerBoxUtils.dpToPx(page, 54);
        String photo = page.profileImageUrl;
        if (photo == null || photo.isEmpty()) {
            ImageLoader.loadResourceRounded(page, R.drawable.img_pc_action_default, holder.avatar, size, 0, 0,
                    AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        } else {
            ImageLoader.loadUrlRounded(page, photo, holder.avatar, size, 0, 0,
                    AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }
        holder.name.setText(page.userName);
        holder.name.setTextColor(ThemeManager.getTitleColor(page));
        holder.followerCount.setText(String.valueOf(page.followerCount));
        // Following adds followed users and followed artists together: for example, 3 users and 2
        // artists show 5.
        int following = page.followedUsers.size() + page.followedArtists.size();
        holder.followingCount.setText(String.valueOf(following));
        // When the count is not zero, the listener is set to null. This also clears a handler left
        // on a recycled view by an earlier bind, so only a zero count reacts to taps.
        holder.follower.setOnClickListener(page.followerCount == 0 ? new ClickDispatcher3(this, 9) : null);
        holder.following.setOnClickListener(following == 0 ? new ClickDispatcher4(this, 12) : null);
        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.DJ_INFO_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return new JSONObject();
    }

    public static final class ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final View follower;
        public final TextView followerCount;
        public final View following;
        public final TextView followingCount;

        public ViewHolder(View view) {
            this.avatar = view.findViewById(R.id.iv_profile_photo);
            this.name = view.findViewById(R.id.tv_profile_name);
            this.follower = view.findViewById(R.id.ll_follower);
            this.followerCount = view.findViewById(R.id.tv_follower_count);
            this.following = view.findViewById(R.id.ll_following);
            this.followingCount = view.findViewById(R.id.tv_following_count);
        }
    }
}
