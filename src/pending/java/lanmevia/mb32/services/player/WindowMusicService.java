/*
 * Runs a music-video player inside a WebView hosted in overlay windows, so playback can float over
 * other apps as a small draggable box, an enlarged panel with controls and an info pager, a
 * fullscreen view, or a dimmed lock screen. Commands arrive through the bound PlayerBinder and
 * become JavaScript calls on the page or cast commands, while page events come back through
 * PlayerJsInterface, are posted to the main thread, and end up as UI updates and messages sent out
 * through serviceMessenger. Each display change (enlarge, minimize, fullscreen, lock, hide) runs
 * setPlayerState, then prepareWebViewLayout, then updateWindowLayout, all keyed on the playerState
 * ordinal. Playback starts only once both pageLoaded and playerReady are true; until then
 * shouldContinuePlay holds the request, and WatchdogHandler reloads the page when loading stalls.
 */
package lanmevia.mb32.services.player;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.GoogleApiAvailability;
import com.instabug.library.logging.InstabugLog;
import com.woxthebox.draglistview.DragListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.cast.MyMediaRouteButton;
import lanmevia.mb32.classes.OnlySeekableSeekBar;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.services.ScreenReceiver;
import lanmevia.mb32.utils.MixerBoxConstants;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChromecastManager;
import unnamed.HintHelper;
import unnamed.NetworkChecker;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistDialogs;
import unnamed.PrefsHelper;
import unnamed.ServiceBinderBase;
import unnamed.ThemedContext;

public class WindowMusicService extends Service {
    /**
     * qualityValues and qualityLabels are parallel arrays: the code at an index is shown to the
     * user as the label at the same index, so "hd720" at index 4 displays as "720p". Both arrays
     * must keep the same length and order.
     */
    public static final String[] qualityValues = {"tiny", "small", "medium", "large", "hd720", "hd1080"};
    public static final String[] qualityLabels = {"144p", "240p", "360p", "480p", "720p", "1080p"};
    /**
     * List view over qualityValues for contains and indexOf lookups; Arrays.asList wraps the array
     * instead of copying it, so the two cannot drift apart.
     */
    public static final List<String> qualityValueList = Arrays.asList(WindowMusicService.qualityValues);
    /**
     * Shadow margin in pixels around the small window, set to 5 dp in onCreate; the small window
     * and the lock container are each widened and heightened by twice this value. It is static, so
     * every instance shares it.
     */
    private static int shadowPadding = 0;
    /**
     * Static record of the state the player was in when hidePlayer last hid a visible player;
     * PlayerBinder.restoreWindow reads it to choose which display mode to return to.
     */
    static int lastPlayerState = WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
    private RelativeLayout mVideoPanel;
    private View chromecastText;
    View switchView;
    View loadingView;
    private ViewGroup extendedPanel;
    private ViewPager infoPager;
    private TabLayout infoTabs;
    private View mainInfoPage;
    private View songsPage;
    private View detailsPage;
    TextView songDescriptionText;
    private View brandView;
    DragListView songListView;
    private TextView titleText;
    private LinearLayout infoCenter;
    private View makePlaylistButton;
    private View backToPlaylistButton;
    private View backToNormalContainer;
    private View backToNormalButton;
    private ImageView addButton;
    private ImageView shareButton;
    private ViewGroup seekbarPanel;
    private ViewGroup seekbarInfoPanel;
    SeekBar progressSeekbar;
    TextView startTimeText;
    private TextView endTimeText;
    /**
     * One touch listener per visible state; updateWindowLayout and showTapHint swap which one the
     * WebView and the root view use according to playerState.
     */
    private CloseTouchListener closeTouchListener;
    private ShrinkTouchListener shrinkTouchListener;
    private FullscreenTouchListener fullscreenTouchListener;
    /**
     * tapGestureDetector reports completed single taps only, while flingGestureDetector also
     * reports flings, which is how a fling leaves fullscreen.
     */
    private GestureDetector tapGestureDetector;
    private GestureDetector flingGestureDetector;
    /**
     * Window and video sizes in pixels, all recomputed by setupWindowLayoutParams on creation and
     * on every configuration change.
     */
    private int playerWidthSmall;
    private int playerHeightSmall;
    private int playerWidthEnlarged;
    private int playerHeightEnlarged;
    private int playerWidthLand;
    private int playerHeightLand;
    private int fullscreenWidth;
    private int fullscreenHeight;
    /**
     * Current display size and status bar height as read by setupWindowLayoutParams; width and
     * height swap when the device rotates.
     */
    private int maxScreenHeight;
    private int maxScreenWidth;
    private int statusBarHeight;
    private int tabHeight;
    private View settingsButton;
    private ViewGroup controlPanel;
    private ImageView shuffleButton;
    private ImageView repeatButton;
    private ImageView playButton;
    private View tapHintView;
    /**
     * A transparent dialog with 1x1 content, shown while the player is enlarged, fullscreen or
     * locked; its DialogDismissListener is how those states react when the dialog is dismissed
     * from anywhere other than showHiddenDialog(false).
     */
    private Dialog hiddenDialog;
    private TextView lockTitleText;
    private ViewGroup lockWebContainer;
    private View lockInfoContainer;
    private OnlySeekableSeekBar mLockSeekbar;
    TextView lockSliderText;
    ImageView lockPlayButton;
    View lockPrevButton;
    View lockNextButton;
    View lockCloseButton;
    private ViewGroup playerWebContainer;
    private View noNetworkView;
    private View closeRedView;
    private View closeBlackView;
    private View lockDimView;
    private WindowManager windowManager;
    private LockTouchListener lockTouchListener;
    /**
     * Last value passed to updatePlayPauseState; 1 shows the pause icon and any other value the
     * play icon.
     */
    int playPauseState;
    /**
     * Phase of the orientation handshake run by the sensor listener; null makes the listener
     * ignore readings. enlargeWindowPlayer and enterFullscreen arm it, while minimizing, locking
     * and stopping clear it.
     */
    private SensorStateChangeActions convertingToOrLeavingLandscapeMode;
    private OrientationEventListener displayOrientationSensor;
    /**
     * Binder handed out by the latest onBind; initChromecast passes it on to the cast manager.
     */
    PlayerBinder playerBinder;
    /**
     * Set by playCurrentSong and cleared on the first playing state, so the video info request
     * runs once per song.
     */
    boolean needsVideoInfo;
    /**
     * Page URL rebuilt by updatePlayerUrl before each load, carrying quality, caption and volume
     * query parameters.
     */
    private String playerUrl;
    /**
     * Layout params for the player, close bar and dim overlay windows; each is handed to
     * controlPlayerPresence, which adds, moves or removes the matching view.
     */
    private WindowManager.LayoutParams playerWindowLayoutParams;
    private WindowManager.LayoutParams closeWindowLayoutParams;
    private WindowManager.LayoutParams lockParams;
    public WebView playerWebView;
    /**
     * Song being played; PlayerBinder.play sets it before playCurrentSong reads it.
     */
    SongItem currentSong;
    private ViewGroup playerRootView;
    private ViewGroup closeViewRoot;
    private ViewGroup lockPanel;
    private View minimizeButton;
    View powerSaveButton;
    private View fullscreenButton;
    private View chromecastButton;
    private View backToAppButton;
    private View topButtonPanel;
    private ViewGroup topButtonSet;
    private MyMediaRouteButton mediaRouteButton;
    private RelativeLayout middlePanel;
    private ViewGroup infoSection;
    /**
     * Reloads the page when it fails to finish loading in time (message 1) or when the periodic
     * check-in fails (message 2).
     */
    final WatchdogHandler watchdogHandler = new WatchdogHandler(this);
    /**
     * Questionnaire dialog, built on demand in stopAndPause and reused afterwards.
     */
    private Dialog leaveQuestionDialog = null;
    /**
     * Outgoing channel for player messages, set through PlayerBinder.setMessenger; while it is
     * null, sendPlayerMessage drops every message.
     */
    Messenger serviceMessenger = null;
    ChromecastManager chromecastManager = null;
    /**
     * Adapter for the current queue list; playCurrentSong and the binder refresh it, and
     * setCurrentPosition sets its playingIndex.
     */
    PlaylistAdapter songListAdapter = null;
    /**
     * Enlarged-window sizes computed once in onCreate from the screen at that moment:
     * maxContentWidth is the long side less side padding and status bar, maxContentWidthUnpadded
     * the long side less padding only, and minContentHeight the short side less padding and status
     * bar.
     */
    private int maxContentWidth = 0;
    private int maxContentWidthUnpadded = 0;
    private int minContentHeight = 0;
    private int playerSidePadding = 0;
    /**
     * Window position at the start of a drag; the touch listeners add the finger's raw travel to
     * it.
     */
    private int dragStartX = 0;
    private int dragStartY = 0;
    /**
     * Remembered top-left corner of the small window; calculateSizes places it at the bottom right
     * above the tab bar, and a drag that does not end over the close bar stores the new spot.
     */
    private int shrinkX = 0;
    private int shrinkY = 0;
    /**
     * Counts enlargements in this service instance; the first and fifth may show a one-time hint.
     */
    private int currentMinimizeHintCount = 0;
    /**
     * Most lines the title may use; enlargeWindowPlayer lowers it until the lines fit, and the
     * shown code never raises it again.
     */
    private int maxLines = 3;
    /**
     * Quality code and display title in use, and the codes on offer; showQualityDialog and
     * showVideoSettings read them, and a null availableQualities makes the quality dialog show a
     * retry toast instead.
     */
    String currentQuality = null;
    String currentQualityTitle = null;
    String[] availableQualities = null;
    /**
     * PlayerType ordinal, persisted under "playertype"; it picks the page variant, whether the tap
     * hint or switch overlay appears, and whether the power save button is visible.
     */
    int playerType = MixerBoxConstants.PlayerType.PLAYER_TYPE_UNDEFINED.ordinal();
    /**
     * Fast browse preview bounds in seconds, set in playCurrentSong and enforced by onTimeUpdate.
     */
    int fastBrowseStart = 0;
    int fastBrowseEnd = 0;
    /**
     * Last playback second reported by the page, rounded from its text form.
     */
    int playerCurrentPosition = 0;
    /**
     * playedSeconds rises by one each time the reported second differs from lastProgress, so a
     * seek counts as a single step rather than the distance jumped.
     */
    int lastProgress = 0;
    int playedSeconds = 0;
    /**
     * Seek target that onStateChanged applies on the next playing state while pendingResumeSeek is
     * set.
     */
    int resumePosition = 0;
    /**
     * Reload attempts since the last reset; reloadPlayer stops reloading once this reaches 10.
     */
    int reloadCount = 0;
    /**
     * Player volume read from "userpreferencevolume" (default 80); it goes into the page URL and
     * is the ceiling for fades.
     */
    public int volume = 80;
    /**
     * Orientation whose panel layout enlargeWindowPlayer last applied; the panels are reworked
     * only when this differs from isPortrait.
     */
    private boolean portraitLayoutApplied = true;
    /**
     * True while the app's own screen is visible, as reported by onAppShown and onAppHidden; it
     * decides whether back-to-app starts an activity and whether the leave questionnaire may
     * appear.
     */
    private boolean appVisible = true;
    /**
     * Set when the first launch time is later than a fixed cutoff; in lock mode it lets taps and
     * presses reach the page.
     */
    private boolean isRecentInstall = false;
    /**
     * When true, a tap or fling on the fullscreen player leaves fullscreen.
     */
    private boolean fullscreenTapMode = true;
    private boolean isPortrait = true;
    boolean isPlaying = false;
    boolean isFastBrowsing = false;
    /**
     * When true, turning the enlarged player to landscape switches it to fullscreen.
     */
    private boolean fullscreenOnLandscape = true;
    private boolean isHdQualityEnabled = false;
    boolean captionsOn = false;
    /**
     * WindowPlayerState ordinal of the current display mode; change it only through setPlayerState
     * so that visibility messages and lock cleanup take place.
     */
    int playerState = WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
    /**
     * Last playback state code from the page, -1 until the first report; the code treats 1 as
     * playing, 2 and 5 as resumable, and 3 as buffering.
     */
    int playbackState = -1;
    /**
     * Decides whether a dismissed hidden dialog in lock mode is shown again instead of minimizing,
     * and whether sending the app to the background leaves lock mode alone.
     */
    boolean lockButtonsInLockMode = true;
    /**
     * Play request held until the page is ready: set when a play arrives before isPlayerLoaded,
     * and replayed once by resumePendingPlay.
     */
    boolean shouldContinuePlay = false;
    /**
     * isPlayerLoaded needs both flags; reloadPlayer clears them before loading the page again.
     */
    boolean playerReady = false;
    boolean pageLoaded = false;
    /**
     * False while the user drags the seekbar, so time reports do not move the thumb under the
     * finger.
     */
    boolean updateSeekbar = false;
    /**
     * Lets the fast browse fade-in start only once per preview.
     */
    boolean fadeInPending = true;
    /**
     * Keeps the "videoPlayed" achievement to at most one per song; playCurrentSong resets it.
     */
    boolean achievementSent = false;
    /**
     * Set on the first playing state for click-once players, after which their tap hint is no
     * longer shown.
     */
    boolean clickedOnce = false;
    boolean pendingResumeSeek = false;
    /**
     * Set by hidePlayer; when true, restoreWindow brings the player back to lastPlayerState.
     */
    boolean restoreOnShow = false;
    /**
     * Pause asked for during buffering; applied when the next playing state arrives.
     */
    boolean pauseAfterStateChange = false;
    /**
     * Buffering is timed here: bufferStartTime is stamped on entering state 3, bufferDuration
     * measured on leaving it, and logBufferTime reports and resets them.
     */
    boolean isBuffering = false;
    long bufferStartTime = 0L;
    long bufferDuration = 0L;
    /**
     * Running fade or null; startVolumeFade starts a new one only when this is null, and the task
     * clears it when it finishes.
     */
    public VolumeFadeTask volumeFadeTask = null;
    /**
     * Handler bound to the thread that constructs the service, which Android does on the main
     * thread; page messages are posted through it before they touch views.
     */
    private Handler handler = new Handler();

    /**
     * Lists the qualities the player offers, checking the one in use; each item's id is its index
     * into availableQualities. Opening the menu also marks the HD hint as seen, so
     * enlargeWindowPlayer stops offering it.
     */
    static void showQualityDialog(WindowMusicService service) {
        if (service.availableQualities == null) {
            MixerBoxUtils.showToast(service, service.getResources().getString(R.string.try_again_later), 0,
                    new boolean[0]);
        } else {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            for (int index = 0; index < service.availableQualities.length; index++) {
                // For example "hd1080" shows as "1080p"; a code missing from qualityValues is
                // shown as it is.
                String label = qualityLabel(service.availableQualities[index]);
                if (service.currentQuality != null && service.availableQualities[index].equals(service.currentQuality)) {
                    MixerBoxUtils.addMenuItem(list, label, R.drawable.ic_checked, index);
                } else {
                    MixerBoxUtils.addMenuItem(list, label, 0, index);
                }
            }
            PlaylistDialogs.createMenuDialog(service, list, new QualityMenuListener(service), true).show();
            PrefsHelper.putBoolean(service, "hasshowhdhinttext", true);
        }
    }

    /**
     * Flips captions and tells the page right away; the preference is saved in both directions.
     */
    static void toggleCaptions(WindowMusicService service) {
        if (service.captionsOn) {
            service.setCaptionsOn(false, true);
        } else {
            service.setCaptionsOn(true, true);
        }
    }

    /**
     * Called from VolumeFadeTask.onPostExecute; clearing the field is what lets startVolumeFade
     * run the next fade.
     */
    static VolumeFadeTask clearVolumeFadeTask(WindowMusicService service) {
        service.volumeFadeTask = null;
        return null;
    }

    /**
     * Entering lock mode from the button also stores "hasshowlockhint", so that hint is treated as
     * seen.
     */
    static void onPowerSaveClicked(WindowMusicService service) {
        service.enterLockMode();
        MixerBoxUtils.trackEvent("action:click_pocket_mode_button", (Map) null);
        PrefsHelper.putBoolean(service, "hasshowlockhint", true);
    }

    /**
     * Starts the main activity in a new task only when it is not already visible, then shrinks the
     * player in either case.
     */
    static void backToApp(WindowMusicService service) {
        MixerBoxUtils.showToast(service, service.getResources().getString(R.string.dialog_loading), 0,
                new boolean[0]);
        if (!service.appVisible) {
            Intent intent = new Intent();
            intent.setClass(service, MainPage.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        }
        service.minimizeWindowMusic();
    }

    /**
     * The button moves only between enlarged and fullscreen; in any other state it does nothing.
     */
    static void toggleFullscreen(WindowMusicService service) {
        if (service.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            service.enterFullscreen(false);
        } else if (service.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
            service.exitFullscreenView();
        }
    }

    static void requestStop(WindowMusicService service) {
        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
    }

    /**
     * Shrinks a visible player and hides the note before sending the request to the player
     * service.
     */
    static void backToPlaylist(WindowMusicService service) {
        if (service.isWindowShowing()) {
            service.minimizeWindowMusic();
        }
        service.hideNote();
        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal(), null);
    }

    static void makeQueuePlaylist(WindowMusicService service) {
        if (service.isWindowShowing()) {
            service.minimizeWindowMusic();
        }
        service.hideNote();
        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal(),
                null);
    }

    /**
     * Unlike the queue actions, add and share minimize even when the window is not showing, which
     * attaches the small window.
     */
    static void addSong(WindowMusicService service) {
        service.minimizeWindowMusic();
        service.hideNote();
        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_ADD_SONG.ordinal(), null);
    }

    static void hideSwitchView(WindowMusicService service) {
        service.showSwitchView(false);
    }

    static void dispatchPlayerMessage(WindowMusicService service, int what, Object obj) {
        service.sendPlayerMessage(what, obj);
    }

    /**
     * Maps the clicked view's id to a fixed name for the "PlayerButtonClicked" event; an unknown
     * id is logged as "Undefined".
     */
    static void logButtonClick(WindowMusicService service, View view) {
        String btnName = "Undefined";
        switch (view.getId()) {
            case R.id.btn_minumum_player:
                btnName = "Minimum";
                break;
            case R.id.btn_close_player:
                btnName = "Close";
                break;
            case R.id.btn_chromecast:
                btnName = "Chromecast";
                break;
            case R.id.btn_back_to_app:
                btnName = "BackToApp";
                break;
            case R.id.btn_fullscreen:
                btnName = "FullScreen";
                break;
            case R.id.btn_power_save:
                btnName = "LockOrPowerSave";
                break;
            case R.id.mainpage_videoplayer_btn_add:
                btnName = "AddToPlaylist";
                break;
            case R.id.mainpage_videoplayer_btn_share:
                btnName = "Share";
                break;
            case R.id.btn_back_to_normal:
                btnName = "BackToNormal";
                break;
            case R.id.btn_video_settings:
                btnName = "VideoSettings";
                break;
            case R.id.mainpage_videoplayer_btn_shuffle:
                btnName = "Shuffle";
                break;
            case R.id.mainpage_videoplayer_btn_repeat:
                btnName = "Repeat";
                break;
            case R.id.btn_make_playlist:
                btnName = "MakePlaylist";
                break;
            case R.id.btn_back_to_playlist:
                btnName = "BackToPlaylist";
                break;
            default:
                break;
        }
        JSONObject clickParams = new JSONObject();
        try {
            clickParams.put("btnName", btnName);
        } catch (JSONException ignored) {
        }
        MixerBoxUtils.logEvent(service.getApplicationContext(), "PlayerButtonClicked", clickParams);
    }

    /**
     * Page messages arrive on the JavaScript bridge thread, so they are posted to the main-thread
     * handler before PlayerMessageRunnable handles them.
     */
    static void postPlayerMessage(WindowMusicService service, String type, String status) {
        service.handler.post(new PlayerMessageRunnable(service, type, status));
    }

    static void playSong(WindowMusicService service, MixerBoxMusicPlayerService.UserTriggerType type,
            boolean cueOnly) {
        service.playCurrentSong(type, cueOnly);
    }

    /**
     * State 1 pauses, states 2 and 5 resume, and any other state sends a play request only when
     * playIfStopped is set; the binder passes false, so its play-pause does nothing from those
     * other states.
     */
    static void togglePlayPause(WindowMusicService service, boolean playIfStopped) {
        if (service.playbackState == 1) {
            InstabugLog.d("Pause From PlayPause: " + playIfStopped);
            service.pausePlayback();
        } else if (service.playbackState != 2 && service.playbackState != 5) {
            if (playIfStopped) {
                service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY.ordinal(), null);
            }
        } else {
            service.resumePlayback();
        }
    }

    /**
     * Fast browse hides the seekbar, shuffle and repeat and shows the back-to-normal button;
     * stopFastBrowse reverses each of these steps.
     */
    public static void startFastBrowse(WindowMusicService service) {
        service.isFastBrowsing = true;
        service.showSeekbarPanel(false);
        service.backToNormalContainer.setVisibility(View.VISIBLE);
        service.shuffleButton.setVisibility(View.GONE);
        service.repeatButton.setVisibility(View.GONE);
        MixerBoxUtils.logStep(service, "startFastBrowse");
    }

    public static void endFastBrowse(WindowMusicService service) {
        service.stopFastBrowse();
    }

    /**
     * Sets up casting once, only when the remote flag "enableChromeCastFeature" is on and Play
     * services report success (0). It registers the manager as a session listener after dropping
     * any earlier registration, adopts a session already running, wires the route button, and
     * hands over the binder. A failure is logged with the Play services version and leaves
     * chromecastManager null, which evaluateJs treats as no casting.
     */
    public static void initChromecast(WindowMusicService service) {
        if (service.chromecastManager == null) {
            if (!PrefsHelper.getBoolean(service, "enableChromeCastFeature", false)) {
                service.chromecastManager = null;
            } else if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(service) != 0) {
                service.chromecastManager = null;
            } else {
                try {
                    int versionCode = service.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                try {
                    service.chromecastManager = new ChromecastManager(service.getApplicationContext());
                    ChromecastManager manager = service.chromecastManager;
                    if (manager.sessionManager != null) {
                        try {
                            // Removing first keeps the listener from being registered twice.
                            manager.sessionManager.removeSessionManagerListener(manager, CastSession.class);
                        } catch (Exception ignored) {
                        }
                    }
                    manager.sessionManager.addSessionManagerListener(manager, CastSession.class);
                    // An existing session object is kept; the session manager fills it only when
                    // none is held.
                    if (manager.castSession == null) {
                        manager.castSession = manager.sessionManager.getCurrentCastSession();
                    }
                    ChromecastManager buttonManager = service.chromecastManager;
                    buttonManager.routeButton = service.mediaRouteButton;
                    CastButtonFactory.setUpMediaRouteButton(buttonManager.context, buttonManager.routeButton);
                    buttonManager.routeButton.setApplicationContext(buttonManager.context.getApplicationContext());
                    buttonManager.routeButton.setRouteSelector(buttonManager.routeSelector);
                    buttonManager.refreshRouteButton();
                    buttonManager.refreshSession();
                    service.chromecastManager.playerBinder = service.playerBinder;
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject errorParams = new JSONObject();
                    try {
                        errorParams.put("playServiceVersion",
                                service.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode);
                        errorParams.put("errorMsg", e.getMessage());
                    } catch (Exception ignored) {
                    }
                    MixerBoxUtils.logEvent(service, "ChromeCastInitFailed", errorParams);
                    service.chromecastManager = null;
                }
            }
        }
    }

    /**
     * The back-to-app button shows only while the app is hidden.
     */
    public static void onAppShown(WindowMusicService service) {
        service.appVisible = true;
        service.backToAppButton.setVisibility(View.GONE);
    }

    public static void onAppHidden(WindowMusicService service) {
        service.appVisible = false;
        service.backToAppButton.setVisibility(View.VISIBLE);
    }

    public static boolean clearContinuePlay(WindowMusicService service) {
        service.shouldContinuePlay = false;
        return false;
    }

    static int resetReloadCount(WindowMusicService service) {
        service.reloadCount = 0;
        return 0;
    }

    static void shareSong(WindowMusicService service) {
        service.minimizeWindowMusic();
        service.hideNote();
        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_SHARE_SONG.ordinal(), null);
    }

    /**
     * Two-item menu whose labels carry the current values, such as "Quality: 720p" or, with no
     * quality title, the standard label, and "Captions: Off"; item ids are MenuId ordinals.
     */
    static void showVideoSettings(WindowMusicService service) {
        ArrayList<HashMap<String, Object>> listItems = new ArrayList<>();
        MixerBoxUtils.addMenuItem(listItems,
                new StringBuilder().append(service.getResources().getString(R.string.quality)).append(": ")
                .append(service.currentQualityTitle != null ? service.currentQualityTitle
                : service.getResources().getString(R.string.standard)).toString(),
                R.drawable.ic_player_more_quality, MenuId.MENU_ID_QUALITY.ordinal());
        MixerBoxUtils.addMenuItem(listItems,
                new StringBuilder().append(service.getResources().getString(R.string.captions))
                .append(": ")
                .append(service.captionsOn ? service.getResources().getString(R.string.on)
                : service.getResources().getString(R.string.off)).toString(),
                R.drawable.ic_player_more_cc, MenuId.MENU_ID_CC.ordinal());
        PlaylistDialogs.createMenuDialog(service, listItems, new VideoSettingsMenuListener(service), true).show();
    }

    /**
     * String.valueOf turns a null code into the text "null" rather than failing.
     */
    static void logPlayerError(String errorCode) {
        Map<String, String> params = new HashMap<>();
        params.put("errorCode", String.valueOf(errorCode));
        MixerBoxUtils.trackEvent("log:player_error_code", params);
    }

    /**
     * State 1 shows the pause icon; every other value shows play.
     */
    static void updatePlayPauseState(WindowMusicService service, int state) {
        service.playPauseState = state;
        if (service.playPauseState == 1) {
            service.setPlayButtonState(false);
        } else {
            service.setPlayButtonState(true);
        }
    }

    static void showLockHint(WindowMusicService service, View view) {
        service.updateLockHintVisibility(view);
    }

    static boolean clearPlayerReady(WindowMusicService service) {
        service.playerReady = false;
        return false;
    }

    static boolean checkWhitelist(WindowMusicService service, String url) {
        return service.isWhitelisted(url);
    }

    static String getQualityLabel(String quality) {
        return qualityLabel(quality);
    }

    static void applyRepeat(WindowMusicService service, boolean repeatOn) {
        service.setRepeatOn(repeatOn);
    }

    static boolean clearPageLoaded(WindowMusicService service) {
        service.pageLoaded = false;
        return false;
    }

    /**
     * Seek broadcasts report playing as true and the new position in seconds.
     */
    static void broadcastSeek(WindowMusicService service, int position) {
        service.sendPlayStateBroadcast(true, position, 1);
    }

    static void reportPlayError(WindowMusicService service, String error) {
        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_PLAY_ERROR.ordinal(), error);
    }

    static void showNoNetwork(WindowMusicService service, boolean show) {
        service.noNetworkView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static boolean checkPlayerVisible(WindowMusicService service) {
        return service.isPlayerVisible();
    }

    public static int getPlayerState(WindowMusicService service) {
        return service.playerState;
    }

    /**
     * Persistent play counter; a milestone event fires only when the count lands exactly on 5, 10,
     * 20 or 50, so each fires at most once while the preference keeps growing.
     */
    static void countPlayedSong(WindowMusicService service) {
        int count = PrefsHelper.getInt(service, "playsongcount", 0) + 1;
        PrefsHelper.putInt(service, "playsongcount", count);
        if (count == 5) {
            MixerBoxUtils.trackEvent("action:played_05_videos", (Map) null);
        } else if (count == 10) {
            MixerBoxUtils.trackEvent("action:played_10_videos", (Map) null);
        } else if (count == 20) {
            MixerBoxUtils.trackEvent("action:played_20_videos", (Map) null);
        } else if (count == 50) {
            MixerBoxUtils.trackEvent("action:played_50_videos", (Map) null);
        }
    }

    /**
     * Each readiness signal calls resumePendingPlay, which plays only once both flags are set, so
     * page-load and player-ready may arrive in either order.
     */
    static void onPlayerReady(WindowMusicService service) {
        service.playerReady = true;
        service.resumePendingPlay();
        MixerBoxUtils.logStep(service, "OnPlayerReady");
    }

    /**
     * A first ready event while the player type is still undefined settles it as click-once,
     * persists that, shows the tap hint and plays at once; otherwise it behaves like
     * onPlayerReady.
     */
    static void onPlayerReadyWithTypeCheck(WindowMusicService service) {
        service.playerReady = true;
        if (service.playerType == MixerBoxConstants.PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
            service.showTapHint(true);
            service.playerType = MixerBoxConstants.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal();
            PrefsHelper.putInt(service, "playertype", service.playerType);
            service.playCurrentSong(MixerBoxMusicPlayerService.UserTriggerType.USER_TRIGGER_PLAY_SPEC, false);
        } else {
            service.resumePendingPlay();
        }
        MixerBoxUtils.logStep(service, "OnPlayerReady");
    }

    static void onPageLoaded(WindowMusicService service) {
        service.pageLoaded = true;
        service.resumePendingPlay();
        MixerBoxUtils.logStep(service, "OnPageLoaded");
    }

    /**
     * Builds the whole player once: reads preferences, inflates the window, info pages, close bar
     * and lock panel, wires the listeners, sizes the windows, creates the WebView with its
     * JavaScript bridge and starts loading the page, then parks the player as invisible.
     * setupWindowLayoutParams must run before the close bar, lock container and page URL are set
     * up, because they read the screen and small-window sizes it stores.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate() {
        super.onCreate();
        PrefsHelper.getString(this, "localgroupid", "");
        // Volume is read before the URL is built so it goes into the defaultVolume parameter.
        volume = PrefsHelper.getInt(this, "userpreferencevolume", 80);
        LayoutInflater inflater = LayoutInflater.from(new ThemedContext(this, R.style.Theme_AppCompat));
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        shadowPadding = MixerBoxUtils.dpToPx(this, 5);
        playerType = PrefsHelper.getInt(this, "playertype", 0);
        // Arms the load timeout: if the page is not loaded within timeoutMillis (30 s at first),
        // the watchdog reloads it.
        watchdogHandler.removeMessages(1);
        watchdogHandler.sendEmptyMessageDelayed(1, watchdogHandler.timeoutMillis);
        // The first launch time is compared with two fixed cutoffs: later installs get
        // isRecentInstall, and only installs past the second cutoff read the lock-button
        // preference.
        long firstLaunchTime = PrefsHelper.getLong(this, "firstlaunchtime", 0L);
        if (firstLaunchTime > 1487692800000L) {
            isRecentInstall = true;
        }
        if (firstLaunchTime > 1497929014394L) {
            lockButtonsInLockMode = PrefsHelper.getBoolean(this, "shouldlockbuttonsinlockmode", false);
        } else {
            lockButtonsInLockMode = true;
        }
        playerRootView = (ViewGroup) inflater.inflate(R.layout.layout_new_window_player, null);
        // Attachment is tracked in a view tag instead of being asked of the window manager;
        // controlPlayerPresence and releasePlayer keep the tag in step with addView and
        // removeView.
        playerRootView.setTag(R.id.is_attached_flag_id, Boolean.valueOf(false));
        mainInfoPage = inflater.inflate(R.layout.layout_player_info_page_main, null);
        songsPage = inflater.inflate(R.layout.layout_player_info_page_songs, null);
        detailsPage = inflater.inflate(R.layout.layout_player_info_page_details, null);
        topButtonPanel = playerRootView.findViewById(R.id.rl_top_panel);
        topButtonSet = (ViewGroup) topButtonPanel.findViewById(R.id.ll_top_buttons_set);
        middlePanel = (RelativeLayout) playerRootView.findViewById(R.id.rl_middle_panel);
        mVideoPanel = (RelativeLayout) playerRootView.findViewById(R.id.rl_video_panel);
        extendedPanel = (ViewGroup) mainInfoPage.findViewById(R.id.ll_player_extended_panel);
        powerSaveButton = topButtonSet.findViewById(R.id.btn_power_save);
        chromecastButton = topButtonSet.findViewById(R.id.btn_chromecast);
        backToAppButton = topButtonSet.findViewById(R.id.btn_back_to_app);
        fullscreenButton = topButtonSet.findViewById(R.id.btn_fullscreen);
        minimizeButton = topButtonPanel.findViewById(R.id.btn_minumum_player);
        mediaRouteButton = (MyMediaRouteButton) chromecastButton.findViewById(R.id.btn_media_route);
        chromecastText = mVideoPanel.findViewById(R.id.tv_chromecast);
        switchView = mVideoPanel.findViewById(R.id.mainpage_videoplayer_switch);
        loadingView = mVideoPanel.findViewById(R.id.rl_player_loading);
        infoSection = (ViewGroup) middlePanel.findViewById(R.id.ll_info_section);
        infoPager = (ViewPager) infoSection.findViewById(R.id.player_info_pager);
        infoTabs = (TabLayout) infoSection.findViewById(R.id.player_info_tab);
        songDescriptionText = (TextView) detailsPage.findViewById(R.id.tv_song_description);
        brandView = detailsPage.findViewById(R.id.iv_brand);
        titleText = (TextView) mainInfoPage.findViewById(R.id.mainpage_videoplayer_tv_name);
        infoCenter = (LinearLayout) mainInfoPage.findViewById(R.id.ll_info_center);
        backToNormalContainer = mainInfoPage.findViewById(R.id.rl_back_to_normal_container);
        backToNormalButton = backToNormalContainer.findViewById(R.id.btn_back_to_normal);
        TextView backToNormalText = (TextView) backToNormalContainer.findViewById(R.id.tv_btn_back_to_normal);
        MixerBoxUtils.setFadedText(backToNormalText, backToNormalText.getText().toString(), 0.4F);
        addButton = (ImageView) mainInfoPage.findViewById(R.id.mainpage_videoplayer_btn_add);
        shareButton = (ImageView) mainInfoPage.findViewById(R.id.mainpage_videoplayer_btn_share);
        backToPlaylistButton = songsPage.findViewById(R.id.btn_back_to_playlist);
        makePlaylistButton = songsPage.findViewById(R.id.btn_make_playlist);
        songListView = (DragListView) songsPage.findViewById(R.id.lv_current_playing_song_list);
        seekbarPanel = (ViewGroup) extendedPanel.findViewById(R.id.rl_seekbar_panel);
        seekbarInfoPanel = (ViewGroup) seekbarPanel.findViewById(R.id.seekbar_info_panel);
        progressSeekbar = (SeekBar) seekbarPanel.findViewById(R.id.mainpage_videoplayer_seekbar);
        startTimeText = (TextView) seekbarInfoPanel.findViewById(R.id.mainpage_videoplayer_tv_start);
        endTimeText = (TextView) seekbarInfoPanel.findViewById(R.id.mainpage_videoplayer_tv_end);
        settingsButton = seekbarInfoPanel.findViewById(R.id.btn_video_settings);
        MixerBoxUtils.setFadedText((TextView) settingsButton.findViewById(R.id.tv_video_settings),
                getResources().getString(R.string.settings), 0.4F);
        // Removes the seekbar's own padding so the bar spans the panel.
        progressSeekbar.setPadding(0, 0, 0, 0);
        controlPanel = (ViewGroup) extendedPanel.findViewById(R.id.rl_control_panel);
        playButton = (ImageView) controlPanel.findViewById(R.id.mainpage_videoplayer_btn_play);
        shuffleButton = (ImageView) controlPanel.findViewById(R.id.mainpage_videoplayer_btn_shuffle);
        repeatButton = (ImageView) controlPanel.findViewById(R.id.mainpage_videoplayer_btn_repeat);
        // Both buttons start off until the binder's setShuffleRepeat sets real values; the Boolean
        // tag each one carries is the state the click handler flips.
        setShuffleOn(false);
        setRepeatOn(false);
        tapHintView = playerRootView.findViewById(R.id.mainpage_hint_tap);
        playerWebContainer = (ViewGroup) playerRootView.findViewById(R.id.fullscreen_player_wv_container);
        noNetworkView = playerRootView.findViewById(R.id.mainpage_videoplayer_nonet);
        // The no-network banner reflects connectivity at creation; the binder's showNoNetworkHint
        // updates it later.
        noNetworkView.setVisibility(NetworkChecker.isConnected(this) ? View.GONE : View.VISIBLE);
        tapGestureDetector = new GestureDetector(this, new TapGestureListener());
        flingGestureDetector = new GestureDetector(this, new FlingGestureListener());
        lockTouchListener = new LockTouchListener();
        closeTouchListener = new CloseTouchListener();
        shrinkTouchListener = new ShrinkTouchListener();
        fullscreenTouchListener = new FullscreenTouchListener();
        TopButtonsOnClickListener topButtonOnClickListener = new TopButtonsOnClickListener();
        PlayControlOnClickListener playControlOnClickListener = new PlayControlOnClickListener();
        powerSaveButton.setOnClickListener(topButtonOnClickListener);
        fullscreenButton.setOnClickListener(topButtonOnClickListener);
        backToAppButton.setOnClickListener(topButtonOnClickListener);
        minimizeButton.setOnClickListener(topButtonOnClickListener);
        playerRootView.findViewById(R.id.btn_close_player).setOnClickListener(topButtonOnClickListener);
        settingsButton.setOnClickListener(topButtonOnClickListener);
        chromecastButton.setOnTouchListener(new ChromecastButtonTouchListener(this));
        switchView.setOnClickListener(new SwitchViewClickListener(this));
        makePlaylistButton.setOnClickListener(topButtonOnClickListener);
        backToPlaylistButton.setOnClickListener(topButtonOnClickListener);
        backToNormalButton.setOnClickListener(topButtonOnClickListener);
        addButton.setOnClickListener(topButtonOnClickListener);
        shareButton.setOnClickListener(topButtonOnClickListener);
        progressSeekbar.setOnSeekBarChangeListener(new ProgressSeekListener());
        playButton.setOnClickListener(playControlOnClickListener);
        shuffleButton.setOnClickListener(playControlOnClickListener);
        repeatButton.setOnClickListener(playControlOnClickListener);
        extendedPanel.findViewById(R.id.mainpage_videoplayer_btn_next).setOnClickListener(playControlOnClickListener);
        extendedPanel.findViewById(R.id.mainpage_videoplayer_btn_previous)
                .setOnClickListener(playControlOnClickListener);
        brandView.setOnClickListener(new BrandClickListener(this));
        PlayerPagerAdapter infoPagerAdapter = new PlayerPagerAdapter();
        infoPager.setAdapter(infoPagerAdapter);
        // Tabs follow the pager, which starts on the main page (position 1), with details to its
        // left and songs to its right.
        infoTabs.setupWithViewPager(infoPager, true);
        songDescriptionText.setMovementMethod(new ScrollingMovementMethod());
        infoPager.setCurrentItem(PlayerPages.PLAYER_PAGER_PAGE_MAIN.ordinal());
        // Screen sizes must exist before the close bar, lock container and page URL below use
        // them.
        setupWindowLayoutParams();
        closeViewRoot = (ViewGroup) inflater.inflate(R.layout.layout_new_window_player_close, null);
        TextView closeText = (TextView) closeViewRoot.findViewById(R.id.tv_player_close);
        closeText.setText(closeText.getText().toString().toUpperCase());
        closeRedView = closeViewRoot.findViewById(R.id.player_close_view_red);
        closeBlackView = closeViewRoot.findViewById(R.id.player_close_view_black);
        // Close bar spans the screen width, tabHeight tall, placed at the bottom of the screen (y
        // is the screen height less tabHeight).
        closeWindowLayoutParams = new WindowManager.LayoutParams(-1, tabHeight, 2006, 16777224, -3);
        closeWindowLayoutParams.gravity = 51;
        closeWindowLayoutParams.x = 0;
        closeWindowLayoutParams.y = maxScreenHeight - tabHeight;
        closeViewRoot.setTag(R.id.is_attached_flag_id, Boolean.valueOf(false));
        lockPanel = (ViewGroup) playerRootView.findViewById(R.id.rl_lock_panel);
        lockPanel.setTag(R.id.is_attached_flag_id, Boolean.valueOf(false));
        lockPanel.setOnClickListener(null);
        lockInfoContainer = lockPanel.findViewById(R.id.lock_info_container);
        lockTitleText = (TextView) lockPanel.findViewById(R.id.lock_title);
        lockWebContainer = (ViewGroup) lockPanel.findViewById(R.id.lock_wv_container);
        mLockSeekbar = (OnlySeekableSeekBar) lockPanel.findViewById(R.id.seekbar_lock_slider);
        lockSliderText = (TextView) lockPanel.findViewById(R.id.tv_lock_slider);
        MixerBoxUtils.setHintText(lockSliderText, lockSliderText.getText().toString());
        lockPanel.findViewById(R.id.ll_extra_control).setVisibility(View.VISIBLE);
        lockPlayButton = (ImageView) lockPanel.findViewById(R.id.iv_lock_hint_play_pause);
        lockPrevButton = lockPanel.findViewById(R.id.iv_lock_hint_prev);
        lockNextButton = lockPanel.findViewById(R.id.iv_lock_hint_next);
        lockCloseButton = lockPanel.findViewById(R.id.iv_lock_hint_close);
        // Null hides all four lock hint views until one is chosen.
        updateLockHintVisibility((View) null);
        ViewGroup.LayoutParams lockWebContainerParams = lockWebContainer.getLayoutParams();
        // The lock screen shows the page at small-window size plus shadow on each side; with a 202
        // px height and 5 dp shadow at density 2 (10 px), the container is 222 px tall.
        lockWebContainerParams.width = playerWidthSmall + shadowPadding * 2;
        lockWebContainerParams.height = playerHeightSmall + shadowPadding * 2;
        lockWebContainer.setLayoutParams(lockWebContainerParams);
        mLockSeekbar.setOnSeekBarChangeListener(new LockSliderChangeListener(this));
        // Translucent full-screen dim layer attached as its own window while locked;
        // setPlayerState removes it when lock mode ends.
        lockDimView = new FrameLayout(this);
        lockDimView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        lockDimView.setBackgroundColor(Color.parseColor("#77000000"));
        lockParams = new WindowManager.LayoutParams(-1, -1, 2010, 16779032, -3);
        lockParams.gravity = 51;
        lockParams.x = 0;
        lockParams.y = 0;
        lockDimView.setTag(R.id.is_attached_flag_id, Boolean.valueOf(false));
        // The WebView is created in code and inserted at index 0, so the overlay views declared in
        // the layout are drawn above it.
        playerWebView = new WebView(this);
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(-2, -2);
        webViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        playerWebView.setLayoutParams(webViewParams);
        playerWebContainer.addView(playerWebView, 0);
        // Needs maxScreenWidth and volume from above, and also sets the power save button's
        // visibility.
        updatePlayerUrl();
        // The HD flag mirrors the stored preference, and the same value is written back.
        if (PrefsHelper.getBoolean(this, "playerpreferenceshd", false)) {
            isHdQualityEnabled = true;
            PrefsHelper.putBoolean(this, "playerpreferenceshd", true);
        } else {
            isHdQualityEnabled = false;
            PrefsHelper.putBoolean(this, "playerpreferenceshd", false);
        }
        // false because the page is not loaded yet: only the flag and preference change, and the
        // page URL already carries the caption setting.
        setCaptionsOn(PrefsHelper.getBoolean(this, "playerpreferencescc", false), false);
        hiddenDialog = new Dialog(this);
        hiddenDialog.getWindow().setType(2002);
        hiddenDialog.requestWindowFeature(1);
        RelativeLayout hiddenDialogView = new RelativeLayout(this);
        hiddenDialogView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        hiddenDialogView.setBackgroundColor(Color.TRANSPARENT);
        hiddenDialog.getWindow().setFlags(48, 48);
        hiddenDialog.getWindow().clearFlags(2);
        hiddenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hiddenDialog.setContentView(hiddenDialogView);
        hiddenDialog.setOnDismissListener(new DialogDismissListener());
        playerSidePadding = (int) getResources().getDimension(R.dimen.new_player_padding);
        // For a 1080x1920 screen with 24 px padding and a 63 px status bar: maxContentWidth = 1920
        // - 48 - 63 = 1809, maxContentWidthUnpadded = 1872 and minContentHeight = 1080 - 48 - 63 =
        // 969. onConfigurationChanged does not recompute these three.
        maxContentWidth = Math.max(maxScreenWidth, maxScreenHeight) - playerSidePadding * 2 - statusBarHeight;
        maxContentWidthUnpadded = Math.max(maxScreenWidth, maxScreenHeight)
                - (int) getResources().getDimension(R.dimen.new_player_padding) * 2;
        minContentHeight = Math.min(maxScreenWidth, maxScreenHeight) - playerSidePadding * 2 - statusBarHeight;
        // Starts as a 1x1 window at the origin; updateWindowLayout resizes it for each state.
        playerWindowLayoutParams = new WindowManager.LayoutParams(1, 1, 2010, 16777736, -3);
        playerWindowLayoutParams.gravity = 51;
        playerWindowLayoutParams.x = 0;
        playerWindowLayoutParams.y = 0;
        WebSettings settings = playerWebView.getSettings();
        // Lets the page start playback without a user gesture on API 17 and up; older devices rely
        // on the switch overlay tap instead.
        if (Build.VERSION.SDK_INT >= 17) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setJavaScriptEnabled(true);
        PlayerJsInterface playerJsInterface = new PlayerJsInterface();
        // Exposes PlayerJsInterface to the page as "AndroidFunction"; the page reports its events
        // through onReceivePlayerMsg.
        playerWebView.addJavascriptInterface(playerJsInterface, "AndroidFunction");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < 18) {
            settings.setPluginState(WebSettings.PluginState.ON);
        }
        // No cache, so every load, watchdog reloads included, fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        playerWebView.setWebChromeClient(new WebChromeClient());
        playerWebView.setWebViewClient(new PlayerWebViewClient(this));
        playerWebView.loadUrl(playerUrl);
        MixerBoxUtils.logStep(this, "WebViewStartLoadUrl");
        // The flag is cleared so that a freshly loaded page does not trigger the reload
        // onStateChanged performs on state -1.
        if (PrefsHelper.getBoolean(this, "shouldreloadplayer", false)) {
            PrefsHelper.putBoolean(this, "shouldreloadplayer", false);
        }
        playerWebView.setPadding(0, 0, 0, 0);
        playerWebView.getSettings().setLoadWithOverviewMode(true);
        playerWebView.getSettings().setUseWideViewPort(true);
        playerWebView.setVerticalScrollBarEnabled(false);
        playerWebView.setHorizontalScrollBarEnabled(false);
        playerWebView.setLongClickable(true);
        playerWebView.setOnLongClickListener(new PlayerLongClickListener(this));
        // Parks the player as invisible; coming from UNDEFINED, no visibility message is sent. In
        // background mode 2 (the default) updateWindowLayout then attaches the 1x1 window, while
        // other modes leave it detached.
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal());
        prepareWebViewLayout();
        updateWindowLayout();
        // From here the seekbar follows time reports and the 10 s check-in loop starts.
        updateSeekbar = true;
        watchdogHandler.sendEmptyMessage(2);
    }

    /**
     * True only when the WebView exists, the root window's tag says it is attached, and the state
     * is not INVISIBLE.
     */
    public final boolean isWindowShowing() {
        return playerWebView != null && (Boolean) playerRootView.getTag(R.id.is_attached_flag_id)
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal();
    }

    /**
     * Wraps the id and an optional payload in a Message; with no messenger the message is dropped,
     * and send failures are ignored.
     */
    private void sendPlayerMessage(int what, Object obj) {
        if (serviceMessenger != null) {
            Message message = Message.obtain(null, what);
            if (obj != null) {
                message.obj = obj;
            }
            try {
                serviceMessenger.send(message);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An undefined player type is settled first: on API 17 and up it becomes NORMAL and is
     * persisted, older devices keep it and get the switch overlay. Click-once players get the "b"
     * page, all others the "a" page. Parameters are then appended in order; density 3, HD on, a
     * 1080 px short side, captions off and volume 80 give
     * "?qua=medium&lastQ_L=1080&defaultVolume=80". Only NORMAL players show the power save button.
     */
    private void updatePlayerUrl() {
        if (playerType == MixerBoxConstants.PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
            if (Build.VERSION.SDK_INT >= 17) {
                showSwitchView(false);
                playerType = MixerBoxConstants.PlayerType.PLAYER_TYPE_NORMAL.ordinal();
                PrefsHelper.putInt(this, "playertype", playerType);
            } else {
                showSwitchView(true);
            }
        }
        if (playerType == MixerBoxConstants.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal()) {
            this.playerUrl = "https://static.player.example/android/yt_android.min.b.v13.html";
        } else {
            this.playerUrl = "https://static.player.example/android/yt_android.min.a.v13.html";
        }
        String baseUrl = this.playerUrl;
        int smallerDisplay = Math.min(maxScreenWidth, maxScreenHeight);
        String qualityUrl = getResources().getDisplayMetrics().density <= 2.0F ? baseUrl + "?qua=small"
                : baseUrl + "?qua=medium";
        String hdUrl = new StringBuilder().append(qualityUrl)
                .append(PrefsHelper.getBoolean(this, "playerpreferenceshd", false) ? "&lastQ_L=" + smallerDisplay : "")
                .toString();
        this.playerUrl = new StringBuilder().append(hdUrl)
                .append(PrefsHelper.getBoolean(this, "playerpreferencescc", false) ? "&lastCC=1" : "")
                .toString() + "&defaultVolume=" + volume;
        if (playerType == MixerBoxConstants.PlayerType.PLAYER_TYPE_NORMAL.ordinal()) {
            powerSaveButton.setVisibility(View.VISIBLE);
        } else {
            powerSaveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the hint removes the WebView's touch listener so touches reach the page directly;
     * hiding it restores the listener that matches the current state.
     */
    private void showTapHint(boolean show) {
        if (show) {
            tapHintView.setVisibility(View.VISIBLE);
            playerWebView.setOnTouchListener(null);
        } else {
            tapHintView.setVisibility(View.GONE);
            // The state test reads playerState and compares it against WindowPlayerState
            // ordinals.
            if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                playerWebView.setOnTouchListener(closeTouchListener);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                playerWebView.setOnTouchListener(shrinkTouchListener);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                playerWebView.setOnTouchListener(fullscreenTouchListener);
            } else {
                playerWebView.setOnTouchListener(new PlayerTouchListener(this));
            }
        }
    }

    private void showSwitchView(boolean show) {
        // The switch overlay is only used below API 17, where autoplay needs a user tap
        if (show && Build.VERSION.SDK_INT < 17) {
            switchView.setVisibility(View.VISIBLE);
            // Alpha 0.001 rather than hiding keeps the WebView in the layout while the switch
            // overlay sits in front.
            playerWebView.setAlpha(0.001F);
        } else {
            switchView.setVisibility(View.INVISIBLE);
            playerWebView.setAlpha(1.0F);
        }
    }

    /**
     * The Boolean tag records the state; PlayControlOnClickListener reads it to flip shuffle.
     */
    final void setShuffleOn(boolean shuffleOn) {
        if (shuffleOn) {
            MixerBoxUtils.loadImage(this, R.drawable.ic_shuffle_blue, shuffleButton,
                    MixerBoxConstants.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            shuffleButton.setTag(Boolean.valueOf(true));
        } else {
            MixerBoxUtils.loadImage(this, R.drawable.ic_shuffle, shuffleButton,
                    MixerBoxConstants.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            shuffleButton.setTag(Boolean.valueOf(false));
        }
    }

    private void setRepeatOn(boolean repeatOn) {
        if (repeatOn) {
            MixerBoxUtils.loadImage(this, R.drawable.ic_repeat_song, repeatButton,
                    MixerBoxConstants.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            repeatButton.setTag(Boolean.valueOf(true));
        } else {
            MixerBoxUtils.loadImage(this, R.drawable.ic_repeat, repeatButton,
                    MixerBoxConstants.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            repeatButton.setTag(Boolean.valueOf(false));
        }
    }

    /**
     * During fast browse the seekbar stays hidden even when asked to show.
     */
    private void showSeekbarPanel(boolean show) {
        if (show && !isFastBrowsing) {
            seekbarPanel.setVisibility(View.VISIBLE);
        } else {
            seekbarPanel.setVisibility(View.GONE);
        }
    }

    /**
     * At most one fade runs at a time, so a request made during a fade is ignored.
     * AsyncTask.execute throws IllegalStateException for a task that is already running or
     * finished.
     */
    final void startVolumeFade(boolean fadeIn) {
        if (volumeFadeTask == null) {
            try {
                volumeFadeTask = new VolumeFadeTask(this);
                volumeFadeTask.execute(new Boolean[]{Boolean.valueOf(fadeIn)});
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dismiss listener is attached before showing and removed before a deliberate dismiss, so
     * only dismissals from elsewhere reach DialogDismissListener.
     */
    final void showHiddenDialog(boolean show) {
        if (show) {
            if (!hiddenDialog.isShowing()) {
                hiddenDialog.setOnDismissListener(new DialogDismissListener());
                hiddenDialog.show();
            }
        } else if (hiddenDialog.isShowing()) {
            hiddenDialog.setOnDismissListener(null);
            hiddenDialog.dismiss();
        }
    }

    /**
     * Allows the URL when the "playerwhitelist" preference is empty, is an empty JSON array, or
     * fails to parse, or when any entry is a substring of it; only a non-empty list with no match
     * rejects. With the list ["abc"], any URL containing "abc" passes.
     */
    private boolean isWhitelisted(String url) {
        boolean allowed = true;
        try {
            String whitelist = PrefsHelper.getString(this, "playerwhitelist", "");
            if (whitelist.length() != 0) {
                JSONArray array = new JSONArray(whitelist);
                if (array.length() != 0) {
                    for (int index = 0; index < array.length(); index++) {
                        if (url.contains(array.getString(index))) {
                            return allowed;
                        }
                    }
                    allowed = false;
                }
            }
        } catch (Exception ignored) {
        }
        return allowed;
    }

    /**
     * Reloads at most 10 times until reloadCount is reset. Each attempt rearms the load timeout
     * even when offline, so the watchdog keeps trying until the network returns or the limit is
     * reached.
     */
    final void reloadPlayer() {
        if (reloadCount < 10) {
            watchdogHandler.removeMessages(1);
            watchdogHandler.sendEmptyMessageDelayed(1, watchdogHandler.timeoutMillis);
            if (NetworkChecker.isConnected(this)) {
                // Both flags are cleared first so that the new page's ready events decide when
                // playback resumes.
                playerReady = false;
                pageLoaded = false;
                // The URL is rebuilt so the current player type, preferences and volume apply.
                updatePlayerUrl();
                playerWebView.loadUrl(playerUrl);
                MixerBoxUtils.logStep(this, "ReloadPlayer");
            } else {
                InstabugLog.d("Pass reload since no internet");
            }
            reloadCount++;
        }
    }

    /**
     * Tears down in order: stop playback, which also hides the player, stop the sensor, blank the
     * page, drop the hidden dialog without its listener, remove each overlay window whose tag says
     * attached, and leave the foreground. Tags are cleared before removal, so a second call, as
     * onDestroy makes after onUnbind, removes nothing twice.
     */
    private void releasePlayer() {
        stopAndPause();
        if (displayOrientationSensor != null) {
            displayOrientationSensor.disable();
        }
        playerWebView.loadUrl("about:blank");
        if (hiddenDialog != null && hiddenDialog.isShowing()) {
            hiddenDialog.setOnDismissListener(null);
            hiddenDialog.dismiss();
        }
        if ((Boolean) playerRootView.getTag(R.id.is_attached_flag_id)) {
            playerRootView.setTag(R.id.is_attached_flag_id, Boolean.valueOf(false));
            windowManager.removeView(playerRootView);
        }
        if ((Boolean) closeViewRoot.getTag(R.id.is_attached_flag_id)) {
            closeViewRoot.setTag(R.id.is_attached_flag_id, Boolean.valueOf(false));
            windowManager.removeView(closeViewRoot);
        }
        if ((Boolean) lockDimView.getTag(R.id.is_attached_flag_id)) {
            lockDimView.setTag(R.id.is_attached_flag_id, Boolean.valueOf(false));
            windowManager.removeView(lockDimView);
        }
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Once both readiness flags are set, cancels the pending load timeout and replays a held play
     * request exactly once.
     */
    final void resumePendingPlay() {
        if (isPlayerLoaded()) {
            watchdogHandler.removeMessages(1);
            if (shouldContinuePlay) {
                shouldContinuePlay = false;
                playCurrentSong(MixerBoxMusicPlayerService.UserTriggerType.USER_TRIGGER_PLAY_SPEC, false);
            }
        }
    }

    /**
     * The one place overlay windows are added, moved or removed: null params detach an attached
     * view, otherwise an attached view is updated and a detached one added. The tag turns true
     * only after addView returns, so a failed add leaves the view marked detached; every exception
     * is swallowed.
     */
    private void controlPlayerPresence(View view, WindowManager.LayoutParams params) {
        try {
            boolean attached = (Boolean) view.getTag(R.id.is_attached_flag_id);
            if (params == null) {
                if (attached) {
                    windowManager.removeView(view);
                    view.setTag(R.id.is_attached_flag_id, Boolean.valueOf(false));
                }
            } else if (attached) {
                windowManager.updateViewLayout(view, params);
            } else {
                windowManager.addView(view, params);
                view.setTag(R.id.is_attached_flag_id, Boolean.valueOf(true));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the hidden dialog, switches to LOCK, sets top margins for the lock info and player
     * from the orientation, lays out, then attaches the dim window. On API 21 and up it also asks
     * for a black status bar, which setPlayerState restores when lock ends.
     */
    final void enterLockMode() {
        showHiddenDialog(true);
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal());
        if (isPortrait) {
            RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) lockInfoContainer.getLayoutParams();
            infoParams.setMargins(0,
                    (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top), 0, 0);
            lockInfoContainer.setLayoutParams(infoParams);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) playerWebContainer.getLayoutParams();
            containerParams.setMargins(0,
                    (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top), 0, 0);
            playerWebContainer.setLayoutParams(containerParams);
        } else {
            RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) lockInfoContainer.getLayoutParams();
            infoParams.setMargins(0,
                    (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top_landscape),
                    0, 0);
            lockInfoContainer.setLayoutParams(infoParams);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) playerWebContainer.getLayoutParams();
            containerParams.setMargins(0,
                    (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top_landscape),
                    0, 0);
            playerWebContainer.setLayoutParams(containerParams);
        }
        prepareWebViewLayout();
        updateWindowLayout();
        playerWebView.requestFocus();
        controlPlayerPresence(lockDimView, lockParams);
        if (Build.VERSION.SDK_INT >= 21) {
            sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_BLACK_STATUS_BAR.ordinal(), null);
        }
        // Lock mode stops the orientation handshake.
        convertingToOrLeavingLandscapeMode = null;
    }

    /**
     * showPlay true means paused: both the panel and lock screen buttons show the play icon and
     * isPlaying becomes false.
     */
    final void setPlayButtonState(boolean showPlay) {
        isPlaying = !showPlay;
        if (showPlay) {
            MixerBoxUtils.loadImage(this, R.drawable.ic_play, playButton,
                    MixerBoxConstants.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            MixerBoxUtils.loadImage(this, R.drawable.ic_play, lockPlayButton,
                    MixerBoxConstants.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        } else {
            MixerBoxUtils.loadImage(this, R.drawable.ic_pause, playButton,
                    MixerBoxConstants.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            MixerBoxUtils.loadImage(this, R.drawable.ic_pause, lockPlayButton,
                    MixerBoxConstants.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }
    }

    /**
     * Does nothing when already invisible, so lastPlayerState keeps the last visible mode instead
     * of INVISIBLE; restoreLater decides whether restoreWindow brings it back.
     */
    public final void hidePlayer(boolean restoreLater) {
        showHiddenDialog(false);
        if (playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            restoreOnShow = restoreLater;
            lastPlayerState = playerState;
            hideNote();
            setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal());
            prepareWebViewLayout();
            updateWindowLayout();
        }
    }

    /**
     * Small mode runs without the hidden dialog; updateWindowLayout places it at shrinkX and
     * shrinkY.
     */
    final void minimizeWindowMusic() {
        showHiddenDialog(false);
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal());
        prepareWebViewLayout();
        updateWindowLayout();
        convertingToOrLeavingLandscapeMode = null;
    }

    /**
     * Opens the enlarged panel: hides the note, reworks the panel layout when the orientation
     * changed since it was last applied, sizes the windows, shows the seekbar unless fast
     * browsing, refreshes the cast button, and after layout runs the one-time hints and title
     * fitting. It also returns the pager to the main page and arms the sensor to watch for an
     * upright hold.
     */
    final void enlargeWindowPlayer() {
        showHiddenDialog(true);
        hideNote();
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal());
        if (portraitLayoutApplied != isPortrait) {
            new StringBuilder("adjustLayoutByOrientation: ").append(isPortrait);
            // Landscape puts the info section right of the video with no top margin and landscape
            // panel heights; portrait puts it below the video with a top margin. A rule set to 0
            // removes the other orientation's rule.
            if (!isPortrait) {
                LinearLayout.LayoutParams controlParams = (LinearLayout.LayoutParams) controlPanel.getLayoutParams();
                controlParams.height = (int) getResources()
                        .getDimension(R.dimen.new_player_control_panel_height_landscape);
                controlParams.setMargins(0, 0, 0,
                        (int) getResources().getDimension(R.dimen.new_player_margin_bottom_landscape));
                controlPanel.setLayoutParams(controlParams);
                RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topButtonPanel.getLayoutParams();
                topParams.height = (int) getResources()
                        .getDimension(R.dimen.new_player_top_panel_height_landscape);
                topButtonPanel.setLayoutParams(topParams);
                RelativeLayout.LayoutParams infoMarginParams = (RelativeLayout.LayoutParams) infoSection.getLayoutParams();
                infoMarginParams.setMargins(0, 0, 0, 0);
                infoSection.setLayoutParams(infoMarginParams);
                RelativeLayout.LayoutParams infoRuleParams = (RelativeLayout.LayoutParams) infoSection.getLayoutParams();
                infoRuleParams.addRule(RelativeLayout.BELOW, 0);
                infoRuleParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_video_panel);
                infoSection.setLayoutParams(infoRuleParams);
                portraitLayoutApplied = false;
            } else {
                LinearLayout.LayoutParams controlParams = (LinearLayout.LayoutParams) controlPanel.getLayoutParams();
                controlParams.height = (int) getResources()
                        .getDimension(R.dimen.new_player_enlarge_control_panel_height);
                controlParams.setMargins(0, 0, 0,
                        (int) getResources().getDimension(R.dimen.new_player_margin_bottom));
                controlPanel.setLayoutParams(controlParams);
                RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topButtonPanel.getLayoutParams();
                topParams.height = (int) getResources()
                        .getDimension(R.dimen.new_player_top_panel_height);
                topButtonPanel.setLayoutParams(topParams);
                RelativeLayout.LayoutParams infoMarginParams = (RelativeLayout.LayoutParams) infoSection.getLayoutParams();
                infoMarginParams.setMargins(0,
                        (int) getResources().getDimension(R.dimen.new_player_info_margin_top), 0, 0);
                infoSection.setLayoutParams(infoMarginParams);
                RelativeLayout.LayoutParams infoRuleParams = (RelativeLayout.LayoutParams) infoSection.getLayoutParams();
                infoRuleParams.addRule(RelativeLayout.RIGHT_OF, 0);
                infoRuleParams.addRule(RelativeLayout.BELOW, R.id.rl_video_panel);
                infoSection.setLayoutParams(infoRuleParams);
                portraitLayoutApplied = true;
            }
        }
        prepareWebViewLayout();
        updateWindowLayout();
        if (isFastBrowsing) {
            showSeekbarPanel(false);
        } else {
            showSeekbarPanel(true);
        }
        if (chromecastManager != null) {
            chromecastManager.refreshRouteButton();
        }
        // Posted so it runs after the new layout, when titleText has its real height.
        playerRootView.post(new Runnable() {
            @Override
            public final void run() {
                if (WindowMusicService.this.switchView.getVisibility() != View.VISIBLE
                        && WindowMusicService.getPlayerState(WindowMusicService.this)
                        == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                    WindowMusicService.this.currentMinimizeHintCount = WindowMusicService.this.currentMinimizeHintCount + 1;
                    // The first enlargement in this instance shows the minimize tip once per
                    // install; the fifth shows the HD tip if it is unseen and the settings button
                    // is visible.
                    if (WindowMusicService.this.currentMinimizeHintCount == 1
                            && !PrefsHelper.getBoolean(WindowMusicService.this, "hasshowminimizehint", false)) {
                        HintHelper.showHint(WindowMusicService.this,
                                WindowMusicService.this.getResources().getString(R.string.tip_minimize),
                                WindowMusicService.this.minimizeButton.findViewById(R.id.iv_minimum), false);
                        PrefsHelper.putBoolean(WindowMusicService.this, "hasshowminimizehint", true);
                    } else if (WindowMusicService.this.currentMinimizeHintCount == 5
                            && !PrefsHelper.getBoolean(WindowMusicService.this, "hasshowhdhinttext", false)
                            && WindowMusicService.this.settingsButton.getVisibility() == View.VISIBLE) {
                        HintHelper.showHint(WindowMusicService.this,
                                WindowMusicService.this.getResources().getString(R.string.tv_tip_hd),
                                WindowMusicService.this.settingsButton, false);
                        PrefsHelper.putBoolean(WindowMusicService.this, "hasshowhdhinttext", true);
                    }
                }
                // Shrink the title until it fits its view
                while (WindowMusicService.this.maxLines > 1 && WindowMusicService.this.maxLines
                        * WindowMusicService.this.titleText.getLineHeight() > WindowMusicService.this.titleText.getHeight()) {
                    // With 50 px lines and a 110 px view, 3 lines (150 px) do not fit, so maxLines
                    // drops to 2 (100 px) and the loop stops; it never goes below 1.
                    WindowMusicService.this.maxLines--;
                    WindowMusicService.this.titleText.setMaxLines(WindowMusicService.this.maxLines);
                    new StringBuilder("TV max lines: ").append(WindowMusicService.this.maxLines);
                }
            }
        });
        if (infoPager != null) {
            infoPager.setCurrentItem(PlayerPages.PLAYER_PAGER_PAGE_MAIN.ordinal(), false);
        }
        // Arms the sensor; a missing one is created and enabled unless auto-rotate is off.
        convertingToOrLeavingLandscapeMode = SensorStateChangeActions.WATCH_FOR_POTRAIT_CHANGES;
        if (displayOrientationSensor == null) {
            resetOrientationSensor(true);
        } else if (!isAutoRotateOff()) {
            displayOrientationSensor.enable();
        }
    }

    /**
     * Sends track metadata or play state as a music broadcast. The title is split into artist and
     * track at "-" or, with exactly two words, at the space; "Artist - Song" gives artist "Artist
     * " and track " Song", spaces kept. Seconds become milliseconds by appending "000", so "215"
     * becomes 215000. Any error, such as a null song or a non-numeric duration, skips the
     * broadcast.
     */
    final void sendPlayStateBroadcast(boolean playing, int position, int broadcastType) {
        try {
            SongItem song = currentSong;
            Bundle bundle = new Bundle();
            if (song.title.contains("-")) {
                String[] parts = song.title.split("-");
                bundle.putString("track", parts[1]);
                bundle.putString("artist", parts[0]);
            } else if (song.title.contains(" ")) {
                String[] parts = song.title.split(" ");
                if (parts.length == 2) {
                    bundle.putString("track", parts[1]);
                    bundle.putString("artist", parts[0]);
                } else {
                    bundle.putString("track", song.title);
                }
            } else {
                bundle.putString("track", song.title);
            }
            Long durationMillis = Long.parseLong(song.duration + "000", 10);
            Intent intent = new Intent();
            // Type 0 announces a new track; any other type announces a play state change.
            if (broadcastType == 0) {
                intent.setAction("com.android.music.metachanged");
            } else {
                intent.setAction("com.android.music.playstatechanged");
            }
            bundle.putLong("duration", durationMillis);
            // -1 leaves the position out.
            if (position != -1) {
                bundle.putLong("position", Long.valueOf(Long.parseLong(position + "000", 10)));
            }
            bundle.putBoolean("playing", playing);
            bundle.putString("scrobbling_source", "mb32r.musica.gratis.music.player.free.download");
            intent.putExtras(bundle);
            sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the system auto-rotate setting; any value but 1, including a missing one, counts as
     * off.
     */
    private boolean isAutoRotateOff() {
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
    }

    /**
     * Turns playerState into window position, size, flags, screen orientation and the WebView
     * touch listener, then attaches, moves or detaches the root window accordingly.
     */
    private void updateWindowLayout() {
        boolean attach = true;
        if (playerState != WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal()
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                playerWindowLayoutParams.x = shrinkX;
                playerWindowLayoutParams.y = shrinkY;
                // The small window includes the shadow on both sides: a 202 px height plus 2 x 10
                // px at density 2 makes 222 px.
                playerWindowLayoutParams.width = playerWidthSmall + shadowPadding * 2;
                playerWindowLayoutParams.height = playerHeightSmall + shadowPadding * 2;
                playerWindowLayoutParams.flags = 16777736;
                playerWindowLayoutParams.screenOrientation = 3;
                playerWebView.setOnTouchListener(closeTouchListener);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                if (isPortrait) {
                    playerWindowLayoutParams.x = playerSidePadding;
                    playerWindowLayoutParams.y = playerSidePadding;
                    playerWindowLayoutParams.width = playerWidthEnlarged;
                    // Portrait enlarged is the short side less padding wide and maxContentWidth
                    // tall.
                    playerWindowLayoutParams.height = maxContentWidth;
                    playerWindowLayoutParams.screenOrientation = 3;
                    playerWindowLayoutParams.flags = 16777768;
                    playerWebView.setOnTouchListener(shrinkTouchListener);
                } else {
                    playerWindowLayoutParams.x = playerSidePadding;
                    playerWindowLayoutParams.y = playerSidePadding;
                    playerWindowLayoutParams.width = maxContentWidthUnpadded;
                    playerWindowLayoutParams.height = minContentHeight;
                    playerWindowLayoutParams.screenOrientation = 3;
                    playerWindowLayoutParams.flags = 16777768;
                    playerWebView.setOnTouchListener(shrinkTouchListener);
                }
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                playerWindowLayoutParams.x = 0;
                playerWindowLayoutParams.y = 0;
                playerWindowLayoutParams.width = -1;
                playerWindowLayoutParams.height = -1;
                playerWindowLayoutParams.flags = 16779016;
                playerWindowLayoutParams.screenOrientation = 6;
                playerWebView.setOnTouchListener(fullscreenTouchListener);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                playerWindowLayoutParams.x = 0;
                playerWindowLayoutParams.y = 0;
                playerWindowLayoutParams.width = -1;
                playerWindowLayoutParams.height = -1;
                playerWindowLayoutParams.flags = 16777768;
                if (isPortrait) {
                    playerWindowLayoutParams.screenOrientation = 1;
                } else {
                    playerWindowLayoutParams.screenOrientation = 0;
                }
                playerWebView.setOnTouchListener(lockTouchListener);
            }
        } else {
            boolean wasDefined = playerState != WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
            // A 1x1 window keeps the player alive in the background
            playerWindowLayoutParams.x = playerSidePadding;
            playerWindowLayoutParams.y = playerSidePadding;
            playerWindowLayoutParams.width = 1;
            playerWindowLayoutParams.height = 1;
            playerWindowLayoutParams.screenOrientation = 3;
            playerWindowLayoutParams.flags = 16777272;
            // The 1x1 window stays attached only in background mode 2 (the default) and only once
            // a state has been defined; otherwise it is removed.
            attach = PrefsHelper.getInt(this, "enablebackgroundplayv2", 2) != 2 ? false : wasDefined;
        }
        // The root view gets the same drag listener as the WebView in small and enlarged modes, so
        // drags on the frame around the video also move it.
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            playerRootView.setOnTouchListener(closeTouchListener);
        } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            playerRootView.setOnTouchListener(shrinkTouchListener);
        } else {
            playerRootView.setOnTouchListener(null);
        }
        if (attach) {
            playerWebView.requestFocus();
            controlPlayerPresence(playerRootView, playerWindowLayoutParams);
        } else {
            controlPlayerPresence(playerRootView, null);
        }
    }

    /**
     * Goes fullscreen and arms the sensor to watch for a sideways hold. With watchOrientation
     * false, as from the button, the sensor is disabled, or created without being enabled; a
     * rotation-driven entry enables it when auto-rotate is on. The WebView is then set to wrap its
     * width and fill the height.
     */
    private void enterFullscreen(boolean watchOrientation) {
        showHiddenDialog(true);
        hideNote();
        setPlayerState(WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal());
        prepareWebViewLayout();
        updateWindowLayout();
        convertingToOrLeavingLandscapeMode = SensorStateChangeActions.WATCH_FOR_LANDSCAPE_CHANGES;
        if (displayOrientationSensor == null) {
            resetOrientationSensor(watchOrientation);
        } else if (watchOrientation && !isAutoRotateOff()) {
            displayOrientationSensor.enable();
        } else {
            displayOrientationSensor.disable();
        }
        ViewGroup.LayoutParams webViewParams = playerWebView.getLayoutParams();
        webViewParams.width = -2;
        webViewParams.height = -1;
        playerWebView.setLayoutParams(webViewParams);
    }

    /**
     * Replaces the sensor with a new listener, enabled only when asked and auto-rotate is on. In
     * fullscreen it waits for a sideways hold (60–120 or 240–300 degrees), then for upright (40 or
     * less, 320 or more), and on that second step sets screenOrientation to 4 if still fullscreen.
     * Enlarged mode mirrors it: upright first (300–359 or 0–45), then sideways (240–300 or
     * 60–130). A completed handshake clears the phase and disables the sensor.
     */
    private void resetOrientationSensor(boolean autoEnable) {
        displayOrientationSensor = new OrientationEventListener(this, 3) {
            @Override
            public final void onOrientationChanged(int orientation) {
                // Unknown readings are ignored.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (WindowMusicService.this.convertingToOrLeavingLandscapeMode != null) {
                    if (WindowMusicService.this.convertingToOrLeavingLandscapeMode == SensorStateChangeActions.WATCH_FOR_LANDSCAPE_CHANGES
                            && (orientation >= 60 && orientation <= 120 || orientation >= 240 && orientation <= 300)) {
                        WindowMusicService.this.convertingToOrLeavingLandscapeMode = SensorStateChangeActions.SWITCH_FROM_LANDSCAPE_TO_STANDARD;
                    } else if (WindowMusicService.this.convertingToOrLeavingLandscapeMode == SensorStateChangeActions.SWITCH_FROM_LANDSCAPE_TO_STANDARD
                            && (orientation <= 40 || orientation >= 320)) {
                        WindowMusicService.this.convertingToOrLeavingLandscapeMode = null;
                        WindowMusicService.this.displayOrientationSensor.disable();
                        if (WindowMusicService.getPlayerState(WindowMusicService.this)
                                == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()
                                && !WindowMusicService.this.isAutoRotateOff()) {
                            // The new orientation value is pushed to the window through
                            // controlPlayerPresence.
                            WindowMusicService.this.playerWindowLayoutParams.screenOrientation = 4;
                            WindowMusicService.this.controlPlayerPresence(WindowMusicService.this.playerRootView,
                                    WindowMusicService.this.playerWindowLayoutParams);
                        }
                    } else if (WindowMusicService.this.convertingToOrLeavingLandscapeMode == SensorStateChangeActions.WATCH_FOR_POTRAIT_CHANGES
                            && (orientation >= 300 && orientation <= 359 || orientation >= 0 && orientation <= 45)) {
                        WindowMusicService.this.convertingToOrLeavingLandscapeMode = SensorStateChangeActions.SWITCH_FROM_POTRAIT_TO_STANDARD;
                    } else if (WindowMusicService.this.convertingToOrLeavingLandscapeMode == SensorStateChangeActions.SWITCH_FROM_POTRAIT_TO_STANDARD
                            && (orientation <= 300 && orientation >= 240 || orientation <= 130 && orientation >= 60)) {
                        WindowMusicService.this.convertingToOrLeavingLandscapeMode = null;
                        WindowMusicService.this.displayOrientationSensor.disable();
                        if (WindowMusicService.getPlayerState(WindowMusicService.this)
                                == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()
                                && !WindowMusicService.this.isAutoRotateOff()) {
                            WindowMusicService.this.playerWindowLayoutParams.screenOrientation = 4;
                            WindowMusicService.this.controlPlayerPresence(WindowMusicService.this.playerRootView,
                                    WindowMusicService.this.playerWindowLayoutParams);
                        }
                    }
                }
            }
        };
        if (autoEnable && !isAutoRotateOff()) {
            displayOrientationSensor.enable();
        }
    }

    /**
     * Sets panel visibility and sizes for playerState: small shows only the video, enlarged adds
     * the top buttons and info panel with the player below the button bar, fullscreen stretches
     * the player container and leaves the other panels as they were, lock shows the lock panel
     * with the player at small size, and invisible or undefined hides every panel. Only the small
     * state gets the shadow background and padding.
     */
    private void prepareWebViewLayout() {
        ViewGroup.LayoutParams params = mVideoPanel.getLayoutParams();
        RelativeLayout.LayoutParams playerWebContainerParams = (RelativeLayout.LayoutParams) playerWebContainer.getLayoutParams();
        if (playerState != WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal()
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            int marginTop;
            if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                lockPanel.setVisibility(View.GONE);
                topButtonPanel.setVisibility(View.GONE);
                mVideoPanel.setVisibility(View.VISIBLE);
                params.width = playerWidthSmall;
                params.height = playerHeightSmall;
                extendedPanel.setVisibility(View.GONE);
                playerWebContainer.setVisibility(View.VISIBLE);
                playerWebContainerParams.width = playerWidthSmall;
                playerWebContainerParams.height = playerHeightSmall;
                marginTop = 0;
                playerWebContainerParams.setMargins(0, marginTop, 0, 0);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                lockPanel.setVisibility(View.GONE);
                topButtonPanel.setVisibility(View.VISIBLE);
                mVideoPanel.setVisibility(View.VISIBLE);
                extendedPanel.setVisibility(View.VISIBLE);
                playerWebContainer.setVisibility(View.VISIBLE);
                if (isPortrait) {
                    params.width = playerWidthEnlarged;
                    params.height = playerHeightEnlarged;
                    playerWebContainerParams.width = playerWidthEnlarged;
                    playerWebContainerParams.height = playerHeightEnlarged;
                    marginTop = (int) getResources().getDimension(R.dimen.new_player_top_panel_height);
                } else {
                    params.width = playerWidthLand;
                    params.height = playerHeightLand;
                    playerWebContainerParams.width = playerWidthLand;
                    playerWebContainerParams.height = playerHeightLand;
                    marginTop = (int) getResources().getDimension(R.dimen.new_player_top_panel_height_landscape);
                }
                playerWebContainerParams.setMargins(0, marginTop, 0, 0);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                playerWebContainer.setVisibility(View.VISIBLE);
                playerWebContainerParams.width = -1;
                playerWebContainerParams.height = -1;
                marginTop = 0;
                playerWebContainerParams.setMargins(0, marginTop, 0, 0);
            } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                lockPanel.setVisibility(View.VISIBLE);
                topButtonPanel.setVisibility(View.GONE);
                mVideoPanel.setVisibility(View.GONE);
                extendedPanel.setVisibility(View.GONE);
                playerWebContainer.setVisibility(View.VISIBLE);
                playerWebContainerParams.width = playerWidthSmall;
                playerWebContainerParams.height = playerHeightSmall;
                if (isPortrait) {
                    marginTop = (int) getResources().getDimension(R.dimen.new_player_lock_info_margin_top);
                } else {
                    marginTop = (int) getResources()
                            .getDimension(R.dimen.new_player_lock_info_margin_top_landscape);
                }
                playerWebContainerParams.setMargins(0, marginTop, 0, 0);
            }
        } else {
            lockPanel.setVisibility(View.GONE);
            topButtonPanel.setVisibility(View.GONE);
            mVideoPanel.setVisibility(View.GONE);
            extendedPanel.setVisibility(View.GONE);
            playerWebContainer.setVisibility(View.GONE);
        }
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            playerRootView.setBackgroundResource(R.drawable.bg_shadow);
            playerRootView.setPadding(shadowPadding, shadowPadding, shadowPadding, shadowPadding);
        } else {
            playerRootView.setBackgroundResource(R.drawable.bg_player_rounded_dark_blue);
            playerRootView.setPadding(0, 0, 0, 0);
        }
        // Landscape enlarged aligns the player left so the info section can sit to its right;
        // every other state centres it. Setting a rule to 0 removes it.
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal() && !isPortrait) {
            playerWebContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            playerWebContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else {
            playerWebContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            playerWebContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        mVideoPanel.setLayoutParams(params);
        playerWebContainer.setLayoutParams(playerWebContainerParams);
    }

    /**
     * Puts the WebView back to wrap-content and centred, undoing enterFullscreen's sizing, then
     * re-enlarges, which also sets the state.
     */
    final void exitFullscreenView() {
        RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) playerWebView.getLayoutParams();
        webViewParams.width = -2;
        webViewParams.height = -2;
        webViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        playerWebView.setLayoutParams(webViewParams);
        enlargeWindowPlayer();
    }

    /**
     * Every state change passes through here: it dismisses hints, removes the dim window and
     * restores the status bar when the old state is LOCK, and tells the service when the player
     * becomes visible (true) or hidden (false) by comparing old and new states before storing the
     * new one. Callers then run prepareWebViewLayout and updateWindowLayout, which read
     * playerState.
     */
    private void setPlayerState(int newState) {
        HintHelper.dismissHint(this);
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
            controlPlayerPresence(lockDimView, null);
            sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_RESTORE_STATUS_BAR.ordinal(), null);
        }
        boolean wasShown = playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
        boolean willShow = newState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()
                && newState != WindowPlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
        if (!wasShown && willShow) {
            sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_STATE_CHANGED.ordinal(), Boolean.valueOf(true));
        } else if (wasShown && !willShow) {
            sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_STATE_CHANGED.ordinal(), Boolean.valueOf(false));
        }
        playerState = newState;
    }

    /**
     * Recomputes sizes, then re-applies the layout: enlarged in landscape goes fullscreen with the
     * sensor watching when fullscreenOnLandscape is set and re-enlarges otherwise, and fullscreen
     * in portrait drops back to enlarged. Small, lock and hidden states only get the size update.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        setupWindowLayoutParams();
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            if (!isPortrait) {
                if (fullscreenOnLandscape) {
                    enterFullscreen(true);
                } else {
                    enlargeWindowPlayer();
                }
            } else {
                enlargeWindowPlayer();
            }
        } else if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal() && isPortrait) {
            exitFullscreenView();
        }
    }

    /**
     * Reads display metrics and derives the sizes. Small video is 202 px tall and 202 px wide at
     * density 2 or below, else 202*16/9 = 359. Enlarged is the short side less padding wide and
     * 9/16 of that tall (1000 → 562); landscape height subtracts the panel heights from that
     * width, and its width is 16/9 of the result. The null checks cover the first call from
     * onCreate, before the close window exists.
     */
    private void setupWindowLayoutParams() {
        windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        maxScreenHeight = metrics.heightPixels;
        maxScreenWidth = metrics.widthPixels;
        // A square display counts as landscape.
        isPortrait = maxScreenHeight > maxScreenWidth;
        // Status bar height comes from the platform's resource; it is 0 when the resource is
        // missing.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        } else {
            statusBarHeight = 0;
        }
        float density = getResources().getDisplayMetrics().density;
        playerHeightSmall = 202;
        if (density <= 2.0F) {
            playerWidthSmall = 202;
        } else {
            playerWidthSmall = playerHeightSmall * 16 / 9;
        }
        playerWidthEnlarged = Math.min(maxScreenWidth, maxScreenHeight)
                - (int) getResources().getDimension(R.dimen.new_player_padding) * 2;
        playerHeightEnlarged = playerWidthEnlarged * 9 / 16;
        playerHeightLand = (int) (playerWidthEnlarged
                - getResources().getDimension(R.dimen.new_player_top_panel_height_landscape)
                - getResources().getDimension(R.dimen.new_player_control_panel_height_landscape)
                - getResources().getDimension(R.dimen.new_player_margin_bottom)
                - getResources().getDimension(R.dimen.new_player_seekbar_rough_height));
        playerWidthLand = playerHeightLand * 16 / 9;
        fullscreenHeight = Math.min(maxScreenWidth, maxScreenHeight) - statusBarHeight;
        fullscreenWidth = fullscreenHeight * 16 / 9;
        calculateSizes();
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            playerWindowLayoutParams.x = shrinkX;
            playerWindowLayoutParams.y = shrinkY;
            controlPlayerPresence(playerRootView, playerWindowLayoutParams);
        }
        tabHeight = isPortrait ? (int) getResources().getDimension(R.dimen.mainpage_tab_height)
                : (int) getResources().getDimension(R.dimen.mainpage_tab_height_landscape);
        if (closeWindowLayoutParams != null) {
            closeWindowLayoutParams.y = maxScreenHeight - tabHeight;
            closeWindowLayoutParams.height = tabHeight;
        }
        if (closeViewRoot != null) {
            ViewGroup.LayoutParams closeParams = closeViewRoot.getLayoutParams();
            if (closeParams == null) {
                closeParams = new ViewGroup.LayoutParams(-1, tabHeight);
            } else {
                closeParams.height = tabHeight;
            }
            closeViewRoot.setLayoutParams(closeParams);
        }
        hideNote();
    }

    /**
     * Bottom-right corner for the small window above the status bar and tab bar, floored at 0. On
     * 1080x1920 with a 359x202 window, 24 px padding, 63 px status bar and 150 px tab: x = 1080 -
     * 359 - 24 = 697, y = 1920 - 202 - 24 - 63 - 150 = 1481.
     */
    final void calculateSizes() {
        int padding = (int) getResources().getDimension(R.dimen.new_player_padding);
        int currentTabHeight = (int) (isPortrait ? getResources().getDimension(R.dimen.mainpage_tab_height)
                : getResources().getDimension(R.dimen.mainpage_tab_height_landscape));
        shrinkX = Math.max(0, maxScreenWidth - playerWidthSmall - padding);
        shrinkY = Math.max(0, maxScreenHeight - playerHeightSmall - padding - statusBarHeight - currentTabHeight);
    }

    /**
     * Shows only the given view among the four lock hints; null hides all of them.
     */
    private void updateLockHintVisibility(View visibleHint) {
        lockPlayButton.setVisibility(visibleHint == lockPlayButton ? View.VISIBLE : View.GONE);
        lockPrevButton.setVisibility(visibleHint == lockPrevButton ? View.VISIBLE : View.GONE);
        lockNextButton.setVisibility(visibleHint == lockNextButton ? View.VISIBLE : View.GONE);
        lockCloseButton.setVisibility(visibleHint != lockCloseButton ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the flag and preference; applyToPlayer also sends setCCOn to the page, which requires
     * it to be loaded.
     */
    private void setCaptionsOn(boolean on, boolean applyToPlayer) {
        if (on) {
            if (applyToPlayer) {
                playerWebView.loadUrl("javascript:setCCOn(true)");
            }
            PrefsHelper.putBoolean(this, "playerpreferencescc", true);
            captionsOn = true;
        } else {
            if (applyToPlayer) {
                playerWebView.loadUrl("javascript:setCCOn(false)");
            }
            PrefsHelper.putBoolean(this, "playerpreferencescc", false);
            captionsOn = false;
        }
    }

    /**
     * A code not in the list comes back unchanged, so "hd720" gives "720p" and "xyz" gives "xyz".
     */
    private static String qualityLabel(String quality) {
        return qualityValueList.contains(quality) ? qualityLabels[qualityValueList.indexOf(quality)] : quality;
    }

    /**
     * Sends player JavaScript to the cast session while one is connected and runs it in the
     * WebView otherwise; play, pause, seek and load commands go through here, so casting redirects
     * them.
     */
    public final void evaluateJs(String jsCode) {
        if (chromecastManager != null && chromecastManager.isConnected()) {
            chromecastManager.sendCommand(jsCode);
        } else {
            playerWebView.loadUrl(jsCode);
        }
    }

    private void hideNote() {
        sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_HIDE_PLAYER_NOTE.ordinal(), null);
    }

    /**
     * Acts only for group ids ending in "A": with a measured duration it logs a BufferTime event
     * in seconds (2500 ms → 2.5), the network type and whether the user started the song, then
     * resets the buffering fields. For other groups the fields are left as they are.
     */
    private void logBufferTime(boolean isUserPlayNext) {
        if (PrefsHelper.getString(this, "localgroupid", "").endsWith("A")) {
            if (bufferDuration > 0L) {
                JSONObject eventBufferTimeParams = new JSONObject();
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork;
                if (connectivityManager != null) {
                    activeNetwork = connectivityManager.getActiveNetworkInfo();
                } else {
                    activeNetwork = null;
                }
                String networkInfo = activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? "Wifi"
                        : activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE ? "Mobile"
                        : "Undefined";
                try {
                    eventBufferTimeParams.put("isUserPlayNext", isUserPlayNext);
                    eventBufferTimeParams.put("duration", bufferDuration / 1000.0F);
                    eventBufferTimeParams.put("network", networkInfo);
                } catch (JSONException ignored) {
                }
                MixerBoxUtils.logEvent(this, "BufferTime", eventBufferTimeParams);
            }
            isBuffering = false;
            bufferDuration = 0L;
            bufferStartTime = 0L;
        }
    }

    /**
     * Brings back a player that is not in a visible state; visible states are left alone. NORMAL
     * players return small, click-once players return small after their first click and enlarged
     * before it, and any other type returns enlarged. The type is read from preferences, not from
     * playerType.
     */
    private void restorePlayerState() {
        if (playerState != WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
            new StringBuilder("mState: ").append(playerState);
            if (PrefsHelper.getInt(this, "playertype", 0) == MixerBoxConstants.PlayerType.PLAYER_TYPE_NORMAL.ordinal()) {
                minimizeWindowMusic();
            } else if (PrefsHelper.getInt(this, "playertype", 0)
                    == MixerBoxConstants.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal()) {
                if (clickedOnce) {
                    minimizeWindowMusic();
                } else {
                    enlargeWindowPlayer();
                }
            } else {
                enlargeWindowPlayer();
            }
        }
    }

    /**
     * Plays currentSong. A pending forced reload comes first and plays once the page is ready
     * again. An unplayable song is reported and skipped toward the previous or next song.
     * Otherwise it checks the network unless cueOnly, brings the window up, resets per-song
     * counters, updates texts and seekbar, and loads or cues the video when the page is ready; if
     * not, shouldContinuePlay makes resumePendingPlay call this again later.
     */
    private void playCurrentSong(MixerBoxMusicPlayerService.UserTriggerType type, boolean cueOnly) {
        boolean userPlayNext = false;
        pauseAfterStateChange = false;
        if (PrefsHelper.getBoolean(this, "shouldforecereloadplayer", false)) {
            PrefsHelper.putBoolean(this, "shouldforecereloadplayer", false);
            // The play waits until the reloaded page reports ready.
            shouldContinuePlay = true;
            reloadCount = 0;
            reloadPlayer();
        } else if (currentSong != null && currentSong.videoId != null) {
            if (!currentSong.playable) {
                sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_PLAY_ERROR.ordinal(), currentSong.videoId);
                // The skip follows the direction the user was moving in.
                if (type == MixerBoxMusicPlayerService.UserTriggerType.USER_TRIGGER_PLAY_PREV) {
                    sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal(), Boolean.valueOf(true));
                } else {
                    sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), Boolean.valueOf(true));
                }
            } else {
                int backgroundPlay = PrefsHelper.getInt(this, "enablebackgroundplayv2", 2);
                if (!cueOnly) {
                    if (!NetworkChecker.isConnected(this)) {
                        MixerBoxUtils.showToast(this, getResources().getString(R.string.error_no_network), 1,
                                new boolean[0]);
                        return;
                    }
                    // While the page is still loading the spinner shows and the request is held in
                    // shouldContinuePlay.
                    if (!isPlayerLoaded()) {
                        shouldContinuePlay = true;
                        loadingView.setVisibility(View.VISIBLE);
                    } else {
                        shouldContinuePlay = false;
                        loadingView.setVisibility(View.GONE);
                    }
                } else {
                    shouldContinuePlay = false;
                    loadingView.setVisibility(View.GONE);
                }
                // One-time notice in background mode 1 when the remote flags enable it; the seen
                // flag is set only after the dialog actually shows.
                if (backgroundPlay == 1 && PrefsHelper.getBoolean(this, "show1602abtesting", false)
                        && !PrefsHelper.getBoolean(this, "hasshow1602abtesting", false)) {
                    Dialog dialog = PlaylistDialogs.createAlertDialog(this, null,
                            getResources().getString(R.string.player_note_str_1)
                            + getResources().getString(R.string.player_note_str_2)
                            + getResources().getString(R.string.player_note_str_3),
                            getResources().getString(R.string.dialog_ok), null, null, null, null, false,
                            null);
                    JSONObject alertParams = new JSONObject();
                    try {
                        alertParams.put("MsgType", "HintFloatPlayer");
                    } catch (JSONException ignored) {
                    }
                    MixerBoxUtils.logEvent(this, "PopAlert", alertParams);
                    try {
                        dialog.show();
                        PrefsHelper.putBoolean(this, "hasshow1602abtesting", true);
                    } catch (Exception ignored) {
                    }
                }
                restorePlayerState();
                // Announces new track metadata at position 0.
                sendPlayStateBroadcast(true, 0, 0);
                achievementSent = false;
                playedSeconds = 0;
                playerCurrentPosition = 0;
                if (playerType == MixerBoxConstants.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal() && !clickedOnce) {
                    showTapHint(true);
                } else if (playerType == MixerBoxConstants.PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
                    showSwitchView(true);
                }
                // The pause icon is shown before the page confirms playback; a cue sets it back to
                // play.
                setPlayButtonState(false);
                endTimeText.setText(MixerBoxUtils.formatDuration(currentSong.duration));
                titleText.setText(currentSong.title);
                lockTitleText.setText(currentSong.title);
                try {
                    // Seekbar max is the duration in seconds; a non-numeric duration falls back to
                    // 600.
                    progressSeekbar.setMax(Integer.valueOf(currentSong.duration));
                } catch (Exception e) {
                    progressSeekbar.setMax(Integer.valueOf(600));
                }
                if (isPlayerLoaded()) {
                    if (isFastBrowsing) {
                        // Fast browse plays a 20 second preview starting at 30% of the song
                        int duration = Integer.parseInt(currentSong.duration);
                        // A 200 s song previews 60 to 80 s; a 25 s song starts at 7 s and its end
                        // is clipped to 25.
                        fastBrowseStart = (int) (duration * 0.3F);
                        fastBrowseEnd = fastBrowseStart + 20;
                        if (fastBrowseEnd > duration) {
                            fastBrowseEnd = duration;
                        }
                        fadeInPending = true;
                        InstabugLog.d("PlayMusic, isPlayerReady, Start to LoadVideoById");
                        // onTimeUpdate keeps playback inside the preview window, seeking and
                        // fading as positions arrive.
                        evaluateJs("javascript:loadVideoById('" + currentSong.videoId + "'," + fastBrowseStart + "," + duration + ")");
                        MixerBoxUtils.showNotice(this,
                                "[ " + getResources().getString(R.string.fast_browse) + " ] " + currentSong.title, 0);
                    } else if (cueOnly) {
                        evaluateJs("javascript:cueVideoById('" + currentSong.videoId + "', 0)");
                        setPlayButtonState(true);
                    } else {
                        InstabugLog.d("PlayMusic, isPlayerReady, Start to LoadVideoById");
                        evaluateJs("javascript:loadVideoById('" + currentSong.videoId + "', 0)");
                    }
                }
                // Video info is requested on this song's first playing state.
                needsVideoInfo = true;
                if (songListAdapter != null) {
                    songListAdapter.notifyDataSetChanged();
                }
                // Any user trigger counts as a user-started song in the buffer log.
                logBufferTime(type != MixerBoxMusicPlayerService.UserTriggerType.USER_TRIGGER_NO ? true : userPlayNext);
            }
        } else {
            MixerBoxUtils.showToast(this, getResources().getString(R.string.try_again_later), 1, new boolean[0]);
        }
    }

    /**
     * Resumes playback. In background modes other than 2, a locked keyguard with the player hidden
     * first brings back the small window. In mode 1 with the player not visible, a state other
     * than INVISIBLE goes through restorePlayerState, while INVISIBLE is minimized and played;
     * otherwise playVideo is sent directly. The play button and broadcast update before the page
     * confirms.
     */
    final void resumePlayback() {
        pauseAfterStateChange = false;
        if (PrefsHelper.getInt(this, "enablebackgroundplayv2", 2) != 2
                && ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()
                && !isPlayerVisible()
                && playerState == WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            minimizeWindowMusic();
        }
        if (!NetworkChecker.isConnected(this)) {
            MixerBoxUtils.showToast(this, getResources().getString(R.string.error_no_network), 1, new boolean[0]);
        } else {
            if (PrefsHelper.getInt(this, "enablebackgroundplayv2", 2) == 1 && !isPlayerVisible()) {
                if (playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
                    restorePlayerState();
                } else {
                    minimizeWindowMusic();
                    evaluateJs("javascript:playVideo()");
                }
            } else {
                evaluateJs("javascript:playVideo()");
            }
            sendPlayStateBroadcast(true, playerCurrentPosition, 1);
            setPlayButtonState(false);
        }
    }

    /**
     * While playing (1) it pauses now; while buffering (3) it sets pauseAfterStateChange so
     * onStateChanged pauses at the next playing state; other states are ignored.
     */
    final void pausePlayback() {
        if (playbackState == 1) {
            sendPlayStateBroadcast(false, playerCurrentPosition, 1);
            InstabugLog.d("Pause Right Now");
            evaluateJs("javascript:pauseVideo()");
            setPlayButtonState(true);
        } else if (playbackState == 3) {
            InstabugLog.d("Pause Later");
            pauseAfterStateChange = true;
        }
    }

    /**
     * Full stop: pause the page, refresh the cast session, hide the tap hint, flush buffer
     * logging, reset the drag origin, hide without restore, leave fast browse and recompute the
     * corner. When the app is hidden and a questionnaire URL is set, a web dialog is built once
     * and shown, with the seen flag stored before showing so it appears once per install.
     */
    final void stopAndPause() {
        InstabugLog.d("Stop and pause");
        evaluateJs("javascript:pauseVideo()");
        isPlaying = false;
        pauseAfterStateChange = false;
        if (chromecastManager != null) {
            chromecastManager.refreshSession();
        }
        showTapHint(false);
        logBufferTime(true);
        dragStartX = shrinkX;
        dragStartY = shrinkY;
        hidePlayer(false);
        // hidePlayer sets restoreOnShow only when the player was visible; this clears it in every
        // case.
        restoreOnShow = false;
        hideNote();
        if (isFastBrowsing) {
            stopFastBrowse();
        }
        calculateSizes();
        String questionnaireUrl = PrefsHelper.getString(this, "leavequestionniareurl", "");
        if (!appVisible && questionnaireUrl != null && questionnaireUrl.length() > 0
                && !PrefsHelper.getBoolean(this, "hasshownleavequestionnaire", false)) {
            if (leaveQuestionDialog == null) {
                String url = PrefsHelper.getString(this, "leavequestionniareurl", "");
                if (url != null && url.length() > 0 && !PrefsHelper.getBoolean(this, "hasshownleavequestionnaire", false)) {
                    leaveQuestionDialog = PlaylistDialogs.createWebDialog(this, null, url, null,
                            getResources().getString(R.string.dialog_cancel), true, true);
                    leaveQuestionDialog.getWindow().setType(2003);
                }
            }
            PrefsHelper.putBoolean(this, "hasshownleavequestionnaire", true);
            try {
                if (leaveQuestionDialog != null && !leaveQuestionDialog.isShowing()) {
                    leaveQuestionDialog.show();
                }
            } catch (Exception ignored) {
            }
        }
        convertingToOrLeavingLandscapeMode = null;
    }

    /**
     * Same test as isWindowShowing.
     */
    final boolean isPlayerVisible() {
        return playerWebView != null && (Boolean) playerRootView.getTag(R.id.is_attached_flag_id)
                && playerState != WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal();
    }

    /**
     * Leaves fast browse: restores the controls, cancels a running fade-out while a fade-in is
     * left to finish, sets the page back to the user volume, and reports the new state to the
     * service.
     */
    private void stopFastBrowse() {
        if (isFastBrowsing) {
            isFastBrowsing = false;
            showSeekbarPanel(true);
            backToNormalContainer.setVisibility(View.GONE);
            shuffleButton.setVisibility(View.VISIBLE);
            repeatButton.setVisibility(View.VISIBLE);
            if (volumeFadeTask != null && !volumeFadeTask.isFadingIn) {
                volumeFadeTask.cancelled = true;
            }
            playerWebView.clearAnimation();
            playerWebView.loadUrl("javascript:setPlayerVolume(" + volume + ")");
            sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_UPDATE_FAST_BROWSE_STATE.ordinal(),
                    Boolean.valueOf(isFastBrowsing));
            MixerBoxUtils.logStep(this, "stopFastBrowse");
        }
    }

    /**
     * Each bind creates a new binder; the cast manager keeps whichever one existed when
     * initChromecast ran.
     */
    @Override
    public IBinder onBind(Intent intent) {
        playerBinder = new PlayerBinder();
        return playerBinder;
    }

    public final boolean isPlayerLoaded() {
        return pageLoaded && playerReady;
    }

    /**
     * Unbinding tears the player down; onDestroy repeats it, and the attachment tags keep the
     * windows from being removed twice.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        releasePlayer();
        return super.onUnbind(intent);
    }

    /**
     * Keeps the small window above a bottom inset. With a 1920 px screen, 300 px inset, 212 px
     * window and 63 px status bar the limit is 1920 - 300 - 212 - 63 = 1345, so a window at 1481
     * moves to 1345 and shrinkY remembers it.
     */
    public final void avoidBottomInset(int bottomInset) {
        if (playerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            int availableBottom = maxScreenHeight - bottomInset;
            if (playerWindowLayoutParams.y > availableBottom - playerWindowLayoutParams.height - statusBarHeight) {
                playerWindowLayoutParams.y = Math.max(0,
                        availableBottom - playerWindowLayoutParams.height - statusBarHeight);
                shrinkY = playerWindowLayoutParams.y;
                controlPlayerPresence(playerRootView, playerWindowLayoutParams);
            }
        }
    }

    /**
     * Handles a time report from the page, seconds as text with "undefined" ignored. While the
     * seekbar is not being dragged it moves the thumb and time label, counts played seconds toward
     * the achievement, and in fast browse keeps playback inside the preview window.
     */
    static void onTimeUpdate(WindowMusicService service, String time) {
        if (time != null && !time.equals("undefined")) {
            service.playerCurrentPosition = (int) Math.round(Double.valueOf(time).doubleValue());
            if (service.updateSeekbar) {
                service.progressSeekbar.setProgress(service.playerCurrentPosition);
                int position = service.playerCurrentPosition;
                try {
                    if (service.lastProgress != position) {
                        service.playedSeconds++;
                        service.lastProgress = position;
                        int threshold = Integer.valueOf(service.currentSong.duration);
                        // The threshold is 94% of songs longer than 85 s and 5 s short of the end
                        // otherwise: 200 s gives 188, 60 s gives 55.
                        if (threshold > 85) {
                            threshold = (int) (threshold * 0.94);
                        } else {
                            threshold -= 5;
                        }
                        if (service.playedSeconds >= threshold && !service.achievementSent) {
                            service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_CHECK_ACHIEVEMENT.ordinal(),
                                    "videoPlayed");
                            service.achievementSent = true;
                        }
                    }
                } catch (Exception ignored) {
                }
                service.startTimeText.setText(MixerBoxUtils.formatDuration(String.valueOf(service.playerCurrentPosition)));
                // For a 60 to 80 s preview: position 50 seeks to 60, 55 to 64 starts the fade-in
                // once, exactly 75 starts the fade-out, and 80 or later requests the next song
                // with the user flag false.
                if (service.isFastBrowsing) {
                    if (service.playerCurrentPosition < service.fastBrowseStart - 5) {
                        service.evaluateJs("javascript:seekTo(" + service.fastBrowseStart + ")");
                    } else if (service.playerCurrentPosition >= service.fastBrowseStart - 5
                            && service.playerCurrentPosition < service.fastBrowseStart + 5) {
                        if (service.fadeInPending) {
                            service.fadeInPending = false;
                            service.startVolumeFade(true);
                        }
                    } else if (service.playerCurrentPosition == service.fastBrowseEnd - 5) {
                        service.startVolumeFade(false);
                    } else if (service.playerCurrentPosition >= service.fastBrowseEnd) {
                        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(),
                                Boolean.valueOf(false));
                    }
                }
            }
        }
    }

    /**
     * Handles a page state change: times buffering on entering and leaving 3, optionally logs it,
     * forwards the change to the service, then stores it. -1 reloads if a reload was flagged. 1
     * fetches video info once, hides the spinner, stops playback when the window is gone outside
     * background mode 2, settles click-once and switch-overlay players, and applies a pending seek
     * or deferred pause. 2 with the screen off asks the service to restore volume.
     */
    static void onStateChanged(WindowMusicService service, int state) {
        InstabugLog.d("onStateChanged: " + state);
        if (!service.isBuffering && state == 3) {
            service.bufferStartTime = Calendar.getInstance().getTimeInMillis();
            service.isBuffering = true;
        } else if (service.isBuffering && state != 3) {
            service.bufferDuration = Calendar.getInstance().getTimeInMillis() - service.bufferStartTime;
            service.isBuffering = false;
        }
        if (PrefsHelper.getBoolean(service, "enableplayerstatemessage", false)) {
            JSONObject stateParams = new JSONObject();
            try {
                stateParams.put("from", 1);
                stateParams.put("state", state);
            } catch (Exception ignored) {
            }
            MixerBoxUtils.logEvent(service, "PlayerStateChanged", stateParams);
        }
        // The array holds the previous state first and the new one second.
        int[] states = {service.playbackState, state};
        service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_PLAY_STATE_CHANGED.ordinal(), states);
        service.playbackState = state;
        if (service.playbackState == -1) {
            if (PrefsHelper.getBoolean(service, "shouldreloadplayer", false)) {
                PrefsHelper.putBoolean(service, "shouldreloadplayer", false);
                service.shouldContinuePlay = true;
                service.reloadPlayer();
            }
        } else if (service.playbackState == 1) {
            if (service.needsVideoInfo) {
                service.needsVideoInfo = false;
                NetworkChecker.sendRequest(NetworkChecker.videoInfoUrl(service.currentSong.videoId),
                        new VideoInfoCallback(service, service));
            }
            service.loadingView.setVisibility(View.GONE);
            // Outside background mode 2, playback that starts with no window showing is stopped.
            if (!service.isWindowShowing() && PrefsHelper.getInt(service, "enablebackgroundplayv2", 2) != 2) {
                service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
            }
            if (service.playerType == MixerBoxConstants.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal()
                    && !service.clickedOnce) {
                service.clickedOnce = true;
                service.showTapHint(false);
            }
            // Reaching playback while the switch overlay is visible settles the type as NORMAL,
            // persists it and shows the power save button.
            if (service.switchView.getVisibility() == View.VISIBLE) {
                service.showSwitchView(false);
                service.playerType = MixerBoxConstants.PlayerType.PLAYER_TYPE_NORMAL.ordinal();
                PrefsHelper.putInt(service, "playertype", service.playerType);
                if (service.powerSaveButton != null) {
                    service.powerSaveButton.setVisibility(View.VISIBLE);
                }
            }
            if (service.pendingResumeSeek) {
                service.pendingResumeSeek = false;
                service.evaluateJs("javascript:seekTo(" + service.resumePosition + ")");
                service.resumePosition = 0;
            }
            if (service.pauseAfterStateChange) {
                service.pauseAfterStateChange = false;
                InstabugLog.d("Pause After State Changed");
                service.evaluateJs("javascript:pauseVideo()");
            }
            if (!PrefsHelper.getBoolean(service, "hasshownmultitaskingwhenfirstleave", false)) {
                PrefsHelper.putBoolean(service, "hasshownmultitaskingwhenfirstleave", true);
            }
        } else if (service.playbackState == 2 && ScreenReceiver.isScreenOff) {
            service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_RESUME_VOLUME.ordinal(), null);
        }
    }

    /**
     * Page play and pause events update the button and broadcast the state; any other string is
     * ignored.
     */
    static void onPlayPauseEvent(WindowMusicService service, String event) {
        if (event.equals("play")) {
            service.sendPlayStateBroadcast(true, service.playerCurrentPosition, 1);
            service.setPlayButtonState(false);
        } else if (event.equals("pause")) {
            service.sendPlayStateBroadcast(false, service.playerCurrentPosition, 1);
            service.setPlayButtonState(true);
        }
    }

    /**
     * Commands arriving over the bound connection; each one forwards to the service methods above,
     * and setMessenger supplies the channel used for replies.
     */
    public final class PlayerBinder extends ServiceBinderBase {
        @Override
        public final void play(SongItem item, MixerBoxMusicPlayerService.UserTriggerType type) {
            WindowMusicService.this.currentSong = item;
            WindowMusicService.playSong(WindowMusicService.this, type, false);
        }

        @Override
        public final void pause() {
            WindowMusicService.this.pausePlayback();
        }

        @Override
        public final void resume() {
            WindowMusicService.this.resumePlayback();
        }

        @Override
        public final void playPause() {
            WindowMusicService.togglePlayPause(WindowMusicService.this, false);
        }

        @Override
        public final void stop() {
            WindowMusicService.this.stopAndPause();
        }

        /**
         * Volume changes are ignored here.
         */
        @Override
        public final void onVolumeChanged(int newVolume) {
        }

        @Override
        public final boolean isPlaying() {
            // Only state 1 counts as playing; buffering (3) does not.
            return WindowMusicService.this.playbackState == 1;
        }

        @Override
        public final void setShuffleRepeat(boolean shuffleOn, boolean repeatOn) {
            WindowMusicService.this.setShuffleOn(shuffleOn);
            WindowMusicService.applyRepeat(WindowMusicService.this, repeatOn);
        }

        @Override
        public final void setMessenger(Messenger messenger) {
            WindowMusicService.this.serviceMessenger = messenger;
        }

        /**
         * Marks the playing row and scrolls to it, except for automatic advances while the songs
         * page is open.
         */
        final void setCurrentPosition(int position, MixerBoxMusicPlayerService.UserTriggerType type) {
            if (WindowMusicService.this.songListAdapter != null) {
                WindowMusicService.this.songListAdapter.playingIndex = position;
                if (type != MixerBoxMusicPlayerService.UserTriggerType.USER_TRIGGER_NO
                        || WindowMusicService.this.infoPager.getCurrentItem() != PlayerPages.PLAYER_PAGER_PAGE_SONGS.ordinal()) {
                    WindowMusicService.this.songListView.getRecyclerView().scrollToPosition(position);
                }
            }
        }

        public final void refreshCurrentSong() {
            if (WindowMusicService.this.songListAdapter != null) {
                WindowMusicService.this.songListAdapter.notifyDataSetChanged();
            }
            if (WindowMusicService.this.currentSong != null) {
                WindowMusicService.this.titleText.setText(WindowMusicService.this.currentSong.title);
                WindowMusicService.this.lockTitleText.setText(WindowMusicService.this.currentSong.title);
            }
        }

        /**
         * Cast messages take the same handler path as page messages, but only while a session is
         * connected; chromecastManager must be set before this is called.
         */
        public final void onCastMessage(String type, String status) {
            if (WindowMusicService.this.chromecastManager.isConnected()) {
                WindowMusicService.postPlayerMessage(WindowMusicService.this, type, status);
            }
        }

        /**
         * isLoadUrl loads into the WebView; otherwise the code goes to the cast manager and is
         * dropped when there is none.
         */
        public final void loadOrEvaluate(String jsCode, boolean isLoadUrl) {
            if (isLoadUrl) {
                WindowMusicService.this.playerWebView.loadUrl(jsCode);
            } else if (WindowMusicService.this.chromecastManager != null) {
                WindowMusicService.this.chromecastManager.sendCommand(jsCode);
            }
        }

        /**
         * While casting, the video area turns black with a caption and the WebView becomes nearly
         * transparent; turning it off restores both.
         */
        public final void showCastOverlay(boolean casting) {
            if (casting) {
                WindowMusicService.this.mVideoPanel.setBackgroundColor(WindowMusicService.this.getResources()
                        .getColor(R.color.black));
                WindowMusicService.this.chromecastText.setVisibility(View.VISIBLE);
                WindowMusicService.this.playerWebView.setAlpha(0.001F);
            } else {
                WindowMusicService.this.mVideoPanel.setBackgroundColor(WindowMusicService.this.getResources()
                        .getColor(R.color.transparent));
                WindowMusicService.this.chromecastText.setVisibility(View.GONE);
                WindowMusicService.this.playerWebView.setAlpha(1.0F);
            }
        }

        public final void checkPlayerConnection() {
            InstabugLog.d("Check Player Connection");
            WindowMusicService.this.playerWebView.loadUrl("javascript:checkPlayerConnection()");
        }

        public final void setBackToPlaylistVisible(boolean visible) {
            WindowMusicService.this.backToPlaylistButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Reacts to the app going to the background by background mode: 2 hides with restore, 0
         * pauses and hides when a song is set, 1 minimizes a visible player, except that a small
         * window stays as it is and a locked one is minimized only when lockButtonsInLockMode is
         * off.
         */
        public final void onAppBackground() {
            WindowMusicService service = WindowMusicService.this;
            if (PrefsHelper.getInt(service, "enablebackgroundplayv2", 2) == 2) {
                service.hidePlayer(true);
            } else if (PrefsHelper.getInt(service, "enablebackgroundplayv2", 2) == 0) {
                if (service.currentSong != null) {
                    InstabugLog.d("Pause since Player Type 0");
                    service.evaluateJs("javascript:pauseVideo()");
                    service.setPlayButtonState(true);
                    service.hidePlayer(true);
                }
            } else if (PrefsHelper.getInt(service, "enablebackgroundplayv2", 2) == 1 && service.isPlayerVisible()
                    && (service.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()
                    ? !service.lockButtonsInLockMode
                    : service.playerState != WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal())) {
                service.minimizeWindowMusic();
            }
        }

        public final void hideWindow() {
            WindowMusicService.this.hidePlayer(true);
        }

        /**
         * Returns to the mode saved by hidePlayer, with fullscreen coming back as enlarged; the
         * flag is cleared so a second call does nothing.
         */
        public final void restoreWindow() {
            WindowMusicService service = WindowMusicService.this;
            if (service.restoreOnShow) {
                if (WindowMusicService.lastPlayerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                    service.enlargeWindowPlayer();
                } else if (WindowMusicService.lastPlayerState == WindowPlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                    service.minimizeWindowMusic();
                } else if (WindowMusicService.lastPlayerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                    service.enlargeWindowPlayer();
                } else if (WindowMusicService.lastPlayerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                    service.enterLockMode();
                }
                service.restoreOnShow = false;
            }
        }

        public final void showNoNetworkHint(boolean show) {
            WindowMusicService.showNoNetwork(WindowMusicService.this, show);
        }
    }

    /**
     * Pages are the three views inflated in onCreate, reused rather than created here; positions
     * follow PlayerPages ordinals and an unknown position falls back to the main page.
     */
    final class PlayerPagerAdapter extends PagerAdapter {
        @Override
        public final int getCount() {
            return PlayerPages.values().length;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = WindowMusicService.this.mainInfoPage;
            if (position == PlayerPages.PLAYER_PAGER_PAGE_DETAILS.ordinal()) {
                view = WindowMusicService.this.detailsPage;
            } else if (position == PlayerPages.PLAYER_PAGER_PAGE_MAIN.ordinal()) {
                view = WindowMusicService.this.mainInfoPage;
            } else if (position == PlayerPages.PLAYER_PAGER_PAGE_SONGS.ordinal()) {
                view = WindowMusicService.this.songsPage;
            }
            container.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * In fullscreen every touch is consumed; a tap or fling, both reported by
     * flingGestureDetector, leaves fullscreen when fullscreenTapMode is on.
     */
    final class FullscreenTouchListener implements View.OnTouchListener {
        private FullscreenTouchListener() {
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            if (WindowMusicService.this.fullscreenTapMode && WindowMusicService.this.flingGestureDetector.onTouchEvent(event)) {
                WindowMusicService.this.exitFullscreenView();
            }
            return true;
        }
    }

    /**
     * Drag handler for the enlarged player. With the switch overlay up, a press clicks it. A tap
     * only dismisses hints and lets the touch through. Otherwise the window follows the finger
     * vertically, clamped at 0, and on release goes small when dragged down more than an eighth of
     * the screen height (240 px on a 1920 px screen), else snaps back to enlarged.
     */
    final class ShrinkTouchListener implements View.OnTouchListener {
        float lastDownY;

        private ShrinkTouchListener() {
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            boolean handled = false;
            if (WindowMusicService.this.switchView.getVisibility() == View.VISIBLE) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    WindowMusicService.this.switchView.performClick();
                }
                handled = true;
            } else if (WindowMusicService.this.tapGestureDetector.onTouchEvent(event)) {
                HintHelper.dismissHint(WindowMusicService.this);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                WindowMusicService.this.dragStartY = WindowMusicService.this.playerWindowLayoutParams.y;
                lastDownY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int newY = WindowMusicService.this.dragStartY + (int) (event.getRawY() - lastDownY);
                WindowMusicService.this.playerWindowLayoutParams.y = newY >= 0 ? newY : 0;
                WindowMusicService.this.controlPlayerPresence(WindowMusicService.this.playerRootView,
                        WindowMusicService.this.playerWindowLayoutParams);
                handled = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                HintHelper.dismissHint(WindowMusicService.this);
                // Dragging down far enough shrinks the player
                if (event.getRawY() - lastDownY > WindowMusicService.this.maxScreenHeight / 8) {
                    WindowMusicService.this.minimizeWindowMusic();
                } else {
                    WindowMusicService.this.enlargeWindowPlayer();
                }
            }
            return handled;
        }
    }

    /**
     * Drag handler for the small window. A tap enlarges it. A press shows the close bar; moves
     * keep the window on screen and turn the bar red while the window's bottom edge plus status
     * bar is past 10 px above the bar; releasing there stops playback, elsewhere the spot becomes
     * the new corner. With the bar at 1770 px, a 202 px window and a 63 px status bar, y above
     * 1495 counts as over it.
     */
    final class CloseTouchListener implements View.OnTouchListener {
        private float lastDownX = 0.0F;
        private float lastDownY = 0.0F;

        private CloseTouchListener() {
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            boolean handled = false;
            if (WindowMusicService.this.tapGestureDetector.onTouchEvent(event)) {
                WindowMusicService.this.enlargeWindowPlayer();
                WindowMusicService.this.controlPlayerPresence(WindowMusicService.this.closeViewRoot, null);
                handled = true;
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                WindowMusicService.this.dragStartX = WindowMusicService.this.shrinkX;
                WindowMusicService.this.dragStartY = WindowMusicService.this.shrinkY;
                lastDownX = event.getRawX();
                lastDownY = event.getRawY();
                WindowMusicService.this.controlPlayerPresence(WindowMusicService.this.closeViewRoot,
                        WindowMusicService.this.closeWindowLayoutParams);
                handled = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int startX = WindowMusicService.this.dragStartX;
                // New position is the saved corner plus finger travel, clamped to 0 and to the far
                // screen edges.
                int x = (int) (event.getRawX() - lastDownX) + startX;
                int y = WindowMusicService.this.dragStartY + (int) (event.getRawY() - lastDownY);
                if (x < 0) {
                    x = 0;
                }
                if (y < 0) {
                    y = 0;
                }
                int clampedX = WindowMusicService.this.playerWidthSmall + x > WindowMusicService.this.maxScreenWidth
                        ? WindowMusicService.this.maxScreenWidth - WindowMusicService.this.playerWidthSmall : x;
                int clampedY = WindowMusicService.this.playerHeightSmall + y > WindowMusicService.this.maxScreenHeight
                        ? WindowMusicService.this.maxScreenHeight - WindowMusicService.this.playerHeightSmall : y;
                WindowMusicService.this.playerWindowLayoutParams.x = clampedX;
                WindowMusicService.this.playerWindowLayoutParams.y = clampedY;
                WindowMusicService.this.controlPlayerPresence(WindowMusicService.this.playerRootView,
                        WindowMusicService.this.playerWindowLayoutParams);
                // Highlight the close area when the player is dragged over it
                if (WindowMusicService.this.playerWindowLayoutParams.y + WindowMusicService.this.playerHeightSmall
                        + WindowMusicService.this.statusBarHeight > WindowMusicService.this.closeWindowLayoutParams.y - 10) {
                    WindowMusicService.this.closeViewRoot.setBackgroundColor(WindowMusicService.this.getResources()
                            .getColor(R.color.close_view_red));
                    WindowMusicService.this.closeBlackView.setVisibility(View.GONE);
                    WindowMusicService.this.closeRedView.setVisibility(View.VISIBLE);
                } else {
                    WindowMusicService.this.closeViewRoot.setBackgroundColor(WindowMusicService.this.getResources()
                            .getColor(R.color.close_view_black));
                    WindowMusicService.this.closeRedView.setVisibility(View.GONE);
                    WindowMusicService.this.closeBlackView.setVisibility(View.VISIBLE);
                }
                handled = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                WindowMusicService.this.controlPlayerPresence(WindowMusicService.this.closeViewRoot, null);
                if (WindowMusicService.this.playerWindowLayoutParams.y + WindowMusicService.this.playerHeightSmall
                        + WindowMusicService.this.statusBarHeight > WindowMusicService.this.closeWindowLayoutParams.y - 10) {
                    MixerBoxUtils.logStep(WindowMusicService.this, "ExitPlayer");
                    WindowMusicService.dispatchPlayerMessage(WindowMusicService.this,
                            MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
                } else {
                    WindowMusicService.this.shrinkX = WindowMusicService.this.playerWindowLayoutParams.x;
                    WindowMusicService.this.shrinkY = WindowMusicService.this.playerWindowLayoutParams.y;
                }
                handled = true;
            }
            return handled;
        }
    }

    /**
     * In lock mode touches are consumed by returning true; for recent installs, taps, presses and
     * every event other than a move pass through to the page, while moves are still consumed.
     */
    final class LockTouchListener implements View.OnTouchListener {
        private LockTouchListener() {
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            boolean consumed = true;
            if (WindowMusicService.this.isRecentInstall) {
                if (WindowMusicService.this.tapGestureDetector.onTouchEvent(event)) {
                    consumed = false;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = false;
                } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                    consumed = false;
                }
            }
            return consumed;
        }
    }

    /**
     * Updates the time label as the thumb moves; while dragging, updateSeekbar is off so time
     * reports leave the thumb alone. On release it seeks the page and broadcasts the position, or
     * shows an offline toast without seeking.
     */
    final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
        private ProgressSeekListener() {
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            WindowMusicService.this.startTimeText.setText(MixerBoxUtils.formatDuration(String.valueOf(
                    (int) Math.round(Double.valueOf(progress).doubleValue()))));
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
            WindowMusicService.this.updateSeekbar = false;
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            WindowMusicService.this.updateSeekbar = true;
            if (NetworkChecker.isConnected(WindowMusicService.this)) {
                WindowMusicService.broadcastSeek(WindowMusicService.this, seekBar.getProgress());
                WindowMusicService.this.evaluateJs("javascript:seekTo(" + seekBar.getProgress() + ")");
            } else {
                MixerBoxUtils.showToast(WindowMusicService.this,
                        WindowMusicService.this.getResources().getString(R.string.error_no_network), 1,
                        new boolean[0]);
            }
        }
    }

    /**
     * Play controls need a network; offline, only a toast shows. Play-pause, previous and next go
     * to the service, the latter two flagged as user actions. Shuffle and repeat send a switch
     * request, flip the local icon and tag at once, and then toast the new state read from the
     * tag.
     */
    final class PlayControlOnClickListener implements View.OnClickListener {
        private PlayControlOnClickListener() {
        }

        @Override
        public final void onClick(View view) {
            HintHelper.dismissHint(WindowMusicService.this);
            if (!NetworkChecker.isConnected(WindowMusicService.this)) {
                MixerBoxUtils.showToast(WindowMusicService.this,
                        WindowMusicService.this.getResources().getString(R.string.error_no_network), 1,
                        new boolean[0]);
            } else {
                switch (view.getId()) {
                    case R.id.mainpage_videoplayer_btn_play:
                        {
                            new StringBuilder("isSwitchViewShown: ")
                                    .append(WindowMusicService.this.switchView.getVisibility() == View.VISIBLE);
                            WindowMusicService.dispatchPlayerMessage(WindowMusicService.this,
                                    MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_PAUSE.ordinal(), null);
                            break;
                        }
                    case R.id.mainpage_videoplayer_btn_previous:
                        WindowMusicService.dispatchPlayerMessage(WindowMusicService.this,
                                MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal(), true);
                        break;
                    case R.id.mainpage_videoplayer_btn_next:
                        WindowMusicService.dispatchPlayerMessage(WindowMusicService.this,
                                MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), true);
                        break;
                    case R.id.mainpage_videoplayer_btn_shuffle:
                        WindowMusicService.dispatchPlayerMessage(WindowMusicService.this,
                                MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_SWITCH_SHUFFLE.ordinal(), null);
                        WindowMusicService.this.setShuffleOn(!((Boolean) WindowMusicService.this.shuffleButton.getTag()).booleanValue());
                        MixerBoxUtils.showToast(WindowMusicService.this,
                                WindowMusicService.this.getResources()
                                .getString(((Boolean) WindowMusicService.this.shuffleButton.getTag()).booleanValue()
                                ? R.string.shuffle_on : R.string.shuffle_off), 1,
                                new boolean[0]);
                        break;
                    case R.id.mainpage_videoplayer_btn_repeat:
                        WindowMusicService.dispatchPlayerMessage(WindowMusicService.this,
                                MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_SWITCH_REPEAT.ordinal(), null);
                        WindowMusicService.applyRepeat(WindowMusicService.this,
                                !(Boolean) WindowMusicService.this.repeatButton.getTag());
                        MixerBoxUtils.showToast(WindowMusicService.this,
                                WindowMusicService.this.getResources()
                                .getString(((Boolean) WindowMusicService.this.repeatButton.getTag()).booleanValue()
                                ? R.string.repeat_song : R.string.repeat_playlist), 1,
                                new boolean[0]);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Each click is logged first, then routed by view id.
     */
    final class TopButtonsOnClickListener implements View.OnClickListener {
        private TopButtonsOnClickListener() {
        }

        @Override
        public final void onClick(View view) {
            HintHelper.dismissHint(WindowMusicService.this);
            WindowMusicService.logButtonClick(WindowMusicService.this, view);
            switch (view.getId()) {
                case R.id.btn_minumum_player:
                    WindowMusicService.this.minimizeWindowMusic();
                    break;
                case R.id.btn_close_player:
                    WindowMusicService.requestStop(WindowMusicService.this);
                    break;
                case R.id.btn_back_to_app:
                    WindowMusicService.backToApp(WindowMusicService.this);
                    break;
                case R.id.btn_fullscreen:
                    WindowMusicService.toggleFullscreen(WindowMusicService.this);
                    break;
                case R.id.btn_power_save:
                    WindowMusicService.onPowerSaveClicked(WindowMusicService.this);
                    break;
                case R.id.mainpage_videoplayer_btn_add:
                    WindowMusicService.addSong(WindowMusicService.this);
                    break;
                case R.id.mainpage_videoplayer_btn_share:
                    WindowMusicService.shareSong(WindowMusicService.this);
                    break;
                case R.id.btn_back_to_normal:
                    WindowMusicService.this.stopFastBrowse();
                    break;
                case R.id.btn_video_settings:
                    WindowMusicService.showVideoSettings(WindowMusicService.this);
                    break;
                case R.id.btn_make_playlist:
                    WindowMusicService.makeQueuePlaylist(WindowMusicService.this);
                    break;
                case R.id.btn_back_to_playlist:
                    WindowMusicService.backToPlaylist(WindowMusicService.this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Object exposed to the page; its method runs on a WebView background thread, so it only posts
     * to the main handler.
     */
    public final class PlayerJsInterface {
        @JavascriptInterface
        public final void onReceivePlayerMsg(String type, String status) {
            WindowMusicService.postPlayerMessage(WindowMusicService.this, type, status);
        }
    }

    /**
     * Both callbacks return true so onTouchEvent reports taps and flings, which
     * FullscreenTouchListener uses to leave fullscreen.
     */
    final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        private FlingGestureListener() {
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }
    }

    /**
     * Returning true makes onTouchEvent report each completed single tap.
     */
    final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        private TapGestureListener() {
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Runs when the hidden dialog is dismissed other than through showHiddenDialog(false).
     * Enlarged: if a hint was dismissed, the dialog is shown again when lockButtonsInLockMode is
     * set; otherwise the player shrinks. Fullscreen drops to enlarged. Lock shows the dialog
     * again, or shrinks when lockButtonsInLockMode is off.
     */
    final class DialogDismissListener implements DialogInterface.OnDismissListener {
        private DialogDismissListener() {
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            WindowMusicService service = WindowMusicService.this;
            if (service.isWindowShowing()) {
                if (service.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                    if (HintHelper.dismissHint(service)) {
                        if (service.lockButtonsInLockMode) {
                            service.showHiddenDialog(true);
                        }
                    } else {
                        service.minimizeWindowMusic();
                    }
                } else if (service.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                    service.exitFullscreenView();
                } else if (service.playerState == WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                    if (service.lockButtonsInLockMode) {
                        service.showHiddenDialog(true);
                    } else {
                        service.minimizeWindowMusic();
                    }
                }
            }
        }
    }

    /**
     * Fades the page volume on a background thread in 100 ms steps, publishing each changed value
     * to onProgressUpdate, which applies it through JavaScript on the main thread. Setting
     * cancelled stops the loop and restores the full user volume.
     */
    public final class VolumeFadeTask extends AsyncTask {
        boolean isFadingIn;
        private Context context;
        boolean cancelled;

        @Override
        protected final Object doInBackground(Object[] params) {
            isFadingIn = ((Boolean[]) params)[0];
            if (!isFadingIn) {
                // Fade out over 3.2 seconds, never going below volume 1
                int previousVolume = WindowMusicService.this.volume;
                for (long t = 0L; t <= 3200L; t += 100L) {
                    if (cancelled) {
                        publishProgress(new Integer[]{WindowMusicService.this.volume});
                        return null;
                    }
                    double ratio = t / 3200.0;
                    // Curve (1 - r) * volume * e^(-1.5 r); with volume 80 at r = 0.5 (1.6 s) it
                    // gives 0.5 * 80 * 0.472 = 18, and the loop ends as soon as the value reaches
                    // 1.
                    int newVolume = (int) ((1.0 - ratio) * (WindowMusicService.this.volume * Math.exp(-1.5 * ratio)));
                    if (newVolume != previousVolume) {
                        if (newVolume <= 0) {
                            newVolume = 1;
                        }
                        publishProgress(new Integer[]{newVolume});
                        previousVolume = newVolume;
                    }
                    // An interrupted sleep also ends the fade.
                    if (newVolume == 1 || !portionOfTimerTask()) {
                        return null;
                    }
                }
                return null;
            }
            // Fade in over 3.2 seconds up to the user volume
            int previousVolume = 0;
            for (long t = 0L; t <= 3200L; t += 100L) {
                if (cancelled) {
                    publishProgress(new Integer[]{WindowMusicService.this.volume});
                    break;
                }
                double ratio = t / 3200.0;
                // Curve r * volume * e^(1.5 (r - 1)) + 1, capped at volume; with volume 80, r = 0
                // gives 1, r = 0.5 gives 18 + 1 = 19, and r = 1 gives 81, capped to 80, which ends
                // the loop.
                int newVolume = (int) (ratio * (WindowMusicService.this.volume * Math.exp(1.5 * (ratio - 1.0)))) + 1;
                if (newVolume != previousVolume) {
                    if (newVolume > WindowMusicService.this.volume) {
                        newVolume = WindowMusicService.this.volume;
                    }
                    publishProgress(new Integer[]{newVolume});
                    previousVolume = newVolume;
                }
                if (newVolume == WindowMusicService.this.volume || !portionOfTimerTask()) {
                    break;
                }
            }
            return null;
        }

        /**
         * Clears the service's task field so startVolumeFade can run again; context is the service
         * given to the constructor.
         */
        @Override
        protected final void onPostExecute(Object result) {
            super.onPostExecute(result);
            WindowMusicService.clearVolumeFadeTask((WindowMusicService) context);
        }

        /**
         * Runs on the main thread; the value goes straight into the page's setPlayerVolume.
         */
        @Override
        protected final void onProgressUpdate(Object[] values) {
            Integer[] volumes = (Integer[]) values;
            if (context != null) {
                WebView webView = ((WindowMusicService) context).playerWebView;
                if (webView != null) {
                    webView.loadUrl("javascript:setPlayerVolume(" + volumes[0] + ")");
                }
            }
        }

        public VolumeFadeTask(Context ctx) {
            context = ctx;
            cancelled = false;
        }

        /**
         * Sleeps one 100 ms step and returns false when interrupted.
         */
        private boolean portionOfTimerTask() {
            boolean completed;
            try {
                Thread.sleep(100L);
                completed = true;
            } catch (InterruptedException e) {
                e.printStackTrace();
                completed = false;
            }
            return completed;
        }
    }

    /**
     * Message 1 is the load timeout: if the page is still not loaded, the next timeout grows by 5
     * s (30 to 35 s, at most 60 s) and the page reloads. Message 2 is a 10 s tick: while loaded,
     * each tick that finds reloadLocking false adds a failure and three in a row reload the page.
     * reloadLocking is cleared on every tick, so it must be set again before the next one to keep
     * the count at zero.
     */
    static final class WatchdogHandler extends Handler {
        public int timeoutMillis = 30000;
        private int maxRetries = 3;
        private int watchdogIntervalRegular = 10000;
        boolean reloadLocking = false;
        private int failCount = 0;
        /**
         * Weak reference, so queued delayed messages do not keep the service reachable; once it is
         * gone the ticks keep rescheduling but do no reloads.
         */
        WeakReference<WindowMusicService> ref;

        WatchdogHandler(WindowMusicService service) {
            ref = new WeakReference<>(service);
        }

        @Override
        public final void handleMessage(Message message) {
            WindowMusicService service = ref.get();
            super.handleMessage(message);
            if (message.what == 1) {
                // Player did not finish loading in time
                if (service != null && !service.isPlayerLoaded()) {
                    timeoutMillis = Math.min(timeoutMillis + 5000, 60000);
                    service.reloadPlayer();
                }
            } else if (message.what == 2) {
                if (service != null && service.isPlayerLoaded()) {
                    if (!reloadLocking) {
                        failCount++;
                    } else {
                        failCount = 0;
                    }
                    if (failCount >= maxRetries) {
                        MixerBoxUtils.logStep(service, "ReloadSinceWatchDog");
                        service.reloadPlayer();
                        failCount = 0;
                    }
                } else {
                    failCount = 0;
                }
                reloadLocking = false;
                removeMessages(2);
                sendEmptyMessageDelayed(2, watchdogIntervalRegular);
            }
        }
    }

    /**
     * Phases of the orientation handshake in resetOrientationSensor; a null field means nothing is
     * being watched.
     */
    enum SensorStateChangeActions {
        WATCH_FOR_LANDSCAPE_CHANGES,
        SWITCH_FROM_LANDSCAPE_TO_STANDARD,
        WATCH_FOR_POTRAIT_CHANGES,
        SWITCH_FROM_POTRAIT_TO_STANDARD
    }

    /**
     * Ordinals are the pager positions: details on the left, main in the middle, songs on the
     * right.
     */
    public enum PlayerPages {
        PLAYER_PAGER_PAGE_DETAILS,
        PLAYER_PAGER_PAGE_MAIN,
        PLAYER_PAGER_PAGE_SONGS
    }

    /**
     * Stored as ordinals in playerState and lastPlayerState and compared by ordinal throughout;
     * only SHRINK, ENLARGE, FULLSCREEN and LOCK put a visible player on screen.
     */
    public enum WindowPlayerState {
        WINDOW_PLAYER_STATE_UNDEFINED,
        WINDOW_PLAYER_STATE_INVISIBLE,
        WINDOW_PLAYER_STATE_SHRINK,
        WINDOW_PLAYER_STATE_ENLARGE,
        WINDOW_PLAYER_STATE_FULLSCREEN,
        WINDOW_PLAYER_STATE_LOCK
    }

    /**
     * Ordinals are the item ids of the video settings menu.
     */
    enum MenuId {
        MENU_ID_QUALITY,
        MENU_ID_CC
    }
}
