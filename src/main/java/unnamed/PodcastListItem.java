/*
 * Wraps one podcast show record held in a JSONObject as a list row and binds it to a recycled row
 * view. The constructor reads the fields once; when the show id is missing it uses the plain id
 * and writes it back into the same object, so getJson returns the patched record. getView inflates
 * or reuses the row and caches its child views in a ViewHolder stored as the view tag. It then
 * applies theme colors, the cover image, the update hint, the follow state from the hosting
 * MainPage's podcast manager, and a rank badge driven by order. hasUpdate and order are only read
 * during getView, so changes to them appear on the next bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

public final class PodcastListItem implements ListItem {
    /**
     * Filled once in the constructor; keys missing from the JSON become empty strings or false.
     */
    public final boolean isFromMb;
    public final String imageUrl;
    public final String mbId;
    public final String publisher;
    public final JSONObject json;
    public final String title;
    public final String showId;
    public final Context context;

    /**
     * Defaults that the constructor overwrites from the JSON; an order of -1 means unranked, which
     * hides the rank icon.
     */
    public String from = "";
    public int order = -1;

    /**
     * Reassigned on every getView, so it refers to whichever row view last displayed this item.
     */
    public ViewHolder viewHolder;
    /**
     * Not read from the JSON; it is set from outside and only takes effect on the next bind.
     */
    public boolean hasUpdate = false;

    public PodcastListItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
        this.imageUrl = json.optString("image_url", "");
        this.publisher = json.optString("publisher", "");
        this.isFromMb = json.optBoolean("isFromMb", false);
        this.title = json.optString("title", "");
        String showId = json.optString("show_id", "");
        // Example: {"id":"42"} with no show_id gives showId "42" and adds show_id "42" to the
        // record. With neither key present, both become empty strings.
        if (showId.isEmpty()) {
            // Fall back to the plain id and store it as the show id
            String id = json.optString("id", "");
            showId = id;
            // A failed put is ignored, and the field still takes the fallback id.
            try {
                json.put("show_id", id);
            } catch (Exception ex) {}
        }
        this.showId = showId;
        this.mbId = json.optString("mbId", "");
        this.from = json.optString("from", "");
        this.order = json.optInt("order", -1);
    }

    /**
     * Looks up the six child views once per inflated row, so later binds of a recycled row skip
     * findViewById.
     */
    public static final class ViewHolder {
        public final TextView titleView;
        public final TextView publisherView;
        public final ImageView coverView;
        public final TextView unfollowButton;
        public final ImageView updateHintView;
        public final ImageView rankView;

        public ViewHolder(View v) {
            this.titleView = (TextView)v.findViewById(R.id.tv_title);
            this.publisherView = (TextView)v.findViewById(R.id.publisher);
            this.coverView = (ImageView)v.findViewById(R.id.iv_cover);
            this.unfollowButton = (TextView)v.findViewById(R.id.unfollow_btn);
            this.updateHintView = (ImageView)v.findViewById(R.id.update_hint);
            this.rankView = (ImageView)v.findViewById(R.id.iv_rank);
        }
    }

    @Override
    public int getViewType() {
        // The adapter uses this ordinal to decide which rows can be recycled into one another.
        return ItemAdapter.ItemType.SUBSCRIBE_PODCAST_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.listitem_subscribed_podcast, null);
            this.viewHolder = new ViewHolder(view);
            view.setTag(this.viewHolder);
        } else {
            view = convertView;
            // Relies on the holder tag that the inflate branch set when this view was first
            // created.
            this.viewHolder = (ViewHolder)view.getTag();
        }

        // The background is chosen on every bind because a recycled row may still carry the
        // previous theme's drawable.
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
            BackgroundHelper.setBackgroundDrawable(context, R.drawable.selector_item_black_bg, view);
        } else {
            BackgroundHelper.setBackgroundDrawable(context, R.drawable.selector_item_bg, view);
        }

        viewHolder.titleView.setText(title);
        viewHolder.titleView.setTextColor(ThemeManager.getTitleColor(context));

        viewHolder.publisherView.setText(publisher);
        viewHolder.publisherView.setTextColor(ThemeManager.getSubtitleColor(context));

        if (!imageUrl.isEmpty()) {
            ImageLoader.loadUrlRounded(
                context,
                imageUrl,
                viewHolder.coverView,
                4,
                context.getResources().getColor(R.color.transparent),
                0,
                AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal()
            );
        }

        // Both branches set visibility because a reused row may still show the previous item's
        // hint.
        if (hasUpdate) {
            viewHolder.updateHintView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.updateHintView.setVisibility(View.GONE);
        }

        // Follow button state and listener
        if (context instanceof MainPage) {
            MainPage mp = (MainPage)context;
            // The row counts as followed if either the show id or the mbId is subscribed. The
            // boolean tag records which of the two states the button currently shows.
            if (!(mp.getPodcastManager().isSubscribedShow(showId) || mp.getPodcastManager().isSubscribedMbId(mbId))) {
                this.viewHolder.unfollowButton.setTag(false);
                this.viewHolder.unfollowButton.setText(context.getResources().getString(R.string.follow));
                TextColorHelper.setTextColor(context, R.color.white, this.viewHolder.unfollowButton);
                this.viewHolder.unfollowButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
            } else {
                this.viewHolder.unfollowButton.setTag(true);
                this.viewHolder.unfollowButton.setText(context.getResources().getString(R.string.following));
                TextColorHelper.setTextColor(context, R.color.gray, this.viewHolder.unfollowButton);
                this.viewHolder.unfollowButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_20dp_gray_outline));
            }
            // A new listener bound to this item replaces any listener left on the recycled button
            // by another item.
            this.viewHolder.unfollowButton.setOnClickListener(new FollowPodcastClickListener(this));
        }

        // Rank icon
        if (order < 0) {
            this.viewHolder.rankView.setVisibility(View.GONE);
        } else if (order > 9) {
            this.viewHolder.rankView.setVisibility(View.INVISIBLE);
        } else {
            this.viewHolder.rankView.setVisibility(View.VISIBLE);
            switch (order) {
                case 0:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank1); break;
                case 1:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank2); break;
                case 2:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank3); break;
                case 3:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank4); break;
                case 4:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank5); break;
                case 5:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank6); break;
                case 6:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank7); break;
                case 7:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank8); break;
                case 8:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank9); break;
                case 9:
                    this.viewHolder.rankView.setImageResource(R.drawable.ic_filled_rank10); break;
                default:
                this.viewHolder.rankView.setVisibility(View.INVISIBLE); break;
            }
        }

        return view;
    }

    @Override
    public JSONObject getJson() {
        // Returns the object passed to the constructor, including any show_id the constructor
        // added.
        return this.json;
    }
}
