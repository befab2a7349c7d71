/*
 * Backs the onboarding search results list, which shows songs, playlists or artists depending on
 * contentMode. getItemCount and getItemViewType both read contentMode; onCreateViewHolder builds
 * and sizes a holder for that view type, and onBindViewHolder fills it from the matching list by
 * position. Video and playlist rows register the adapter itself as their click listener and carry
 * their position in the view tag. onClick reads that tag, calls MixerBoxUtils.trackEvent, writes
 * the onboarding preference flags, fills the activity's mIntent with the chosen item and opens the
 * main page. Clicks do anything only when the context is a SearchOnboardingActivity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchOnboardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final Context         context;
    /**
     * The song and playlist lists are filled or replaced from outside. The count and view type are
     * recomputed from them and from contentMode on each call, so after changing either, the caller
     * has to notify the adapter.
     */
    public ArrayList<SongItem> songs;
    public ArrayList<PlaylistItem> playlists;
    public final ArrayList<ArtistItem> artists;
    public final int videoThumbWidth;
    public final int videoThumbHeight;
    public final int squareThumbSize;
    public final LayoutInflater  inflater;
    public final Typeface        typeface;
    /**
     * 0 selects songs, 1 playlists and 2 artists; any other value gives an empty list.
     */
    public int                   contentMode = 0;
    public final int dpThumbSize;

    public SearchOnboardingAdapter(Context context) {
        this.context = context;
        this.songs = new ArrayList<>();
        this.playlists = new ArrayList<>();
        this.artists = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        // The typeface is loaded once here and shared by the title of every holder.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Two video thumbnails fit across with 40 dp of spacing in total. On a screen 1080 px wide
        // at density 3, 40 dp is 120 px, so the width is (1080 - 120) / 2 = 480 px and the height
        // is 480 * 9 / 16 = 270 px.
        this.videoThumbWidth = (metrics.widthPixels - MixerBoxUtils.dpToPx(context, 40)) / 2;
        this.videoThumbHeight = (this.videoThumbWidth * 9) / 16;
        // Three square tiles fit across with 60 dp of spacing: in the same example, (1080 - 180) /
        // 3 = 300 px.
        this.squareThumbSize = (metrics.widthPixels - MixerBoxUtils.dpToPx(context, 60)) / 3;
        // This is the screen width in dp, split six ways after 60 is taken off: 1080 / 3 = 360,
        // then (360 - 60) / 6 = 50, with integer division truncating. The result is the size
        // passed to the rounded playlist image loader.
        int screenWidth = (int) (metrics.widthPixels / context.getResources().getDisplayMetrics().density);
        dpThumbSize = (screenWidth - 60) / 6;
    }

    @Override
    public int getItemCount() {
        if (contentMode == 0) {
            return songs.size();
        } else if (contentMode == 1) {
            return playlists.size();
        } else if (contentMode == 2) {
            return artists.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any mode other than 0 or 1 maps to the artist type, so the final else branch in
        // onCreateViewHolder also covers unexpected modes.
        if (contentMode == 1) {
            return AppUtils.MediaType2.PLAYLIST_TYPE.ordinal();
        } else if (contentMode == 0) {
            return AppUtils.MediaType2.VIDEO_TYPE.ordinal();
        } else
            return AppUtils.MediaType2.ARTIST_TYPE.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This dispatches on the holder class rather than on contentMode; each holder was created
        // for the view type that the mode gave at that time.
        if (holder instanceof VideoViewHolder) {
            SongItem song = songs.get(position);
            VideoViewHolder mHolder = (VideoViewHolder) holder;
            mHolder.title.setText(song.getName());
            mHolder.duration.setVisibility(View.VISIBLE);
            mHolder.duration.setText(MixerBoxUtils.formatDuration(song.duration));
            // onClick reads this position back to find the song, so the tag is set again on every
            // bind of a recycled row.
            mHolder.root.setTag(position);
            String thumbUrl = song.thumbnailUrl;
            // An empty thumbnailUrl is replaced by a medium-size thumbnail address built from the
            // song's youtubeId.
            if (thumbUrl.equals("")) {
                thumbUrl = "http://i.ytimg.com/vi/" + song.youtubeId + "/mqdefault.jpg";
            }
            ImageLoader.loadImageOptionalCrossFade(context, thumbUrl, mHolder.thumbnail, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
        } else if (holder instanceof PlaylistViewHolder) {
            PlaylistItem playlist = playlists.get(position);
            PlaylistViewHolder mHolder = (PlaylistViewHolder) holder;
            mHolder.title.setText(playlist.ownerName);
            // itemView is the same view as root, which has this adapter as its click listener.
            holder.itemView.setTag(position);
            String thumbUrl = playlist.ownerThumbnail;
            // When ownerThumbnail is null or empty, the playlist cover is used instead.
            if (thumbUrl == null || thumbUrl.length() == 0) {
                thumbUrl = playlist.cover;
            }
            ImageLoader.loadUrlRounded(context, thumbUrl, mHolder.thumbnail, dpThumbSize,
                    context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else if (holder instanceof ArtistViewHolder) {
            ArtistItem artist = artists.get(position);
            TextView title = ((ArtistViewHolder) holder).title;
            // Artist items carry no data that could be bound.
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the boxed Integer set in onBindViewHolder, and the cast unboxes it. Artist
        // rows never get this listener, so only video and playlist tags arrive here.
        int position = (int) view.getTag();
        if (contentMode == 0) {
            SongItem song = songs.get(position);
            if (context instanceof SearchOnboardingActivity) {
                SearchOnboardingActivity activity = (SearchOnboardingActivity) context;
                JSONObject properties = new JSONObject();
                // A failure while building or sending the event properties is printed and ignored,
                // so the click still goes on.
                try {
                    properties.put("songId", song.songId);
                    properties.put("songName", song.getName());
                    MixerBoxUtils.trackEvent(activity, "clickSearchItemInOnBoarding", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The steps run in this order: finishSearch, then the preference flags, then the
                // mIntent extras, and openMainPage last so that it receives the fully filled
                // mIntent.
                activity.finishSearch();
                PreferenceCache.putBoolean(activity, "showsearchonboardingoverlay", false);
                String musicId = song.youtubeId;
                JSONObject songData = song.toJson();
                String nextPlaylist;
                // A missing or null recommendedNextPlaylist, or one that getString fails on,
                // becomes an empty string, so this extra is always set.
                if (!songData.isNull("recommendedNextPlaylist")) {
                    try {
                        nextPlaylist = songData.getString("recommendedNextPlaylist");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        nextPlaylist = "";
                    }
                } else {
                    nextPlaylist = "";
                }
                PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
                PreferenceCache.putBoolean(activity, "onboardingfinish", true);
                // isLogIn is read from mIntent before this method adds its own extras, and it is
                // passed separately to openMainPage.
                boolean isLoggedIn = activity.mIntent.getBoolean("isLogIn");
                activity.mIntent.putString("musicId", musicId);
                activity.mIntent.putString("songItemData", song.toJson().toString());
                activity.mIntent.putBoolean("fromSearchOnboarding", true);
                // Both branches set tab 3 and fromSearchOnboarding alongside the chosen item's
                // data.
                activity.mIntent.putInt("tab", 3);
                activity.mIntent.putString("recommendedNextPlaylist", nextPlaylist);
                OnboardingHelper.openMainPage(activity, isLoggedIn, activity.mIntent);
            }
        } else if (contentMode == 1) {
            PlaylistItem playlist = playlists.get(position);
            if (context instanceof SearchOnboardingActivity) {
                SearchOnboardingActivity activity = (SearchOnboardingActivity) context;
                // Only the playlist path sets showd0guidefavorite; apart from that it writes the
                // same onboarding flags as the song path.
                PreferenceCache.putBoolean(activity, "showd0guidefavorite", true);
                String playlistId = playlist.id;
                String playlistName = playlist.name;
                JSONObject properties = new JSONObject();
                try {
                    properties.put("playlistId", playlistId);
                    properties.put("playlistName", playlistName);
                    MixerBoxUtils.trackEvent(activity, "clickSearchPlaylistItemInOnBoarding", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.finishSearch();
                PreferenceCache.putBoolean(activity, "showsearchonboardingoverlay", false);
                PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
                PreferenceCache.putBoolean(activity, "onboardingfinish", true);
                boolean isLoggedIn = activity.mIntent.getBoolean("isLogIn");
                activity.mIntent.putString("playlistId", playlistId);
                activity.mIntent.putString("playlistName", playlistName);
                activity.mIntent.putString("artistId", playlist.ownerId);
                activity.mIntent.putString("artist", playlist.ownerName);
                activity.mIntent.putString("itemCount", playlist.itemCount);
                activity.mIntent.putString("thumbnail", playlist.cover);
                activity.mIntent.putInt("play", -1);
                activity.mIntent.putBoolean("fromSearchOnboarding", true);
                activity.mIntent.putInt("tab", 3);
                OnboardingHelper.openMainPage(activity, isLoggedIn, activity.mIntent);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AppUtils.MediaType2.VIDEO_TYPE.ordinal()) {
            View v = inflater.inflate(R.layout.listitem_recycleview_video, parent, false);
            VideoViewHolder holder = new VideoViewHolder(v);
            // Adds 10 dp of padding on every side of a video row.
            int pad = MixerBoxUtils.dpToPx(context, 10);
            holder.root.setPadding(pad, pad, pad, pad);
            holder.thumbnail = v.findViewById(R.id.iv_thumbnail);
            // The thumbnail size is fixed from the screen width computed in the constructor, so
            // every tile has the same size whatever the image size.
            ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
            params.width = videoThumbWidth;
            params.height = videoThumbHeight;
            holder.thumbnail.setLayoutParams(params);

            holder.duration = v.findViewById(R.id.tv_time);
            holder.title = v.findViewById(R.id.tv_video_name);
            holder.title.setTypeface(typeface);
            v.setOnClickListener(this);
            return holder;
        } else if (viewType == AppUtils.MediaType2.PLAYLIST_TYPE.ordinal()) {
            View v = inflater.inflate(R.layout.listitem_recycleview_onboarding_playlist, parent, false);
            PlaylistViewHolder holder = new PlaylistViewHolder(v);
            holder.thumbnail = v.findViewById(R.id.iv_thumbnail);
            ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
            params.width = squareThumbSize;
            params.height = squareThumbSize;
            holder.thumbnail.setLayoutParams(params);

            holder.title = v.findViewById(R.id.tv_video_name);
            holder.title.setTypeface(typeface);
            v.setOnClickListener(this);
            return holder;
        } else {
            // Artist rows are not given a click listener.
            View v  = inflater.inflate(R.layout.listitem_recycleview_onboarding_artist, parent, false);
            ArtistViewHolder holder = new ArtistViewHolder(v);
            holder.thumbnail = v.findViewById(R.id.iv_thumbnail);
            ImageView imageViewOverlay = v.findViewById(R.id.overlay);
            ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
            params.width = squareThumbSize;
            params.height = squareThumbSize;
            holder.thumbnail.setLayoutParams(params);

            holder.title = v.findViewById(R.id.tv_video_name);
            holder.title.setTypeface(typeface);
            return holder;
        }
    }

    /**
     * Holds the views of one video row; root is the row view itself, which carries the position
     * tag.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView  title;
        public TextView  duration;
        public final View root;

        public VideoViewHolder(View v) {
            super(v);
            root = v;
        }
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView  title;
        public final View root;

        public PlaylistViewHolder(View v) {
            super(v);
            root = v;
        }
    }

    public final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView  title;
        public final View root;

        public ArtistViewHolder(View v) {
            super(v);
            root = v;
        }
    }

    /**
     * An empty item type; the artists list holds instances of it.
     */
    public final class ArtistItem {
    }
}
