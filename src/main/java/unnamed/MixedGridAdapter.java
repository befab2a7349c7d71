/*
 * Backs a RecyclerView grid that mixes many kinds of content, each a JSONObject in items whose
 * "type" string picks the row kind. getItemViewType maps that string to an AppUtils.GridViewType
 * ordinal, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * the holder from the item's JSON, sizing thumbnails from values computed once in the constructor.
 * Most rows register the adapter itself as click listener, and onClick finds the item again
 * through the position that binding stores as the view's tag. Comment rows toggle likes
 * optimistically through LikeClickListener and the static updateLikeState and reportCommentLike
 * helpers, while comment field rows enable sending through updateSendButton.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the adapter and the shared click listener for every row kind except the comment
 * field and comment rows, which wire their own listeners during binding.
 */
public final class MixedGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used for theme colors, resources, image loading and event tracking; champion playlist
     * binding and openUserProfile cast it to MainPage, so those rows need the adapter built with a
     * MainPage.
     */
    public final Context context;
    /**
     * Held by reference from the caller; positions stored in view tags index straight into it, so
     * it must match what RecyclerView was last told about.
     */
    public final ArrayList<JSONObject> items;
    /**
     * Thumbnail width in pixels for one grid cell, fixed at construction from the display width,
     * so later size changes are not reflected.
     */
    public final int itemWidth;
    /**
     * 16:9 height for itemWidth; DJ and radio station thumbnails ignore it and use itemWidth on
     * both sides.
     */
    public final int itemHeight;
    /**
     * Padding in pixels that shrinks as columns are added; video, playlist and DJ rows use it on
     * all four sides, genre and podcast rows only left and right.
     */
    public final int horizontalPadding;
    /**
     * Fixed 5dp top and bottom padding for genre and podcast rows; podcast rows use four times it
     * at the bottom.
     */
    public final int verticalPadding;

    public static final class TextMessageHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView text;

        public TextMessageHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            text = itemView.findViewById(R.id.tv_text);
        }
    }

    public static final class TextHintHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView text;

        public TextHintHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            text = itemView.findViewById(R.id.tv_text);
        }
    }

    public static final class VideoHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView thumbnail;
        public final TextView time;
        public final TextView videoName;
        public final ImageView overlayIcon;
        public final TextView subtitle;

        public VideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            time = itemView.findViewById(R.id.tv_time);
            videoName = itemView.findViewById(R.id.tv_video_name);
            overlayIcon = itemView.findViewById(R.id.thumbnail_overlay_icon);
            subtitle = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    public static final class GenreHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView thumbnail;
        public final TextView videoName;
        public final ImageView overlayIcon;
        public final TextView subText;

        public GenreHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            videoName = itemView.findViewById(R.id.tv_video_name);
            overlayIcon = itemView.findViewById(R.id.thumbnail_overlay_icon);
            subText = itemView.findViewById(R.id.tv_subText);
        }
    }

    /**
     * Unlike most holders, rootView is the inner R.id.root layout rather than itemView, so the
     * padding set during binding applies inside the item view.
     */
    public static final class DjHolder extends RecyclerView.ViewHolder {

        public final LinearLayout rootView;
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView subtitle;

        public DjHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tv_title);
            subtitle = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * rootView is the inner R.id.root layout, as in DjHolder; thumbnailOverlay is shown only for
     * items with "autoPlay" true.
     */
    public static final class PlaylistHolder extends RecyclerView.ViewHolder {

        public final LinearLayout rootView;
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView subtitle;
        public final RelativeLayout thumbnailOverlay;

        public PlaylistHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            thumbnail = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tv_title);
            subtitle = itemView.findViewById(R.id.tv_subtitle);
            thumbnailOverlay = itemView.findViewById(R.id.thumbnail_overlay);
        }
    }

    public static final class ChampionPlaylistHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView profilePhoto;
        public final TextView ownerName;
        public final TextView playlistName;
        public final ImageView voteIcon;
        public final LinearLayout rankingLayout;
        public final TextView rankingText;
        public final ImageView rankingIcon;
        public final TextView voteText;
        public final ImageView moreIcon;

        public ChampionPlaylistHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            profilePhoto = itemView.findViewById(R.id.iv_profile_photo);
            ownerName = itemView.findViewById(R.id.tv_owner_name);
            playlistName = itemView.findViewById(R.id.tv_playlist_name);
            voteIcon = itemView.findViewById(R.id.iv_vote_btn);
            rankingLayout = itemView.findViewById(R.id.ll_ranking);
            rankingText = itemView.findViewById(R.id.tv_ranking);
            rankingIcon = itemView.findViewById(R.id.iv_ranking);
            voteText = itemView.findViewById(R.id.tv_vote_btn);
            moreIcon = itemView.findViewById(R.id.iv_more);
        }
    }

    public static final class PodcastHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView thumbnail;
        public final TextView videoName;
        public final TextView subText;
        public final TextView followButton;

        public PodcastHolder(View itemView) {
            super(itemView);
            videoName = itemView.findViewById(R.id.tv_video_name);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            subText = itemView.findViewById(R.id.tv_subText);
            followButton = itemView.findViewById(R.id.podcast_follow_btn);
            rootView = itemView;
        }
    }

    /**
     * container is the view binding sizes to itemWidth by itemHeight, while the item view itself
     * only gets its width fixed.
     */
    public static final class WebChannelHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final ImageView thumbnail;
        public final TextView subscript;
        public final TextView title;
        public final TextView subtitle;

        public WebChannelHolder(View itemView) {
            super(itemView);
            ConstraintLayout rootView = itemView.findViewById(R.id.root);
            container = itemView.findViewById(R.id.iv_container);
            thumbnail = itemView.findViewById(R.id.iv);
            subscript = itemView.findViewById(R.id.tv_subscript);
            title = itemView.findViewById(R.id.tv_title);
            subtitle = itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * Binds against the podcast layout inflated in onCreateViewHolder, so binding hides that
     * layout's follow button template, which this holder has no field for.
     */
    public static final class RadioStationHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView thumbnail;
        public final TextView videoName;
        public final TextView subText;

        public RadioStationHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            videoName = itemView.findViewById(R.id.tv_video_name);
            subText = itemView.findViewById(R.id.tv_subText);
        }
    }

    /**
     * Computes sizes once: with a 1080px wide screen where 60dp is 180px and spanCount 3,
     * itemWidth = (1080 - 180) / 3 = 300 and itemHeight = 300 * 9 / 16 = 168 after integer
     * division. spanCount must be above zero.
     */
    public MixedGridAdapter(Context context, int spanCount, ArrayList<JSONObject> items) {
        this.context = context;
        this.items = items;
        DisplayMetrics dm = new DisplayMetrics();
        // The application context's window manager gives the size of the whole default display, so
        // cell widths are the screen width minus 60dp, split evenly.
        WindowManager windowManager = (WindowManager)
                context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        itemWidth = (dm.widthPixels - MixerBoxUtils.dpToPx(context, 60)) / spanCount;
        // Multiplying before dividing keeps precision: 300 * 9 = 2700 and 2700 / 16 = 168, where
        // 300 / 16 * 9 would give 162.
        itemHeight = itemWidth * 9 / 16;
        // 20 / spanCount is integer division in dp before conversion: spanCount 1 gives 20dp, 3
        // gives 6dp, and 21 or more gives 0dp.
        horizontalPadding = MixerBoxUtils.dpToPx(context, 20 / spanCount);
        verticalPadding = MixerBoxUtils.dpToPx(context, 5);
    }


    /**
     * Maps the item's "type" string to the ordinal that onCreateViewHolder reads back. The match
     * is exact and case sensitive; an unknown type and a missing "type" key, where getString
     * throws JSONException, both give GRID_VIEW_UNDEFINED, which becomes an EmptyHolder.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            JSONObject item = items.get(position);

            String type = item.getString("type");
            if (type.equals("music")) {
                return AppUtils.GridViewType.GRID_VIEW_MUSIC.ordinal();
            } else if (type.equals("playlist")) {
                return AppUtils.GridViewType.GRID_VIEW_PLAYLIST.ordinal();
            } else if (type.equals("dj")) {
                return AppUtils.GridViewType.GRID_VIEW_DJ.ordinal();
            } else if (type.equals("genre")) {
                return AppUtils.GridViewType.GRID_VIEW_GENRE.ordinal();
            } else if (type.equals("mixerbox_champion_playlist")) {
                return AppUtils.GridViewType.GRID_VIEW_MIXERBOX_CHAMPION_PLAYLIST.ordinal();
            } else if (type.equals("text_message")) {
                return AppUtils.GridViewType.GRID_VIEW_TEXT_MESSAGE.ordinal();
            } else if (type.equals("text_hint")) {
                return AppUtils.GridViewType.GRID_VIEW_TEXT_HINT.ordinal();
            } else if (type.equals("podcast")) {
                return AppUtils.GridViewType.GRID_VIEW_PODCAST.ordinal();
            } else if (type.equals("webChannel")) {
                return AppUtils.GridViewType.GRID_VIEW_WEB_CHANNEL.ordinal();
            } else if (type.equals("radio_station")) {
                return AppUtils.GridViewType.GRID_VIEW_RADIO_STATION.ordinal();
            } else if (type.equals("comment_field")) {
                return AppUtils.GridViewType.GRID_VIEW_COMMENT_FIELD.ordinal();
            } else if (type.equals("socialFeedComment")) {
                return AppUtils.GridViewType.GRID_VIEW_COMMENT.ordinal();
            } else if (type.equals("button")) {
                return AppUtils.GridViewType.GRID_VIEW_BUTTON.ordinal();
            } else {
                return AppUtils.GridViewType.GRID_VIEW_UNDEFINED.ordinal();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppUtils.GridViewType.GRID_VIEW_UNDEFINED.ordinal();
    }

    /**
     * Inflates one layout per view type with attachToRoot false, since RecyclerView attaches the
     * view itself. Every branch but the comment field and comment rows sets the adapter as the
     * item's click listener, which relies on onBindViewHolder storing the position as the item
     * view's tag.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view;
        if (viewType == AppUtils.GridViewType.GRID_VIEW_DJ.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_recycleview_dj, parent, false);
            view.setOnClickListener(this);
            return new DjHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_PLAYLIST.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_recycleview_playlist, parent, false);
            view.setOnClickListener(this);
            return new PlaylistHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_MUSIC.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_recycleview_video, parent, false);
            view.setOnClickListener(this);
            return new VideoHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_GENRE.ordinal()
                || viewType == AppUtils.GridViewType.GRID_VIEW_BUTTON.ordinal()) {
            // Genre and button items share one layout and GenreHolder, so both bind through the
            // same genre branch.
            view = layoutInflater.inflate(R.layout.listitem_recycleview_genre, parent, false);
            view.setOnClickListener(this);
            return new GenreHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_MIXERBOX_CHAMPION_PLAYLIST.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_mixerbox_champion_playlist, parent, false);
            view.setOnClickListener(this);
            return new ChampionPlaylistHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_TEXT_MESSAGE.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_text_message, parent, false);
            view.setOnClickListener(this);
            return new TextMessageHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_TEXT_HINT.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_recycleview_text_hint, parent, false);
            view.setOnClickListener(this);
            return new TextHintHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_PODCAST.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_recycleview_podcast, parent, false);
            view.setOnClickListener(this);
            return new PodcastHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_WEB_CHANNEL.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_container_web_channel, parent, false);
            view.setOnClickListener(this);
            return new WebChannelHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_RADIO_STATION.ordinal()) {
            // Radio stations reuse the podcast layout with their own holder; binding hides that
            // layout's follow button template.
            view = layoutInflater.inflate(R.layout.listitem_recycleview_podcast, parent, false);
            view.setOnClickListener(this);
            return new RadioStationHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_COMMENT_FIELD.ordinal()) {
            // No item click listener for the comment field and comment rows; their send button,
            // like button and name text get listeners during binding.
            view = layoutInflater.inflate(R.layout.griditem_social_comment_field, parent, false);
            return new CommentFieldHolder(view);
        } else if (viewType == AppUtils.GridViewType.GRID_VIEW_COMMENT.ordinal()) {
            view = layoutInflater.inflate(R.layout.listitem_social_comment, parent, false);
            return new CommentHolder(view);
        } else { //empty holder
            // Unknown types get an empty layout that still carries the click listener, so a tap on
            // it goes through onClick like any other row.
            view = layoutInflater.inflate(R.layout.listitem_empty,parent,false);
            view.setOnClickListener(this);
            return new EmptyHolder(view);
        }
    }

    /**
     * Fills a holder from the item at position % items.size(); the branch is chosen by the
     * holder's class, not the view type. Most branches wrap each JSON read in its own try, so one
     * bad or missing field leaves the other views bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {

        // With getItemCount returning items.size(), the modulo leaves the position unchanged: 5
        // items, position 3, gives index 3.
        int realPosition = position % items.size();
        JSONObject item = items.get(realPosition);
        // onClick reads this tag back as the index into items, so it is set before anything else
        // in the row is bound.
        mHolder.itemView.setTag(realPosition);


        if (mHolder instanceof  VideoHolder) {
            VideoHolder holder = (VideoHolder) mHolder;

            // Same padding on all four sides, unlike genre and podcast rows, which use
            // verticalPadding for top and bottom.
            holder.rootView.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
            SongItem song = new SongItem(item);
            holder.videoName.setText(song.getName());
            holder.videoName.setTextColor(ThemeManager.getSubtitleColor(context));

            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(MixerBoxUtils.formatDuration(song.duration));

            ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            holder.thumbnail.setLayoutParams(params);

            ViewGroup.LayoutParams overlayParams = holder.overlayIcon.getLayoutParams();
            // The overlay icon is square at two thirds of the thumbnail height: itemHeight 168
            // gives 168 * 2 / 3 = 112px.
            overlayParams.height = overlayParams.width = itemHeight * 2 /3;
            holder.overlayIcon.setLayoutParams(overlayParams);

            try {
                // Sub text is set and shown only when "subText" exists and is not JSON null;
                // otherwise the view's visibility is left untouched.
                if(!item.isNull("subText")) {
                    holder.subtitle.setText(item.getString("subText"));
                    holder.subtitle.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.overlayIcon.setLayoutParams(overlayParams);

            holder.rootView.setTag(realPosition);
            String thumbnailUrl = song.thumbnailUrl;
            // An empty thumbnailUrl falls back to a YouTube medium-quality thumbnail address built
            // from the song's youtubeId.
            if (thumbnailUrl.equals("")) {
                thumbnailUrl = "http://i.ytimg.com/vi/" + song.youtubeId + "/mqdefault.jpg";
            }
            ImageLoader.loadUrlRounded(context,
                    thumbnailUrl, holder.thumbnail,
                    4, context.getResources().getColor(R.color.transparent),
                    0, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        } else if (mHolder instanceof  PlaylistHolder) {
            ((PlaylistHolder) mHolder).rootView.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);

            int themeTextColor = ThemeManager.getTextColor(context);
            ((PlaylistHolder) mHolder).title.setTextColor(themeTextColor);

            ViewGroup.LayoutParams params = ((PlaylistHolder) mHolder).thumbnail.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            ((PlaylistHolder) mHolder).thumbnail.setLayoutParams(params);
            try {
                if(!item.isNull("subText")) {
                    ((PlaylistHolder) mHolder).subtitle.setText(item.getString("subText"));
                    ((PlaylistHolder) mHolder).subtitle.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A missing "name" makes getString throw, and the catch clears the title so no text
            // from an earlier bind stays.
            try {
                ((PlaylistHolder) mHolder).title.setText(item.getString("name"));
            } catch (Exception e) {
                ((PlaylistHolder) mHolder).title.setText("");
            }
            // autoPlay stays false when the key is absent or JSON null; true shows the thumbnail
            // overlay and false hides it with GONE.
            boolean autoPlay = false;
            try {
                if(!item.isNull("autoPlay")) {
                    autoPlay = item.getBoolean("autoPlay");
                }
                if (autoPlay) {
                    ((PlaylistHolder) mHolder).thumbnailOverlay.setVisibility(View.VISIBLE);
                } else {
                    ((PlaylistHolder) mHolder).thumbnailOverlay.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // A missing "thumbnailHQ" makes getString throw, and the catch loads an empty URL
                // into the same view with the same arguments instead.
                String thumbnailHq = item.getString("thumbnailHQ");
                ImageLoader.loadUrlRounded(context, thumbnailHq, ((PlaylistHolder) mHolder).thumbnail,
                        4, context.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            } catch (Exception e){
                ImageLoader.loadUrlRounded(context, "", ((PlaylistHolder) mHolder).thumbnail,
                        4, context.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            }
        } else if (mHolder instanceof  DjHolder) {
            ((DjHolder) mHolder).rootView.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
            // DJ titles use the subtitle color, while playlist titles use the plain text color.
            int subtitleColor = ThemeManager.getSubtitleColor(context);
            ((DjHolder) mHolder).title.setTextColor(subtitleColor);

            // DJ thumbnails are square, with itemWidth on both sides.
            ViewGroup.LayoutParams params = ((DjHolder) mHolder).thumbnail.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth;
            ((DjHolder) mHolder).thumbnail.setLayoutParams(params);

            try {
                if(!item.isNull("subText")) {
                    ((DjHolder) mHolder).subtitle.setText(item.getString("subText"));
                    ((DjHolder) mHolder).subtitle.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                ((DjHolder) mHolder).title.setText(item.getString("title"));
            } catch (Exception e) {
                ((DjHolder) mHolder).title.setText("");
            }
            try {
                String thumbnailHq = item.getString("thumbnailHQ");
                // The rounding argument is half of R.dimen.thumbnail_dj_size, truncated to int,
                // with blue as the color and the DJ thumbnail image type.
                ImageLoader.loadUrlRounded(context, thumbnailHq, ((DjHolder) mHolder).thumbnail,
                        (int)(context.getResources().getDimension(R.dimen.thumbnail_dj_size)/2),
                        ContextCompat.getColor(context, R.color.blue), 0,
                        AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadUrlRounded(context, "", ((DjHolder) mHolder).thumbnail,
                        (int)(context.getResources().getDimension(R.dimen.thumbnail_dj_size)/2),
                        ContextCompat.getColor(context, R.color.blue), 0,
                        AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            }
        } else if (mHolder instanceof  GenreHolder) {
            // Genre rows pad the item view itself, with horizontalPadding left and right and
            // verticalPadding top and bottom.
            mHolder.itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            int themeTitleTextColor = ThemeManager.getTitleColor(context);
            ((GenreHolder) mHolder).videoName.setTextColor(themeTitleTextColor);

            ((GenreHolder) mHolder).overlayIcon.setColorFilter(Color.WHITE);

            ViewGroup.LayoutParams params = ((GenreHolder) mHolder).thumbnail.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            ((GenreHolder) mHolder).thumbnail.setLayoutParams(params);

            try {
                if(!item.isNull("subText")) {
                    ((GenreHolder) mHolder).subText.setText(item.getString("subText"));
                    ((GenreHolder) mHolder).subText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                ((GenreHolder) mHolder).videoName.setText(item.getString("title"));
            } catch (Exception e) {
                ((GenreHolder) mHolder).videoName.setText("");
            }
            // thumbnailHq stays null only if reading "thumbnailHQ" threw; then the catch has
            // already loaded an empty URL, and the block below tries "imageUrl", so the view gets
            // two load calls in that case.
            String thumbnailHq = null;
            try {
                thumbnailHq = item.getString("thumbnailHQ");
                ImageLoader.loadUrlRounded(context, thumbnailHq, ((GenreHolder) mHolder).thumbnail,
                        4, context.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
            } catch (Exception e){
                ImageLoader.loadUrlRounded(context, "", ((GenreHolder) mHolder).thumbnail,
                        4, context.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
            }
            if (thumbnailHq == null) {
                try {
                    ImageLoader.loadUrlRounded(context, item.getString("imageUrl"), ((GenreHolder) mHolder).thumbnail,
                            4, context.getResources().getColor(R.color.transparent),
                            0, AppUtils.ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
                } catch (Exception e){
                    ImageLoader.loadUrlRounded(context, "", ((GenreHolder) mHolder).thumbnail,
                            4, context.getResources().getColor(R.color.transparent),
                            0, AppUtils.ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
                }
            }
            ((GenreHolder) mHolder).overlayIcon.setVisibility(View.GONE);
        } else if (mHolder instanceof  TextMessageHolder) {
            TextMessageHolder holder = (TextMessageHolder) mHolder;
            // optString with a default never throws, so a missing "title" shows empty text.
            String text = item.optString("title", "");
            holder.text.setText(text);
            holder.text.setTextColor(ThemeManager.getSubtitleColor(context));
        } else if (mHolder instanceof  TextHintHolder) {
            TextHintHolder holder = (TextHintHolder) mHolder;
            String text = item.optString("hint", "");
            holder.text.setText(text);
            holder.text.setTextColor(ThemeManager.getSubtitleColor(context));
        } else if (mHolder instanceof  ChampionPlaylistHolder) {
            // Champion playlist rows read every field with opt* defaults, so a sparse item binds
            // without reaching any catch.
            ChampionPlaylistHolder holder = (ChampionPlaylistHolder) mHolder;

            String ownerImageUrl = item.optString("ownerThumbnail", "");
            String ownerName = item.optString("ownerName", "");
            String playlistName = item.optString("name", "");
            String owner = item.optString("owner", "");
            boolean onPopularRanking = item.optBoolean("onPopularRanking", false);
            boolean onNewestRanking = item.optBoolean("isOnNewestRanking", false);
            boolean isOnMyBeat = item.optBoolean("isOnMyBeat", false);
            String playlistId = item.optString("id", "");
            // "-1" is the sentinel for no ranking; the fallback branch below reads it as an int
            // with the same default.
            String ranking = item.optString("ranking", "-1");
            item.optString("cover", "");
            item.optInt("itemCount", 0);
            boolean isSubmitted = item.optBoolean("isSubmitted", false);

            ((MainPage) context).setChampionPlaylistId(playlistId);


            // name
            holder.ownerName.setText(ownerName);
            holder.playlistName.setText(playlistName);
            holder.ownerName.setTextColor(ThemeManager.getTitleColor(context));

            // thumbnail
            if (isOnMyBeat) {
                // When isOnMyBeat is true the photo comes from MainPage.profileImageUrl rather
                // than the item's ownerThumbnail.
                ImageLoader.loadImageWithFallback(
                        context,
                        ((MainPage) context).profileImageUrl,
                        holder.profilePhoto,
                        40,
                        context.getResources().getColor(R.color.transparent),
                        0,
                        AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
            } else {
                // An empty value and the literal string "null", which optString returns for a JSON
                // null, both fall back to the bundled default circle drawable.
                if (ownerImageUrl.equals("") || ownerImageUrl.equals("null")) {
                    ImageLoader.loadResourceRounded(
                            context, R.drawable.song_default_circle,
                            holder.profilePhoto,
                            40, context.getResources().getColor(R.color.transparent),
                            0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
                } else {
                    ImageLoader.loadImageWithFallback(
                            context, ownerImageUrl,
                            holder.profilePhoto,
                            40, context.getResources().getColor(R.color.transparent),
                            0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
                }
            }
            // The photo's listener is set in every case, isOnMyBeat included, and always opens the
            // item's owner.
            holder.profilePhoto.setOnClickListener(createOwnerClickListener(owner));

            // ranking
            if (onPopularRanking) {
                // Popular ranking wins over newest when both flags are set; the icon is tinted
                // badge red and the raw "ranking" string is shown, for example "3" rather than
                // "No.3".
                holder.rankingLayout.setVisibility(View.VISIBLE);
                holder.rankingIcon.setColorFilter(ContextCompat.getColor(context, R.color.badge_red));
                ImageLoader.loadResourceImage(
                        context, R.drawable.icon_tab_popular, holder.rankingIcon,
                        AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                holder.rankingText.setTextColor(ThemeManager.getTitleColor(context));
                holder.rankingText.setText(ranking);
            } else if (onNewestRanking) {
                holder.rankingLayout.setVisibility(View.VISIBLE);
                // A transparent color filter replaces the red tint a recycled view may still carry
                // from the popular branch.
                holder.rankingIcon.setColorFilter(ContextCompat.getColor(context, R.color.transparent));
                ImageLoader.loadResourceImage(
                        context, R.drawable.icon_tab_newest, holder.rankingIcon,
                        AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                holder.rankingText.setTextColor(ThemeManager.getTitleColor(context));
                holder.rankingText.setText(ranking);
            } else {
                // A null or non-integer "ranking" counts as -1; only this branch reads it as a
                // number, the two ranking tabs show it as raw text.
                int rank = item.optInt("ranking", -1);
                if (rank != -1) {
                    holder.rankingLayout.setVisibility(View.VISIBLE);
                    holder.rankingIcon.setColorFilter(ContextCompat.getColor(context, R.color.transparent));
                    ImageLoader.loadResourceImage(
                            context, R.drawable.icon_ranking, holder.rankingIcon,
                            AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                    holder.rankingText.setTextColor(Color.BLUE);
                    // Example: ranking 3 shows "No.3"; formatting with the default locale lets the
                    // digits follow the device's locale.
                    holder.rankingText.setText(String.format(Locale.getDefault(), "No.%d", rank));
                } else {
                    holder.rankingLayout.setVisibility(View.GONE);
                }
            }

            // vote button
            if (isOnMyBeat) {
                // On isOnMyBeat items, a submitted playlist shows the vote text, hides the icon
                // and clears the icon's listener.
                if (isSubmitted) {
                    holder.voteText.setVisibility(View.VISIBLE);
                    holder.voteText.setTextColor(ThemeManager.getTitleColor(context));
                    holder.voteIcon.setVisibility(View.GONE);
                    holder.voteIcon.setOnClickListener(null);
                } else {
                    holder.voteText.setVisibility(View.GONE);
                    holder.voteIcon.setVisibility(View.VISIBLE);
                    holder.voteIcon.setColorFilter(ThemeManager.getTitleColor(context));
                    ImageLoader.loadResourceImage(
                            context, R.drawable.icon_arrow_upward, holder.voteIcon,
                            AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                    // The upward arrow calls MixerBoxUtils.toggleMeTopFan with an ActionCallback
                    // that holds both vote views, capturing playlistId and the holder from this
                    // bind.
                    holder.voteIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context1 = context;
                            ActionCallback actionCallback = new ActionCallback(26,
                                    holder.voteIcon, holder.voteText);
                            MixerBoxUtils.toggleMeTopFan(context1, playlistId, actionCallback);
                        }
                    });
                }
            } else {
                holder.voteText.setVisibility(View.GONE);
                holder.voteIcon.setVisibility(View.VISIBLE);
                // Other items show a join icon picked by ThemeManager.themeMode, the dark drawable
                // in dark mode and the light one otherwise, and a tap goes through
                // createPlaylistClickListener with the playlist id and name.
                ImageLoader.loadResourceImage(
                        context,
                        ThemeManager.themeMode
                                == ThemeManager.ThemeMode.Dark.ordinal() ?
                                R.drawable.ic_join_me_top_fan_dark_mode :
                                R.drawable.ic_join_me_top_fan_light_mode,
                        holder.voteIcon,
                        AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                holder.voteIcon.setOnClickListener(
                        createPlaylistClickListener(playlistId, playlistName));

            }

            // more button
            boolean isMyPlaylist = owner.equals(((MainPage) context).userId);

            // INVISIBLE keeps the icon's space in the row, so hiding it on the user's own
            // playlists and isOnMyBeat items does not shift the layout.
            if (isMyPlaylist || isOnMyBeat) {
                holder.moreIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.moreIcon.setVisibility(View.VISIBLE);
            }
            // The same ItemClickListener class as createPlaylistClickListener, but built with the
            // owner instead of the playlist name.
            holder.moreIcon.setOnClickListener(new ItemClickListener(4, this, playlistId, owner));
        } else if (mHolder instanceof PodcastHolder) {
            PodcastHolder holder = (PodcastHolder) mHolder;
            // Podcast rows get four times the vertical padding at the bottom: 5dp on top and 20dp
            // below.
            holder.rootView.setPadding(
                    horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding * 4);

            TextView followButton = holder.followButton;
            TextView subText = holder.subText;
            ImageView thumbnail = holder.thumbnail;
            holder.videoName.setTextColor(ThemeManager.getTitleColor(context));

            // Every read here checks isNull first, so a missing or JSON null key leaves that view
            // as it was; the catch only covers getString on "title".
            try {
                // setting name
                if (!item.isNull("title")) {
                    holder.videoName.setText(item.getString("title"));
                }

                // setting image
                if (!item.isNull("image_original_url")) {
                    // "image_original_url" is preferred over "image_url"; with neither present, no
                    // image load is started.
                    ImageLoader.loadUrlRounded(context, item.optString("image_original_url"), holder.thumbnail,
                            4, context.getResources().getColor(R.color.transparent),
                            0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                } else if (!item.isNull("image_url")) {
                    ImageLoader.loadUrlRounded(context, item.optString("image_url"), holder.thumbnail,
                            4, context.getResources().getColor(R.color.transparent),
                            0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }

                // setting sub text
                if (!item.isNull("publisher")) {
                    subText.setText(item.optString("publisher"));
                } else {
                    subText.setVisibility(View.GONE);
                }

                // The follow button is bound only when the item has an "mbId" and the context is a
                // MainPage; "from" defaults to "grid" as the entry value passed along.
                if (!item.isNull("mbId")) {
                    String mbId = item.optString("mbId");
                    String artwork = item.optString("image_url", "");
                    String publisher = item.optString("publisher", "");
                    String itunesId = item.optString("id", "");
                    String title = item.optString("title", "");
                    String enterFrom = item.optString("from", "grid");
                    if (context instanceof MainPage) {
                        MixerBoxUtils.bindPodcastFollow(
                                context, followButton,
                                mbId, itunesId, publisher, artwork, title, enterFrom);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            subText.setVisibility(View.GONE);

            // The hint needs all three: the item sets "showHint", the podcast category hint has
            // already been shown, and the click hint has not. TooltipDismissListener sets that
            // last flag, which stops later binds from posting it again.
            boolean showHint = item.optBoolean("showHint", false);
            if (showHint && PreferenceCache.getBoolean(context, "hasshowpodcastcategoryhint", false) && !PreferenceCache.getBoolean(context, "hasshowclickpodcasthint", false)) {
                // Posting runs the tooltip on a later turn of the main thread, after this bind
                // returns, anchored on the row view.
                holder.rootView.post(new TooltipRunnable(this, holder.rootView));
            }
        } else if (mHolder instanceof WebChannelHolder) {
            WebChannelHolder holder = (WebChannelHolder) mHolder;
            View itemView = mHolder.itemView;
            holder.title.setTextColor(ThemeManager.getTitleColor(context));
            // This cast needs the container's parent to be a ConstraintLayout, and the cast below
            // needs the RecyclerView to use a GridLayoutManager.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.container.getLayoutParams();
            lp.height = itemHeight;
            lp.width = itemWidth;
            holder.container.setLayoutParams(lp);

            GridLayoutManager.LayoutParams itemLp = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            // Only the width is fixed on the item view, so the cell is itemWidth wide and its
            // height follows its content.
            itemLp.width = itemWidth;
            itemView.setLayoutParams(itemLp);
            try {
                if (!item.isNull("mainTitle")) {
                    holder.title.setText(item.getString("mainTitle"));
                }
                // "thumbnailHQ" is preferred over "thumbnail"; with neither present, no image load
                // is started.
                if (!item.isNull("thumbnailHQ")) {
                    ImageLoader.loadUrlRounded(
                            context, item.optString("thumbnailHQ"), holder.thumbnail,
                            4, context.getResources().getColor(R.color.transparent),
                            0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                } else if (!item.isNull("thumbnail")) {
                    ImageLoader.loadUrlRounded(
                            context, item.optString("thumbnail"), holder.thumbnail,
                            4, context.getResources().getColor(R.color.transparent),
                            0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }
                if (!item.isNull("subTitle")) {
                    String subTitle = item.optString("subTitle");
                    // An empty "subTitle" string hides the view the same way a missing or null one
                    // does.
                    if (!TextUtils.isEmpty(subTitle)) {
                        holder.subtitle.setVisibility(View.VISIBLE);
                        holder.subtitle.setText(subTitle);
                    } else {
                        holder.subtitle.setVisibility(View.GONE);
                    }
                } else {
                    holder.subtitle.setVisibility(View.GONE);
                }
                // When present, the subscript text is set without changing its visibility; absent
                // or JSON null hides it.
                if (!item.isNull("subscript")) {
                    holder.subscript.setText(item.optString("subscript"));
                } else {
                    holder.subscript.setVisibility(View.GONE);
                }
                // Web channel cells get 10dp of padding at the bottom only, replacing any padding
                // on the other sides.
                itemView.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(context, 10));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mHolder instanceof RadioStationHolder) {
            RadioStationHolder holder = (RadioStationHolder) mHolder;

            // Radio rows drop side and top padding and keep 10dp at the bottom, unlike the podcast
            // rows whose layout they share.
            int bottomPadding = MixerBoxUtils.dpToPx(context, 10);
            holder.rootView.setPadding(0, 0, 0, bottomPadding);
            // The follow button template is looked up from the root on each bind and hidden, since
            // RadioStationHolder never binds it.
            holder.rootView.findViewById(R.id.podcast_follow_btn_template).setVisibility(View.GONE);

            int themeTextColor = ThemeManager.getSubtitleColor(context);
            holder.videoName.setTextColor(themeTextColor);

            ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
            params.width = itemWidth;
            // Radio thumbnails are square, itemWidth on both sides, like DJ thumbnails.
            params.height = itemWidth;
            holder.thumbnail.setLayoutParams(params);

            try {
                if(!item.isNull("subText")) {
                    holder.subText.setText(item.getString("subText"));
                    holder.subText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                holder.videoName.setText(item.getString("title"));
                // When "title" reads, the name wraps its content up to two lines; a missing title
                // throws before this and only clears the text.
                ViewGroup.LayoutParams layoutParams = holder.videoName.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.videoName.setLayoutParams(layoutParams);
                holder.videoName.setMaxLines(2);
            } catch (Exception e) {
                holder.videoName.setText("");
            }

            try {
                String thumbnail = item.getString("thumbnail");

                ImageLoader.loadUrlRounded(context, thumbnail, holder.thumbnail,
                        4, ContextCompat.getColor(context, R.color.blue), 0, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader.loadUrlRounded(context, "", holder.thumbnail,
                        4, ContextCompat.getColor(context, R.color.blue), 0, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            }
        } else if (mHolder instanceof CommentFieldHolder) {
            // Without a MainPage context the row is left unbound, since the profile image and the
            // send listener both take the MainPage.
            if (!(context instanceof MainPage)) return;
            MainPage mainPage= ((MainPage) context);
            String userThumbnailUrl = mainPage.profileImageUrl;
            // The item's "commentId" is passed to SendCommentClickListener as the thread id, empty
            // when absent.
            String threadId = item.optString("commentId");
            boolean isMeTopFans = item.optBoolean("isMeTopFans");

            // TextUtils.isEmpty covers both null and empty, and either falls back to the default
            // circle drawable.
            if (!TextUtils.isEmpty(userThumbnailUrl)) {
                ImageLoader.loadUrlRounded(mainPage, userThumbnailUrl,
                        ((CommentFieldHolder) mHolder).userThumbnail, 35,
                        mainPage.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            } else {
                ImageLoader.loadResourceRounded(mainPage, R.drawable.song_default_circle,
                        ((CommentFieldHolder) mHolder).userThumbnail,
                        35, mainPage.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            }

            CommentFieldHolder holder = (CommentFieldHolder) mHolder;
            SearchTextWatcher watcher = new SearchTextWatcher(this, holder);
            holder.editText.addTextChangedListener(watcher);
            SendCommentClickListener listener
                    = new SendCommentClickListener(this, mHolder, threadId,
                    isMeTopFans, mainPage);
            holder.sendButton.setOnClickListener(listener);
            holder.editText.setShowSoftInputOnFocus(true);
            // Sets the initial enabled state from whatever text the field already holds, so an
            // empty field starts disabled.
            updateSendButton(holder);

            if (ThemeManager.isDarkTheme()) {
                holder.textContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
            }
            holder.editText.setTextColor(ThemeManager.getSubtitleColor(mainPage));
        } else if (mHolder instanceof CommentHolder) {
            CommentHolder holder = (CommentHolder) mHolder;
            String commentId = item.optString("commentId");
            int likeCnt = 0;
            // likeCnt stays 0 unless "reaction" is an object holding a "like" number; a "reaction"
            // that is not an object gives null from optJSONObject and is skipped.
            if (item.has("reaction")) {
                JSONObject reaction = item.optJSONObject("reaction");
                if (reaction != null) likeCnt = reaction.optInt("like", 0);
            }
            // Only a "myReactionMode" of exactly "like" counts as liked; any other mode shows the
            // like button unpressed.
            boolean isLike = item.has("myReactionMode")
                    && item.optString("myReactionMode").equals("like");
            String userMessage = item.isNull("message") ? "" : item.optString("message");
            // createdAt arrives in seconds and is turned into milliseconds, so 60 becomes 60000; a
            // missing value gives 0.
            long createdAt = item.optLong("createdAt") * 1000L;
            // Any "membership" key, whatever its value, marks a top fan and switches the row to
            // the blue background, black text and visible badge below.
            boolean isMeTopFans = item.has("membership");
            JSONObject operator = item.optJSONObject("operator");
            // FollowRequest wraps the "operator" object and supplies the thumbnail, name, id and
            // isArtist read by this row and openUserProfile.
            FollowRequest user = operator != null ? new FollowRequest(operator) : null;
            String userImageUrl = user != null ? user.thumbnail : "";


            if (!TextUtils.isEmpty(userImageUrl)) {
                ImageLoader.loadUrlRounded(context, userImageUrl,
                        holder.userThumbnail, 20, context.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            } else {
                ImageLoader.loadResourceRounded(context, R.drawable.song_default_circle,
                        holder.userThumbnail, 20, context.getResources().getColor(R.color.transparent),
                        0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            }
            // Without an "operator" there is no user to open, so the thumbnail gets no listener.
            holder.userThumbnail.setOnClickListener(user != null ? new SwitchClickListener2(2, this, user) : null);

            // Colors go in priority order: top fan first, then dark theme, then the light gray
            // background with divider gray like count text.
            int unselectedBackGroundDrawable = R.drawable.bg_circled_light_gray;
            int unselectedLikeTextColor;
            if (isMeTopFans) {
                unselectedBackGroundDrawable = R.drawable.bg_circled_soical_comment_top_fans_blue;
                unselectedLikeTextColor = context.getResources().getColor(R.color.black);
            } else if (ThemeManager.isDarkTheme()) {
                unselectedBackGroundDrawable = R.drawable.bg_circled_dark_gray;
                unselectedLikeTextColor = ThemeManager.getSubtitleColor(context);
            } else {
                unselectedLikeTextColor = context.getResources().getColor(R.color.divider_gray);
            }
            holder.messageContainer.setBackgroundResource(unselectedBackGroundDrawable);
            holder.likeCountContainer.setBackgroundResource(unselectedBackGroundDrawable);
            holder.likeCount.setTextColor(unselectedLikeTextColor);

            // user is null when the comment has no "operator" object, and the name is then empty.
            SpannableString spannable = new SpannableString(user != null ? user.name : "");
            // The name span drops the underline and draws fake bold; a tap opens the profile with
            // clickFrom "text".
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setFakeBoldText(true);
                }

                @Override
                public void onClick(@NonNull View view) {
                    openUserProfile(user, "text");
                }
            };
            // The span covers the whole name; LinkMovementMethod below is what lets the TextView
            // deliver taps to it.
            spannable.setSpan(clickableSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.userName.setText(spannable);
            holder.userName.setTextColor(isMeTopFans ?
                    context.getResources().getColor(R.color.black): ThemeManager.getSubtitleColor(context));
            holder.userName.setMovementMethod(LinkMovementMethod.getInstance());

            holder.message.setText(userMessage);
            holder.message.setTextColor(isMeTopFans ?
                    context.getResources().getColor(R.color.black): ThemeManager.getSubtitleColor(context));

            // Relative text such as "5 minutes ago", with seconds as the smallest unit, measured
            // against the device clock at bind time, so it changes only when the row is bound
            // again.
            CharSequence timestamp = DateUtils.getRelativeTimeSpanString(
                    createdAt, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
            holder.timestamp.setText(timestamp);
            if (isMeTopFans) {
                TextColorHelper.applyTextColor(context, R.color.text_gray, holder.timestamp);
            } else if (ThemeManager.isDarkTheme()) {
                TextColorHelper.applyTextColor(context, R.color.rank_gray, holder.timestamp);
            } else {
                TextColorHelper.applyTextColor(context, R.color.gray, holder.timestamp);
            }

            // Replies are hidden here: both the reply button and the reply list are set to GONE on
            // every bind.
            holder.replyButton.setVisibility(View.GONE);
            holder.replyView.setVisibility(View.GONE);
            int badgeVisibility = isMeTopFans ? View.VISIBLE : View.GONE;
            holder.userBadge.setVisibility(badgeVisibility);

            // Hands the like state and count to bindCommentReactions, which wires the like button
            // and the count bubble.
            bindCommentReactions(isLike, holder, commentId, likeCnt, item);
        }
    }

    /**
     * Sets the like button's text and Boolean tag from isLike, then builds the LikeClickListener
     * that toggles it. The tag is what LikeClickListener reads to choose between react and
     * undoReact.
     */
    public final void bindCommentReactions(
            boolean isLike, CommentHolder holder,
            final String commentId, int likeCnt, final JSONObject comment) {
        if (isLike) {
            holder.likeButton.setText(context.getResources().getString(R.string.podcast_comment_liked));
        } else {
            holder.likeButton.setText(context.getResources().getString(R.string.podcast_comment_like));
        }
        holder.likeButton.setTag(isLike);

        // The one-element array is a mutable box that the listener and its failure runnables all
        // change; a new box on each bind resets the count to the item's value.
        final int[] likeCounts = new int[]{likeCnt};
        holder.likeButton.setOnClickListener(new LikeClickListener(this, likeCounts, holder, commentId, comment));
        // A zero count hides the count bubble, and its click listener is attached only when the
        // bubble is shown.
        if (likeCnt > 0) {
            holder.likeCountContainer.setVisibility(View.VISIBLE);
            holder.likeCount.setText("" + likeCnt);
            holder.likeCountContainer.setOnClickListener(new RunnableClickListener(4, this, commentId));
        } else {
            holder.likeCountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper used by LikeClickListener and the rollback runnables to redraw a comment row;
     * it mirrors bindCommentReactions but leaves the count bubble's click listener as it was.
     * Example: liked with count 1, unliking calls it with false and 0, which shows the like text
     * and hides the count.
     */
    public static void updateLikeState(
            MixedGridAdapter adapter, boolean toLike, CommentHolder holder, int likeCnt) {
        Context context = adapter.context;
        boolean pressed;
        if (!toLike) {
            holder.likeButton.setText(context.getResources().getString(R.string.podcast_comment_like));
            pressed = false;
        } else {
            holder.likeButton.setText(context.getResources().getString(R.string.podcast_comment_liked));
            pressed = true;
        }
        holder.likeButton.setTag(pressed);
        if (likeCnt > 0) {
            holder.likeCountContainer.setVisibility(View.VISIBLE);
            holder.likeCount.setText("" + likeCnt);
        } else {
            holder.likeCountContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Logs likeComment or unlikeComment with commentId, mbId and guid copied only when the comment
     * has those keys. If building the params throws, nothing is logged, and an exception from
     * tracking is swallowed so the like tap still completes.
     */
    public static void reportCommentLike(
            MixedGridAdapter adapter, JSONObject comment, boolean isLike) {
        JSONObject param = new JSONObject();
        try {
            if (comment.has("commentId")) {
                param.put("commentId", comment.optString("commentId", ""));
            }
            if (comment.has("mbId")) {
                param.put("mbId", comment.optString("mbId", ""));
            }
            if (comment.has("guid")) {
                param.put("guid", comment.optString("guid", ""));
            }
        } catch (Exception e) {
            return;
        }

        try {
            if (isLike) {
                MixerBoxUtils.trackEvent(adapter.context, "likeComment", param);
            } else {
                MixerBoxUtils.trackEvent(adapter.context, "unlikeComment", param);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Trims before checking, so text of only spaces or line breaks keeps the button disabled at
     * half opacity; any other character enables it at full opacity.
     */
    public static void updateSendButton(CommentFieldHolder holder) {
        String text = holder.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            holder.sendButton.setEnabled(false);
            holder.sendButton.setAlpha(0.5f);
        } else {
            holder.sendButton.setEnabled(true);
            holder.sendButton.setAlpha(1.0f);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the item by the index stored in the view's tag. Champion playlists open as playlists,
     * podcasts log clickDiscoverPodcast and then open, and every other type opens directly through
     * MixerBoxApi2.openItem.
     */
    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        JSONObject data = items.get(position);
        if (data.optString("type", "").equals("mixerbox_champion_playlist")) {
            try {
                // The toString round trip gives a separate copy, so rewriting "type" to "playlist"
                // for opening leaves the stored item, and its view type, unchanged.
                JSONObject item = new JSONObject(data.toString());
                item.putOpt("type", "playlist");
                MixerBoxApi2.openItem(context, item, null, null, null);
            } catch (Exception ignored) {}
        } else if (data.optString("type", "").equals("podcast")) {
            JSONObject param = new JSONObject();
            try {
                String podcastId = data.optString("id");
                String title = data.optString("title");
                String publisher = data.optString("publisher");
                param.put("podcast_id", podcastId);
                // podcast_id and mbId both take the item's "id", while itunes_id comes from its
                // own key.
                param.put("mbId", podcastId);
                param.put("itunes_id", data.optString("itunes_id"));
                param.put("title", title);
                // A recommendation item reports the category "recommendation" instead of its own
                // "category".
                if (data.optBoolean("isRecommendation", false)) {
                    param.put("category", "recommendation");
                } else {
                    param.put("category", data.optString("category"));
                }
                param.put("publisher", publisher);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event is logged even if building param threw partway, carrying whichever fields
            // were put before the exception.
            MixerBoxUtils.trackEvent(context, "clickDiscoverPodcast", param);
            MixerBoxApi2.openItem(context, data, null, null, null);
        } else {
            MixerBoxApi2.openItem(context, data, null, null, null);
            if (data.optString("type", "").equals("podcast")) {
                JSONObject param = new JSONObject();
                try {
                    String groupId = data.optString("show_id");
                    param.put("podcast_id", groupId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(context, "ClickPodcastFromTab", param);
            }
        }
    }

    public static final class CommentFieldHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView userThumbnail;
        public final ProgressBar sendingProgress;
        public final EditText editText;
        public final ImageView sendButton;

        public final View textContainer;

        public CommentFieldHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            userThumbnail = itemView.findViewById(R.id.comment_field_user_thumbnail);
            sendingProgress = itemView.findViewById(R.id.comment_field_sending_progress_bar);
            editText = itemView.findViewById(R.id.comment_field_edit_text);
            sendButton = itemView.findViewById(R.id.comment_field_send_button);
            textContainer = itemView.findViewById(R.id.comment_field_text_container);
        }

    }

    /**
     * Holder for unknown types; it binds no views, though onBindViewHolder still stores its
     * position tag, so taps reach onClick.
     */
    public static final class EmptyHolder extends RecyclerView.ViewHolder{
        public EmptyHolder(View itemView){
            super(itemView);
        }
    }

    /**
     * likeButton carries a Boolean tag of the current liked state, set by bindCommentReactions and
     * updateLikeState and read by LikeClickListener.
     */
    public static final class CommentHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView userThumbnail;
        public final TextView userName;
        public final TextView timestamp;
        public final View userBadge;
        public final View messageContainer;
        public final TextView message;
        public final TextView replyButton;
        public final RecyclerView replyView;
        public final View likeCountContainer;
        public final TextView likeCount;

        public final TextView likeButton;

        public CommentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            userThumbnail = itemView.findViewById(R.id.user_thumbnail);
            userName = itemView.findViewById(R.id.user_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userBadge = itemView.findViewById(R.id.user_badge);
            messageContainer =itemView.findViewById(R.id.message_container);
            message = itemView.findViewById(app.draritra.R.id.message);
            replyButton = itemView.findViewById(R.id.reply);
            replyView = itemView.findViewById(R.id.reply_view);

            likeButton = itemView.findViewById(R.id.tv_like);
            likeCount = itemView.findViewById(R.id.tv_like_cnt);
            likeCountContainer = itemView.findViewById(R.id.like_cnt_container);
        }
    }

    /**
     * Logs SocialCommentClickUser with the click source and the user's id and artist flag, then
     * opens the signed-in user's own profile when the id matches MainPage.userId. Any other user
     * opens through MixerBoxApi2.open with a target of ref, name and type.
     */
    public final void openUserProfile(FollowRequest user, String clickFrom) {
        JSONObject param = new JSONObject();

        try {
            param.put("clickFrom",clickFrom);

            param.put("djId",user.id);
            param.put("djIsArtist",user.isArtist);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(context,"SocialCommentClickUser",param);

        // Ids are compared with equals, so the match is exact and case sensitive.
        if (user.id.equals(((MainPage) context).userId)) {
            ((MainPage) context).openMyProfile();
        } else {
            // An artist opens as a DJ page, anyone else as a user page (both through the deep
            // links MixerBoxApi2 builds).
            JSONObject target = new JSONObject();
            try {
                target.put("ref", user.id);
                target.put("name", user.name);
                if (user.isArtist) {
                    target.put("type", "dj");
                } else {
                    target.put("type", "user");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MixerBoxApi2.open(context, target, null, null, null);
        }
    }

    /**
     * Builds a fresh owner listener on each bind, so a recycled row's photo never keeps an earlier
     * owner.
     */
    @NonNull
    public final ClickHandler2 createOwnerClickListener(String owner) {
        return new ClickHandler2(0, this, owner);
    }

    @NonNull
    public final ItemClickListener createPlaylistClickListener(String playlistId, String playlistName) {
        return new ItemClickListener(1, this, playlistId, playlistName);
    }
}
