/*
 * Drives the local player's bar: the constructor finds its views once, sets their starting state
 * and attaches click listeners built from this object, so they can reach its public fields.
 * Playback state comes from the player service through serviceBinder, which the constructor leaves
 * null. updateForSource and setPlaybackSpeed return early while it is unset. updateForSource
 * switches the controls between radio and other sources and enables comments only for podcasts.
 * showPromote and hidePromote toggle the promote image together with promoteActive, while
 * setRepeatMode and setLiked store each button's state in its tag beside its icon.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class LocalPlayerView {
    /**
     * Null until assigned from outside; every method here that reads it first returns early when
     * it is null.
     */
    public MixerBoxMusicPlayerService.PlayerBinder serviceBinder = null;
    /**
     * Set to true by showPromote and back to false by hidePromote.
     */
    public boolean promoteActive = false;

    public final Context context;
    public final View rootView;
    public final ImageView adjustButton;
    public final ImageView repeatButton;
    public final ImageView sleepTimerButton;
    public final TextView speedText;
    public final PlayerControlView controlView;
    public final ImageView promoteImage;
    public final TextView loadingText;
    public final View commentField;
    public final ImageView commentButton;
    public final TextView titleText;

    public LocalPlayerView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        adjustButton = rootView.findViewById(R.id.btn_adjust_local_player);
        controlView = rootView.findViewById(R.id.player_control_view);
        titleText = rootView.findViewById(R.id.tv_local_player_title);
        loadingText = rootView.findViewById(R.id.tv_loading);
        // These three views are looked up inside controlView, not rootView, so they must belong to
        // the control view's layout.
        repeatButton = controlView.findViewById(R.id.iv_repeat);
        sleepTimerButton = controlView.findViewById(R.id.iv_sleeptimer);
        speedText = controlView.findViewById(R.id.tv_speed);
        promoteImage = rootView.findViewById(R.id.player_promote_image_view);
        // The whole bar starts hidden.
        rootView.setVisibility(View.GONE);
        commentField = rootView.findViewById(R.id.player_comment_field);
        commentButton = rootView.findViewById(R.id.iv_comment);

        // The cast requires the context to be a MainPage, or a ClassCastException is thrown here;
        // post queues the task on mainHandler instead of running it inside the constructor.
        MainPage page = (MainPage) context;
        page.mainHandler.post(new PageLoadTask(page));
        // showPromote casts adjustButton's tag straight to boolean, so it must hold a Boolean
        // before any promote call; a null tag would throw there.
        adjustButton.setTag(false);
        commentButton.setTag(false);
        commentField.setVisibility(View.GONE);
        TextView tv_post = commentField.findViewById(R.id.iv_post);
        TextView tv_timestamp = commentField.findViewById(R.id.timestamp_tag_tv);
        EditText tv_comment = commentField.findViewById(R.id.tv_comment);
        ProgressBar progressBar = commentField.findViewById(app.draritra.R.id.progress_bar);;
        CheckBox timestamp_checkbox = commentField.findViewById(R.id.send_timestamp_tag);
        TextView tv_tag = commentField.findViewById(R.id.tv_tag);
        LinearLayout ll_cl_timestampTag = commentField.findViewById(R.id.ll_cl_timestamp_tag);
        // Tapping the whole row toggles the checkbox, and the checkbox's change listener updates
        // the timestamp and tag text views.
        ll_cl_timestampTag.setOnClickListener(new CheckBoxToggleClickListener(timestamp_checkbox));
        timestamp_checkbox.setOnCheckedChangeListener(new TimestampTagListener(tv_timestamp, tv_tag));
        tv_post.setOnClickListener(new CommentPostListener(this, progressBar, tv_post, tv_timestamp, timestamp_checkbox, tv_comment));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // The promote image spans the screen width at a 2:1 ratio, e.g. a 1080 px wide display
        // gives 1080 by 540 px.
        promoteImage.setLayoutParams(new LinearLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.widthPixels/2));
        rootView.findViewById(R.id.btn_close_local_player).setOnClickListener(new CloseClickListener(this, 9));
        rootView.setOnClickListener(new ReplyClickListener(this, 5));

        // The repeat icon starts in step with the binder's repeat-one flag, or off when there is
        // no binder.
        if (serviceBinder != null) {
            setRepeatMode(serviceBinder.isRepeatOne());
        }
        else {
            setRepeatMode(false);
        }

        repeatButton.setOnClickListener(new ClickListener(this, 8));

        // An existing "SleepService" broadcast means a sleep timer is set
        if (PendingIntent.getBroadcast(context.getApplicationContext(), 0, new Intent("SleepService"), PendingIntent.FLAG_NO_CREATE| PendingIntent.FLAG_IMMUTABLE) != null)
        {
            // FLAG_NO_CREATE makes getBroadcast return null rather than create the intent, so this
            // lookup only checks and leaves nothing pending behind.
            setSleepTimerActive(true);
        }
        else setSleepTimerActive(false);

        sleepTimerButton.setOnClickListener(new ClickDispatcher4(this, 5));

        // The speed text's tag holds the current speed as a Float, starting at normal speed 1.0.
        speedText.setTag(1.0f);
        speedText.setOnClickListener(new ClickHandler(this, 9));
        commentButton.setOnClickListener(new CommentClickListener(this));
        bindLikeButton();
    }

    /**
     * With no current song the source becomes -1 and the id and title empty, which takes the
     * non-radio branch and disables comments. Each stage has its own try, and a failure is
     * recorded to Crashlytics and ends the method, skipping the later stages.
     */
    public final void updateForSource() {
        int source;
        String id;
        String title;
        try {
            if (serviceBinder == null) return;
            if (serviceBinder.getCurrentSong() != null) {
                source = serviceBinder.getCurrentSong().source;
                id = serviceBinder.getCurrentSong().episodeId;
                title = serviceBinder.getCurrentSong().name;
            } else {
                source = -1;
                id = "";
                title = "";
            }
        }
        catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        // Sources are compared by the ordinal of the MusicSource enum.
        if (source == AppUtils.MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
            try {
                // Radio gets repeat off and no shuffle, next or previous controls; every other
                // source gets them back, with repeat taken from the binder.
                setRepeatMode(false);
                controlView.setShowShuffleButton(false);
                controlView.findViewById(io.intercom.android.sdk.R.id.exo_next).setVisibility(View.GONE);
                controlView.findViewById(io.intercom.android.sdk.R.id.exo_prev).setVisibility(View.GONE);
            }
            catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return;
            }
        }
        else {
            try {
                setRepeatMode(serviceBinder.isRepeatOne());
                controlView.setShowShuffleButton(true);
                controlView.findViewById(io.intercom.android.sdk.R.id.exo_next).setVisibility(View.VISIBLE);
                controlView.findViewById(io.intercom.android.sdk.R.id.exo_prev).setVisibility(View.VISIBLE);
            }
            catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return;
            }
        }
        try {
            // Comments are only available for podcasts with both values set
            if (source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal() && !id.isEmpty() && !title.isEmpty()) {
                commentButton.setEnabled(true);
                commentButton.setImageResource(2131231487);
            } else {
                commentButton.setEnabled(false);
                commentButton.setImageResource(2131231488);
            }
        }
        catch (Exception e) 
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
    }

    /** Hides the promote image. */
    public final void hidePromote() {
        // If the image view is absent, promoteActive is left unchanged.
        if (promoteImage != null) {
            promoteImage.setVisibility(View.GONE);
            promoteActive = false;
        }
    }

    public final void setRepeatMode(boolean isRepeatOne) {
        // The tag keeps the mode as a Boolean next to the icon, so the mode can be read back from
        // the button.
        repeatButton.setTag(isRepeatOne);
        if (isRepeatOne) {
            repeatButton.setImageResource(io.intercom.android.sdk.R.drawable.exo_controls_repeat_one);
        }
        else {
            repeatButton.setImageResource(io.intercom.android.sdk.R.drawable.exo_controls_repeat_off);
        }
    }

    public final void setSleepTimerActive(boolean isActive) {
        // Only the icon changes; no tag records the state, and any exception is ignored.
        try {
            if (isActive) {
                sleepTimerButton.setImageResource(2131231529);
            } else {
                sleepTimerButton.setImageResource(2131231528);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The speed is applied only while the service's current connection is its local one. For
     * example, 1.5 becomes PlaybackParameters(1.5f), which leaves the pitch at its default.
     */
    public final void setPlaybackSpeed(float speed) {
        if (serviceBinder == null) return;
        MixerBoxMusicPlayerService service = serviceBinder.getService();
        // This is an identity comparison with the local connection state object.
        if (service.currentService() != service.localConnectionState || service.localConnectionState == null) return;
        Player player = service.localConnectionState.localService.player;
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /** Shows the promote image and logs the switch to promote mode. */
    public final void showPromote(ArrayList<Object> promoteInfo) {
        // promoteInfo must hold at least three Strings in this order: mbid, promote id, click URL.
        // A shorter list throws IndexOutOfBoundsException, and a non-String throws
        // ClassCastException.
        final Context context = this.context;
        final String mbid = (String) promoteInfo.get(0);
        String promoteId = (String) promoteInfo.get(1);
        String clickUrl = (String) promoteInfo.get(2);

        // Click the root view first when the adjust button's tag is set
        if ((boolean) adjustButton.getTag()) {
            rootView.performClick();
        }

        // The flag and the visible image are set before tracking, so a tracking failure still
        // leaves promote mode on.
        promoteActive = true;
        promoteImage.setVisibility(View.VISIBLE);
        promoteImage.setOnClickListener(new PromoteClickListener(this, clickUrl, mbid, promoteId));
        try {
            JSONObject props = new JSONObject();
            props.put("mbId", mbid);
            // The same mbid is sent under both keys.
            props.put("podcastId", mbid);
            // isInBackground is true when MainPage's lifecycle is below RESUMED, e.g. STARTED
            // while paused; it is added only when the context is a MainPage.
            if (context instanceof MainPage)
                props.put("isInBackground", !((MainPage) context).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
            MixerBoxUtils.trackEvent(context, "PodcastPlayerSwitchPromoteMode", props);
        } catch (Exception e) {
            // Tracking errors are only printed and do not undo the promote display.
            e.printStackTrace();
        }
    }

    /** The like button of the player's bar; its tag holds whether the song playing is liked (ClickHandler3 kind 8 handles its taps). */
    public ImageView likeButton;

    /** Finds the like button (not liked at first) and hands its taps to ClickHandler3 kind 8. */
    public final void bindLikeButton() {
        likeButton = rootView.findViewById(R.id.iv_like);
        // When the layout has no like button, likeButton stays null and later setLiked calls do
        // nothing.
        if (likeButton != null) {
            likeButton.setTag(false);
            likeButton.setOnClickListener(new ClickHandler3(this, 8));
        }
    }

    /** Shows the song playing as liked or not (the button's tag and its filled or outlined heart). */
    public final void setLiked(boolean liked) {
        if (likeButton == null) {
            return;
        }
        // The Boolean tag is set together with the icon, so the tag and the image always agree
        // after this call.
        likeButton.setTag(liked);
        likeButton.setImageResource(liked ? R.drawable.icons_24_interaction_like_filled : R.drawable.icons_24_interaction_like_non_fill);
    }
}
