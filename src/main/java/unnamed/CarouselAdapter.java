/*
 * Feeds a horizontal RecyclerView row with cards built from one JSON section. parseItems reads the
 * section's flags and its items array. getItemViewType picks a container view type from each
 * item's type string and those flags, onCreateViewHolder inflates and sizes the layout for that
 * type, and onBindViewHolder fills the matching holder from the item's JSON. Positions wrap with a
 * modulo over the item count, so a big carousel can report a hundred copies of its list and still
 * bind real items. Clickable cards get a touch listener that plays a press animation on finger
 * down and, on a tap seen by the shared GestureDetector, runs the item action and logs an event.
 * The detector and animation are adapter fields set in onCreateViewHolder and read by listeners at
 * touch time, so a holder must be created before any touch is handled.
 */
package unnamed;

import static android.graphics.Typeface.BOLD;
import static lanmevia.mb32.utils.AppUtils.ContainerViewType.*;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CountDownLatch;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Set by parseItems only when the section type is exactly "bigCarousel". It multiplies
     * getItemCount by 100, swaps the playlist and episode layouts for the big layout with a fixed
     * height, hides playlist subtitles and enables markDefaultPlaylist.
     */
    public boolean isBigCarousel = false;
    /**
     * The JSON array behind every row. Positions above its length wrap with a modulo, so
     * getItemAt, getItemViewType and onBindViewHolder all read index position % items.length().
     * parseItems replaces it with an empty array when the section cannot be read.
     */
    public JSONArray items;
    /**
     * Only the second constructor sets this. When true, getItemViewType turns every "playlist"
     * item into a winner row, ahead of the continue-play and grid choices.
     */
    public boolean isWinner = false;
    /**
     * True when the section style is "portrait". It selects the portrait height dimension for web
     * channel cards during binding.
     */
    public boolean isPortrait = false;
    /**
     * Kept true only when the template names the tag layout and at least one item has a "tags"
     * key. Podcast cards then show the first tag's localized text and get a taller minimum height.
     */
    public boolean showPodcastWithTag = false;
    /**
     * Read from the section's isPlaylistLikeGrid flag. It makes non-winner, non-continue playlist
     * items use the wide grid layout.
     */
    public boolean isPlaylistLikeGrid = false;
    /**
     * Set when the template names the top-chart layout. parseItems then writes an "order" index
     * into each item, and podcast items get the ranked top-chart layout.
     */
    public boolean isTopChart = false;
    /**
     * Replaced on every onCreateViewHolder call and shared by all touch listeners. Each listener
     * reads the field when a touch arrives, so all rows use the most recently created detector.
     */
    public GestureDetector gestureDetector;
    /**
     * Press animation loaded in onCreateViewHolder. Listeners start it on ACTION_DOWN only when it
     * is non-null, so a touch before any holder exists plays nothing.
     */
    public Animation clickAnimation = null;
    /**
     * Root of the big-carousel playlist card whose ref matches the default playlist string. It is
     * written by markDefaultPlaylist, and the last matching bind wins.
     */
    public LinearLayout defaultPlaylistView = null;
    /**
     * Holds the add button of the first music card bound. Once it is set, later binds leave it
     * unchanged.
     */
    public TextView titleView = null;
    /**
     * Reset on every parseItems call. It becomes true only for a plain "carousel" section with
     * continuePlay or continuePlayMixedType set, and turns its playlist items into continue-play
     * cards.
     */
    public boolean isContinuePlay = false;
    /**
     * Section row count, defaulting to 1. The value 1 makes episode items use the single-row
     * layout, and any other value uses the regular episode layout.
     */
    public int rowCount = 1;

    /**
     * Parses the section at once, so flags and items are ready before the RecyclerView asks for
     * counts or view types.
     */
    public CarouselAdapter(JSONObject data, Context ctx) {
        this.context = ctx;
        parseItems(data);
    }

    /**
     * parseItems already runs, and notifies, inside this(...) before isWinner is assigned. View
     * types are read later when rows are laid out, so the winner flag still takes effect.
     */
    public CarouselAdapter(Context ctx, JSONObject data, Boolean winner) {
        this(data, ctx);
        this.isWinner = winner;
    }

    /**
     * A big carousel reports a hundred copies of its list so it can be scrolled far in either
     * direction. For example, 5 items give 500 positions, and position 237 binds item 237 % 5 = 2.
     * An empty list gives 0 in both modes, so nothing is bound and the modulo in binding never
     * divides by zero.
     */
    @Override
    public final int getItemCount() {
        if (isBigCarousel) {
            return (items != null) ? items.length() * 100 : Integer.MAX_VALUE;
        } else {
            return (items != null) ? items.length() : 0;
        }
    }

    /**
     * Drops the reference to the items array when the adapter is finalized.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        items = null;
    }

    /**
     * Picks the layout for a view type, sizes it from the screen width where the card must fit a
     * set number of tiles, and wraps it in the matching holder. Any unknown type, including the
     * undefined type, falls through to an empty holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // Each call replaces the shared detector and animation. SingleTapListener makes the
        // detector report a tap when the finger lifts.
        this.gestureDetector = new GestureDetector(context, new SingleTapListener());
        this.clickAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_carousel_click);
        LayoutInflater mInflater = LayoutInflater.from(context);

        if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_CONTINUE_PLAYLIST.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_continue_playlist, parent, false);

            // define width and height for album
            int size = (int) (((MixerBoxUtils.getScreenWidth(context) - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2));
            // Width example: on a 1080 px screen where 14 dp is 42 px and 7 dp is 21 px, (1080 -
            // 42 - 63) / 3.2 gives 304 px after truncation. About 3.2 tiles then fit across, so
            // the next tile shows a sliver.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = size;
            view.setLayoutParams(layoutParams);

            // The image container gets the same value for width and height, giving a square
            // thumbnail as wide as the card.
            RelativeLayout iv_container = view.findViewById(R.id.iv_container);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_container.getLayoutParams();
            lp.width = size;
            lp.height = size;
            iv_container.setLayoutParams(lp);

            return new ContinuePlaylistViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_GRID_PLAYLIST.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_playlist_grid, parent, false);

            // define width and height for album
            int size = (int) (((MixerBoxUtils.getScreenWidth(context) - MixerBoxUtils.dpToPx(context, 14) * 2) / 1.3));
            // Grid cards are much wider. With the same numbers as above, (1080 - 84) / 1.3 gives
            // 766 px.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = size;
            view.setLayoutParams(layoutParams);

            return new GridPlaylistViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal() || viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_VECTOR.ordinal()) {
            View view;
            // The big variant keeps the layout's width and takes its height from a fixed dimension
            // resource instead of screen-based sizing.
            if (isBigCarousel) {
                view = mInflater.inflate(R.layout.listitem_container_playlist_big, parent, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) this.context.getResources().getDimension(2131165316);
                view.setLayoutParams(layoutParams);
            } else {
                view = mInflater.inflate(R.layout.listitem_container_playlist, parent, false);
                // define width and height for album
                int size = (int) (((MixerBoxUtils.getScreenWidth(context) - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2));
                // The small playlist card uses the same 3.2-tile width as continue-play cards, and
                // its image container is squared to that width below.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = size;
                view.setLayoutParams(layoutParams);

                RelativeLayout iv_container = view.findViewById(R.id.iv_container);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_container.getLayoutParams();
                lp.width = size;
                lp.height = size;
                iv_container.setLayoutParams(lp);
            }

            return new PlaylistViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_DJ.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_dj, parent, false);

            // define width and height for album
            int size = (int) (((MixerBoxUtils.getScreenWidth(context) - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2));
            // DJ cards set only their width to the 3.2-tile size. Their height comes from the
            // layout.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = size;
            view.setLayoutParams(layoutParams);

            return new DjViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_GENRE.ordinal()) {
            // Genre, radio, margin, music, local music, radio station, winner, web channel and
            // video layouts are used at their inflated size.
            View view = mInflater.inflate(R.layout.listitem_container_genre, parent, false);

            return new GenreViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_RADIO.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_radio, parent, false);

            return new RadioViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_MARGIN.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_margin, parent, false);

            return new MarginViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_MUSIC.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_music, parent, false);

            return new MusicViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_LOCAL_MUSIC.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_local_music, parent, false);
            return new LocalMusicViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_RADIO_STATION.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_radio_station, parent, false);

            return new RadioStationViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_WINNER.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_leaderboard_winner, parent, false);

            return new WinnerViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_EXTERNAL_LINK.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_external_link, parent, false);
            // External link cards keep the layout width and take their height from a fixed
            // dimension resource.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) context.getResources().getDimension(2131165364);
            view.setLayoutParams(layoutParams);
            return new ExternalLinkViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_PODCAST.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_carousel_podcast, parent, false);

            // define width and height for album
            int size = (int) (((MixerBoxUtils.getScreenWidth(context) - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2));

            // Podcast cards take the 3.2-tile width and keep the layout height.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = size;
            view.setLayoutParams(lp);

            return new PodcastViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_PODCAST_TOPCHART.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_carousel_podcast_top_chart, parent, false);

            // define width and height for album
            double size = (MixerBoxUtils.getScreenWidth(context) - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2;

            // The size stays a double until after the 1.25 scale, so truncation happens once. For
            // example, 304.6875 * 1.25 gives 380 px.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = (int) (size * 1.25);
            view.setLayoutParams(lp);

            return new PodcastTopChartViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_WEB_CHANNEL.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_web_channel, parent, false);
            return new WebChannelViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_VIDEO.ordinal()) {
            // Video items use the appearance holder, which reads its fields from a nested
            // "appearance" object when bound.
            View view = mInflater.inflate(R.layout.listitem_container_video, parent, false);
            return new WebChannelAppearanceViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_EPISODE.ordinal()) {
            View view;
            // Episodes in a big carousel reuse the big playlist layout and height, but they are
            // still wrapped in an EpisodeViewHolder.
            if (isBigCarousel) {
                view = mInflater.inflate(R.layout.listitem_container_playlist_big, parent, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) this.context.getResources().getDimension(2131165316);
                view.setLayoutParams(layoutParams);
            } else {
                view = mInflater.inflate(R.layout.listitem_recycleview_episode, parent, false);
            }
            return new EpisodeViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_EPISODE_SINGLE_ROW.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_recyclerview_episode_single_row, parent, false);

            int size = (int) (((MixerBoxUtils.getScreenWidth(context) - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2));

            // The single-row episode card and its thumbnail are both set to the 3.2-tile size,
            // which gives a square image across the full card width.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = size;
            view.setLayoutParams(layoutParams);

            ImageView thumbnail = view.findViewById(R.id.iv);
            thumbnail.getLayoutParams().width = size;
            thumbnail.getLayoutParams().height = size;

            return new EpisodeSingleRowViewHolder(view);
        } else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_PLAN.ordinal()) {
            View view = mInflater.inflate(R.layout.listitem_container_plan, parent, false);

            // define width and height for album
            int size = (int) (((MixerBoxUtils.getScreenWidth(context) - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 2) / 2.2));
            // Plan cards fit about 2.2 per screen. With the example numbers, (1080 - 42 - 42) /
            // 2.2 gives 452 px.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = size;
            view.setLayoutParams(layoutParams);

            return new PlanViewHolder(view);
        } else {
            // Undefined or unmatched types get an empty placeholder row that binding leaves
            // untouched.
            View view = mInflater.inflate(R.layout.listitem_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * Reads the wrapped item and fills the holder by its concrete class. Each field read is
     * wrapped so a missing or wrong-typed key blanks or hides that field instead of failing the
     * bind. It ends by attaching a touch listener that carries the item's JSON and the container
     * type used for click handling and tracking.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Wraps big-carousel positions onto real items. Position 12 with 5 items reads item 2.
        int positionModulo = position % items.length();
        JSONObject item;
        // An unreadable entry becomes an empty object, so every optional lookup below takes its
        // fallback path.
        try {
            item = items.getJSONObject(positionModulo);
        } catch (Exception e) {
            item = new JSONObject();
        }

        // Continue-play playlist card.
        if (holder instanceof ContinuePlaylistViewHolder) {
            ContinuePlaylistViewHolder vh = (ContinuePlaylistViewHolder) holder;
            View v = vh.root;
            TextView subText = vh.subtitleText;
            ImageView iv = vh.thumbnail;
            View iv_container = v.findViewById(R.id.iv_container);

            int title_color = context.getResources().getColor(R.color.black_title);
            vh.titleText.setTextColor(title_color);
            CustomLineSpaceTextView tvTitle = vh.titleText;

            // Hidden here first. The branch on ref below then decides the mask's final visibility,
            // since the holder's mask comes from the same view id.
            View mask = v.findViewById(R.id.continue_play_mask);
            if (mask != null) {
                mask.setVisibility(View.GONE);
            }

            tvTitle.setTypeface(null, BOLD);
            try {
                String title = item.getString("title");
                tvTitle.setCustomText(title);
            } catch (Exception e) {
                tvTitle.setText("");
            }

            tvTitle.setTextColor(ThemeManager.getTitleColor(context));

            try {
                // Unlike the other playlist cards, an empty string here counts as missing. An
                // empty subText falls through to owner, and if both are empty the subtitle is
                // hidden.
                if (!item.isNull("subText") && !item.getString("subText").equals("")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("subText"));
                } else if (!item.isNull("owner") && !item.getString("owner").equals("")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("owner"));
                } else {
                    subText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subText.setVisibility(View.GONE);
            }

            // The history entry shows a fixed resource image with no mask. Other entries load
            // thumbnailHQ, or a fallback resource when that key is missing, and show the
            // continue-play mask.
            if (item.optString("ref").equals("PLAYLISTHISTORYID")) {
                int roundDp = 4;

                ImageLoader.loadResourceRounded(context, 2131231599, iv, roundDp, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                vh.continuePlayMask.setVisibility(View.GONE);
            } else {
                try {
                    String imgUrl = item.getString("thumbnailHQ");
                    ImageLoader.loadUrlRounded(context, imgUrl, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                } catch (Exception e) {
                    ImageLoader.loadResourceRounded(context, 2131232315, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }
                vh.continuePlayMask.setVisibility(View.VISIBLE);
            }

            // The delete control in this layout is always hidden during binding.
            vh.deleteButton.setVisibility(View.GONE);

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_CONTINUE_PLAYLIST.ordinal(), iv_container);
            // Presses animate the square image container rather than the whole card.
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof GridPlaylistViewHolder) {
            GridPlaylistViewHolder vh = (GridPlaylistViewHolder) holder;
            View v = vh.root;
            TextView subText = vh.subtitleText;
            ImageView iv = vh.thumbnail;

            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;
            try {
                tvTitle.setText(item.getString("title"));
            } catch (Exception e) {
                tvTitle.setText("");
            }

            try {
                // Only JSON null or absence skips subText here, so an empty subText string still
                // wins over owner and shows as blank text.
                if (!item.isNull("subText")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("subText"));
                } else if (!item.isNull("owner")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("owner"));
                } else {
                    subText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subText.setVisibility(View.GONE);
            }


            try {
                String imgUrl = item.getString("thumbnailHQ");
                ImageLoader.loadUrlRounded(context, imgUrl, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadResourceRounded(context, 2131232315, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            // The image mask is always shown on grid cards.
            vh.mask.setVisibility(View.VISIBLE);

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_PLAYLIST.ordinal(), iv);
            // Grid cards report the playlist container type, so clicks and tracking treat them as
            // ordinary playlists.
            v.setOnTouchListener(carouselTouchListener);

        } else if (holder instanceof PlaylistViewHolder) {
            // Standard playlist card, used for both the small and the big carousel layouts.
            PlaylistViewHolder vh = (PlaylistViewHolder) holder;
            View v = vh.root;
            if (isBigCarousel) {
                vh.titleText.setTextColor(ThemeManager.getTitleColor(context));
            } else {
                vh.titleText.setTextColor(ThemeManager.getTitleColor(context));
            }
            CustomLineSpaceTextView tvTitle = vh.titleText;
            TextView subText = vh.subtitleText;
            ImageView iv = vh.thumbnail;
            TextView comment_num = vh.commentCount;
            TextView subs_num = vh.subsCount;

            // The typeface is reset to bold on every bind because recycled holders may come from
            // any item.
            tvTitle.setTypeface(null, BOLD);
            try {
                String title = item.getString("title");
                tvTitle.setCustomText(title);
            } catch (Exception e) {
                tvTitle.setText("");
            }
            try {
                // Big carousel cards never show a subtitle, whatever the item holds.
                if (isBigCarousel) {
                    subText.setVisibility(View.GONE);
                } else if (!item.isNull("subText")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("subText"));
                } else if (!item.isNull("owner")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("owner"));
                } else {
                    subText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subText.setVisibility(View.GONE);
            }
            try {
                String imgUrl = item.getString("thumbnailHQ");
                ImageLoader.loadUrlRounded(context, imgUrl, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadResourceRounded(context, 2131232315, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            vh.mask.setVisibility(View.VISIBLE);

            // The comment row starts visible and the subscriber row is always hidden. Only the
            // comment row can be hidden again below.
            LinearLayout comment_info = vh.commentInfo;
            comment_info.setVisibility(View.VISIBLE);
            LinearLayout subs_info = vh.subsInfo;
            subs_info.setVisibility(View.GONE);

            try {
                // Missing counts default to "0" before formatting, so a playlist without
                // commentCount ends with its comment row hidden.
                String subs_num_str = item.optString("subsCnt", "0");
                String comment_num_str = item.optString("commentCount", "0");
                subs_num.setText(MixerBoxUtils.formatCount(subs_num_str));
                comment_num.setText(MixerBoxUtils.formatCount(comment_num_str));
                // The raw string is compared, not the formatted text, so only an exact "0" hides
                // the row.
                if (comment_num_str.equals("0")) {
                    comment_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {/**/}

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_PLAYLIST.ordinal(), iv);
            v.setOnTouchListener(carouselTouchListener);

            // Runs after the listener is attached. It only acts for big carousels.
            markDefaultPlaylist(vh, item);
        } else if (holder instanceof DjViewHolder) {
            DjViewHolder vh = (DjViewHolder) holder;
            // FollowRequest wraps the item to supply the id, name, thumbnail and following state
            // used below.
            FollowRequest user = new FollowRequest(item);
            // The corner radius is half the avatar dimension, so the image is drawn as a circle.
            ImageLoader.loadUrlRounded(
                    context,
                    user.getThumbnail(),
                    vh.avatar,
                    (int) (context.getResources().getDimension(2131165351) / 2),
                    ContextCompat.getColor(context, R.color.blue),
                    0,
                    AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal()
            );
            vh.nameText.setText(user.getName());

            vh.nameText.setTextColor(ThemeManager.getTitleColor(context));

            TextView followButton = vh.followButton;
            TextView followingText = vh.followingText;
            ProgressBar progressBar = vh.progressBar;
            // All three follow views start hidden so a recycled holder shows nothing stale. The
            // branches below reveal only the one that applies.
            followButton.setVisibility(View.GONE);
            followingText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            // Follow controls appear only when the host context is MainPage. Elsewhere the card
            // shows the avatar and name only.
            if (context instanceof MainPage) {
                MainPage mainPage = (MainPage) context;
                // No follow control is shown on the signed-in user's own DJ card.
                if (!mainPage.userId.equals(user.getId())) {
                    if (mainPage.isFollowing(user.getId())) {
                        followButton.setVisibility(View.GONE);
                        followingText.setVisibility(View.VISIBLE);
                    } else {
                        followButton.setVisibility(View.VISIBLE);
                        followButton.setText(R.string.follow);
                    }

                    // Taps go through SafeClickListener's onSafeClick.
                    followButton.setOnClickListener(new SafeClickListener() {
                        @Override
                        public final void onSafeClick(View v) {
                            String userId = user.id;
                            boolean isFollow = !user.isFollowing;
                            // Following is re-checked at click time, so a user followed after
                            // binding is not followed twice.
                            if (!mainPage.isFollowing(userId)) {
                                followButton.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                                // The button is swapped for a spinner, and the result handler
                                // receives the following label and spinner to update when the
                                // request finishes.
                                MixerBoxUtils.follow(mainPage, user, true, new FollowResultHandler(17, followingText, progressBar));
                            }
                        }
                    });
                }
            }

            // Presses animate the avatar.
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_DJ.ordinal(), vh.avatar);

            vh.root.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof GenreViewHolder) {
            GenreViewHolder vh = (GenreViewHolder) holder;
            View v = vh.root;
            int title_color = ThemeManager.getSubtitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;
            ImageView iv = vh.thumbnail;

            try {
                String imgUrl = item.getString("title");
                tvTitle.setText(imgUrl);
            } catch (Exception e) {
                tvTitle.setText("");
            }

            // Starts with the generic icon, so a missing genre key keeps it.
            int resId = R.drawable.ic_genre_music;
            try {
                String imgUrl = item.getString("genre");
                resId = getGenreIcon(imgUrl);
            } catch (Exception e) {
            }
            // The icon is drawn into the mask image, on top of the thumbnail.
            ImageLoader.loadResourceImage(context, resId, vh.mask, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());

            try {
                String imgUrl = item.getString("thumbnailHQ");
                // A missing thumbnailHQ falls back to loading an empty URL through the same
                // loader.
                ImageLoader.loadImageDefault(context, imgUrl, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            } catch (Exception e) {
                ImageLoader.loadImageDefault(context, "", iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            }

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_GENRE.ordinal(), iv);
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof RadioViewHolder) {
            RadioViewHolder vh = (RadioViewHolder) holder;
            View v = vh.root;
            int title_color = ThemeManager.getSubtitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;
            ImageView iv = vh.thumbnail;

            try {
                String imgUrl = item.getString("title");
                tvTitle.setText(imgUrl);
            } catch (Exception e) {
                tvTitle.setText("");
            }

            ImageLoader.loadResourceImage(context, 2131231863, vh.mask, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());

            try {
                String imgUrl = item.getString("thumbnailHQ");
                ImageLoader.loadImageDefault(context, imgUrl, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            } catch (Exception e) {
                ImageLoader.loadImageDefault(context, "", iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            }

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_RADIO.ordinal(), null);
            // No view is passed, so radio cards play no press animation, but taps still run the
            // action.
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof MusicViewHolder) {
            MusicViewHolder vh = (MusicViewHolder) holder;
            View v = vh.root;
            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;
            ImageView iv = vh.thumbnail;
            TextView time = vh.timeText;
            // Only the first music card bound sets this field.
            if (titleView == null) titleView = vh.addButton;

            vh.overlay.setVisibility(View.VISIBLE);
            View iv_container = v.findViewById(R.id.iv_container);

            try {
                String title;
                // Compact keys are tried before long ones: tt before name, tm before time, and f
                // before ytId. When neither key is set the value is empty.
                if (!item.isNull("tt")) {
                    title = item.getString("tt");
                } else if (!item.isNull("name")) {
                    title = item.getString("name");
                } else {
                    title = "";
                }
                tvTitle.setText(title);
            } catch (Exception e) {
                e.printStackTrace();
                tvTitle.setText("");
            }
            try {
                String timeNum;
                if (!item.isNull("tm")) {
                    timeNum = item.getString("tm");
                } else if (!item.isNull("time")) {
                    timeNum = item.getString("time");
                } else {
                    timeNum = "";
                }

                // Missing duration keys pass an empty string to formatDuration. A JSONException
                // while reading hides the time view.
                String timeTxt = MixerBoxUtils.formatDuration(timeNum);
                time.setText(timeTxt);
            } catch (JSONException e) {
                time.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {
                String ytId;
                if (!item.isNull("f")) {
                    ytId = item.getString("f");
                } else if (!item.isNull("ytId")) {
                    ytId = item.getString("ytId");
                } else {
                    ytId = "";
                }
                // The thumbnail URL is built from the video id on a fixed host. An empty id still
                // produces a URL, which the loader then tries.
                String url = "http://i.ytimg.com/vi/" + ytId + "/mqdefault.jpg";
                ImageLoader.loadUrlRounded(context, url, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadUrlRounded(context, "", iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            // The add button gets its own click listener carrying this adapter and the bound item.
            vh.addButton.setOnClickListener(new AddButtonClickListener(3, this, item));

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_MUSIC.ordinal(), iv_container);
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof LocalMusicViewHolder) {
            LocalMusicViewHolder vh = (LocalMusicViewHolder) holder;
            View v = vh.root;
            int title_color = ThemeManager.getSubtitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;
            TextView time = vh.timeText;

            vh.overlay.setVisibility(View.VISIBLE);
            View iv_container = v.findViewById(R.id.iv_container);

            try {
                String title;
                if (!item.isNull("tt")) {
                    title = item.getString("tt");
                } else if (!item.isNull("name")) {
                    title = item.getString("name");
                } else {
                    title = "";
                }
                tvTitle.setText(title);
            } catch (Exception e) {
                tvTitle.setText("");
            }
            try {
                String timeNum;
                if (!item.isNull("tm")) {
                    timeNum = item.getString("tm");
                } else if (!item.isNull("time")) {
                    timeNum = item.getString("time");
                } else {
                    timeNum = "";
                }

                String timeTxt = MixerBoxUtils.formatDuration(timeNum);
                time.setText(timeTxt);
            } catch (JSONException e) {
                time.setVisibility(View.GONE);
                e.printStackTrace();
            }

            // Always loads an empty URL, so the thumbnail shows whatever placeholder the loader
            // uses for empty input.
            ImageLoader.loadImageOptionalCrossFade(context, "", vh.thumbnail, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal(), false);

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_LOCAL_MUSIC.ordinal(), iv_container);
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof RadioStationViewHolder) {
            RadioStationViewHolder vh = (RadioStationViewHolder) holder;
            View v = vh.root;
            int title_color = ThemeManager.getSubtitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;
            ImageView iv = vh.thumbnail;

            vh.mask.setVisibility(View.VISIBLE);
            View iv_container = v.findViewById(R.id.iv_container);

            try {
                String title;
                if (!item.isNull("title")) {
                    title = item.getString("title");
                } else {
                    title = "";
                }
                tvTitle.setText(title);
            } catch (Exception e) {
                tvTitle.setText("");
            }

            // Overrides the subtitle color set a few lines up, so the title ends in the theme
            // title color.
            tvTitle.setTextColor(ThemeManager.getTitleColor(context));

            String subTitle;
            try {
                if (!item.isNull("subText")) {
                    subTitle = item.getString("subText");
                } else {
                    subTitle = "";
                }
            } catch (Exception e) {
                subTitle = "";
            }
            vh.subtitleText.setText(subTitle);
            // An empty or missing subText hides the subtitle.
            if (subTitle.equals("")) {
                vh.subtitleText.setVisibility(View.GONE);
            }

            try {
                String iv_url;
                // Reads the plain thumbnail key, not thumbnailHQ as most other cards do.
                if (!item.isNull("thumbnail")) {
                    iv_url = item.getString("thumbnail");
                } else {
                    iv_url = "";
                }
                ImageLoader.loadUrlRounded(context, iv_url, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadUrlRounded(context, "", iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_MUSIC.ordinal(), iv_container);
            // Stations report the music container type, so getContainerName logs them as "Music".
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof WinnerViewHolder) {
            WinnerViewHolder vh = (WinnerViewHolder) holder;
            View v = vh.root;
            ImageView ivWinner = vh.winnerImage;
            ImageView medal = vh.medal;
            TextView ranking = vh.rankingText;

            View mask = v.findViewById(R.id.continue_play_mask);
            if (mask != null) {
                mask.setVisibility(View.GONE);
            }

            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;

            int subtitle_color = ThemeManager.getTitleColor(context);
            vh.subtitleText.setTextColor(subtitle_color);
            TextView tvSubTitle = vh.subtitleText;

            // Becomes true once ownerName is read. It is cleared again when neither name nor owner
            // is present, and decides whether the card is clickable.
            boolean hasClickListener = false;
            try {
                String title = item.getString("ownerName");
                tvTitle.setText(title);
                hasClickListener = true;
            } catch (Exception e) {
                tvTitle.setText("");
            }

            try {
                if (!item.isNull("name")) {
                    tvSubTitle.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(tvSubTitle, item.getString("name"));
                } else if (!item.isNull("owner")) {
                    tvSubTitle.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(tvSubTitle, item.getString("owner"));
                } else {
                    // A card with no subtitle source is left without a new touch listener.
                    hasClickListener = false;
                    tvSubTitle.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                tvSubTitle.setVisibility(View.GONE);
            }


            // optString gives "" for a missing key and the text "null" for a JSON null value, so
            // both are treated as having no avatar.
            String imgUrl = item.optString("ownerThumbnail");


            // The cast applies before the division, so this is integer halving. A 63.0 px size
            // gives 31 px, nearly a circle.
            int roundPx = (int) context.getResources().getDimension(R.dimen.leaderboard_winner_iv_size) / 2;

            if (imgUrl.equals("") || imgUrl.equals("null")) {
                ImageLoader.loadResourceRounded(context, 2131231940, ivWinner, roundPx, context.getResources().getColor(R.color.white), 1, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
            } else {
                ImageLoader.loadImageWithFallback(context, imgUrl, ivWinner, roundPx, context.getResources().getColor(R.color.white), 1, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
            }


            try {
                // Medal and number start hidden, and ranking is zero-based. A missing or
                // non-integer ranking throws before this point, so the badges keep their recycled
                // state.
                int rank = item.getInt("ranking");
                medal.setVisibility(View.GONE);
                ranking.setVisibility(View.GONE);

                ImageView trophy = vh.trophy;
                ImageView award = vh.award;

                // Ranks 0, 1 and 2 each show their own trophy drawable. All other ranks show the
                // medal with a number.
                if (rank == 0) {
                    award.setVisibility(View.GONE);
                    trophy.setVisibility(View.VISIBLE);
                    trophy.setImageDrawable(context.getResources().getDrawable(2131231933));
                } else {
                    award.setVisibility(View.GONE);
                    if (rank == 1) {
                        trophy.setVisibility(View.VISIBLE);
                        trophy.setImageDrawable(context.getResources().getDrawable(2131231934));
                    } else if (rank == 2) {
                        trophy.setVisibility(View.VISIBLE);
                        trophy.setImageDrawable(context.getResources().getDrawable(2131231935));
                    } else {
                        trophy.setVisibility(View.GONE);
                        medal.setVisibility(View.VISIBLE);
                        ranking.setVisibility(View.VISIBLE);
                        // Shows the one-based place. For example, rank 3 displays "4".
                        ranking.setText(String.valueOf(rank + 1));
                    }
                }
            } catch (Exception e) {
                /**/
            }

            // The winner card reports the playlist container type when clicked.
            if (hasClickListener) {
                // view with elements in it, goes to listener class, taken as a parameter
                CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_PLAYLIST.ordinal(), ivWinner);
                v.setOnTouchListener(carouselTouchListener);
            }
        } else if (holder instanceof ExternalLinkViewHolder) {
            ExternalLinkViewHolder vh = (ExternalLinkViewHolder) holder;
            View v = vh.root;
            TextView subText = vh.subtitleText;
            ImageView iv = vh.thumbnail;

            View mask = v.findViewById(R.id.continue_play_mask);
            View iv_container = v.findViewById(R.id.iv_container);
            if (mask != null) {
                mask.setVisibility(View.GONE);
            }

            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;
            try {
                tvTitle.setText(item.getString("title"));
            } catch (Exception e) {
                tvTitle.setText("");
            }

            try {
                if (!item.isNull("subText")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("subText"));
                } else if (!item.isNull("owner")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("owner"));
                } else {
                    subText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subText.setVisibility(View.GONE);
            }


            try {
                String imgUrl = item.getString("thumbnailHQ");
                ImageLoader.loadUrlRounded(context, imgUrl, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadUrlRounded(context, "", iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_EXTERNAL_LINK.ordinal(), iv_container);
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof PodcastViewHolder) {
            // Podcast card, loaded with Glide and given a follow button and an optional tag line.
            View view = holder.itemView;
            PodcastViewHolder vh = (PodcastViewHolder) holder;
            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);

            // Item filler
            if (ThemeManager.isDarkTheme()) {
                // The bottom strip background follows the current theme, dark or light.
                vh.bottomLayout.setBackgroundResource(R.drawable.bg_black_alpha_30_bottom_rounded_8dp);
            } else {
                vh.bottomLayout.setBackgroundResource(R.drawable.bg_gray_alpha_30_bottom_rounded_8dp);
            }

            vh.titleText.setTypeface(null, BOLD);
            try {
                if (!item.isNull("title")) {
                    String title = item.getString("title");
                    vh.titleText.setCustomText(title);
                }

                boolean hasImageUrl = false;

                // image_original_url is preferred. image_url is loaded only when no original is
                // present, so only one Glide request is made.
                if (!item.isNull("image_original_url")) {
                    hasImageUrl = true;
                    String imgUrl = item.optString("image_original_url");
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.gray)
                            .error(2131232315)
                            .transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
                                    new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                                            MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8)
                                    )
                            );

                    com.bumptech.glide.Glide.with(context)
                            .load(imgUrl)
                            .apply(options)
                            .into(vh.thumbnail);
                }
                if (!item.isNull("image_url") && !hasImageUrl) {
                    String imgUrl = item.optString("image_url");
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.gray)
                            .error(2131232315)
                            .transform(
                                    new com.bumptech.glide.load.resource.bitmap.FitCenter(),
                                    new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                                            MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8)
                                    )
                            );
                    com.bumptech.glide.Glide.with(context)
                            .load(imgUrl)
                            .apply(options)
                            .into(vh.thumbnail);

                }

                // When present, the publisher fills the sub text. This can be replaced below by
                // the tag line or hidden by the tag setting.
                if (!item.isNull("publisher")) {
                    vh.subText.setText(item.optString("publisher"));
                } else {
                    vh.subText.setVisibility(View.GONE);
                }

                // The follow button is set up only for items with an mbId. Items with "from" equal
                // to "myPodcast" hide it, and a host that is not MainPage leaves its visibility
                // unchanged.
                if (!item.isNull("mbId")) {
                    String mbId = item.optString("mbId");
                    String imgUrl = item.optString("image_url", "");
                    String publisher = item.optString("publisher", "");
                    String id = item.optString("id", "");
                    String title = item.optString("title", "");
                    // Defaults to "carousel" so the follow setup and tracking always get a source
                    // value.
                    String from = item.optString("from", "carousel");
                    String membershipUrl = item.optString("membershipUrl", "");

                    TextView followButton = vh.followButton;

                    if (from.equals("myPodcast")) {
                        followButton.setVisibility(View.GONE);
                    } else {
                        if (context instanceof MainPage) {
                            followButton.setVisibility(View.VISIBLE);
                            MixerBoxUtils.setupPodcastFollowButton(context, followButton, mbId, id, publisher, imgUrl, title, from, membershipUrl);
                        }
                    }
                }

                // Adds 10 dp of bottom padding to the whole card on every bind.
                view.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(context, 10));

                JSONArray tags = item.optJSONArray("tags");

                // Without the tag layout, the sub text is hidden and the card is 45 dp tall at
                // minimum. With it, the first tag's localized text shows in gray and the minimum
                // becomes 70 dp.
                if (!showPodcastWithTag) {
                    vh.subText.setVisibility(View.GONE);
                    vh.container.setMinimumHeight(MixerBoxUtils.dpToPx(context, 45));
                } else {
                    // An empty tags array leaves the sub text blank but visible, which keeps the
                    // 70 dp layout even.
                    if (tags.length() > 0) {
                        vh.subText.setText(tags.getJSONObject(0).optString("localized"));
                    } else {
                        vh.subText.setText("");
                    }
                    vh.subText.setTextColor(context.getResources().getColor(R.color.gray));
                    vh.subText.setVisibility(View.VISIBLE);
                    vh.container.setMinimumHeight(MixerBoxUtils.dpToPx(context, 70));
                }

            } catch (Exception e) {
                // Any failure stops the rest of this block, but the touch listener below is still
                // attached.
                e.printStackTrace();
            }

            // The whole card is both the touch target and the animated view.
            view.setOnTouchListener(new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_PODCAST.ordinal(), view));
        } else if (holder instanceof PodcastTopChartViewHolder) {
            View view = holder.itemView;
            PodcastTopChartViewHolder vh = (PodcastTopChartViewHolder) holder;
            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);
            // parseItems writes "order" as the item's index when the section is a top chart. A
            // missing order reads as 0.
            int order = item.optInt("order");
            vh.rankImage.setVisibility(View.VISIBLE);

            // Orders 0 to 9 map to the rank 1 to 10 drawables. For example, order 4 shows the
            // fifth-place image.
            switch (order) {
                case 0:
                    vh.rankImage.setImageResource(R.drawable.ic_rank1);
                    break;
                case 1:
                    vh.rankImage.setImageResource(R.drawable.ic_rank2);
                    break;
                case 2:
                    vh.rankImage.setImageResource(R.drawable.ic_rank3);
                    break;
                case 3:
                    vh.rankImage.setImageResource(R.drawable.ic_rank4);
                    break;
                case 4:
                    vh.rankImage.setImageResource(R.drawable.ic_rank5);
                    break;
                case 5:
                    vh.rankImage.setImageResource(R.drawable.ic_rank6);
                    break;
                case 6:
                    vh.rankImage.setImageResource(R.drawable.ic_rank7);
                    break;
                case 7:
                    vh.rankImage.setImageResource(R.drawable.ic_rank8);
                    break;
                case 8:
                    vh.rankImage.setImageResource(R.drawable.ic_rank9);
                    break;
                case 9:
                    vh.rankImage.setImageResource(R.drawable.ic_rank10);
                    break;
                default:
                    // INVISIBLE rather than GONE, so an unranked card keeps the same layout as
                    // ranked ones.
                    vh.rankImage.setVisibility(View.INVISIBLE);
                    break;
            }

            // Item filler
            if (ThemeManager.isDarkTheme()) {
                vh.bottomLayout.setBackgroundResource(R.drawable.bg_black_alpha_30_bottom_rounded_8dp);
            } else {
                vh.bottomLayout.setBackgroundResource(R.drawable.bg_gray_alpha_30_bottom_rounded_8dp);
            }

            vh.titleText.setTypeface(null, BOLD);
            try {
                if (!item.isNull("title")) {
                    String title = item.getString("title");
                    vh.titleText.setCustomText(title);
                }

                boolean hasImageUrl = false;

                if (!item.isNull("image_original_url")) {
                    hasImageUrl = true;
                    String imgUrl = item.optString("image_original_url");
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.gray)
                            .error(2131232315)
                            .transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
                                    new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                                            MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8)
                                    )
                            );

                    com.bumptech.glide.Glide.with(context)
                            .load(imgUrl)
                            .apply(options)
                            .into(vh.thumbnail);
                }
                if (!item.isNull("image_url") && !hasImageUrl) {
                    String imgUrl = item.optString("image_url");
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.gray)
                            .error(2131232315)
                            .transform(
                                    new com.bumptech.glide.load.resource.bitmap.FitCenter(),
                                    new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                                            MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8)
                                    )
                            );

                    com.bumptech.glide.Glide.with(context)
                            .load(imgUrl)
                            .apply(options)
                            .into(vh.thumbnail);
                }

                if (!item.isNull("publisher")) {
                    vh.subText.setText(item.optString("publisher"));
                } else {
                    vh.subText.setVisibility(View.GONE);
                }

                if (!item.isNull("mbId")) {
                    String mbId = item.optString("mbId");
                    String imgUrl = item.optString("image_url", "");
                    String publisher = item.optString("publisher", "");
                    String id = item.optString("id", "");
                    String title = item.optString("title", "");
                    String from = item.optString("from", "carousel");
                    String membershipUrl = item.optString("membershipUrl", "");

                    TextView followButton = vh.followButton;

                    if (from.equals("myPodcast")) {
                        followButton.setVisibility(View.GONE);
                    } else {
                        if (context instanceof MainPage) {
                            followButton.setVisibility(View.VISIBLE);
                            MixerBoxUtils.setupPodcastFollowButton(context, followButton, mbId, id, publisher, imgUrl, title, from, membershipUrl);
                        }
                    }
                }

                view.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(context, 10));

                JSONArray tags = item.optJSONArray("tags");

                if (!showPodcastWithTag) {
                    vh.subText.setVisibility(View.GONE);
                    vh.container.setMinimumHeight(MixerBoxUtils.dpToPx(context, 45));
                } else {
                    if (tags.length() > 0) {
                        vh.subText.setText(tags.getJSONObject(0).optString("localized"));
                    } else {
                        vh.subText.setText("");
                    }
                    vh.subText.setTextColor(context.getResources().getColor(R.color.gray));
                    vh.subText.setVisibility(View.VISIBLE);
                    vh.container.setMinimumHeight(MixerBoxUtils.dpToPx(context, 70));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // No name is mapped for the top-chart container type, so getContainerName reports
            // "Undefined" for these cards.
            view.setOnTouchListener(new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_PODCAST_TOPCHART.ordinal(), view));
        } else if (holder instanceof WebChannelViewHolder) {
            View view = holder.itemView;
            WebChannelViewHolder vh = (WebChannelViewHolder) holder;
            ImageView thumbnail = vh.thumbnail;
            TextView tvTitle = vh.titleText;

            int title_color = ThemeManager.getTitleColor(context);
            tvTitle.setTextColor(title_color);

            if (isPortrait) {
                // Only the container height changes. Portrait and normal heights come from two
                // dimension resources.
                ViewGroup.LayoutParams layoutParams = vh.container.getLayoutParams();
                layoutParams.height = (int) context.getResources().getDimension(R.dimen.carousel_web_channel_portrait_height);
                vh.container.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = vh.container.getLayoutParams();
                layoutParams.height = (int) context.getResources().getDimension(R.dimen.carousel_web_channel_height);
                vh.container.setLayoutParams(layoutParams);
            }

            try {
                // Set Title text
                if (!item.isNull("mainTitle")) {
                    // The title is changed only when mainTitle is present.
                    String mainTitle = item.getString("mainTitle");
                    tvTitle.setText(mainTitle);
                }

                // thumbnailHQ wins over thumbnail. With neither, no image request is made.
                if (!item.isNull("thumbnailHQ")) {
                    String thumbnailHQ = item.optString("thumbnailHQ");
                    ImageLoader.loadUrlRounded(context, thumbnailHQ, thumbnail, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                } else if (!item.isNull("thumbnail")) {
                    String thumbnail2 = item.optString("thumbnail");
                    ImageLoader.loadUrlRounded(context, thumbnail2, thumbnail, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }

                if (!item.isNull("subTitle")) {
                    String subTitle = item.optString("subTitle");
                    TextView subtitle = vh.subtitleText;
                    // A subTitle that is present but empty also hides the subtitle.
                    if (!TextUtils.isEmpty(subTitle)) {
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(subTitle);
                    } else {
                        subtitle.setVisibility(View.GONE);
                    }
                } else {
                    vh.subtitleText.setVisibility(View.GONE);
                }

                // A missing subscript hides only the text view. Compare the video card, which
                // hides the whole container.
                if (!item.isNull("subscript")) {
                    vh.subscriptText.setText(item.optString("subscript"));
                } else {
                    vh.subscriptText.setVisibility(View.GONE);
                }

                view.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(context, 10));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reports the web channel container type.
            view.setOnTouchListener(new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_WEB_CHANNEL.ordinal(), view));
        } else if (holder instanceof WebChannelAppearanceViewHolder) {
            View view = holder.itemView;
            WebChannelAppearanceViewHolder vh = (WebChannelAppearanceViewHolder) holder;
            ImageView thumbnail = vh.thumbnail;
            TextView tvTitle = vh.titleText;
            TextView subtitle = vh.subtitleText;
            TextView subscriptText = vh.subscriptText;

            int title_color = ThemeManager.getTitleColor(context);
            tvTitle.setTextColor(title_color);

            try {
                // Without an appearance object, getJSONObject throws. Everything except the title
                // color is then skipped, but the touch listener is still attached.
                JSONObject appearance = item.getJSONObject("appearance");

                // Set Title text
                if (!appearance.isNull("mainTitle")) {
                    String mainTitle = appearance.getString("mainTitle");
                    tvTitle.setText(mainTitle);
                }

                if (!appearance.isNull("thumbnail")) {
                    String thumbnail2 = appearance.optString("thumbnail");
                    ImageLoader.loadUrlRounded(context, thumbnail2, thumbnail, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }

                if (!appearance.isNull("subTitle")) {
                    String subTitle = appearance.optString("subTitle");
                    if (!TextUtils.isEmpty(subTitle)) {
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(subTitle);
                    } else {
                        subtitle.setVisibility(View.GONE);
                    }
                } else {
                    subtitle.setVisibility(View.GONE);
                }

                // Here the whole subscript container is toggled, so its background hides with the
                // text.
                if (!appearance.isNull("subscript")) {
                    subscriptText.setText(appearance.optString("subscript"));
                    vh.subscriptContainer.setVisibility(View.VISIBLE);
                } else {
                    vh.subscriptContainer.setVisibility(View.GONE);
                }

                view.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(context, 10));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Video cards report the web channel container type.
            view.setOnTouchListener(new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_WEB_CHANNEL.ordinal(), view));
        } else if (holder instanceof EpisodeViewHolder) {
            EpisodeViewHolder vh = (EpisodeViewHolder) holder;
            View v = vh.root;
            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);
            TextView tvTitle = vh.titleText;
            tvTitle.setTypeface(null, BOLD);
            TextView subtitle = vh.subtitleText;
            ImageView iv = vh.thumbnail;

            try {
                String title = item.getString("title");
                tvTitle.setText(title);
            } catch (Exception e) {
                tvTitle.setText("");
            }
            try {
                // The podcast title is preferred over the publisher as the subtitle.
                if (!item.isNull("podcast_title")) {
                    subtitle.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subtitle, item.getString("podcast_title"));
                } else if (!item.isNull("publisher")) {
                    subtitle.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subtitle, item.getString("publisher"));
                } else {
                    subtitle.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subtitle.setVisibility(View.GONE);
            }


            try {
                // A missing image_url falls back to a fixed resource image.
                String imgUrl = item.getString("image_url");
                ImageLoader.loadUrlRounded(context, imgUrl, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadResourceRounded(context, 2131232315, iv, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_PLAYLIST.ordinal(), iv);
            // Episodes report the playlist container type when tapped.
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof EpisodeSingleRowViewHolder) {
            EpisodeSingleRowViewHolder vh = (EpisodeSingleRowViewHolder) holder;
            View v = vh.root;
            TextView subText = vh.subtitleText;
            ImageView iv = vh.thumbnail;

            // Item filler
            if (ThemeManager.isDarkTheme()) {
                vh.bottomLayout.setBackgroundResource(R.drawable.bg_black_alpha_30_bottom_rounded_8dp);
            } else {
                vh.bottomLayout.setBackgroundResource(R.drawable.bg_gray_alpha_30_bottom_rounded_8dp);
            }

            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);
            vh.titleText.setTypeface(null, BOLD);
            CustomLineSpaceTextView tvTitle = vh.titleText;

            try {
                String title = item.getString("title");
                tvTitle.setCustomText(title);
            } catch (Exception e) {
                tvTitle.setCustomText("");
            }
            try {
                if (!item.isNull("podcast_title")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("podcast_title"));
                } else if (!item.isNull("publisher")) {
                    subText.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setLightSpacedText(subText, item.getString("publisher"));
                } else {
                    subText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subText.setVisibility(View.GONE);
            }

            try {
                // This call only checks that image_url exists. A missing key throws into the
                // catch, which loads the fixed fallback resource with the same options.
                item.getString("image_url");

                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray)
                        .error(2131232315)
                        .transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
                                new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                                        MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8)
                                )
                        );

                // The loaded image is rounded to 8 dp corners, with a gray placeholder and the
                // same fallback resource on error.
                com.bumptech.glide.Glide.with(context)
                        .load(item.optString("image_url"))
                        .apply(options)
                        .into(iv);
            } catch (Exception e) {
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray)
                        .error(2131232315)
                        .transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
                                new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                                        MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8)
                                )
                        );

                com.bumptech.glide.Glide.with(context)
                        .load(2131232315)
                        .apply(options)
                        .into(iv);
            }

            // view with elements in it, goes to listener class, taken as a parameter
            CarouselTouchListener carouselTouchListener = new CarouselTouchListener(context, getItemAt(positionModulo), new JSONObject(), CONTAINER_VIEW_PLAYLIST.ordinal(), iv);
            v.setOnTouchListener(carouselTouchListener);
        } else if (holder instanceof PlanViewHolder) {
            PlanViewHolder vh = (PlanViewHolder) holder;
            View v = vh.root;
            ImageView thumbnail = vh.thumbnail;
            TextView subtitle = vh.subtitleText;

            // Each nested object defaults to an empty object, so the id lookups below return ""
            // instead of throwing.
            JSONObject podcast = item.optJSONObject("podcast");
            if (podcast == null) {
                podcast = new JSONObject();
            }
            podcast.optString("membershipUrl");
            String podcastId = podcast.optString("id");
            podcast.optString("title");

            JSONObject planJo = item.optJSONObject("plan");
            if (planJo == null) {
                planJo = new JSONObject();
            }
            // The plan and price ids are captured now and are only logged when they are non-empty.
            String planId = planJo.optString("id");

            JSONObject priceJo = item.optJSONObject("price");
            if (priceJo == null) {
                priceJo = new JSONObject();
            }
            String priceId = priceJo.optString("id");

            int title_color = ThemeManager.getTitleColor(context);
            vh.titleText.setTextColor(title_color);
            vh.titleText.setTypeface(null, BOLD);
            CustomLineSpaceTextView tvTitle = vh.titleText;

            try {
                String title = item.getString("title");
                tvTitle.setCustomText(title);
            } catch (Exception e) {
                tvTitle.setCustomText("");
            }
            try {
                String subTitle = item.getString("subtitle");
                subtitle.setText(subTitle);

            } catch (Exception e) {
                subtitle.setText("");
            }

            try {
                String imgUrl = item.getString("imageUrl");
                // Plan images use a 12 px corner radius, larger than the 4 px used on other cards.
                ImageLoader.loadUrlRounded(context, imgUrl, thumbnail, 12, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadResourceRounded(context, 2131232315, thumbnail, 12, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            // The scheme captured at bind time is what a tap opens.
            String scheme = item.optString("scheme");
            // Works like CarouselTouchListener: the shared detector decides taps, and raw down, up
            // and cancel events drive the thumbnail animation.
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {

                    // On a detected tap the press animation is cleared first, so the thumbnail
                    // does not stay scaled after the action.
                    if (gestureDetector.onTouchEvent(event)) {
                        if (thumbnail != null) {
                            thumbnail.clearAnimation();
                        }
                        // Only a non-empty scheme inside MainPage is handled. It is marked as
                        // internal before the deep link is opened.
                        if (!scheme.isEmpty()) {
                            if (context instanceof MainPage) {
                                DeepLinkHandler deepLinkHandler = new DeepLinkHandler((MainPage) context);
                                deepLinkHandler.fromExternal = false;
                                deepLinkHandler.handleDeepLink(scheme);
                            }
                        }

                        // ClickCarouselItem
                        JSONObject extraInfo = new JSONObject();
                        // The click is logged with type "plan", the scheme and the podcast id even
                        // when no deep link was opened.
                        try {
                            extraInfo.put("type", "plan");
                            extraInfo.put("scheme", scheme);
                            extraInfo.put("podcastId", podcastId);
                            if (!planId.isEmpty()) {
                                extraInfo.put("planId", planId);
                            }
                            if (!priceId.isEmpty()) {
                                extraInfo.put("priceId", priceId);
                            }
                            MixerBoxUtils.trackEvent(context, "ClickCarouselItem", extraInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Starts the press animation when the finger goes down, if both the view
                        // and animation exist.
                        if (thumbnail != null && clickAnimation != null) {
                            thumbnail.startAnimation(clickAnimation);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (thumbnail != null) {
                            thumbnail.clearAnimation();
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (thumbnail != null) {
                            thumbnail.clearAnimation();
                        }
                    }
                    // Returning true consumes every event, so the view keeps receiving the rest of
                    // the gesture after ACTION_DOWN.
                    return true;
                }
            });
        }
    }

    /**
     * Remembers the card that shows the default playlist so the host can reach it later. It acts
     * only in big carousels, with a non-null context, for an item whose ref equals the
     * default_playlist string, and only when the context is MainPage.
     */
    public final void markDefaultPlaylist(PlaylistViewHolder vh, JSONObject item) {
        if (!isBigCarousel || context == null) {
            return;
        }

        String defaultPlaylistRef = context.getResources().getString(R.string.default_playlist);
        if (item.optString("ref").equals(defaultPlaylistRef) && context instanceof MainPage) {
            defaultPlaylistView = vh.root;
        }
    }

    /**
     * Same wrap-around as binding. It returns a fresh empty object instead of throwing when items
     * is null or the entry is unreadable, so listeners always get a non-null JSONObject.
     */
    public final JSONObject getItemAt(int position) {
        try {
            return items != null ? items.getJSONObject(position % items.length()) : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Rebuilds all section flags and items from a section object, then notifies observers. Any
     * JSONException, including a missing items array, leaves an empty items array, and flags set
     * before the failure keep their values.
     */
    public final void parseItems(JSONObject data) {
        try {
            // Cleared first, so reparsing a section without continue-play flags turns the mode
            // off.
            isContinuePlay = false;
            if (!data.isNull("type")) {
                // Only the exact string "bigCarousel" enables big mode. A continuePlay flag counts
                // only when the type is exactly "carousel".
                isBigCarousel = data.getString("type").equals("bigCarousel");

                if (data.getString("type").equals("carousel")) {
                    if (!data.isNull("continuePlay") && data.getBoolean("continuePlay")) {
                        isContinuePlay = true;
                    } else if (!data.isNull("continuePlayMixedType") && data.getBoolean("continuePlayMixedType")) {
                        isContinuePlay = true;
                    }
                }
            }
            // A missing style reads as "", which selects the normal web channel height.
            isPortrait = data.optString("style","").equals("portrait");
            data.optBoolean("ignoreMargin",false);
            isPlaylistLikeGrid = data.optBoolean("isPlaylistLikeGrid");
            // getJSONArray throws when items is missing or not an array, which sends control to
            // the catch.
            items = data.getJSONArray("items");

            // Both template flags come from the same "android" string, so at most one of them can
            // be true.
            JSONObject templateJO = data.optJSONObject("template");
            if (null != templateJO) {
                isTopChart = templateJO.optString("android").equals("topChart_20210714");
                showPodcastWithTag = templateJO.optString("android").equals("showPodcastWithTag_20210624");

                if (showPodcastWithTag) {
                    if (items == null) {
                        showPodcastWithTag = false;
                    } else {
                        CountDownLatch latch = new CountDownLatch(1);
                        boolean tagExisted = false;

                        // Scans every item for a "tags" key. One tagged item is enough to keep the
                        // tag layout for the whole section.
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            if (item.has("tags")) {
                                tagExisted = true;
                            }
                        }
                        if (!tagExisted) {
                            showPodcastWithTag = false;
                        }

                        latch.countDown();
                    }
                }
            } else {
                // With no template object, the tag layout is off.
                showPodcastWithTag = false;
            }

            // Writes each item's index as "order" so podcast top-chart cards can choose their rank
            // image. For example, the third item gets order 2 and shows rank 3.
            if (isTopChart) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    item.put("order", i);

                    items.put(i, item);
                }
            }

            // Read last, so a failure above leaves rowCount unchanged.
            rowCount = data.optInt("rowCount", 1);
        } catch (JSONException e) {
            // On failure the adapter shows nothing, since an empty array gives a count of 0.
            items = new JSONArray();
        }
        // Runs on both success and failure, so observers always refresh after a parse.
        notifyDataSetChanged();
    }

    /**
     * Maps the wrapped item's type string to a container view type ordinal, and onCreateViewHolder
     * switches on the same ordinals. A missing type key or unreadable item logs the exception and
     * yields the undefined type, which becomes an empty row.
     */
    @Override
    public final int getItemViewType(int position) {
        int viewType;

        // A null items array maps every position to the undefined type.
        if (items == null) {
            return AppUtils.ContainerViewType.CONTAINER_VIEW_UNDEFINED.ordinal();
        }

        int positionModulo = position % items.length();

        try {
            JSONObject j = items.getJSONObject(positionModulo);
            String type = j.getString("type");
            // Playlist precedence is winner, then continue-play, then grid, then the plain
            // playlist card.
            if (type.equals("playlist")) {
                if (isWinner) {
                    viewType = CONTAINER_VIEW_WINNER.ordinal();
                } else if (isContinuePlay) {
                    viewType = CONTAINER_VIEW_CONTINUE_PLAYLIST.ordinal();
                } else if (isPlaylistLikeGrid) {
                    viewType = CONTAINER_VIEW_GRID_PLAYLIST.ordinal();
                } else {
                    viewType = CONTAINER_VIEW_PLAYLIST.ordinal();
                }
            } else if (type.equals("vector")) {
                viewType = CONTAINER_VIEW_VECTOR.ordinal();
            } else if (type.equals(("dj"))) {
                viewType = CONTAINER_VIEW_DJ.ordinal();
            } else if (type.equals(("genre"))) {
                viewType = CONTAINER_VIEW_GENRE.ordinal();
            } else if (type.equals(("radio"))) {
                viewType = CONTAINER_VIEW_RADIO.ordinal();
            } else if (type.equals(("margin"))) {
                viewType = CONTAINER_VIEW_MARGIN.ordinal();
            } else if (type.equals(("music"))) {
                viewType = CONTAINER_VIEW_MUSIC.ordinal();
            } else if (type.equals(("local_music"))) {
                viewType = CONTAINER_VIEW_LOCAL_MUSIC.ordinal();
            } else if (type.equals(("radio_station"))) {
                viewType = CONTAINER_VIEW_RADIO_STATION.ordinal();
            } else if (type.equals(("external_link"))) {
                viewType = CONTAINER_VIEW_EXTERNAL_LINK.ordinal();
            } else if (type.equals(("podcast"))) {
                // Podcasts switch to the ranked layout only in top-chart sections.
                if (isTopChart) {
                    viewType = CONTAINER_VIEW_PODCAST_TOPCHART.ordinal();
                } else {
                    viewType = CONTAINER_VIEW_PODCAST.ordinal();
                }
            } else if (type.equals(("webChannel"))) {
                viewType = CONTAINER_VIEW_WEB_CHANNEL.ordinal();
            } else if (type.equals(("video"))) {
                viewType = CONTAINER_VIEW_VIDEO.ordinal();
            } else if (type.equals(("episode"))) {
                // Only a row count of exactly 1 gives the single-row episode layout. For example,
                // rowCount 2 gives the multi-row layout.
                if (rowCount == 1) {
                    viewType = CONTAINER_VIEW_EPISODE_SINGLE_ROW.ordinal();
                } else {
                    viewType = CONTAINER_VIEW_EPISODE.ordinal();
                }
            } else if (type.equals(("plan"))) {
                viewType = CONTAINER_VIEW_PLAN.ordinal();
            } else {
                // Any other type string gets the undefined type and an empty row.
                viewType = CONTAINER_VIEW_UNDEFINED.ordinal();
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewType = CONTAINER_VIEW_UNDEFINED.ordinal();
        }
        return viewType;
    }

    /**
     * Maps a genre label to its icon by exact, case-sensitive match. Unknown labels get the
     * generic music icon, as do "Relaxation" and "Easy Listening". "Dance / Club" and "pub" share
     * one icon.
     */
    public static int getGenreIcon(String genre) {
        if (genre.equals("Country")) {
            return R.drawable.ic_genre_country;
        } else if (genre.equals("Rock")) {
            return R.drawable.ic_genre_rock;
        } else if (genre.equals("R&B / Hip-Hop")) {
            return R.drawable.ic_genre_rnb;
        } else if (genre.equals("Travel")) {
            return R.drawable.ic_genre_travel;
        } else if (genre.equals("Soul/Jazz")) {
            return R.drawable.ic_genre_jazz;
        } else if (genre.equals("Coffee Shop Music")) {
            return R.drawable.ic_genre_coffee;
        } else if (genre.equals("Dance / Club")) {
            return R.drawable.ic_genre_pub;
        } else if (genre.equals("Metal")) {
            return R.drawable.ic_genre_metal;
        } else if (genre.equals("Relaxation")) {
            return R.drawable.ic_genre_music;
        } else if (genre.equals("Opera")) {
            return R.drawable.ic_genre_opera;
        } else if (genre.equals("Workout")) {
            return R.drawable.ic_genre_workout;
        } else if (genre.equals("Easy Listening")) {
            return R.drawable.ic_genre_music;
        } else if (genre.equals("Latin")) {
            return R.drawable.ic_genre_latin;
        } else if (genre.equals("Classical")) {
            return R.drawable.ic_genre_classical;
        } else if (genre.equals("K-POP")) {
            return R.drawable.ic_genre_kpop;
        } else if (genre.equals("Disney")) {
            return R.drawable.ic_genre_disney;
        } else if (genre.equals("pub")) {
            return R.drawable.ic_genre_pub;
        } else {
            return R.drawable.ic_genre_music;
        }
    }

    /**
     * Holds the continue-play card's views, found once by id so binding avoids repeated lookups.
     * The mask and delete views are toggled on every bind.
     */
    public static final class ContinuePlaylistViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView thumbnail;
        public final CustomLineSpaceTextView titleText;
        public final TextView subtitleText;
        public final View continuePlayMask;
        public final ImageView deleteButton;

        public ContinuePlaylistViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            continuePlayMask = itemView.findViewById(R.id.continue_play_mask);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Views of the wide grid playlist card.
     */
    public static final class GridPlaylistViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final TextView subtitleText;
        public final ImageView mask;

        public GridPlaylistViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            mask = itemView.findViewById(R.id.iv_mask);
        }
    }

    /**
     * Views of the playlist card, used by both the small and big layouts, so both must provide
     * these ids. It includes the comment and subscriber count rows.
     */
    public static final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView thumbnail;
        public final CustomLineSpaceTextView titleText;
        public final TextView subtitleText;
        public final ImageView mask;
        public final LinearLayout commentInfo;
        public final LinearLayout subsInfo;
        public final TextView commentCount;
        public final TextView subsCount;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            mask = itemView.findViewById(R.id.iv_mask);
            commentInfo = itemView.findViewById(R.id.comment_info);
            subsInfo = itemView.findViewById(R.id.subs_info);
            commentCount = itemView.findViewById(R.id.tv_comment_num);
            subsCount = itemView.findViewById(R.id.tv_subs_num);
        }
    }

    /**
     * Views of the DJ card, including the follow button, following label and progress bar swapped
     * during a follow request.
     */
    public static final class DjViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView avatar;
        public final TextView nameText;
        public final TextView followButton;
        public final TextView followingText;
        public final ProgressBar progressBar;

        public DjViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            avatar = itemView.findViewById(R.id.iv);
            nameText = itemView.findViewById(R.id.tv_title);
            followButton = itemView.findViewById(R.id.follow_button);
            followingText = itemView.findViewById(R.id.following_text);
            progressBar = itemView.findViewById(R.id.follow_button_progress_bar);
        }
    }

    /**
     * Views of the genre card. The mask image holds the genre icon drawn over the thumbnail.
     */
    public static final class GenreViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout root;
        public final ImageView thumbnail;
        public final ImageView mask;
        public final TextView titleText;

        public GenreViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            mask = itemView.findViewById(R.id.iv_mask);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Views of the radio card, laid out the same as the genre card.
     */
    public static final class RadioViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout root;
        public final ImageView thumbnail;
        public final ImageView mask;
        public final TextView titleText;

        public RadioViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            mask = itemView.findViewById(R.id.iv_mask);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds a spacer row. Binding has no branch for it and leaves it as inflated.
     */
    public static final class MarginViewHolder extends RecyclerView.ViewHolder {
        public MarginViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views of the music card. The add button gets its own click listener on every bind.
     */
    public static final class MusicViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final FrameLayout overlay;
        public final TextView timeText;
        public final TextView addButton;

        public MusicViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            overlay = itemView.findViewById(R.id.iv_mask);
            timeText = itemView.findViewById(R.id.tv_time);
            addButton = itemView.findViewById(R.id.btn_add);
        }
    }

    /**
     * Views of the local music card. It exposes no subtitle field.
     */
    public static final class LocalMusicViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final FrameLayout overlay;
        public final TextView timeText;

        public LocalMusicViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            TextView subtitleText = itemView.findViewById(R.id.tv_subtitle);
            overlay = itemView.findViewById(R.id.iv_mask);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Views of the radio station card.
     */
    public static final class RadioStationViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final TextView subtitleText;
        public final FrameLayout mask;

        public RadioStationViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            mask = itemView.findViewById(R.id.iv_mask);
        }
    }

    /**
     * Views of the leaderboard winner card. The trophy, award, medal and ranking number are
     * toggled by rank.
     */
    public static final class WinnerViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView winnerImage;
        public final TextView titleText;
        public final TextView subtitleText;
        public final ImageView trophy;
        public final ImageView award;
        public final ImageView medal;
        public final TextView rankingText;

        public WinnerViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            winnerImage = itemView.findViewById(R.id.iv_winner);
            titleText = itemView.findViewById(R.id.tv_title_winner);
            subtitleText = itemView.findViewById(R.id.tv_subtitle_winner);
            trophy = itemView.findViewById(R.id.iv_trophy);
            award = itemView.findViewById(R.id.iv_award);
            medal = itemView.findViewById(R.id.iv_medal);
            rankingText = itemView.findViewById(R.id.tv_ranking);
        }
    }

    /**
     * Views of the external link card.
     */
    public static final class ExternalLinkViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final TextView subtitleText;
        public final FrameLayout continuePlayMask;

        public ExternalLinkViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            continuePlayMask = itemView.findViewById(R.id.continue_play_mask);
        }
    }

    /**
     * Views of the podcast card. Its view ids differ from the playlist family, for example the
     * title is tv_video_name.
     */
    public static final class PodcastViewHolder extends RecyclerView.ViewHolder {
        public final CustomLineSpaceTextView titleText;
        public final RelativeLayout container;
        public final ImageView thumbnail;
        public final TextView subText;
        public final TextView followButton;
        public final ConstraintLayout bottomLayout;

        public PodcastViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_video_name);
            container = itemView.findViewById(R.id.tv_relativelayout);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            subText = itemView.findViewById(R.id.tv_subText);
            followButton = itemView.findViewById(R.id.podcast_follow_btn);
            bottomLayout = itemView.findViewById(R.id.bottom_cl);
        }
    }

    /**
     * Views of the podcast top-chart card. It adds the rank image to the podcast card's views.
     */
    public static final class PodcastTopChartViewHolder extends RecyclerView.ViewHolder {
        public final CustomLineSpaceTextView titleText;
        public final RelativeLayout container;
        public final ImageView thumbnail;
        public final TextView subText;
        public final TextView followButton;
        public final ConstraintLayout bottomLayout;
        public final ImageView rankImage;

        public PodcastTopChartViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_video_name);
            container = itemView.findViewById(R.id.tv_relativelayout);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            subText = itemView.findViewById(R.id.tv_subText);
            followButton = itemView.findViewById(R.id.podcast_follow_btn);
            bottomLayout = itemView.findViewById(R.id.bottom_cl);
            rankImage = itemView.findViewById(R.id.iv_rank);
        }
    }

    /**
     * Views of the web channel card. The container is the one whose height changes with the
     * portrait style.
     */
    public static final class WebChannelViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView subscriptText;

        public WebChannelViewHolder(View itemView) {
            super(itemView);
            ConstraintLayout root = itemView.findViewById(R.id.root);
            container = itemView.findViewById(R.id.iv_container);
            thumbnail = itemView.findViewById(R.id.iv);
            subscriptText = itemView.findViewById(R.id.tv_subscript);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * Views of the video card. The subscript container is shown or hidden as a unit.
     */
    public static final class WebChannelAppearanceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView titleText;
        public final TextView subtitleText;
        public final LinearLayout subscriptContainer;
        public final TextView subscriptText;

        public WebChannelAppearanceViewHolder(View itemView) {
            super(itemView);
            LinearLayout root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            subscriptContainer = itemView.findViewById(R.id.subscript_container);
            subscriptText = itemView.findViewById(R.id.tv_subscript);
        }
    }

    /**
     * Views of the episode card. It is used with the big playlist layout as well, so that layout
     * must provide these ids.
     */
    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final TextView subtitleText;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * Views of the single-row episode card, including the themed bottom strip.
     */
    public static final class EpisodeSingleRowViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView thumbnail;
        public final CustomLineSpaceTextView titleText;
        public final TextView subtitleText;
        public final ConstraintLayout bottomLayout;

        public EpisodeSingleRowViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            bottomLayout = itemView.findViewById(R.id.bottom_cl);
        }
    }

    /**
     * Views of the plan card.
     */
    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView thumbnail;
        public final CustomLineSpaceTextView titleText;
        public final TextView subtitleText;

        public PlanViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * Holds an empty placeholder row for undefined types. Binding has no branch for it.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Per-card touch handler. It reads the adapter's shared detector and animation, animates the
     * given view while pressed, and on a tap calls the inherited onClick and then logs a tracking
     * event.
     */
    public final class CarouselTouchListener extends ActionClickListener implements View.OnTouchListener {
        public final Context context;
        public final int containerType;
        public final View view;
        public final JSONObject data;

        /**
         * The item data goes to the parent class for onClick, and the fourth parent argument is
         * null. The view may be null, which turns off the press animation.
         */
        public CarouselTouchListener(Context context, JSONObject data, JSONObject appData, int containerType, View view) {
            super(context, data, appData, null);
            this.context = context;
            this.containerType = containerType;
            this.view = view;
            this.data = data;
        }

        /**
         * Turns the container type into the name used in tracking. Types without a mapping, such
         * as the top-chart podcast, give "Undefined". Podcast cards give the lowercase "podcast"
         * that the tap handler checks.
         */
        public final String getContainerName() {
            String name;

            if (containerType == CONTAINER_VIEW_PLAYLIST.ordinal()) {
                name = "Playlist";
            } else if (containerType == CONTAINER_VIEW_DJ.ordinal()) {
                name = "DJ";
            } else if (containerType == CONTAINER_VIEW_GENRE.ordinal()) {
                name = "Genre";
            } else if (containerType == CONTAINER_VIEW_RADIO.ordinal()) {
                name = "Radio";
            } else if (containerType == CONTAINER_VIEW_VECTOR.ordinal()) {
                name = "Vector";
            } else if (containerType == CONTAINER_VIEW_MUSIC.ordinal()) {
                name = "Music";
            } else if (containerType == CONTAINER_VIEW_LOCAL_MUSIC.ordinal()) {
                name = "LocalMusic";
            } else if (containerType == CONTAINER_VIEW_RADIO_STATION.ordinal()) {
                name = "RadioStation";
            } else if (containerType == CONTAINER_VIEW_EXTERNAL_LINK.ordinal()) {
                name = "ExternalLink";
            } else if (containerType == CONTAINER_VIEW_CONTINUE_PLAYLIST.ordinal()) {
                name = "ContinuePlaylist";
            } else if (containerType == CONTAINER_VIEW_PODCAST.ordinal()) {
                name = "podcast";
            } else if (containerType == CONTAINER_VIEW_WEB_CHANNEL.ordinal()) {
                name = "WebChannel";
            } else {
                name = "Undefined";
            }

            return name;
        }

        /**
         * Returns true for every event so this view keeps getting the whole gesture. Taps are
         * those the shared detector reports, which SingleTapListener makes happen on a single
         * tap's finger lift.
         */
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // With no detector yet, no touch counts as a tap, and only the press animation runs.
            if (null != gestureDetector && gestureDetector.onTouchEvent(event)) {
                if (null != this.view) {
                    this.view.clearAnimation();
                }
                // The item action runs before tracking, so a failure while building the tracking
                // JSON cannot block it.
                onClick(view);

                JSONObject extraInfo = new JSONObject();
                try {
                    extraInfo.put("type", getContainerName());
                    // A tracking event is sent only for podcast cards, with the podcast name, mbId
                    // and source. The source defaults to "tab".
                    if (getContainerName().equals("podcast")) {
                        extraInfo.put("podcastName", data.optString("title"));
                        extraInfo.put("podcastId", data.optString("mbId"));
                        extraInfo.put("mbId", data.optString("mbId"));
                        extraInfo.put("from", data.optString("from", "tab"));
                        MixerBoxUtils.trackEvent(context, "AndroidClickCarousel", extraInfo);
                    } else if (getContainerName().equals("episode")) {
                        extraInfo.put("podcastName", data.optString("podcast_title"));
                        extraInfo.put("guid", data.optString("guid"));
                        extraInfo.put("podcastId", data.optString("mbId"));
                        extraInfo.put("episodeId", data.optString("episode_id"));
                        extraInfo.put("episodeName", data.optString("title"));
                        extraInfo.put("section", "/DailyPodcastSuggestions");
                        MixerBoxUtils.trackEvent(context, "ClickCarouselItem", extraInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Down starts the press animation, and up or cancel clears it. A detected tap also
                // clears it in the first branch, since the detector claims the up event.
                if (this.view != null && clickAnimation != null) {
                    this.view.startAnimation(clickAnimation);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (this.view != null) {
                    this.view.clearAnimation();
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (this.view != null) {
                    this.view.clearAnimation();
                }
            }
            return true;
        }

    }


    /**
     * Gesture listener for the shared detector. It overrides only onSingleTapUp.
     */
    public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true makes the detector's onTouchEvent report true on the up event of a single
         * tap, which the touch listeners treat as a click.
         */
        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }
}
