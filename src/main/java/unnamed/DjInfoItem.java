/*
 * Turns one JSON record into the header row of a DJ or artist profile list and binds it to a
 * recycled list view. The constructor reads the thumbnail, texts, playlist count, artist flag and
 * follow link from views.main, and puts an empty string, 0 or true in place of any missing key, so
 * getView can bind without further JSON checks. getView fills a layout whose child views are
 * cached in a holder, asks the hosting MainPage whether followRef is already followed, and wires
 * the follow, fans and share buttons. A follow tap chooses follow or unfollow from the Boolean tag
 * stored on the button, and the runnable passed with that request flips the icon and the tag and
 * refreshes the page's following list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.safedk.android.utils.Logger;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DjInfoItem implements ListItem {
    public final Context context;
    public final JSONObject data;
    /**
     * Holds an empty string, never the text "null", when no usable URL exists; getView tests for
     * "" to choose the default thumbnail.
     */
    public String thumbnailUrl;
    public String mainText;
    public String subText;
    /**
     * Count of entries in thumbnail.playlists, or 0 when that array can't be read; it is sent
     * along in every FollowRequest.
     */
    public int playlistCount;
    /**
     * Reads as "<followerCount> <fans label>", for example "1200 " followed by the fans string; it
     * stays empty when the follow data can't be read, and then getView hides the fans label.
     */
    public String followText;
    /**
     * The ref of the chosen subLink, or empty. It feeds the following check, the follow and
     * unfollow requests and the share link.
     */
    public String followRef;
    /**
     * Its negation is the second argument to isFollowing, follow and unfollow.
     */
    public boolean isArtist;
    /**
     * Holds type "followInfo", ref and title for the fans label's click listener, or is an empty
     * object when reading failed.
     */
    public JSONObject followInfo;

    public DjInfoItem(JSONObject jsonObject, Context context) {
        this.context = context;
        data = jsonObject;
        new JSONObject();
        followInfo = new JSONObject();

        try {
            thumbnailUrl = jsonObject.getJSONObject("views").getJSONObject("main").getJSONObject("thumbnail").getString("url");
            // A value of the text "null" is treated as absent, so the row falls back to the
            // default thumbnail.
            if (thumbnailUrl.equals("null")) {
                thumbnailUrl = "";
            }
        } catch (JSONException e) {
            thumbnailUrl = "";
        }

        try {
            mainText = jsonObject.getJSONObject("views").getJSONObject("main").getString("mainText");
        } catch (JSONException e) {
            mainText = "";
        }

        try {
            subText = jsonObject.getJSONObject("views").getJSONObject("main").getString("subText");
        } catch (JSONException e) {
            subText = "";
        }

        try {
            JSONObject thumbnailJObj = jsonObject.getJSONObject("views").getJSONObject("main").getJSONObject("thumbnail");
            playlistCount = thumbnailJObj.getJSONArray("playlists").length();
        } catch (JSONException e) {
            playlistCount = 0;
        }

        try {
            isArtist = jsonObject.getBoolean("isArtist");
        } catch (JSONException e) {
            // A missing or non-boolean isArtist makes the item count as an artist.
            isArtist = true;
        }

        // The loop stops at the first follow or unfollow link and keeps its index; the follow ref
        // below comes from that link, or from subLinks[0] when none matches.
        int followIdx = 0;
        try {
            JSONArray links = jsonObject.getJSONObject("views").getJSONObject("main").getJSONArray("subLinks");
            for (int idx = 0; idx < links.length(); idx++) {
                JSONObject link = links.getJSONObject(idx);
                if (!link.isNull("action")
                        && (link.getString("action").equals("follow")
                            || link.getString("action").equals("unfollow"))) {
                    followIdx = idx;
                    break;
                }
            }
        } catch (JSONException e) {
            new JSONObject();
        }

        try {
            // When subLinks is missing or empty this throws, and the catch clears followRef,
            // followText and followInfo together.
            followRef = jsonObject.getJSONObject("views").getJSONObject("main").getJSONArray("subLinks").getJSONObject(followIdx).getString("ref");

            // A missing or JSON-null followerCount shows as "0".
            String fansStr = jsonObject.isNull("followerCount") ? "0" : jsonObject.getString("followerCount");

            followText = fansStr + " " + context.getResources().getString(R.string.playlists_btn_fans);

            followInfo.put("type", "followInfo");
            followInfo.put("ref", followRef);
            followInfo.put("title", followText);
        } catch (JSONException e) {
            followRef = "";
            followText = "";
            followInfo = new JSONObject();
        }
    }

    /**
     * Caches the seven child views in the row's tag, so a recycled row skips findViewById.
     */
    public static final class DjInfoViewHolder {
        public ImageView thumbnailView;
        public ImageView blurBackgroundView;
        public ImageView followView;
        public ImageView shareView;
        public TextView mainTextView;
        public TextView subTextView;
        public TextView fansView;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(LayoutInflater inflater, View view, int position) {
        DjInfoViewHolder djInfoViewHolder;
        // Views are looked up only when a new row is inflated; a recycled row reuses its holder,
        // and both are bound to this item below.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_dj_info, null);
            djInfoViewHolder = new DjInfoViewHolder();

            djInfoViewHolder.thumbnailView = view.findViewById(R.id.iv_header_playlist_thumbnail);
            djInfoViewHolder.blurBackgroundView = view.findViewById(R.id.iv_header_playlist_blured_background);
            djInfoViewHolder.followView = view.findViewById(R.id.iv_header_playlist_follow);
            djInfoViewHolder.shareView = view.findViewById(R.id.iv_header_playlist_share);
            djInfoViewHolder.mainTextView = view.findViewById(R.id.tv_header_playlist_maintext);
            djInfoViewHolder.subTextView = view.findViewById(R.id.tv_header_playlist_subtext);
            djInfoViewHolder.fansView = view.findViewById(R.id.tv_header_playlist_fans);

            View maskView = view.findViewById(R.id.mask_header_playlist_background);
            // The mask, background and divider styling is applied only when the row is first
            // inflated, not on reuse.
            MixerBoxUtils.applyMaskBackground(context, maskView);

            view.setBackgroundResource(R.drawable.bg_gradient_dark_blue_horizontal);

            View dividerView = view.findViewById(R.id.divider);
            dividerView.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));

            view.setTag(djInfoViewHolder);
        } else {
            djInfoViewHolder = (DjInfoViewHolder) view.getTag();
        }

            ImageView blurBackgroundView = djInfoViewHolder.blurBackgroundView;

            /*
             * Load the background after layout, when its size is known
             */
            final DjInfoViewHolder holder = djInfoViewHolder;
            blurBackgroundView.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadImage(context, thumbnailUrl, holder.blurBackgroundView, holder.blurBackgroundView.getWidth(), holder.blurBackgroundView.getHeight());
                }
            });

            if (! thumbnailUrl.equals("")) {
                // The radius is half the thumbnail dimension, so a square thumbnail of that size
                // is drawn as a circle; for example, 80 px gives a 40 px radius.
                int radiusPixels = (int) (context.getResources().getDimension(R.dimen.dj_info_header_thumbnail_size) / 2);
                ImageLoader.loadUrlRounded(context, thumbnailUrl, djInfoViewHolder.thumbnailView, radiusPixels, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            } else {
                int radiusPixels = (int) (context.getResources().getDimension(R.dimen.dj_info_header_thumbnail_size) / 2);
                ImageLoader.loadResourceRounded(context, R.mipmap.default_dj_thumbnail, djInfoViewHolder.thumbnailView, radiusPixels, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            }

            djInfoViewHolder.mainTextView.setText(mainText);
            djInfoViewHolder.mainTextView.setTextColor(ThemeManager.getTitleColor(context));

            // A null or empty subText hides the label. Visibility is set in both branches because
            // a recycled row may carry the previous item's state.
            if (subText != null && subText.length() > 0) {
                djInfoViewHolder.subTextView.setVisibility(View.VISIBLE);
                MixerBoxUtils.setSpacedUpperText(djInfoViewHolder.subTextView, subText, 0.4F);
            } else {
                djInfoViewHolder.subTextView.setVisibility(View.GONE);
            }

            if (followText != null && followText.length() > 0) {
                djInfoViewHolder.fansView.setVisibility(View.VISIBLE);
                MixerBoxUtils.setSpacedUpperText(djInfoViewHolder.fansView, followText, 0.4F);
                // The fans label opens followInfo through an ActionClickListener, with a fresh
                // empty JSON object as its second argument.
                djInfoViewHolder.fansView.setOnClickListener(new ActionClickListener(context, followInfo, new JSONObject(), null));
            } else {
                djInfoViewHolder.fansView.setVisibility(View.GONE);
            }

            // The context must be a MainPage activity; any other Context throws ClassCastException
            // here.
            MainPage mainPageActivity = (MainPage) context;
            boolean isFollowing = mainPageActivity.isFollowing(followRef, !isArtist);
            if (isFollowing) {
                ImageLoader.loadResourceImage(context, R.mipmap.dj_profile_liked_icon, djInfoViewHolder.followView, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                // The Boolean tag is the state that FollowClickListener reads. It is set on every
                // bind because the view may have been recycled from another item.
                djInfoViewHolder.followView.setTag(true);
            } else {
                ImageLoader.loadResourceImage(context, R.mipmap.dj_profile_addlike_icon, djInfoViewHolder.followView, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                djInfoViewHolder.followView.setTag(false);
            }

            // A new listener is created on each bind and tied to this item, so a recycled button
            // acts on the current item's followRef.
            djInfoViewHolder.followView.setOnClickListener(new FollowClickListener(this));

            djInfoViewHolder.shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The profile link is built from followRef. The subject joins share_msg_0,
                    // share_msg_1, mainText and share_msg_2, and the link is sent as EXTRA_TEXT.
                    String djUrl = "https://www.share-host.example/user/" + followRef;
                    String shareContent = context.getResources().getString(R.string.share_msg_0) + context.getResources().getString(R.string.share_msg_1);
                    String shareContent1 = context.getResources().getString(R.string.share_msg_2);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, StringBuilderFactory.newStringBuilder(shareContent).append(mainText).append(shareContent1).toString());
                    intent.putExtra(Intent.EXTRA_TEXT, djUrl);

                    // The chooser is created with a null title.
                    startChooserActivity(context, Intent.createChooser(intent, null));
                }
            });

        return view;
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startChooserActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public int getViewType() {
        // The DJ_INFO_ITEM ordinal serves as this row's view type.
        return ItemAdapter.ItemType.DJ_INFO_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return data;
    }

    /**
     * Passed to unfollow together with the tapped view. It resets the icon to add-like and the tag
     * to false, shows the "unliked" toast, and refreshes MainPage's following list for isArtist.
     */
    public final class UnfollowSuccessRunnable implements Runnable {
        private final View targetView;
        private final FollowClickListener clickListener;

        public UnfollowSuccessRunnable(FollowClickListener clickListener, View view) {
            this.clickListener = clickListener;
            targetView = view;
        }

        @Override
        public void run() {
            ImageLoader.loadResourceImage(clickListener.owner.context, R.mipmap.dj_profile_addlike_icon, (ImageView) targetView, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            // The tag changes together with the icon, so the next tap sends the opposite request.
            targetView.setTag(false);
            MixerBoxUtils.showToastMessage(clickListener.owner.context, clickListener.owner.context.getResources().getString(R.string.unliked), 0);
            ((MainPage) clickListener.owner.context).refreshFollowing(clickListener.owner.isArtist);
        }
    }

    /**
     * Passed to follow. It mirrors UnfollowSuccessRunnable with the liked icon, tag true and the
     * "liked" toast, and it also records a SAVE_ARTIST save action.
     */
    public final class FollowSuccessRunnable implements Runnable {
        private final View targetView;
        private final FollowClickListener clickListener;

        public FollowSuccessRunnable(FollowClickListener clickListener, View view) {
            this.clickListener = clickListener;
            targetView = view;
        }

        @Override
        public void run() {
            ImageLoader.loadResourceImage(clickListener.owner.context, R.mipmap.dj_profile_liked_icon, (ImageView) targetView, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            targetView.setTag(true);
            MixerBoxUtils.showToastMessage(clickListener.owner.context, clickListener.owner.context.getResources().getString(R.string.liked), 0);
            ((MainPage) clickListener.owner.context).refreshFollowing(clickListener.owner.isArtist);
            MixerBoxUtils.onSaveAction(clickListener.owner.context, AppUtils.SaveAction.SAVE_ARTIST);
        }
    }

    public final class FollowClickListener extends SafeClickListener {
        /**
         * The item whose fields build the request and whose context the runnables use.
         */
        private final DjInfoItem owner;

        public FollowClickListener(DjInfoItem djInfoItem) {
            owner = djInfoItem;
        }
        @Override
        public void onSafeClick(View view) {
            try {
                FollowRequest followRequest = new FollowRequest(owner.followRef, owner.mainText, owner.thumbnailUrl, owner.playlistCount);
                // A missing tag fails to unbox and throws. Every exception in this block is
                // caught, so such a tap does nothing.
                boolean flag = (Boolean)view.getTag();

                // A tag of false sends follow and a tag of true sends unfollow; the runnable for
                // that case then updates this same view.
                if (!flag) {
                    MixerBoxUtils.follow(owner.context, followRequest, !owner.isArtist, new FollowSuccessRunnable(this, view));
                } else {
                    MixerBoxUtils.unfollow(owner.context, followRequest, !owner.isArtist, new UnfollowSuccessRunnable(this, view));
                }
            } catch (Exception e) {}
        }
    }
}
