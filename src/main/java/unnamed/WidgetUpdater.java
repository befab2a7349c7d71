/*
 * Builds the screen for writing a new social-feed post or editing an existing one, with an
 * optional attached song, playlist, episode or set of picked images, plus topic, audience and
 * curator controls. newInstance packs the media into the fragment arguments, onCreate reads them
 * back, and onCreateView wires the views and shows the media, with the first non-null of song,
 * playlist, episode and images winning. Picked images arrive through a sticky EventBus event,
 * ImageCompressTask downscales and compresses them into files named by position, and uploadImage
 * sends those files by index starting at 0. submitPost and curatePost build JSON bodies from the
 * shared fields and pass the replies to PostCallback and CurateCallback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetUpdater extends Fragment {

    public static final int INITIAL_INDEX = 0;

    public LinearLayout audienceSetting;

    public TextView audienceType;

    public EditText editText;

    public Switch pushSwitch;

    public Switch pinSwitch;

    public Spinner pinCriterionSpinner;

    public Spinner pinOrderSpinner;

    public TextView timePickerText;

    public Spinner topicSpinner;

    /**
     * Topic list from TopicRepository, set in onCreateView; getSelectedTopic returns null while it
     * is still null.
     */
    @Nullable
    public ArrayList<Topic> topics;

    public MainPage activity;

    public PlaylistItem playlistItem;

    public View progressBar;

    /**
     * Episode JSON rebuilt in onCreate from the text that newInstance stored; it stays null if
     * parsing fails.
     */
    public JSONObject episodeItem;

    public View rootView;

    public SongItem songItem;

    public boolean topicEnabled = true;

    public ViewGroup mediaContainer;

    /**
     * The media view currently inside mediaContainer; refreshLayout posts on it, so one of the
     * inflate methods must have set it before that call.
     */
    public View mediaItemView;

    public View miscContainer;

    public ConstraintLayout scrollContainer;


    public boolean isEditMode = false;

    /**
     * Post time in milliseconds, copied from the edited post in onCreateView; buildCurateParams
     * sends it in seconds and leaves it out while it is 0.
     */
    public long updatedAt = 0L;

    /**
     * The post being edited; onCreate reads its canCurate in edit mode and onCreateView reads its
     * message, canEdit, topic and updatedAt, so it has to be assigned before the fragment is
     * created.
     */
    public SocialFeedItem post;


    /**
     * True only when the user may curate (judged from the post in edit mode, otherwise from the
     * remote config) and topics are enabled; onCreateView builds the curator controls only when it
     * is true.
     */
    public boolean isCurator = false;

    /**
     * When true, the playlist and episode pickers are hidden, the audience row can appear, and
     * submitPost refuses to send a post that has no chosen plan keys.
     */
    public boolean audienceRequired = false;

    /**
     * Set by ImageCompressTask when a compressed file is over the configured size limit, so
     * onPostExecute can tell this failure apart from the others.
     */
    public boolean imageOverSizeLimit = false;

    /**
     * Source paths of the picked images, from newInstance or from the picker event; cleared when
     * compression fails.
     */
    public ArrayList<String> imageItems = new ArrayList<>();

    // file names of the compressed copies in the app's files directory
    public final ArrayList<String> tempImageNames = new ArrayList<>();

    /**
     * Every compressed image of the current pick, in pick order; in edit mode showImagePreview
     * shows it without compressing.
     */
    public final ArrayList<ImageItem> allImages = new ArrayList<>();

    /**
     * At most the first four entries of allImages, used for the grid preview.
     */
    public final ArrayList<ImageItem> previewImages = new ArrayList<>();

    /**
     * Upload ids that submitPost sends as image attachments; uploadImage(0) empties it to start a
     * new round.
     */
    public final ArrayList<String> attachmentIds = new ArrayList<>();

    /**
     * Channel the post is meant for; submitPost adds it to the URL, and onCreateView offers image
     * picking, only when the user owns this channel.
     */
    public String channelId = "";
    /** The message typed before the post editor opened. */
    public String draftText = "";

    /**
     * Keys of the chosen membership plans, rebuilt by updateAudiencePlanKeys; a non-empty array
     * makes submitPost send a membership audience.
     */
    public JSONArray audiencePlanKeys = new JSONArray();

    /**
     * Maps a plan's position in the channel's plan array to that plan's JSON text.
     */
    public final HashMap<Integer, String> selectedAudiences = new HashMap<>();

    /**
     * Plan keys chosen before the view was built; onCreateView turns them into selectedAudiences
     * entries.
     */
    public final ArrayList<String> selectedPlanKeys = new ArrayList<>();

    public boolean firstShow = true;

    /**
     * Sends the trimmed text, the uploaded image ids and any membership audience as a regular
     * post, and hands the reply to PostCallback.
     */
    public static void submitPost(WidgetUpdater fragment) {
        String baseUrl = MixerBoxApi.baseUrl;
        String url = MixerBoxApi.buildUrl("SocialFeed", null) + "&action=regularPost";
        // The channel id is appended only for a channel the user owns; in every other case the
        // post is sent without one.
        if (!fragment.channelId.isEmpty() && fragment.activity.ownedChannelIds.contains(fragment.channelId)) {
            url = url + "&channelId=" + fragment.channelId;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("message", fragment.editText.getText().toString().trim());
            JSONArray attachments = new JSONArray();
            ArrayList<String> ids = fragment.attachmentIds;
            // Each uploaded id becomes an image attachment, in upload order; with no ids an empty
            // attachments array is still sent.
            for (int i = 0; i < ids.size(); i++) {
                String attachmentId = ids.get(i);
                JSONObject attachment = new JSONObject();
                attachment.put("type", "image");
                attachment.put("attachmentId", attachmentId);
                attachments.put(attachment);
            }
            params.put("attachments", attachments);
            // A membership audience is sent only when plan keys were chosen. If none were chosen
            // but an audience is required, an AbortPostRunnable is posted for the editor, a toast
            // explains why, and nothing is sent.
            if (fragment.audiencePlanKeys.length() > 0) {
                JSONObject audience = new JSONObject();
                audience.put("type", "membership");
                audience.put("channelId", fragment.channelId);
                audience.put("planKeys", fragment.audiencePlanKeys);
                JSONArray audiences = new JSONArray();
                audiences.put(audience);
                params.put("audiences", audiences);
            } else if (fragment.audienceRequired) {
                new Handler().post(new AbortPostRunnable(fragment));
                MixerBoxUtils.showToastMessage(fragment.activity, fragment.getString(R.string.choose_post_audience_alert_message), 0);
                return;
            }
        } catch (Exception e) {
            // A JSON failure is only logged, and the request still goes out with whatever params
            // were put before it.
            e.printStackTrace();
        }
        MixerBoxApi.postJsonAsync(url, params, new PostCallback(fragment, fragment.activity));
    }

    /**
     * Runs only while the fragment is attached, because the progress view belongs to its layout.
     */
    public static void hideProgress(WidgetUpdater fragment) {
        if (fragment.isAdded()) {
            fragment.progressBar.setVisibility(View.GONE);
            StringBuilderFactory.dispatchEvent(21, EventBus.getDefault());
        }
    }

    /**
     * Packs the non-null media into the arguments: song and playlist as parcelables, the episode
     * as its JSON text, and the image paths as a JSON array of objects holding one path each,
     * which onCreate parses back. An empty path list stores nothing, and a JSON error drops the
     * image key.
     */
    public static WidgetUpdater newInstance(SongItem songItem, PlaylistItem playlistItem, JSONObject episodeItem, ArrayList<String> imagePath) {
        WidgetUpdater fragment = new WidgetUpdater();
        Bundle arguments = new Bundle();
        if (songItem != null) {
            arguments.putParcelable("songItem", songItem);
        }

        if (playlistItem != null) {
            arguments.putParcelable("playlistItem", playlistItem);
        }

        if (episodeItem != null) {
            arguments.putString("episodeItem", episodeItem.toString());
        }

        if (imagePath != null && imagePath.size() > 0) {
            try {
                JSONArray images = new JSONArray();
                for (int i = 0; i < imagePath.size(); ++i) {
                    JSONObject image = new JSONObject();
                    image.put("path", imagePath.get(i));
                    images.put(image);
                }

                arguments.putString("imageItem", images.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Adds objectType to the given params, or to a fresh object when params is null, before
     * tracking; the caller's object is changed, and any failure is dropped silently.
     */
    public static void logEvent(MainPage page, String eventName, String objectType, JSONObject params) {
        try {
            if (params == null) {
                params = new JSONObject();
            }
            params.put("objectType", objectType);
            MixerBoxUtils.trackEvent(page, eventName, params);
        } catch (Exception e) {
        }
    }

    public WidgetUpdater() {
    }

    /**
     * Shows the episode card in the media container and switches the layout to media mode before
     * filling it.
     */
    public final void inflateEpisodeContent(@NonNull LayoutInflater inflater) {
        setMediaMode(true);
        mediaItemView = inflater.inflate(R.layout.social_feed_content_episode, mediaContainer, false);
        mediaContainer.addView(mediaItemView, 0);
        if (ThemeManager.isDarkTheme()) {
            mediaItemView.findViewById(R.id.root_view).setBackgroundColor(activity.getResources().getColor(R.color.button_gray));
        }

        TextView title = (TextView) mediaItemView.findViewById(R.id.episode_title);
        title.setText(episodeItem.optString("title"));
        title.setTextColor(ThemeManager.getTextColor(activity));

        ImageView thumbnail = (ImageView) mediaItemView.findViewById(R.id.episode_thumbnail);
        String imageUrl = episodeItem.optString("image_url");
        if (!imageUrl.isEmpty()) {
            ImageLoader.loadUrlRounded(activity, imageUrl, thumbnail, 4, activity.getResources().getColor(R.color.transparent), 0, -1);
        } else {
            ImageLoader.loadResourceRounded(activity, R.drawable.mb_logo_thumbnail_black, thumbnail, 4, activity.getResources().getColor(R.color.transparent), 0, -1);
        }

        TextView durationView = (TextView) mediaItemView.findViewById(R.id.episode_duration);
        int duration = episodeItem.optInt("durationInSeconds");
        // optInt gives 0 for a missing key, so the millisecond field duration is the fallback,
        // divided down to seconds.
        if (duration == 0) {
            duration = episodeItem.optInt("duration") / 1000;
        }

        // The label is hidden unless a positive duration is found. For example, duration 3725000
        // with no durationInSeconds gives 3725 seconds, split into 1 hour, 2 minutes and 5
        // seconds, shown as 01:02:05; 125 seconds shows as 02:05 without an hours field.
        if (duration > 0) {
            int seconds = duration % 60;
            int totalMinutes = duration / 60;
            int minutes = totalMinutes % 60;
            int hours = totalMinutes / 60;
            String durationText;
            if (hours != 0) {
                // Locale.US keeps the digits ASCII whatever the device locale is.
                durationText = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                durationText = String.format(Locale.US, "%02d:%02d", minutes, seconds);
            }

            durationView.setText(String.format(activity.getResources().getString(R.string.social_feed_content_episode_duration), durationText));
            durationView.setTextColor(ThemeManager.getTextColor(activity));
            durationView.setVisibility(View.VISIBLE);
        } else {
            durationView.setVisibility(View.GONE);
        }

        refreshLayout();
    }

    /**
     * An empty list does nothing. In edit mode allImages is shown directly without compressing; a
     * new pick is compressed off the UI thread first.
     */
    public final void showImages(ArrayList<String> paths) {
        if (paths.size() > 0) {
            if (this.isEditMode) {
                showImagePreview();
            } else {
                (new ImageCompressTask()).execute(paths);
            }
        }
    }

    /**
     * Shows the images in allImages in the editor (an edited post's, or the picked ones once
     * ImageCompressTask has compressed them).
     */
    public final void showImagePreview() {
        setMediaMode(true);
        mediaItemView = activity.getLayoutInflater().inflate(R.layout.social_feed_content_image, mediaContainer, false);
        mediaContainer.addView(mediaItemView, 0);
        ImageView uploadedImage = (ImageView) this.mediaItemView.findViewById(R.id.iv_uploaded_image);
        RecyclerView imageList = (RecyclerView) this.mediaItemView.findViewById(R.id.image_rv);
        // A single image is shown large with a clamped aspect ratio, and several images are shown
        // as a grid.
        if (this.allImages.size() == 1) {
            ImageItem image = allImages.get(0);
            // keep the single preview between 0.66 and 1.5 width/height
            double ratio = image.aspectRatio;
            if (ratio > 1.5) {
                ratio = 1.5;
            } else if (ratio < 0.66) {
                ratio = 0.66;
            }
            // The ratio is scaled by 100 and truncated: a 4000x1000 image has ratio 4.0, which is
            // clamped to 1.5 and gives 150 against 100.
            String dimensionRatio = DensityUtilsKt.appendIntAndString(new StringBuilder(), (int) (ratio * 100.0), ":100");
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout layout = (ConstraintLayout) this.mediaItemView.findViewById(R.id.root_view);
            constraintSet.clone(layout);
            constraintSet.getConstraint(R.id.iv_uploaded_image).layout.dimensionRatio = dimensionRatio;
            constraintSet.applyTo(layout);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.color.transparent).error(R.drawable.mb_logo_thumbnail_black);
            // A server url is used when present, and the local compressed file otherwise.
            if (!image.url.isEmpty()) {
                // The time-based signature gives every load its own cache key, so a new file
                // written under a reused name such as tmp1.jpg is not served from Glide's cache.
                Glide.with(activity).load(image.url).apply(options).signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis())).into(uploadedImage);
            } else {
                Glide.with(activity).load(image.path).apply(options).signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis())).into(uploadedImage);
            }

            uploadedImage.setVisibility(View.VISIBLE);
            imageList.setVisibility(View.GONE);
        } else {
            // The layout manager is sized from previewImages, while the adapter also gets the full
            // list and its count.
            imageList.setLayoutManager(MixerBoxUtils.createGridLayoutManager(this.previewImages));
            ImageGridAdapter adapter = new ImageGridAdapter(activity, this.allImages, this.previewImages);
            adapter.totalCount = this.allImages.size();
            imageList.setAdapter(adapter);
            imageList.addItemDecoration(new MixerBoxUtils.GridSpacingDecoration());
            imageList.setVisibility(View.VISIBLE);
            uploadedImage.setVisibility(View.GONE);
        }

        refreshLayout();
    }

    /**
     * Shows the playlist card with its title, song count, like count, cover and owner picture.
     */
    public final void inflatePlaylistContent(@NonNull LayoutInflater inflater) {
        setMediaMode(true);
        mediaItemView = inflater.inflate(R.layout.social_feed_content_playlist, mediaContainer, false);
        mediaContainer.addView(mediaItemView, 0);
        ((TextView) mediaItemView.findViewById(R.id.playlist_title)).setText(playlistItem.name);
        String songCount = playlistItem.itemCount;
        String songsLabel = activity.getResources().getString(R.string.songs);
        ((TextView) mediaItemView.findViewById(R.id.playlist_song_count)).setText(String.format("%s %s", songCount, songsLabel.toUpperCase()));
        String likeCount = playlistItem.subsCount;
        String likesLabel = activity.getResources().getString(R.string.playlist_likes);
        // subsCount is parsed as the like count; a non-number is logged and counts as 0, and only
        // exactly 1 takes the singular label.
        int likes = 0;
        try {
            likes = Integer.parseInt(likeCount);
            if (likes == 1) {
                likesLabel = activity.getResources().getString(R.string.playlist_like);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Counts are shortened to one decimal: 999 stays 999, 1500 gives 1.5K, 2500000 gives 2.5M,
        // and values from 1000000000 up use B.
        String likesText;
        if (likes < 1000) {
            likesText = String.valueOf(likes);
        } else if (likes < 1000000) {
            likesText = String.format(Locale.US, "%.1fK", likes / 1000.0F);
        } else if (likes < 1000000000) {
            likesText = String.format(Locale.US, "%.1fM", likes / 1E06F);
        } else {
            likesText = String.format(Locale.US, "%.1fB", likes / 1E09F);
        }
        ((TextView) mediaItemView.findViewById(R.id.playlist_like_count)).setText(String.format("%s %s", likesText, likesLabel.toUpperCase()));

        ImageView thumbnail = (ImageView) mediaItemView.findViewById(R.id.playlist_thumbnail);
        // A missing cover falls back to the bundled logo; the owner picture also falls back to a
        // fixed drawable and is drawn as a circle.
        if (!playlistItem.cover.isEmpty()) {
            ImageLoader.loadUrlRounded(activity, playlistItem.cover, thumbnail, 0, activity.getResources().getColor(R.color.transparent), 0, -1);
        } else {
            ImageLoader.loadResourceRounded(activity, R.drawable.mb_logo_thumbnail_black, thumbnail, 0, activity.getResources().getColor(R.color.transparent), 0, -1);
        }

        String ownerThumbnailUrl = playlistItem.ownerThumbnail;
        ImageView ownerThumbnail = (ImageView) mediaItemView.findViewById(R.id.playlist_owner_thumbnail);
        if (!ownerThumbnailUrl.isEmpty()) {
            ImageLoader.loadUrlRounded(activity, ownerThumbnailUrl, ownerThumbnail, 20, activity.getResources().getColor(R.color.transparent), 0,
                    AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            ImageLoader.loadResourceRounded(activity, 2131231939, ownerThumbnail, 20, activity.getResources().getColor(R.color.transparent), 0,
                    AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }

        refreshLayout();
    }

    /**
     * Shows the song card with its title, thumbnail and formatted duration.
     */
    public final void inflateSongContent(@NonNull LayoutInflater inflater) {
        setMediaMode(true);
        mediaItemView = inflater.inflate(R.layout.social_feed_content_song, mediaContainer, false);
        mediaContainer.addView(mediaItemView, 0);
        ((TextView) mediaItemView.findViewById(R.id.song_title)).setText(songItem.getName());
        ImageView thumbnail = (ImageView) mediaItemView.findViewById(R.id.song_thumbnail);
        if (!songItem.thumbnailUrl.isEmpty()) {
            ImageLoader.loadUrlRounded(
                    activity,
                    songItem.thumbnailUrl,
                    thumbnail,
                    0,
                    activity.getResources().getColor(R.color.transparent),
                    0,
                    -1);
        } else {
            ImageLoader.loadResourceRounded(
                    activity,
                    R.drawable.mb_logo_thumbnail_black,
                    thumbnail,
                    0,
                    activity.getResources().getColor(R.color.transparent),
                    0,
                    -1);
        }

        // A duration that is not an integer string is logged, and the duration text keeps whatever
        // the layout sets.
        try {
            int duration = Integer.parseInt(songItem.duration);
            ((TextView) mediaItemView.findViewById(R.id.duration)).setText(this.formatDuration(duration));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        refreshLayout();
    }

    /**
     * Uploads the compressed file named at this index of tempImageNames and passes the index to
     * ImageUploadCallback. Only index 0 clears attachmentIds, shows the progress and sets the
     * haspostsocialfeed flag, so a round has to start at 0.
     */
    public final void uploadImage(int imageIndex) {
        if (imageIndex == 0) {
            attachmentIds.clear();
            progressBar.setVisibility(View.VISIBLE);
            PreferenceCache.putBoolean(activity, "haspostsocialfeed", true);
        }

        String url = MixerBoxApi.buildUrl("social-feed/attachment/image", null);
        String fileName = tempImageNames.get(imageIndex);
        String contentType;
        // The type comes from the file name: tmp2.png is sent as image/png, and tmp1.jpg or any
        // other name without png as image/jpeg.
        if (fileName.contains("png")) {
            contentType = "image/png";
        } else {
            contentType = "image/jpeg";
        }

        // The file is read from the app's files directory, where ImageCompressTask wrote it.
        RequestBody file = RequestBody.create(MediaType.parse(contentType), new File(activity.getFilesDir(), fileName));
        MixerBoxApi.postBodyAsync(url, file, new ImageUploadCallback(this, activity, imageIndex));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cast to MainPage once here, and every later method uses this field.
        this.activity = (MainPage) this.getActivity();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.songItem = (SongItem) arguments.getParcelable("songItem");
            this.playlistItem = (PlaylistItem) arguments.getParcelable("playlistItem");
            String episodeItemString = arguments.getString("episodeItem");
            if (episodeItemString != null) {
                try {
                    this.episodeItem = new JSONObject(episodeItemString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only non-empty paths are kept; a parse error leaves both image lists empty.
            String images = arguments.getString("imageItem");
            if (images != null && !images.isEmpty()) {
                try {
                    JSONArray imageArray = new JSONArray(images);
                    this.imageItems.clear();
                    this.tempImageNames.clear();

                    for (int i = 0; i < imageArray.length(); ++i) {
                        String path = imageArray.optJSONObject(i).optString("path");
                        if (!path.isEmpty()) {
                            this.imageItems.add(path);
                        }
                    }
                } catch (JSONException e) {
                    this.imageItems.clear();
                    this.tempImageNames.clear();
                    e.printStackTrace();
                }
            }

            // getBoolean gives false when the key is missing, which is the case for arguments
            // built by newInstance.
            this.isEditMode = arguments.getBoolean("isEditMode");
            if (this.activity != null) {
                if (this.isEditMode) {
                    // Edit mode reads post here, so post must be set before onCreate runs.
                    this.isCurator = this.post.canCurate;
                } else {
                    this.isCurator = AdConfig.getInstance().getSocialFeed().isCurator();
                }

                // Curator rights count only while topics are enabled.
                this.isCurator = this.isCurator && TopicRepository.isEnabled();
            }
        }

    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_social_feed_new_post, container, false);
        // Top padding equal to the status bar height keeps the content below it.
        int statusBarHeight = lanmevia.mb32.fragments.SongFragment.getStatusBarHeight(this.activity);
        this.rootView.setPadding(0, statusBarHeight, 0, 0);
        this.scrollContainer = (ConstraintLayout) this.rootView.findViewById(R.id.scroll_container);
        this.editText = (EditText) this.rootView.findViewById(R.id.edit_text);
        this.mediaContainer = (ViewGroup) this.rootView.findViewById(R.id.media_container);
        this.miscContainer = this.rootView.findViewById(R.id.misc_container);
        this.audienceSetting = (LinearLayout) this.rootView.findViewById(R.id.audience_setting);
        this.audienceType = (TextView) this.rootView.findViewById(R.id.audience_type);
        this.progressBar = this.rootView.findViewById(app.draritra.R.id.progress_bar);
        this.progressBar.setOnTouchListener(new ClickTouchListener(2));
        TextView userName = (TextView) this.rootView.findViewById(R.id.user_name);
        userName.setText(this.activity.userName);
        ImageView userThumbnail = (ImageView) this.rootView.findViewById(R.id.user_thumbnail);
        if (this.activity.userThumbnailUrl.isEmpty()) {
            ImageLoader.loadResourceRounded(this.activity, 2131231939, userThumbnail, 100, this.activity.getResources().getColor(R.color.transparent), 0,
                    AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            MainPage page = this.activity;
            ImageLoader.loadUrlRounded(page, page.userThumbnailUrl, userThumbnail, 100, page.getResources().getColor(R.color.transparent), 0,
                    AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }

        Button postButton = (Button) this.rootView.findViewById(R.id.post_button);
        // Edit mode labels the button Done and gives it a different click handler from the Post
        // button of a new post.
        if (this.isEditMode) {
            postButton.setText(R.string.done);
            postButton.setOnClickListener(new PlaylistClickListener(this, 19));
        } else {
            postButton.setText(R.string.feed_post_button);
            postButton.setOnClickListener(new ClickDispatcher(this, 24));
        }

        // An edited post's text is prefilled and, when canEdit is false, disabled and dimmed to 70
        // percent alpha.
        if (this.isEditMode) {
            this.editText.setText(this.post.message);
            if (!this.post.canEdit) {
                this.editText.setEnabled(false);
                this.editText.setAlpha(0.7F);
            }
        }
        else {
            // text typed on the page that opened this one (the episode picker carries it over)
            this.editText.setText(this.draftText);
        }

        this.rootView.findViewById(R.id.select_song).setOnClickListener(new LoadMoreClick(5, this, inflater));
        View selectPlaylist = this.rootView.findViewById(R.id.select_playlist);
        // A post that needs an audience cannot attach a playlist; the button is set GONE (8) in
        // that case and VISIBLE (0) otherwise.
        if (this.audienceRequired) {
            selectPlaylist.setVisibility(8);
        } else {
            selectPlaylist.setVisibility(0);
            selectPlaylist.setOnClickListener(new ClickHandler2(3, this, inflater));
        }

        View selectEpisode = this.rootView.findViewById(R.id.select_episode);
        if (this.audienceRequired) {
            selectEpisode.setVisibility(8);
        } else {
            selectEpisode.setVisibility(0);
            selectEpisode.setVisibility(8);
            selectEpisode.setOnClickListener(new MediaClickListener(8, this, inflater));
        }

        View selectImage = this.rootView.findViewById(R.id.select_image);
        boolean postImageEnabled = AdConfig.getInstance().getSocialFeed().getPostImageEnabled();

        // Image picking needs a channel the user owns and the remote image-post switch, the same
        // ownership rule that submitPost applies to the channel id.
        if (!this.channelId.isEmpty() && this.activity.ownedChannelIds.contains(this.channelId) && postImageEnabled) {
            selectImage.setVisibility(View.VISIBLE);
            selectImage.setOnClickListener(new SelectImageClickListener(this, 0));
        } else {
            selectImage.setVisibility(View.GONE);
        }

        View closeMediaButton = this.rootView.findViewById(R.id.close_media_button);
        // The remove-media button is offered only for new posts, so an edited post keeps its
        // media.
        if (this.isEditMode) {
            closeMediaButton.setVisibility(8);
        } else {
            closeMediaButton.setVisibility(0);
            closeMediaButton.setOnClickListener(new SleepTimerClickListener(this, 27));
        }

        this.topicSpinner = (Spinner) this.rootView.findViewById(R.id.topic_spinner);
        this.topics = TopicRepository.getTopics();
        // A non-curator editing a post that has no topic gets no spinner, and topicEnabled turns
        // false so buildCurateParams leaves topicId out. Otherwise the spinner lists a hint entry
        // followed by every topic name.
        if (TopicRepository.isEnabled()) {
            SocialFeedItem editedPost;
            if (!this.isCurator && (editedPost = this.post) != null && editedPost.topic == null) {
                this.topicEnabled = false;
                this.topicSpinner.setVisibility(8);
            } else {
                // The outline contrasts with the theme: white on the dark theme, dark on the light
                // one.
                if (ThemeManager.isDarkTheme()) {
                    this.topicSpinner.setBackgroundResource(R.drawable.bg_white_rounded_outline);
                } else {
                    this.topicSpinner.setBackgroundResource(R.drawable.bg_dark_rounded_outline);
                }

                ArrayList<String> topicNames = new ArrayList<>();
                topicNames.add(this.activity.getString(R.string.social_choose_topic_hint));

                for (Topic topic : this.topics) {
                    topicNames.add(topic.name);
                }

                this.setupSpinner(this.topicSpinner, topicNames);
                SocialFeedItem currentPost = this.post;
                if (currentPost != null) {
                    Topic postTopic = currentPost.topic;
                    if (postTopic != null) {
                        // position 0 is the hint entry
                        for (int i = 0; i < this.topics.size(); i++) {
                            if (this.topics.get(i).equals(postTopic)) {
                                this.topicSpinner.setSelection(i + 1);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            this.topicEnabled = false;
            this.topicSpinner.setVisibility(8);
        }

        View curatorControls = this.rootView.findViewById(R.id.curator_controls_container);
        // The curator views are looked up only here and only for curators, so pushSwitch,
        // pinSwitch and the pin spinners stay null otherwise, and buildCurateParams depends on
        // this branch having run.
        if (!this.isCurator) {
            curatorControls.setVisibility(8);
        } else {
            curatorControls.setVisibility(0);
            this.pushSwitch = (Switch) curatorControls.findViewById(R.id.push_switch);
            this.pinSwitch = (Switch) curatorControls.findViewById(R.id.pin_switch);
            this.pinCriterionSpinner = (Spinner) curatorControls.findViewById(R.id.pin_criterion_spinner);
            this.pinOrderSpinner = (Spinner) curatorControls.findViewById(R.id.pin_order_spinner);
            this.timePickerText = (TextView) curatorControls.findViewById(R.id.time_picker_text);
            // buildCurateParams matches the criterion by its text, so these entries have to stay
            // All, Android and iOS.
            ArrayList<String> criteria = new ArrayList<>();
            criteria.add("All");
            criteria.add("Android");
            criteria.add("iOS");
            this.setupSpinner(this.pinCriterionSpinner, criteria);
            ArrayList<String> orders = new ArrayList<>();

            // Pin order offers 1 to 5; buildCurateParams parses the chosen text back into an int.
            for (int i = 1; i <= 5; ++i) {
                orders.add(String.valueOf(i));
            }

            this.setupSpinner(this.pinOrderSpinner, orders);
            this.timePickerText.setOnClickListener(new ClickHandler(this, 26));
            // An edit starts with push off and shows the post's time relative to now. A new post
            // starts with push on and no time, so updatedAt stays 0 and is not sent.
            if (this.isEditMode) {
                this.pushSwitch.setChecked(false);
                long postUpdatedAt = this.post.updatedAt;
                this.updatedAt = postUpdatedAt;
                CharSequence relativeTime = DateUtils.getRelativeDateTimeString(this.activity, postUpdatedAt, 1000L, 1000L, 1);
                this.timePickerText.setText(relativeTime);
            } else {
                this.pushSwitch.setChecked(true);
            }
        }

        // Each plan whose key was preselected is recorded under its position. For example, plans
        // with keys a and b and a preselection of b give one entry, 1 mapped to the second plan.
        // Any failure, such as the channel having no plans, is ignored, and the entries found so
        // far are kept.
        if (!this.selectedPlanKeys.isEmpty()) {
            try {
                JSONArray plans = this.activity.membershipPlans.getJSONArray(this.channelId);

                for (int i = 0; i < plans.length(); ++i) {
                    if (this.selectedPlanKeys.contains(plans.optJSONObject(i).optString("key"))) {
                        // The plan is kept as JSON text, which updateAudiencePlanKeys parses again
                        // to read its key.
                        this.selectedAudiences.put(i, plans.optString(i));
                    }
                }
            } catch (Exception e) {
            }
        }

        // The label is always set to sponsor-only. The row is visible only when an audience is
        // required and the channel has membership plans; otherwise it is INVISIBLE, which keeps
        // its space in the layout.
        this.audienceType.setText(getActivity().getResources().getString(R.string.audience_sponsor_only));
        if (!TextUtils.isEmpty(this.channelId) && this.audienceRequired) {
            try {
                MainPage page = (MainPage) this.getActivity();
                if (!page.membershipPlans.has(this.channelId)) {
                    this.audienceSetting.setVisibility(View.INVISIBLE);
                } else {
                    this.audienceSetting.setVisibility(View.VISIBLE);
                    JSONArray plans = page.membershipPlans.getJSONArray(this.channelId);
                    this.audienceSetting.setOnClickListener(new AudienceClickListener(this, plans));
                    // Rebuilds audiencePlanKeys from the preselection, so submitPost sees it even
                    // if the user never opens the picker.
                    this.updateAudiencePlanKeys();
                }
            } catch (Exception e) {
            }
        } else {
            this.audienceSetting.setVisibility(View.INVISIBLE);
        }

        // Only one kind of media is shown, checked in the order song, playlist, episode, images.
        if (this.songItem != null) {
            this.inflateSongContent(inflater);
        } else if (this.playlistItem != null) {
            this.inflatePlaylistContent(inflater);
        } else if (this.episodeItem != null) {
            this.inflateEpisodeContent(inflater);
        } else if (this.imageItems != null && this.imageItems.size() > 0) {
            this.showImages(this.imageItems);
        }

        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(this.activity));
        TextView userNameText = (TextView) this.rootView.findViewById(R.id.user_name);
        TextView selectSongText = (TextView) this.rootView.findViewById(R.id.select_song_text);
        TextView selectPlaylistText = (TextView) this.rootView.findViewById(R.id.select_playlist_text);
        TextView selectEpisodeText = (TextView) this.rootView.findViewById(R.id.select_episode_text);
        TextView selectImageText = (TextView) this.rootView.findViewById(R.id.select_image_text);
        userNameText.setTextColor(ThemeManager.getTextColor(this.activity));
        selectPlaylistText.setTextColor(ThemeManager.getTextColor(this.activity));
        selectSongText.setTextColor(ThemeManager.getTextColor(this.activity));
        selectEpisodeText.setTextColor(ThemeManager.getTextColor(this.activity));
        selectImageText.setTextColor(ThemeManager.getTextColor(this.activity));
        this.editText.setTextColor(ThemeManager.getTextColor(this.activity));
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        this.activity.hideKeyboard();
        StringBuilderFactory.dispatchEvent(27, EventBus.getDefault());
        super.onDestroy();
    }

    /**
     * Sticky delivery means images posted while the fragment was stopped still arrive when onStart
     * registers it.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(StringListHolder holder) {
        // Removing the sticky event first stops the same pick from being delivered again at the
        // next registration.
        EventBus.getDefault().removeStickyEvent(StringListHolder.class);
        ArrayList<String> paths = holder.values;

        for (int i = 0; i < paths.size(); ++i) {
            String path = paths.get(i);
        }

        this.imageItems = paths;
        this.showImages(paths);
    }

    /** The select-image button's picker (SelectImageClickListener, code 0): its images' paths go to onEvent. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0 is handled. Posting it as a sticky event
        // means the paths wait for registration in onStart if the fragment is stopped at that
        // moment.
        if (requestCode == 0 && resultCode == android.app.Activity.RESULT_OK) {
            EventBus.getDefault().postSticky(new StringListHolder(CloseClickListener.pickedImagePaths(activity, data)));
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops the keyboard; showing again dispatches the same event code that onResume
        // sends while visible.
        if (hidden) {
            this.activity.hideKeyboard();
        } else {
            StringBuilderFactory.dispatchEvent(28, EventBus.getDefault());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a visible fragment dispatches here, so a fragment resumed while hidden waits until
        // onHiddenChanged shows it.
        if (this.isVisible()) {
            StringBuilderFactory.dispatchEvent(28, EventBus.getDefault());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so onEvent runs only in that window,
        // including sticky events delivered when it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // Switches between the attached-media layout and the plain text layout.
    public final void setMediaMode(boolean showMedia) {
        this.miscContainer.setVisibility(showMedia ? View.GONE : View.VISIBLE);
        this.mediaContainer.setVisibility(showMedia ? View.VISIBLE : View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.scrollContainer);

        // With media, edit_text's bottom anchors are cleared (-1) so it sits above the media with
        // a wrapped height. Without media it is anchored to the misc row and stretches down to it.
        if (showMedia) {
            ConstraintSet.Constraint constraint = constraintSet.getConstraint(R.id.edit_text);
            if (constraint != null) {
                ConstraintSet.Layout layout = constraint.layout;
                layout.bottomToTop = -1;
                layout.bottomToBottom = -1;
                layout.bottomMargin = 0;
                layout.goneBottomMargin = Integer.MIN_VALUE;
            }
        } else {
            // bottom of the text to the top of the misc row; clears bottomToBottom and the baseline
            constraintSet.connect(R.id.edit_text, ConstraintSet.BOTTOM, R.id.misc_container, ConstraintSet.TOP);
        }

        constraintSet.applyTo(this.scrollContainer);
        ViewGroup.LayoutParams layoutParams = this.editText.getLayoutParams();
        // -2 is WRAP_CONTENT; 0 is MATCH_CONSTRAINT, which needs the bottom connection made above.
        layoutParams.height = showMedia ? -2 : 0;
        this.editText.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the plan-key array from selectedAudiences. Entries that are not valid JSON are
     * dropped.
     */
    public final void updateAudiencePlanKeys() {
        LinkedList<String> keys = new LinkedList<>();
        this.audiencePlanKeys = new JSONArray();

        HashMap<Integer, String> audiences = this.selectedAudiences;
        // HashMap iteration order is unspecified, so the keys are not guaranteed to follow plan
        // positions; a plan whose text does not parse is skipped.
        for (Integer index : audiences.keySet()) {
            int position = index;
            String audience = audiences.get(position);
            try {
                keys.add((new JSONObject(audience)).optString("key"));
            } catch (Exception e) {
            }
        }

        for (String key : keys) {
            this.audiencePlanKeys.put(key);
        }
    }

    /**
     * Fills the spinner with the given strings in order and, on each selection, recolours the
     * selected view to the theme text colour on a transparent background.
     */
    public final void setupSpinner(Spinner spinner, ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(items);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds for the simple_spinner_item layout used by this adapter.
                TextView selected = (TextView) view;
                WidgetUpdater fragment = WidgetUpdater.this;
                selected.setTextColor(ThemeManager.getTextColor(fragment.activity));
                view.setBackgroundColor(fragment.activity.getResources().getColor(R.color.transparent));
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Does nothing without a post id; otherwise sends the curator settings for that post, and
     * CurateCallback closes the editor on success.
     */
    public final void curatePost() {
        SocialFeedItem editedPost = this.post;
        if (editedPost != null && !TextUtils.isEmpty(editedPost.getId())) {
            String postId = this.post.getId();
            String baseUrl = MixerBoxApi.baseUrl;
            MixerBoxApi.postJsonAsync(MixerBoxApi.buildUrl("socialFeed", null) + "&action=curatePost&postId=" + postId,
                    buildCurateParams(null), new CurateCallback(this, activity));
        }
    }

    /**
     * Hours appear only when non-zero and are not padded: 3725 gives 1:02:05, 125 gives 2:05, and
     * 59 gives 0:59.
     */
    public final String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int remainder = seconds % 60;
        if (hours != 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, remainder);
        }
        return String.format(Locale.US, "%d:%02d", minutes, remainder);
    }

    /**
     * Fills the given object, or a new one, with the curator settings; it needs the curator views
     * that onCreateView creates only for curators.
     */
    public final JSONObject buildCurateParams(@Nullable JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put("pinPost", pinSwitch.isChecked());
            // Pin details are sent only for a pinned post: pinOrder as the chosen number, and
            // pinCriterion as null for All, or as a one-element array with deviceType 1 for iOS
            // and 2 for Android.
            if (pinSwitch.isChecked()) {
                params.put("pinOrder", Integer.valueOf((String) pinOrderSpinner.getSelectedItem()));
                String criterion = (String) pinCriterionSpinner.getSelectedItem();
                if (!criterion.equals("iOS") && !criterion.equals("Android")) {
                    params.put("pinCriterion", JSONObject.NULL);
                } else {
                    JSONObject device = new JSONObject();
                    device.put("deviceType", criterion.equals("iOS") ? 1 : 2);
                    params.put("pinCriterion", new JSONArray().put(device));
                }
            }
            params.put("push", pushSwitch.isChecked());
            long time = this.updatedAt;
            // The time is sent in whole seconds: 1700000000123 ms becomes 1700000000.
            if (time > 0L) {
                params.put("updatedAt", time / 1000L);
            }
            // With topics enabled topicId is always sent, as JSON null when the hint entry is
            // selected.
            if (topicEnabled) {
                params.put("topicId", getSelectedTopic() == null ? JSONObject.NULL : getSelectedTopic().id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Nullable
    public final Topic getSelectedTopic() {
        if (topics != null) {
            String selectedName = (String) topicSpinner.getSelectedItem();
            for (Topic topic : topics) {
                if (topic.name.equals(selectedName)) {
                    return topic;
                }
            }
        }
        return null;
    }

    /**
     * Runs PostRunnable code 22 after 300 ms on mediaItemView, so a media view must already be
     * inflated.
     */
    public final void refreshLayout() {
        mediaItemView.postDelayed(new PostRunnable(this, 22), 300L);
    }

    // Downscales the picked images, writes compressed copies and checks them against the size limit.
    public final class ImageCompressTask extends AsyncTask<ArrayList<String>, Void, Boolean> {
        /** The editor whose images this task compresses. */
        public final WidgetUpdater fragment = WidgetUpdater.this;

        @Override
        protected Boolean doInBackground(ArrayList<String>... lists) {
            WidgetUpdater fragment = WidgetUpdater.this;
            try {
                fragment.tempImageNames.clear();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            ArrayList<ImageItem> images = fragment.allImages;
            try {
                images.clear();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            ArrayList<ImageItem> preview = fragment.previewImages;
            try {
                preview.clear();
                fragment.imageOverSizeLimit = false;
                ArrayList<String> paths = lists[0];
                // RGB_565 uses half the memory per pixel of the default; this full decode is used
                // only for its width, height and mime type.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                float sizeLimitMb = (float) AdConfig.getInstance().getSocialFeed().getFileSizeMBLimit();

                for (int i = 0; i < paths.size(); ++i) {
                    String path = paths.get(i);
                    // decodeFile returns null for a file it cannot decode, and the next line's
                    // exception then ends the task with false.
                    Bitmap source = BitmapFactory.decodeFile(path, options);
                    int width = source.getWidth();
                    int height = source.getHeight();
                    int longestSide = Math.max(width, height);
                    // limit the longest side to 2048 px
                    if (longestSide > 2048) {
                        // Both sides shrink by the same factor in integer math: 4000x3000 becomes
                        // 2048x1536, and 3000x5000 becomes 1228x2048.
                        width = width * 2048 / longestSide;
                        height = height * 2048 / longestSide;
                    }

                    // Glide decodes the file again, scaled to the override size.
                    RequestBuilder<Bitmap> request = Glide.with(fragment.activity).asBitmap().load(new File(path)).apply(new RequestOptions().override(width, height));
                    // Loads on the direct executor (a request future target) and then blocks on get(),
                    // which is acceptable only because this runs on the background thread.
                    com.bumptech.glide.request.FutureTarget<Bitmap> target = request.submit();
                    Bitmap bitmap = target.get();
                    StringBuilder builder = new StringBuilder();
                    // Files are named tmp1, tmp2 and so on by position, so each run overwrites the
                    // copies from the previous run. A path containing "jpg" or a decoded JPEG
                    // keeps JPEG, and anything else becomes PNG.
                    builder.append("tmp");
                    builder.append(i + 1);
                    if (path.contains("jpg") || "image/jpeg".equals(options.outMimeType)) {
                        builder.append(".jpg");
                    } else {
                        builder.append(".png");
                    }
                    String fileName = builder.toString();

                    // The copy goes into the app's private files directory, where uploadImage
                    // reads it back by name.
                    File file = new File(fragment.activity.getFilesDir(), fileName);
                    Bitmap.CompressFormat format;
                    if (fileName.contains("jpg")) {
                        format = Bitmap.CompressFormat.JPEG;
                    } else {
                        format = Bitmap.CompressFormat.PNG;
                    }

                    // Quality 75 affects JPEG only; PNG output is lossless and ignores it.
                    bitmap.compress(format, 75, new FileOutputStream(file));
                    // The written size is compared in megabytes with the remote limit: a
                    // 6291456-byte file is 6.0 MB, which is over a 5 MB limit and ends the whole
                    // pick.
                    float sizeMb = (float) (file.length() / 1024.0 / 1024.0);
                    file.getAbsolutePath();
                    if (sizeMb > sizeLimitMb) {
                        fragment.imageOverSizeLimit = true;
                        return false;
                    }

                    // A name and an image are added only after the size check passes, so
                    // tempImageNames and allImages stay aligned by position.
                    fragment.tempImageNames.add(fileName);
                    ImageItem image = new ImageItem();
                    image.width = width;
                    image.height = height;
                    // For example, 2048x1536 gives 1.333, which showImagePreview later clamps to
                    // between 0.66 and 1.5.
                    image.aspectRatio = (double) width / height;
                    image.file = file;
                    image.path = file.getPath();
                    images.add(image);
                }

                // With six images, the preview holds indexes 0 to 3.
                for (int i = 0; i < Math.min(images.size(), 4); ++i) {
                    preview.add(images.get(i));
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            WidgetUpdater fragment = WidgetUpdater.this;
            // A failed pick discards every list, so nothing partial can be shown or uploaded; the
            // dialog appears only when the size limit was exceeded, and other failures end without
            // a message.
            if (!success) {
                fragment.imageItems.clear();
                fragment.tempImageNames.clear();
                fragment.allImages.clear();
                fragment.previewImages.clear();
                if (fragment.imageOverSizeLimit) {
                    MainPage page = fragment.activity;
                    DialogFactory.createSimpleDialog(page, null, page.getResources().getString(R.string.post_image_over_size_limit),
                            fragment.activity.getResources().getString(R.string.dialog_ok), null, null, null).show();
                }
            } else if (fragment.activity != null && fragment.tempImageNames.size() > 0) {
                fragment.activity.runOnUiThread(new PostRunnable(this, 24));
            }
        }
    }
}
