/*
 * Builds an overlay lock screen with clock, date, track title, playback buttons and a video area,
 * used by the music player service passed as its Context. That context must be the player service,
 * since hide and the layout listener cast it. The constructor inflates the layout, wires the
 * listeners, reads the display size and picks the portrait or landscape clock. clockTicker updates
 * both clocks every second by reposting itself. hide stops the ticker, detaches the root when its
 * tag says it is attached, and shows the window player again. When the video container lays out,
 * its screen rectangle is handed to the window player service.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

public final class LockScreenView {

    public final Context context;
    /**
     * screenWidth, screenHeight and portrait are filled by updateScreenMetrics.
     */
    public int screenWidth;

    public int screenHeight;
    /**
     * True only when height exceeds width, so a square display counts as landscape.
     */
    public boolean portrait;
    /**
     * Cleared by hide together with the root view's tag.
     */
    public boolean showing = false;
    public final WindowManager windowManager;
    public final View rootView;

    public TextView titleText;
    public TextView portraitTime;
    public TextView portraitDate;
    public TextView landscapeTime;
    public TextView landscapeDate;
    public View portraitTimeArea;
    public View landscapeTimeArea;
    public ImageView playPauseButton;
    public LinearLayout videoArea;
    public View videoContainer;

    /**
     * Last on-screen bounds of the video container. They are recorded only while the window player
     * binder is current and the video area is visible.
     */
    public Rect videoRect;
    public View confirmArea;
    public TextView confirmText;

    public TextView confirmButton;
    public View turnOffButton;
    /**
     * Reset to null when hideConfirmTask runs.
     */
    public String pendingTitle = null;
    public final Runnable clockTicker = new Runnable() {
        @Override
        public void run() {
            final Date date = new Date();
            // Formatting uses the default locale and time zone; with HH:mm a time of 9:05 pm shows
            // as 21:05.
            final String fTime = new SimpleDateFormat("HH:mm").format(date);
            portraitTime.setText(fTime);
            landscapeTime.setText(fTime);
            final String fDate = new SimpleDateFormat("yyyy/MM/dd E").format(date);
            portraitDate.setText(fDate);
            landscapeDate.setText(fDate);
            // Reposts itself after 1000 ms. The loop ends only when hide removes these callbacks
            // from this same view.
            portraitTimeArea.postDelayed(this, 1000);
        }
    };
    public final Runnable hideConfirmTask = new Runnable() {
        @Override
        public void run() {
            // INVISIBLE hides the confirm prompt but keeps its layout space.
            confirmArea.setVisibility(View.INVISIBLE);
            pendingTitle = null;
        }
    };

    public LockScreenView(Context context2) {
        this.context = context2;
        windowManager = (WindowManager) context2.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lock_screen, null);
        // The tag records whether the root is attached to the window manager. It starts FALSE, and
        // hide checks it so removeView is never called on a detached view.
        rootView.setTag(Boolean.FALSE);

        View view = rootView;
        portraitTimeArea = view.findViewById(R.id.ll_time_area);
        portraitTime = portraitTimeArea.findViewById(R.id.tv_time);
        portraitDate = portraitTimeArea.findViewById(R.id.tv_date);

        landscapeTimeArea = view.findViewById(R.id.ll_time_area_landscape);
        landscapeTime = landscapeTimeArea.findViewById(R.id.tv_time_landscape);
        landscapeDate = landscapeTimeArea.findViewById(R.id.tv_date_landscape);
        titleText = view.findViewById(R.id.tv_title);
        videoArea = view.findViewById(R.id.ll_video_area);


        videoContainer = view.findViewById(R.id.video_container);

        confirmArea = view.findViewById(R.id.ll_confirm_area);
        confirmButton = view.findViewById(R.id.tv_confirm);
        confirmText = view.findViewById(R.id.tv_confirm_text);
        turnOffButton = view.findViewById(R.id.tv_popup_turn_off_btn);
        // The turn-off button starts out gone.
        turnOffButton.setVisibility(View.GONE);
        turnOffButton.setOnClickListener(new LockScreenTurnOffListener(this));
        confirmButton.setOnClickListener(new PlayCurrentSongClickListener(this));
        View.OnLayoutChangeListener videoLayoutChangeListener = new VideoLayoutListener();
        videoContainer.addOnLayoutChangeListener(videoLayoutChangeListener);

        View buttonsArea = rootView.findViewById(R.id.buttons_area);
        View lockArea = rootView.findViewById(R.id.ll_lock_area);
        View moreButton = rootView.findViewById(R.id.iv_more);
        View logoView = rootView.findViewById(R.id.iv_logo);

        rootView.setOnTouchListener(new DismissDragTouchListener(this, moreButton, buttonsArea, lockArea, logoView));

        moreButton.setOnClickListener(new MoreClickListener(this));

        playPauseButton = buttonsArea.findViewById(R.id.iv_play_pause);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        buttonsArea.findViewById(R.id.iv_prev).setOnClickListener(new PreviousClickListener(this));
        buttonsArea.findViewById(R.id.iv_next).setOnClickListener(new PlayerToggleListener(this));

        // Metrics must be read before titleText.setWidth and updateLayout use them.
        updateScreenMetrics();

        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        // A fixed pixel size; the layout listener later reports the container's actual on-screen
        // bounds.
        params.width = 355;
        params.height = 200;
        videoContainer.setLayoutParams(params);

        titleText.setWidth(screenWidth);
        updateLayout();
    }

    /**
     * progress serves as both alpha and scale. At 1 views are full size and opaque; at 0.5 the
     * scaled views are half size and half opacity. fadedView and fadedView2 only change alpha.
     */
    public static void applyDragProgress(LockScreenView screen, float progress, View scaledView, View scaledView2, View fadedView, View fadedView2) {
        applyProgress(screen.portraitTimeArea, true, progress);
        applyProgress(screen.landscapeTimeArea, true, progress);
        applyProgress(screen.titleText, true, progress);
        applyProgress(scaledView, true, progress);
        applyProgress(scaledView2, true, progress);
        applyProgress(screen.confirmArea, true, progress);
        applyProgress(fadedView2, false, progress);
        applyProgress(fadedView, false, progress);
    }

    public static void hide(LockScreenView screen) {
        screen.portraitTimeArea.removeCallbacks(screen.clockTicker);
        View rootView = screen.rootView;
        // Detaches only if the tag says the root is attached, and resets the tag and showing
        // together.
        if ((Boolean) rootView.getTag()) {
            rootView.setTag(Boolean.FALSE);
            screen.windowManager.removeView(rootView);
            screen.showing = false;
        }
        // Throws ClassCastException unless the context is the music player service.
        MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) screen.context;
        // Once the lock screen is gone, the window player is shown again if it is active.
        if (service.isWindowPlayerActive()) {
            service.windowConnectionState.windowService.showPlayer();
        }
    }

    // Sets the alpha and, if scale is set, the scale of the view to the same value
    public static void applyProgress(View view, boolean scale, float progress) {
        view.setAlpha(progress);
        if (scale) {
            view.setScaleX(progress);
            view.setScaleY(progress);
        }
    }

    public final void updateScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        portrait = screenHeight > screenWidth;
    }

    public final void showTrack(String title, boolean changed) {
        // changed true loads one bundled icon into playPauseButton and false loads another; the
        // title is set in both cases.
        if (changed) {
            ImageLoader.loadResourceImage(context, 2131231816, playPauseButton, AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
        } else {
            ImageLoader.loadResourceImage(context, 2131231818, playPauseButton, AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
        }

        titleText.setText(title);
    }

    public final void updateLayout() {
        // Portrait centres the video horizontally and shows the portrait clock; landscape centres
        // it both ways and shows the landscape clock instead.
        if (portrait) {
            videoArea.setGravity(Gravity.CENTER_HORIZONTAL);
            portraitTimeArea.setVisibility(View.VISIBLE);
            landscapeTimeArea.setVisibility(View.GONE);
        } else {
            videoArea.setGravity(Gravity.CENTER);
            portraitTimeArea.setVisibility(View.GONE);
            landscapeTimeArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every layout change of the view it is attached to, which the constructor sets to the
     * video container.
     */
    public final class VideoLayoutListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 獲取視圖座標
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0]; // 左邊界座標
            int y = location[1]; // 上邊界座標
            // 獲得視圖邊界大小
            Rect videoRect = new Rect(x, y, x + v.getWidth(), y + v.getHeight());
            // Acts only when the service's current connection is the window player binder, the
            // view is the video container and the video area is visible.
            if (((MixerBoxMusicPlayerService) context).currentService() instanceof WindowMusicService.PlayerBinder) {
                if (v.getId() == R.id.video_container && videoArea.getVisibility() == View.VISIBLE) {
                    LockScreenView.this.videoRect = videoRect;
                    WindowMusicService.PlayerBinder holder = ((MixerBoxMusicPlayerService) context).windowConnectionState;
                    if (holder != null) {
                        WindowMusicService service = holder.windowService;
                        // Hands the rect to the window service, turns off back detection and
                        // selects the custom-resize state. It then applies the layout for that
                        // state before updating the window params, and clears pendingResize.
                        service.customRect = videoRect;
                        service.setBackDetection(false);
                        service.setPlayerState(WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal());
                        service.applyLayoutForState();
                        service.updateWindowParams();
                        service.pendingResize = null;
                    }
                }
            }
        }
    }
}
