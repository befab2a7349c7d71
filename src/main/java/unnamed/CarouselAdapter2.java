/*
 * Adapts a JSON response into a horizontal carousel of playlist and DJ cards with a spacer entry
 * at each end. The constructor copies the response's "items" array into the shared items array,
 * and every other method reads that array, wrapping positions with the modulo of its length.
 * getItemViewType turns each entry's "type" string into a view-type ordinal, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills title, subtitle and thumbnail. Each
 * bound card gets a CarouselTouchListener that uses the one shared gesture detector and press
 * animation: it plays the animation while the finger is down and, on a tap, runs the click action
 * and logs a tracking event.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarouselAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Holds the response items with a margin entry at each end; getItemCount treats null as zero
     * entries.
     */
    public JSONArray items;

    /**
     * One detector shared by every touch listener this adapter creates, so all cards feed their
     * events through the same instance.
     */
    public GestureDetector gestureDetector;

    /**
     * Returning true from onSingleTapUp makes the detector's onTouchEvent report true on the up
     * event of a tap, which onTouch treats as a click.
     */
    public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public CarouselAdapter2(JSONObject res, Context context) {
        this.context = context;
        PreferenceCache.getString(context, "localgroupid", "");
        gestureDetector = new GestureDetector(context, new SingleTapListener());
        // Loaded once and shared by every card; the field initializer for animation runs before
        // this constructor body, so this value is kept.
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_carousel_click);

        // Example: an "items" array [a, b, c] gives [margin, a, b, c, margin], so getItemCount
        // returns 5 and positions 0 and 4 become spacers.
        try {
            JSONObject marginItem = new JSONObject();
            marginItem.put("type", "margin");

            items = new JSONArray();
            items.put(marginItem);

            JSONArray itemsFromApi = res.getJSONArray("items");
            for (int i = 0; i < itemsFromApi.length(); i++) {
                items.put(itemsFromApi.get(i));
            }
            // The same margin object is added again, so both ends hold one shared JSONObject.
            items.put(marginItem);
        } catch (JSONException e) {
            // A missing or non-array "items" key leaves an empty list rather than a partial one.
            items = new JSONArray();
        }

        notifyDataSetChanged();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        items = null;
    }


    public static final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView subtitleView;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
        }
    }

    public static final class DjViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView subtitleView;

        public DjViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
        }
    }
    public static final class MarginViewHolder extends RecyclerView.ViewHolder {
        public MarginViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the two margin entries added by the constructor.
        return items != null ? items.length() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_UNDEFINED.ordinal();
        }
        // Wraps the position by the array length, matching getExtra and onBindViewHolder so all
        // three read the same entry.
        position %= items.length();

        try {
            JSONObject jsonObject = items.getJSONObject(position);
            String type = jsonObject.getString("type");

            if (type.equals("playlist")) {
                return AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_PLAYLIST.ordinal();
            }
            else if (type.equals("dj")) {
                return AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_DJ.ordinal();
            }
            else if (type.equals("margin")) {
                return AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_MARGIN.ordinal();
            }

        } catch (Exception ignored) {
        }

        // Reached for a missing "type", an unknown type string or a non-object entry;
        // onCreateViewHolder maps this ordinal to the empty layout.
        return AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_UNDEFINED.ordinal();
    }

    // Item used as the click extra; an empty object when it can't be read.
    private JSONObject getExtra(int position) {
        try {
            if (items != null) {
                // Uses the same wrapping as onBindViewHolder, so the click extra is the very
                // object whose fields were bound.
                return items.getJSONObject(position % items.length());
            }
            return new JSONObject();
        } catch (Exception ignored) {
            return new JSONObject();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        position %= items.length();
        JSONObject jsonObject;
        try {
            jsonObject = items.getJSONObject(position);
        } catch (Exception ignored) {
            // An unreadable entry becomes an empty object, so every field below falls into its
            // default branch.
            jsonObject = new JSONObject();
        }

        // Margin and empty holders have no views to fill, so neither branch runs for them.
        if (holder instanceof PlaylistViewHolder) {
            PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;

            View root = playlistViewHolder.root;
            TextView titleView = playlistViewHolder.titleView;
            TextView subtitleView = playlistViewHolder.subtitleView;
            ImageView imageView = playlistViewHolder.imageView;

            try {
                titleView.setText(jsonObject.getString("title"));
            } catch (Exception ignored) {
                titleView.setText("");
            }

            try {
                // "subText" wins over "owner"; the subtitle is hidden only when both are absent or
                // null, or reading fails.
                if (!jsonObject.isNull("subText")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setSpacedUpperText(subtitleView, jsonObject.getString("subText"), 0.3f);
                }
                else if (!jsonObject.isNull("owner")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setSpacedUpperText(subtitleView, jsonObject.getString("owner"), 0.3f);
                }
                else {
                    subtitleView.setVisibility(View.GONE);
                }
            }
            catch (Exception ignored) {
                subtitleView.setVisibility(View.GONE);
            }

            try {
                ImageLoader.loadUrlRounded(context, jsonObject.getString("thumbnailHQ"), imageView, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception ignored) {
                // A missing "thumbnailHQ" still goes through the loader, with an empty URL and the
                // same rounding and type arguments.
                ImageLoader.loadUrlRounded(context, "", imageView, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            // A new listener replaces the old one on every bind, so a recycled row always clicks
            // through to its current item.
            root.setOnTouchListener(new CarouselTouchListener(context, getExtra(position), new JSONObject(), AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_PLAYLIST.ordinal(), imageView));

        }

        else if (holder instanceof DjViewHolder) {
            DjViewHolder djViewHolder = (DjViewHolder) holder;

            View root = djViewHolder.root;
            TextView titleView = djViewHolder.titleView;
            TextView subtitleView = djViewHolder.subtitleView;
            ImageView imageView = djViewHolder.imageView;

            try {
                titleView.setText(jsonObject.getString("title"));
            } catch (Exception ignored) {
                titleView.setText("");
            }

            try {
                if (!jsonObject.isNull("subText")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setSpacedUpperText(subtitleView, jsonObject.getString("subText"), 0.3f);
                }
                else if (!jsonObject.isNull("owner")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setSpacedUpperText(subtitleView, jsonObject.getString("owner"), 0.3f);
                }
                else {
                    subtitleView.setVisibility(View.GONE);
                }
            }
            catch (Exception ignored) {
                subtitleView.setVisibility(View.GONE);
            }

            try {
                // The rounding value is half the avatar width dimension, truncated to int; a width
                // of 81 gives 40.
                ImageLoader.loadUrlRounded(context, jsonObject.getString("thumbnailHQ"), imageView, (int)(context.getResources().getDimension(R.dimen.carousel_player_dj_avatar_width) / 2), ContextCompat.getColor(context, R.color.blue), 0, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            } catch (Exception ignored) {
                ImageLoader.loadUrlRounded(context, "", imageView, (int)(context.getResources().getDimension(R.dimen.carousel_player_dj_avatar_width) / 2), ContextCompat.getColor(context, R.color.blue), 0, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            }

            root.setOnTouchListener(new CarouselTouchListener(context, getExtra(position), new JSONObject(), AppUtils.ContainerViewType.CONTAINER_VIEW_DJ.ordinal(), imageView));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each branch matches an ordinal returned by getItemViewType.
        if (viewType == AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_PLAYLIST.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_player_carousel_playlist, parent, false);

            // Inflating with the parent and attachToRoot false gives the view layout params, which
            // this then overrides so playlist rows take the dimension's height whatever the layout
            // declares.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) context.getResources().getDimension(R.dimen.carousel_player_playlist_item_height);
            view.setLayoutParams(params);

            return new PlaylistViewHolder(view);
        }

        else if (viewType == AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_DJ.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_player_carousel_dj, parent, false);

            return new DjViewHolder(view);
        }

        else if (viewType == AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_MARGIN.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_container_margin, parent, false);
            return new MarginViewHolder(view);
        }

        // The undefined type, or any ordinal not matched above, gets the empty layout.
        View view = inflater.inflate(R.layout.listitem_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    public Animation animation = null;

    public final class CarouselTouchListener extends ActionClickListener implements View.OnTouchListener {

        public final Context context1;
        public final int actionType;
        public final ImageView imageView;

        /**
         * The context goes both to the superclass and into context1, which is used later for event
         * tracking.
         */
        public CarouselTouchListener(Context context, JSONObject extra, JSONObject actionObject, int actionType, ImageView imageView) {
            super(context, extra, actionObject, null);
            this.context1 = context;
            this.actionType = actionType;
            this.imageView = imageView;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // True here means the detector saw a tap, so the click path runs instead of the
            // press-animation branches.
            if (gestureDetector.onTouchEvent(event)) {
                // Stops the press animation started on ACTION_DOWN before the click action runs.
                if (imageView != null)
                    imageView.clearAnimation();

                onClick(view);

                JSONObject extra = new JSONObject();
                try {
                    // The label depends only on which PlayerCarouselView ordinal actionType
                    // equals; any other value is logged as "Undefined".
                    extra.put("type", actionType == AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_PLAYLIST.ordinal() ? "Playlist" : actionType == AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_DJ.ordinal() ? "DJ" : "Undefined");
                } catch (JSONException ignored) {
                }
                MixerBoxUtils.trackEvent(context1, "AndroidClickCarousel", extra);

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (imageView != null && animation != null) {
                    imageView.startAnimation(animation);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                if (imageView != null) {
                    imageView.clearAnimation();
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (imageView != null) {
                    imageView.clearAnimation();
                }
            }
            // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming
            // to this view so the detector can recognize the tap.
            return true;
        }
    }
}
