/*
 * Runs a floating video player as an Android Service. A WebView loads a player page and is driven
 * only by injected JavaScript calls such as loadVideoById, pauseVideo and seekTo. Page events come
 * back through JsBridge and are posted onto mainHandler. The player lives in WindowManager overlay
 * windows and moves between PlayerState values; each change runs setPlayerState, then
 * applyLayoutForState for the inner panel sizes, then updateWindowParams for window size, flags,
 * touch listener and attachment. A bound client receives requests and state through
 * sendMessageToClient and calls back through PlayerBinder, while WatchdogHandler reloads the page
 * by cycling playerUrls when it never gets ready or stops responding.
 */
package lanmevia.mb32.player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.utils.Logger;
import com.woxthebox.draglistview.DragListView;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.OnlySeekableSeekBar;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.GuideView;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityTask;
import unnamed.AdConfig;
import unnamed.AlarmDownloadListener;
import unnamed.AlarmHintRunnable;
import unnamed.BackKeyListener;
import unnamed.DelegatingListener2;
import unnamed.ClickDispatcher;
import unnamed.CloseClickListener;
import unnamed.ClickOnTouchListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.DeferredAction;
import unnamed.DialogFactory;
import unnamed.PopupDialogManager;
import unnamed.DispatchRunnable8;
import unnamed.FocusFlagListener;
import unnamed.LockSliderListener;
import unnamed.MainThreadDispatcher;
import unnamed.MixerBoxApi;
import unnamed.NotifyRunnable;
import unnamed.OverlayPermissionHelper;
import unnamed.OverlayViews;
import unnamed.PlayerCloseBinding;
import unnamed.PlayerEditorActionListener;
import unnamed.PlayerQueueAdapter;
import unnamed.PreferenceCache;
import unnamed.ScrollToEpisodeTask;
import unnamed.YoutubeOpenClickListener;
import unnamed.YoutubePlayerClickListener;

public class WindowMusicService extends Service {
    /**
     * Display labels for video quality, index-aligned with qualityKeys: qualityKeys.get(4) is
     * "hd720" and its label is qualityLabels[4], "720p". Both hold six entries and are filled in
     * the static block.
     */
    public static final String[] qualityLabels;
    public static final List<String> qualityKeys;
    /**
     * Padding in pixels added on every side of the shrunk window. onCreate sets it to 5 dp, so at
     * density 3 it is 15 and a 359 by 202 player needs a 389 by 232 window. It is static, so every
     * instance shares the last value written.
     */
    public static int shrinkPadding;
    /**
     * PlayerState ordinal the window had just before hidePlayerWindow made it invisible. It is
     * static, so the value outlives a single service instance.
     */
    public static int savedPlayerState;
    public View songsPage;
    public View subPlayButton;
    public View detailsPage;
    public View subNextButton;
    public View explorePage;
    public View subShuffleButton;
    public ListView exploreList;
    public View subRepeatButton;
    public ProgressBar exploreProgress;
    public View subShrinkButton;
    public ProgressBar descriptionProgress;
    public ImageView subShuffleImage;
    public TextView songDescription;
    public ImageView subRepeatImage;
    public View brandIcon;
    public TextView subStartTime;
    /**
     * Window parameters of playerContainer. onCreate creates them as a 1 by 1 window anchored top
     * left. updateWindowParams rewrites position, size, flags and orientation for each state, and
     * the drag listeners change x and y directly before passing them to addOrUpdateWindow.
     */
    public WindowManager.LayoutParams floatingParams;
    public View lyricsSection;
    public TextView subEndTime;
    /**
     * Parameters of the close bar window: full width, bottomBarHeight tall and placed at
     * screenHeight minus that height, so it covers the bottom tab area. ShrinkTouchListener
     * attaches it when a drag starts and compares the player's bottom edge with its y;
     * updateDisplayMetrics refreshes y and height after rotation.
     */
    public WindowManager.LayoutParams closeParams;
    public EditText lyricsSearchField;
    public SeekBar subSeekBar;
    /**
     * Full-screen parameters for lockOverlay, the dim layer that lockScreen attaches and
     * setPlayerState removes when the lock state is left.
     */
    public WindowManager.LayoutParams lockParams;
    public View lyricsSearchButton;
    public View closeRedView;
    public ProgressBar lyricsProgress;
    public View closeBlackView;
    public TextView searchLyricsHeader;
    public FrameLayout lockOverlay;
    public TextView lyricsTitle;
    public TextView lyricsText;
    public WindowManager windowManager;
    public DragListView songListView;
    /**
     * Song loaded or about to be loaded. loadCurrentSong checks it for null, but showMoreMenu, the
     * alarm button and several title updates read it directly, so those paths need a song to be
     * set first.
     */
    public SongItem currentSong;
    public TextView songTitle;
    /**
     * One touch listener per window state. updateWindowParams and setTouchInterceptEnabled attach
     * the one matching playerState to the WebView, and updateWindowParams also puts it on
     * playerContainer for shrink, custom resize, enlarge and sub fullscreen.
     */
    public LockTouchListener lockTouchListener;
    public View makePlaylistButton;
    public ResizeTouchListener resizeTouchListener;
    public View backToNormalContainer;
    public ShrinkTouchListener shrinkTouchListener;
    public View backToNormalButton;
    public EnlargeTouchListener enlargeTouchListener;
    public View addButton;
    public FullscreenTouchListener fullscreenTouchListener;
    public View alarmButton;
    public SubFullscreenTouchListener subFullscreenTouchListener;
    public ViewGroup seekbarPanel;
    public SeekBar seekBar;
    /**
     * Single-tap detector shared by the lock, shrink and enlarge touch listeners. Its listener
     * answers true only on a single tap up, so onTouchEvent returning true means a tap just
     * finished.
     */
    public GestureDetector gestureDetector;
    public TextView startTime;
    /**
     * Detector used only by FullscreenTouchListener; it reports both a single tap and a fling, and
     * either one switches fullscreen to sub fullscreen.
     */
    public GestureDetector fullscreenGestureDetector;
    public TextView endTime;
    /**
     * Window rectangle for the custom resize state, in screen pixels. While it is null,
     * applyLayoutForState and updateWindowParams both fall back to the shrink size at windowX,
     * windowY.
     */
    public Rect customRect;
    // Screen and lock screen state that the service's screen tasks record: a window layout waiting
    // to be applied, whether the screen changed or the lock screen was shown while this player was
    // the current one, and whether playback should resume when the screen comes back.
    public Rect pendingLayout;
    public boolean screenStateChanged;
    public boolean lockScreenShown;
    public boolean shouldResume;
    // A resize queued before the lock screen reported its video area; cleared once that area is applied.
    public Rect pendingResize;
    public View settingsButton;
    /**
     * Video size of the shrunk player in pixels, set by updateDisplayMetrics: shrinkHeight is
     * always 202, and shrinkWidth is 202 on screens of density 2 or less and 359 otherwise. The
     * window adds shrinkPadding on each side.
     */
    public int shrinkWidth;
    public ViewGroup controlPanel;
    public int shrinkHeight;
    public ImageView shuffleButton;
    /**
     * Enlarged video size in portrait: as wide as the short screen side and 9/16 of that tall, so
     * a 1080 by 1920 screen gives 1080 by 607.
     */
    public int portraitWidth;
    public ViewGroup playerContainer;
    public ImageView repeatButton;
    public int portraitHeight;
    public AppUtils.OrientationSwitch orientationMode;
    public RelativeLayout closeContainer;
    public ImageView playButton;
    /**
     * Enlarged video size in landscape, computed in updateDisplayMetrics from the height left
     * beside the panels and kept at 16:9.
     */
    public int landscapeWidth;
    /**
     * Created on the first enlargePlayer or fullscreenPlayer call and afterwards only enabled or
     * disabled. Enabling happens only while the system auto-rotate setting is on.
     */
    public WindowOrientationListener orientationListener;
    public ViewGroup lockPanel;
    public View tapHint;
    public int landscapeHeight;
    public View minimumButton;
    /**
     * Full-screen window that reports back presses. addBackDetectorView creates it only in debug
     * mode, so otherwise it stays null and setBackDetection does nothing.
     */
    public BackDetectorView backDetector;
    /**
     * Fullscreen video size: height is the short screen side and width 16/9 of it, so 1080 gives
     * 1920. In landscape, applyLayoutForState pads both sides by half of what the long side
     * exceeds this width.
     */
    public int fullscreenWidth;
    public PlayerBinder playerBinder;
    public View closeButton;
    public int fullscreenHeight;
    public View powerSaveButton;
    public TextView lockTitle;
    /**
     * Video size in sub fullscreen, which leaves room for the button bars above and below;
     * updateDisplayMetrics derives both values.
     */
    public int subFullscreenWidth;
    public boolean songStarted;
    public View fullscreenButton;
    public ViewGroup lockWebContainer;
    public int subFullscreenHeight;
    public boolean songChanged;
    public View backToAppButton;
    public View lockInfoContainer;
    /**
     * Current display size in pixels from updateDisplayMetrics. The two swap on rotation, and
     * isPortrait is true when the height is larger.
     */
    public int screenHeight;
    public View moreButton;
    public OnlySeekableSeekBar lockSlider;
    public int screenWidth;
    public RelativeLayout onboardingOverlay;
    public View topPanel;
    public TextView lockSliderText;
    /**
     * Height of the system status bar from the platform dimension resource, or 0 when that
     * resource is missing.
     */
    public int statusBarHeight;
    public ViewGroup topButtonsSet;
    public ImageView lockPlayButton;
    /**
     * Height of the bottom tab area, used as the close bar height; the landscape dimension applies
     * when the screen is wider than tall.
     */
    public int bottomBarHeight;
    public RelativeLayout middlePanel;
    public View lockPrevButton;
    public ViewGroup infoSection;
    public View lockNextButton;
    public RelativeLayout videoPanel;
    public View lockCloseButton;
    public WebView webView;
    public RelativeLayout webContainer;
    public View chromecastView;
    public View subTopButtons;
    public View playerSwitch;
    public View noNetworkView;
    public View loadingView;
    public View subPowerSaveButton;
    public ViewGroup extendedPanel;
    public View subAddSongButton;
    /**
     * Candidate player page URLs built in onCreate: every space-separated entry of the stored
     * "playerurl" preference passed through buildPlayerUrl, followed by the default page in the
     * last slot, so the array always has at least one element. reloadPlayer and loadCurrentSong
     * step through it.
     */
    public String[] playerUrls;
    public View subMoreButton;
    /**
     * Index into playerUrls of the page the WebView loads. It advances modulo the array length, so
     * it wraps back to 0.
     */
    public int urlIndex;
    public ViewPager infoPager;
    public TextView subTitle;
    public TabLayout tabLayout;
    public View subBottomButtons;
    public View mainInfoPage;
    public View subPrevButton;
    /**
     * Reloads the player page when needed: message 1 fires when a load does not finish in time,
     * and message 2 runs a check every 20 seconds. onCreate starts both.
     */
    public final WatchdogHandler watchdogHandler = new WatchdogHandler(this);
    /**
     * While true, the badge on the first tab and the marker on the lyrics search button stay
     * hidden; onCreate reads it only while building the views.
     */
    public boolean badgeHidden = true;
    /**
     * Leave questionnaire dialog, built at most once and only when stopPlayer first needs it.
     */
    public AlertDialog questionnaireDialog = null;
    /**
     * Channel to the bound client. sendMessageToClient silently drops every message while this is
     * null.
     */
    public Messenger serviceMessenger = null;
    public PlayerQueueAdapter songListAdapter = null;
    /**
     * Window sizes for the enlarged state, set in onCreate: the portrait height is the long screen
     * side, the landscape width is the long side, and the landscape height is the short side minus
     * the status bar.
     */
    public int portraitEnlargeHeight = 0;
    public int landscapeEnlargeWidth = 0;
    public int landscapeEnlargeHeight = 0;
    /**
     * Window position when a drag began; the drag listeners add the finger's travel to it.
     */
    public int dragStartX = 0;
    public int dragStartY = 0;
    /**
     * Remembered top-left position of the shrunk window. computeLayoutSizes places it at the
     * bottom right above the tab area, and ShrinkTouchListener stores the new position when a drag
     * ends away from the close bar.
     */
    public int windowX = 0;
    public int windowY = 0;
    public String currentQuality = null;
    public String[] qualityOptions = null;
    /**
     * Stored "playertype" preference as an AppUtils.PlayerType ordinal. onCreate turns the
     * undefined value into the normal type and saves it.
     */
    public int playerType = AppUtils.PlayerType.PLAYER_TYPE_UNDEFINED.ordinal();
    /**
     * Fast browse plays a short excerpt: loadCurrentSong starts it at 30% of the duration and ends
     * it 20 seconds later, never past the end.
     */
    public int fastBrowseStart = 0;
    public int fastBrowseEnd = 0;
    /**
     * Playback position in whole seconds; sendMusicBroadcast appends three zeros to report it in
     * milliseconds.
     */
    public int currentPosition = 0;
    public int playCount = 0;
    public int errorCount = 0;
    /**
     * Number of reloadPlayer calls since the last reset. At 10, further reloads do nothing until a
     * forced reload in loadCurrentSong sets it back to 0.
     */
    public int reloadAttempts = 0;
    /**
     * Player volume, read from "userpreferencevolume" with 80 as default. The page receives it as
     * defaultVolume in the URL and through setPlayerVolume, and volume fades use it as the full
     * level.
     */
    public int volume = 80;
    /**
     * Orientation the enlarged panels were last arranged for. enlargePlayer rearranges
     * controlPanel, topPanel and infoSection only when isPortrait differs from it.
     */
    public boolean wasPortrait = true;
    /**
     * While 0, the back-to-app button starts the main activity and stopPlayer may show the leave
     * questionnaire.
     */
    public int returnedToApp = 0;
    /**
     * Set in onCreate by comparing the stored first launch time with a fixed timestamp. When
     * false, LockTouchListener consumes every touch.
     */
    public boolean isNewUser = false;
    // Cleared when the player service connects with no client while overlays need permission.
    public boolean overlayPromptPending = true;
    public boolean isPortrait = true;
    /**
     * True while an excerpt plays instead of the full song. It hides the seek panel and makes
     * loadCurrentSong start at the excerpt.
     */
    public boolean fastBrowse = false;
    /**
     * Mirrors the "playerpreferencescc" preference; setCcEnabled keeps both in step, and
     * showMoreMenu uses it for the captions item label.
     */
    public boolean ccEnabled = false;
    /**
     * Current PlayerState ordinal. Change it only through setPlayerState, which tells the client
     * when the player becomes visible or hidden and removes the lock overlay.
     */
    public int playerState = PlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
    /**
     * Playback state reported by the page, -1 until the first report. isPlaying treats 1 as
     * playing, and togglePlayback pauses on 1, resumes on 2 or 5 and loads the song on -1.
     */
    public int playbackState = -1;
    /**
     * Whether the lock state shows its buttons. With it false, back and going to the background
     * shrink the player out of lock instead of keeping it.
     */
    public boolean lockButtonsVisible = true;
    /**
     * A play request that arrived before the page was ready; onPlayerPageReady replays it once
     * isPageLoaded holds.
     */
    public boolean playPending = false;
    /**
     * pageLoaded and playerReady must both be true for isPageLoaded. Every load of a new URL
     * clears both, so commands wait for the new page.
     */
    public boolean pageLoaded = false;
    public boolean playerReady = false;
    /**
     * False while the user drags a seek bar; SeekBarListener sets it back when the drag ends.
     */
    public boolean seekUpdatesEnabled = false;
    public boolean fastBrowseLoading = true;
    public boolean songEnded = false;
    public boolean songErrored = false;
    public boolean clickOnceDone = false;
    public boolean hiddenByUser = false;
    /**
     * Set when a pause is requested while the playback state is 3; resumePlayer and every song
     * load clear it.
     */
    public boolean pauseWhenReady = false;
    /**
     * Running fade, at most one: startVolumeFade does nothing while this is set, and onPostExecute
     * clears it.
     */
    public VolumeFadeTask volumeFadeTask = null;
    /**
     * Main-thread handler. JsBridge posts each page message onto it because JavaScript interface
     * calls arrive on a WebView background thread.
     */
    public final Handler mainHandler = new Handler();
    /**
     * When false, neither watchdog message reloads the page.
     */
    public boolean watchdogEnabled = true;
    // Set when a push asked for the player page to be reloaded (JavascriptCommandTask).
    public boolean reloadRequested = false;
    /**
     * User agent from the remote config. loadCurrentSong switches back to it after a load that
     * used the "PC" agent.
     */
    public String userAgent = "";
    /**
     * Two offsets that loadCurrentSong zeroes before a normal load from position 0.
     */
    public final int[] seekOffsets = {0, 0};

    static {
        // Quality keys and labels are index-aligned. The static padding and saved state start at 0
        // and undefined until onCreate or hidePlayerWindow set them.
        String[] keys = {"tiny", "small", "medium", "large", "hd720", "hd1080"};
        qualityLabels = new String[]{"144p", "240p", "360p", "480p", "720p", "1080p"};
        qualityKeys = Arrays.asList(keys);
        shrinkPadding = 0;
        savedPlayerState = PlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
    }

    /**
     * Toggles by playbackState: 1 pauses, 2 or 5 resume, and -1 loads currentSong as a user play.
     * For any other state only a call with fromUser true asks the client to play, so
     * PlayerBinder.togglePlayPause, which passes false, does nothing then. Each branch that acts
     * also posts a song event with the matching name.
     */
    public static void togglePlayback(WindowMusicService service, boolean fromUser) {
        int state = service.playbackState;
        if (state == 1) {
            service.pausePlayer();
            dispatchSongEvent("pausePlayer", service.currentSong);
        } else if (state != 2 && state != 5) {
            if (state == -1) {
                service.loadCurrentSong(MixerBoxMusicPlayerService.PlayTrigger.USER_TRIGGER_PLAY_SPEC, false);
                dispatchSongEvent("playPlayer", service.currentSong);
            } else if (fromUser) {
                service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY.ordinal(), null);
            }
        } else {
            service.resumePlayer();
            dispatchSongEvent("resumePlayer", service.currentSong);
        }
    }

    /**
     * Builds and shows the overflow menu. A captions item, labelled for example "Captions: On",
     * appears only when the remote config enables captions mode, and a share item only when the
     * song is playable. If neither applies, the dialog is built but not shown. QualityMenuListener
     * receives the choice as a MenuId ordinal, and currentSong must be set.
     */
    public static void showMoreMenu(WindowMusicService service) {
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        if (AdConfig.getInstance().getPlayerCCModeEnable()) {
            StringBuilder builder = new StringBuilder()
                    .append(service.getResources()
                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.captions)).append(": ");
            Resources resources;
            int textId;
            if (service.ccEnabled) {
                resources = service.getResources();
                textId = io.intercom.android.sdk.R.string.on;
            } else {
                resources = service.getResources();
                textId = io.intercom.android.sdk.R.string.off;
            }
            MixerBoxUtils.addMenuItem(items, builder.append(resources.getString(textId)).toString(), 2131231822,
                    MenuId.MENU_ID_CC.ordinal());
        }
        if (service.currentSong.isPlayable()) {
            MixerBoxUtils.addMenuItem(items,
                    service.getResources()
                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.share_music), 2131231901,
                    MenuId.MENU_ID_SHARE.ordinal());
        }
        Dialog dialog = DialogFactory.createBottomListDialog(service, items, new QualityMenuListener(service), true);
        if (items.size() != 0) {
            dialog.show();
        }
    }

    /**
     * Clears a leftover WebView data lock on API 28 and later. If the lock can be taken, nothing
     * holds it and it is released at once. If tryLock returns null or throws, the lock file is
     * deleted and recreated empty. suffix is empty for the main process, or "_" plus the process
     * name, which matches the directory that onCreate chose with setDataDirectorySuffix.
     */
    @TargetApi(28)
    public static void unlockWebViewData(Context context, String suffix) {
        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File lockFile = new File(path);
        if (lockFile.exists()) {
            try {
                FileLock lock = new RandomAccessFile(lockFile, "rw").getChannel().tryLock();
                if (lock != null) {
                    lock.close();
                } else if (lockFile.delete()) {
                    try {
                        if (!lockFile.exists()) {
                            lockFile.createNewFile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (lockFile.exists() && lockFile.delete()) {
                    try {
                        if (!lockFile.exists()) {
                            lockFile.createNewFile();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shrinks the player before passing the tapped explore playlist to the client.
     */
    public final void clickExplorePlaylist(JSONObject object) {
        shrinkPlayer();
        sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_PLAYLIST.ordinal(), object);
    }

    /**
     * Only state 1 pauses the page, sends a paused broadcast and shows the paused icon. State 3
     * defers the pause through pauseWhenReady, and any other state leaves the page alone. The
     * client is told "not playing" in every case, and any pending play is cancelled.
     */
    public final void pausePlayer() {
        playPending = false;
        int state = playbackState;
        if (state == 1) {
            sendMusicBroadcast(currentPosition, 1, false);
            evaluateJavascript("javascript:pauseVideo()");
            updatePlayIcon(true);
        } else if (state == 3) {
            // Still buffering: pause once playback actually starts
            pauseWhenReady = true;
        }
        sendMessageToClient(AppUtils.PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal(), Boolean.FALSE);
    }

    /**
     * Loads currentSong into the page. It moves urlIndex past player pages the song excludes,
     * handles the forced reload flags and rejects unplayable songs. It then either sends
     * loadVideoById or cueVideoById at once or, if the page isn't ready, leaves playPending set so
     * onPlayerPageReady calls it again. cueOnly prepares the song paused; trigger picks the user
     * agent and the skip direction.
     */
    public final void loadCurrentSong(MixerBoxMusicPlayerService.PlayTrigger trigger, boolean cueOnly) {
        SongItem song = currentSong;
        if (song != null) {
            // Each entry is a substring; a player URL that contains any of them cannot play this
            // song.
            ArrayList<String> excludedKeys = song.playbackList;
            if (excludedKeys != null) {
                // Index where the search started, used to notice a full cycle.
                int startIndex = this.urlIndex % playerUrls.length;
                // Skip player pages the song can't be played on, stopping after a full cycle
                while (true) {
                    String url = playerUrls[this.urlIndex];
                    boolean excluded = false;
                    for (String key : excludedKeys) {
                        if (url.contains(key)) {
                            excluded = true;
                            break;
                        }
                    }
                    // Stops at the first usable page or after wrapping back to the start. Example
                    // with three URLs, urlIndex 0 and only URL 0 excluded: the first pass moves to
                    // 1, and the second finds URL 1 usable and loads it. If all three are
                    // excluded, urlIndex returns to 0, equals startIndex, and the current page
                    // stays.
                    if (!excluded || (this.urlIndex = (this.urlIndex + 1) % playerUrls.length) == startIndex) {
                        // With player ads enabled and a user-triggered play, the page gets the
                        // "PC" user agent; otherwise it gets the configured one. The agent takes
                        // effect on the next page load.
                        if (AdConfig.getInstance().getShowYoutubePlayerAd()
                                && trigger != MixerBoxMusicPlayerService.PlayTrigger.USER_TRIGGER_NO) {
                            webView.getSettings().setUserAgentString("PC");
                        } else {
                            webView.getSettings().setUserAgentString(userAgent);
                        }
                        int index = this.urlIndex;
                        // Only a move to another page loads a URL, and that load clears readiness
                        // so later commands wait for it.
                        if (index != startIndex) {
                            pageLoaded = false;
                            playerReady = false;
                            String nextUrl = playerUrls[index];
                            webView.loadUrl(nextUrl);
                        }
                        break;
                    }
                }
            }
        }
        // A new song never inherits a deferred pause.
        pauseWhenReady = false;
        webView.getSettings().getUserAgentString();
        // A push can ask for a forced reload. The flag is consumed, the attempt counter is reset
        // so reloadPlayer is allowed, and the play stays pending so it restarts once the new page
        // is ready. The song is not loaded in this call.
        if (PreferenceCache.getBoolean(this, "shouldforecereloadplayer", false)) {
            PreferenceCache.putBoolean(this, "shouldforecereloadplayer", false);
            playPending = true;
            reloadAttempts = 0;
            reloadPlayer(AppUtils.ReloadReason.PUSH_FORCE_RELOAD_PLAYER);
            return;
        }
        // Same handling for a page that was not ready when the network came back.
        if (PreferenceCache.getBoolean(this, "internetonreloadplayer", false)) {
            PreferenceCache.putBoolean(this, "internetonreloadplayer", false);
            playPending = true;
            reloadAttempts = 0;
            reloadPlayer(AppUtils.ReloadReason.INTERNET_ON_NOT_READY);
            return;
        }
        SongItem song1 = currentSong;
        if (song1 != null && song1.youtubeId != null) {
            // An unplayable song, unless its source is 3, is reported as an error and skipped in
            // the user's direction: back for a previous trigger, forward for any other.
            if (!song1.isPlayable() && currentSong.source != 3) {
                sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_PLAY_ERROR.ordinal(), currentSong.youtubeId);
                if (trigger == MixerBoxMusicPlayerService.PlayTrigger.USER_TRIGGER_PLAY_PREV) {
                    sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal(), Boolean.TRUE);
                } else {
                    sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), Boolean.TRUE);
                }
                return;
            }
            // Background play mode, 2 when unset; mode 1 can show the multitasking hint below.
            int backgroundPlay = PreferenceCache.getInt(2, this, "enablebackgroundplayv2");
            // A cue leaves nothing pending. A play without network stops here with a toast, and a
            // play before the page is ready keeps the loading view up and marks the play pending.
            if (cueOnly) {
                playPending = false;
                loadingView.setVisibility(8);
            } else {
                if (!MixerBoxApi.hasNetworkConnection(this)) {
                    MixerBoxUtils.showToastMessage(this,
                            getResources()
                            .getString(mb32r.musica.gratis.music.player.free.download.R.string.error_no_network), 1);
                    return;
                }
                if (!isPageLoaded()) {
                    playPending = true;
                    loadingView.setVisibility(0);
                } else {
                    playPending = false;
                    loadingView.setVisibility(8);
                }
            }
            // The multitasking hint shows at most once, because the preference is set only after
            // show succeeds.
            if (backgroundPlay == 1 && AdConfig.getInstance().getShowHintMultitasking()
                    && !PreferenceCache.getBoolean(this, "hasshow1602abtesting", false)) {
                Dialog dialog = DialogFactory.createSimpleDialog(this, null,
                        getResources()
                        .getString(mb32r.musica.gratis.music.player.free.download.R.string.player_note_str_1)
                        + getResources()
                        .getString(mb32r.musica.gratis.music.player.free.download.R.string.player_note_str_2)
                        + getResources()
                        .getString(mb32r.musica.gratis.music.player.free.download.R.string.player_note_str_3),
                        getResources().getString(mb32r.musica.gratis.music.player.free.download.R.string.dialog_ok),
                        null, null, null);
                JSONObject object = new JSONObject();
                try {
                    object.put("MsgType", "HintFloatPlayer");
                } catch (JSONException e) {}
                MixerBoxUtils.trackEvent(this, "PopAlert", object);
                try {
                    dialog.show();
                    PreferenceCache.putBoolean(this, "hasshow1602abtesting", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Makes a hidden window visible; showPlayer does nothing in visible states.
            showPlayer();
            sendMusicBroadcast(0, 0, true);
            songEnded = false;
            songErrored = false;
            playCount = 0;
            currentPosition = 0;
            // A player type that needs one click to start turns on the tap hint until that click
            // has happened.
            if (playerType == AppUtils.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal() && !clickOnceDone) {
                setTouchInterceptEnabled(true);
            } else if (playerType == AppUtils.PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
                hidePlayerSwitch(true);
            }
            updatePlayIcon(false);
            // Durations are strings of whole seconds. Both seek bars use them as their maximum,
            // with 600 when the string is not a number.
            endTime.setText(MixerBoxUtils.formatDuration(currentSong.duration));
            subEndTime.setText(MixerBoxUtils.formatDuration(currentSong.duration));
            songTitle.setText(currentSong.getName());
            currentSong.getName();
            String title = currentSong.getName();
            if (AdConfig.getInstance().isSearchLyricsEnabled()) {
                updateLyricsSearchVisibility();
                // Drop bracketed parts like "(Official Video)" or "[HD]" from the lyrics query
                String query = title.replaceAll("\\((.+?)\\)", "").replaceAll("\\[(.+?)]", "");
                lyricsSearchField.setText(query);
            }
            subTitle.setText(currentSong.getName());
            lockTitle.setText(currentSong.getName());
            try {
                seekBar.setMax(Integer.valueOf(currentSong.duration));
                subSeekBar.setMax(Integer.valueOf(currentSong.duration));
            } catch (Exception e) {
                seekBar.setMax(600);
                subSeekBar.setMax(600);
            }
            if (currentSong.isPlayable()) {
                subAddSongButton.setVisibility(0);
                addButton.setVisibility(0);
                makePlaylistButton.setVisibility(0);
            } else {
                addButton.setVisibility(4);
                subAddSongButton.setVisibility(4);
                makePlaylistButton.setVisibility(4);
            }
            // Only a ready page receives commands; otherwise playPending is already set and
            // onPlayerPageReady reruns this method. Fast browse plays from 30% for 20 seconds:
            // duration 200 gives 60 to 80, and duration 10 gives 3 to 23, clipped to 10.
            // Integer.parseInt throws here on a duration that is not a number.
            if (isPageLoaded()) {
                if (fastBrowse) {
                    int duration = Integer.parseInt(currentSong.duration);
                    fastBrowseStart = (int) (duration * 0.3F);
                    fastBrowseEnd = fastBrowseStart + 20;
                    if (fastBrowseEnd > duration) {
                        fastBrowseEnd = duration;
                    }
                    fastBrowseLoading = true;
                    evaluateJavascript("javascript:loadVideoById(" + toJsString(currentSong.youtubeId) + "," + fastBrowseStart + ","
                            + duration + ")");
                    MixerBoxUtils.showToast(0, this,
                            "[ " + getResources()
                            .getString(mb32r.musica.gratis.music.player.free.download.R.string.fast_browse) + " ] "
                            + currentSong.getName());
                } else if (fastBrowseStart > 0) {
                    // A start position left over from fast browse is used once and then cleared.
                    if (cueOnly) {
                        evaluateJavascript("javascript:cueVideoById(" + toJsString(currentSong.youtubeId) + "," + fastBrowseStart + ")");
                        updatePlayIcon(true);
                    } else {
                        evaluateJavascript("javascript:loadVideoById(" + toJsString(currentSong.youtubeId) + "," + fastBrowseStart + ")");
                    }
                    fastBrowseStart = 0;
                } else if (cueOnly) {
                    evaluateJavascript("javascript:cueVideoById(" + toJsString(currentSong.youtubeId) + ", 0)");
                    updatePlayIcon(true);
                } else {
                    // A normal play starts at 0 and clears both seek offsets.
                    int[] offsets = this.seekOffsets;
                    offsets[0] = 0;
                    offsets[1] = 0;
                    evaluateJavascript("javascript:loadVideoById(" + toJsString(currentSong.youtubeId) + ", 0)");
                }
            }
            // Marks the song started and changed, and redraws the queue so the playing row
            // updates.
            this.songStarted = true;
            songChanged = true;
            RecyclerView.Adapter<?> adapter = songListAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            songChanged = true;
            // A duration of "0", or one that is not a number, schedules a check two seconds later.
            // A "0" duration also set both seek bar maxima to 0 above, which is what this test
            // checks.
            try {
                SongItem song2 = currentSong;
                if (song2 != null && !song2.duration.isEmpty() && seekBar.getMax() == 0
                        && Integer.parseInt(currentSong.duration) == 0) {
                    scheduleSongCheck();
                }
            } catch (Exception e) {
                scheduleSongCheck();
            }
            dispatchSongEvent("playPlayer", currentSong);
            return;
        }
        // Reached when there is no song or it has no video id.
        MixerBoxUtils.showToastMessage(this,
                getResources().getString(mb32r.musica.gratis.music.player.free.download.R.string.try_again_later), 1);
    }

    /**
     * Loads the next URL in playerUrls, wrapping at the end: with three URLs and urlIndex 2 it
     * loads index 0. At most 10 calls take effect until reloadAttempts is reset. Each call
     * restarts the load watchdog with WatchdogHandler's current timeout. Without network the URL
     * stays the same, but the attempt still counts.
     */
    public final void reloadPlayer(AppUtils.ReloadReason reason) {
        if (reloadAttempts < 10) {
            WatchdogHandler handler = watchdogHandler;
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, handler.timeoutMs);
            if (MixerBoxApi.hasNetworkConnection(this)) {
                pageLoaded = false;
                playerReady = false;
                int nextIndex = urlIndex + 1;
                String[] urls = this.playerUrls;
                String url = urls[urlIndex = nextIndex % urls.length];
                webView.loadUrl(url);
                JSONObject object = new JSONObject();
                try {
                    object.put("source", reason.name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(this, "ReloadPlayer", object);
            }
            reloadAttempts++;
        }
    }

    /**
     * Removes the player, close bar and lock overlay windows, each only if its tag says it is
     * attached, and drops the field after removing it. A view that was not attached keeps its
     * reference. releaseResources catches anything thrown here.
     */
    public final void removeOverlayViews() {
        if ((Boolean) playerContainer.getTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id)) {
            playerContainer.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, Boolean.FALSE);
            windowManager.removeView(playerContainer);
            playerContainer = null;
        }
        if ((Boolean) closeContainer.getTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id)) {
            closeContainer.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, Boolean.FALSE);
            windowManager.removeView(closeContainer);
            closeContainer = null;
        }
        if ((Boolean) lockOverlay.getTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id)) {
            lockOverlay.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, Boolean.FALSE);
            windowManager.removeView(lockOverlay);
            lockOverlay = null;
        }
    }

    /**
     * Default top-left position of the shrunk window: bottom right, padding away from the edge and
     * above the status bar and tab area. Example: a 1080 by 1920 screen, 359 by 202 player,
     * padding 16, status bar 63 and tab area 150 give x 705 and y 1489. Both are clamped at 0 when
     * the player does not fit.
     */
    public final void computeLayoutSizes() {
        int padding = (int) getResources()
                .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_padding);
        Resources resources;
        int dimenId;
        if (isPortrait) {
            resources = getResources();
            dimenId = mb32r.musica.gratis.music.player.free.download.R.dimen.mainpage_tab_height;
        } else {
            resources = getResources();
            dimenId = mb32r.musica.gratis.music.player.free.download.R.dimen.mainpage_tab_height_landscape;
        }
        int tabHeight = (int) resources.getDimension(dimenId);
        windowX = Math.max(0, screenWidth - shrinkWidth - padding);
        windowY = Math.max(0, screenHeight - shrinkHeight - padding - statusBarHeight - tabHeight);
    }

    /**
     * Resets the lyrics section to its search form: header, field and button shown; title, text
     * and progress hidden. With lyrics search disabled, the whole section is gone.
     */
    public final void updateLyricsSearchVisibility() {
        if (!AdConfig.getInstance().isSearchLyricsEnabled()) {
            lyricsSection.setVisibility(8);
            return;
        }
        lyricsSection.setVisibility(0);
        lyricsTitle.setVisibility(8);
        lyricsText.setVisibility(8);
        lyricsProgress.setVisibility(8);
        searchLyricsHeader.setVisibility(0);
        lyricsSearchField.setVisibility(0);
        lyricsSearchButton.setVisibility(0);
    }

    /**
     * Resumes playback. Outside background mode 2, on the lock screen with the window hidden, the
     * player is shrunk so it shows. In mode 1 with the window not visible, a hidden player is
     * shrunk and played, while any other non-visible state goes through showPlayer without
     * playVideo. Every other case sends playVideo. Playing is always reported by broadcast and to
     * the client.
     */
    public final void resumePlayer() {
        pauseWhenReady = false;
        if (PreferenceCache.getInt(2, this, "enablebackgroundplayv2") != 2
                && ((KeyguardManager) getSystemService("keyguard")).inKeyguardRestrictedInputMode() && !isWebViewVisible()
                && playerState == PlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            shrinkPlayer();
        }
        if (PreferenceCache.getInt(2, this, "enablebackgroundplayv2") == 1 && !isWebViewVisible()) {
            if (playerState == PlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
                shrinkPlayer();
                evaluateJavascript("javascript:playVideo()");
            } else {
                showPlayer();
            }
        } else {
            evaluateJavascript("javascript:playVideo()");
        }
        sendMusicBroadcast(currentPosition, 1, true);
        updatePlayIcon(false);
        sendMessageToClient(AppUtils.PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal(), Boolean.TRUE);
    }

    /**
     * Sends a message with code what and an optional payload. Nothing is sent without a messenger,
     * and a failed send is ignored, so callers never see an error.
     */
    public final void sendMessageToClient(int what, Object obj) {
        if (serviceMessenger == null) {
            return;
        }
        Message message = Message.obtain(null, what);
        if (obj != null) {
            message.obj = obj;
        }
        try {
            serviceMessenger.send(message);
        } catch (Exception e) {}
    }

    /**
     * Broadcasts the current song with the common Android music intents: action 0 sends a metadata
     * change and any other action a play state change. A name with "-" splits into artist and
     * track, so "Artist - Song" gives "Artist " and " Song" with the spaces kept. A two-word name
     * without "-" splits at the space; anything else is all track. Seconds become milliseconds by
     * appending "000", so "215" gives 215000. Any exception, such as a null song or a name ending
     * in "-", stops the broadcast.
     */
    public final void sendMusicBroadcast(int position, int action, boolean playing) {
        try {
            SongItem song = currentSong;
            Bundle bundle = new Bundle();
            if (song.getName().contains("-")) {
                String[] parts = song.getName().split("-");
                bundle.putString("track", parts[1]);
                bundle.putString("artist", parts[0]);
            } else if (song.getName().contains(" ")) {
                String[] parts = song.getName().split(" ");
                if (parts.length == 2) {
                    bundle.putString("track", parts[1]);
                    bundle.putString("artist", parts[0]);
                } else {
                    bundle.putString("track", song.getName());
                }
            } else {
                bundle.putString("track", song.getName());
            }
            Long duration = Long.parseLong(song.duration + "000", 10);
            Intent intent = new Intent();
            if (action == 0) {
                intent.setAction("com.android.music.metachanged");
            } else {
                intent.setAction("com.android.music.playstatechanged");
            }
            bundle.putLong("duration", duration);
            // A position of -1 leaves the position out.
            if (position != -1) {
                bundle.putLong("position", Long.valueOf(Long.parseLong(position + "000", 10)));
            }
            bundle.putBoolean("playing", playing);
            bundle.putString("scrobbling_source", "mb32r.musica.gratis.music.player.free.download");
            intent.putExtras(bundle);
            sendBroadcast(intent);
        } catch (Exception e) {}
    }

    /**
     * Saves the captions choice and, when applyToPlayer is true, sends it to the page. onCreate
     * passes false; the page gets the saved setting through lastCC in its URL.
     */
    public final void setCcEnabled(boolean enabled, boolean applyToPlayer) {
        if (enabled) {
            if (applyToPlayer) {
                webView.loadUrl("javascript:setCCOn(true)");
            }
            PreferenceCache.putBoolean(this, "playerpreferencescc", true);
            ccEnabled = true;
        } else {
            if (applyToPlayer) {
                webView.loadUrl("javascript:setCCOn(false)");
            }
            PreferenceCache.putBoolean(this, "playerpreferencescc", false);
            ccEnabled = false;
        }
    }

    /**
     * Hides the window and records whether the user caused it and which state it left. If the
     * player is already invisible, it only turns back detection off.
     */
    public final void hidePlayerWindow(boolean byUser) {
        setBackDetection(false);
        int state = playerState;
        PlayerState invisible = PlayerState.WINDOW_PLAYER_STATE_INVISIBLE;
        if (state == invisible.ordinal()) {
            return;
        }
        this.hiddenByUser = byUser;
        savedPlayerState = playerState;
        dismissDialog();
        setPlayerState(invisible.ordinal());
        applyLayoutForState();
        updateWindowParams();
    }

    /**
     * Sets the play button image: paused true loads one drawable and false another into the main
     * and lock play buttons.
     */
    public final void updatePlayIcon(boolean paused) {
        if (paused) {
            ImageView button = this.playButton;
            AppUtils.ImageType imageType = AppUtils.ImageType.IMAGE_TYPE_OTHERS;
            ImageLoader.loadResourceImage(this, 2131231796, button, imageType.ordinal());
            ImageLoader.loadResourceImage(this, 2131231796, this.playButton, imageType.ordinal());
            ImageLoader.loadResourceImage(this, 2131231796, lockPlayButton, imageType.ordinal());
        } else {
            ImageView button = this.playButton;
            AppUtils.ImageType imageType = AppUtils.ImageType.IMAGE_TYPE_OTHERS;
            ImageLoader.loadResourceImage(this, 2131231795, button, imageType.ordinal());
            ImageLoader.loadResourceImage(this, 2131231795, this.playButton, imageType.ordinal());
            ImageLoader.loadResourceImage(this, 2131231795, lockPlayButton, imageType.ordinal());
        }
    }

    /**
     * Sizes and shows the inner panels for playerState without touching the window;
     * updateWindowParams does that next. Undefined and invisible hide every panel. The WebView
     * always gets a hardware layer.
     */
    public final void applyLayoutForState() {
        ViewGroup.LayoutParams panelParams = videoPanel.getLayoutParams();
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
        webContainer.setPadding(0, 0, 0, 0);
        webContainer.setBackgroundColor(0);
        webView.setLayerType(2, new Paint());
        if (playerState != PlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal()
                && playerState != PlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            // Custom resize sizes the video to customRect, or to the shrink size without it, and
            // shows only the video.
            if (playerState == PlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal()) {
                Rect rect = customRect;
                int width;
                int height;
                if (rect != null) {
                    width = rect.right - rect.left;
                    height = rect.bottom - rect.top;
                } else {
                    width = shrinkWidth;
                    height = shrinkHeight;
                }
                lockPanel.setVisibility(8);
                topPanel.setVisibility(8);
                videoPanel.setVisibility(0);
                panelParams.width = width;
                panelParams.height = height;
                extendedPanel.setVisibility(8);
                webContainer.setVisibility(0);
                subTopButtons.setVisibility(8);
                subBottomButtons.setVisibility(8);
                containerParams.width = width;
                containerParams.height = height;
                containerParams.setMargins(0, 0, 0, 0);
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                lockPanel.setVisibility(8);
                topPanel.setVisibility(8);
                videoPanel.setVisibility(0);
                panelParams.width = shrinkWidth;
                panelParams.height = shrinkHeight;
                extendedPanel.setVisibility(8);
                webContainer.setVisibility(0);
                subTopButtons.setVisibility(8);
                subBottomButtons.setVisibility(8);
                containerParams.width = shrinkWidth;
                containerParams.height = shrinkHeight;
                containerParams.setMargins(0, 0, 0, 0);
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                // Enlarge shows the top and extended panels. In portrait the video is
                // portraitWidth by portraitHeight below the top panel; in landscape it is
                // landscapeWidth by landscapeHeight, and the rules further down move it to the
                // left.
                lockPanel.setVisibility(8);
                topPanel.setVisibility(0);
                videoPanel.setVisibility(0);
                extendedPanel.setVisibility(0);
                webContainer.setVisibility(0);
                subTopButtons.setVisibility(8);
                subBottomButtons.setVisibility(8);
                if (isPortrait) {
                    int width = panelParams.width = portraitWidth;
                    int height = panelParams.height = this.portraitHeight;
                    containerParams.width = width;
                    containerParams.height = height;
                    containerParams.setMargins(0,
                            (int) getResources()
                            .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_top_panel_height),
                            0, 0);
                } else {
                    int width = panelParams.width = landscapeWidth;
                    int height = panelParams.height = landscapeHeight;
                    containerParams.width = width;
                    containerParams.height = height;
                }
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                // Fullscreen fills the window. In landscape the container gets a black background
                // and side padding of half the difference between the long side and
                // fullscreenWidth: a 2340 by 1080 screen has width 1920 and 210 on each side, and
                // 1920 by 1080 has 0.
                webContainer.setVisibility(0);
                subTopButtons.setVisibility(8);
                subBottomButtons.setVisibility(8);
                containerParams.setMargins(0, 0, 0, 0);
                panelParams.width = -1;
                panelParams.height = -1;
                if (isPortrait) {
                    containerParams.width = -1;
                    containerParams.height = -1;
                } else {
                    webContainer.setBackgroundColor(-16777216);
                    int sidePadding = (Math.max(screenHeight, screenWidth) - fullscreenWidth) / 2;
                    webContainer.setPadding(sidePadding, 0, sidePadding, 0);
                    containerParams.width = -1;
                    containerParams.height = fullscreenHeight;
                }
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
                // Sub fullscreen works the same way with the smaller subFullscreenWidth and shows
                // both button bars.
                webContainer.setVisibility(0);
                subTopButtons.setVisibility(0);
                subBottomButtons.setVisibility(0);
                containerParams.setMargins(0, 0, 0, 0);
                panelParams.width = -1;
                panelParams.height = -1;
                if (isPortrait) {
                    containerParams.width = -1;
                    containerParams.height = -1;
                } else {
                    webContainer.setBackgroundColor(-16777216);
                    int sidePadding = (Math.max(screenHeight, screenWidth) - this.subFullscreenWidth) / 2;
                    webContainer.setPadding(sidePadding, 0, sidePadding, 0);
                    containerParams.width = -1;
                    containerParams.height = subFullscreenHeight;
                }
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                // Lock hides every panel except the lock panel and keeps the video at shrink size
                // below the lock info block.
                lockPanel.setVisibility(0);
                topPanel.setVisibility(8);
                videoPanel.setVisibility(8);
                extendedPanel.setVisibility(8);
                webContainer.setVisibility(0);
                subTopButtons.setVisibility(8);
                subBottomButtons.setVisibility(8);
                containerParams.width = shrinkWidth;
                containerParams.height = shrinkHeight;
                containerParams.setMargins(0,
                        isPortrait
                        ? (int) getResources()
                        .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_lock_info_margin_top)
                        : (int) getResources()
                        .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_lock_info_margin_top_landscape),
                        0, 0);
            }
        } else {
            lockPanel.setVisibility(8);
            topPanel.setVisibility(8);
            videoPanel.setVisibility(8);
            extendedPanel.setVisibility(8);
            webContainer.setVisibility(8);
            subTopButtons.setVisibility(8);
            subBottomButtons.setVisibility(8);
        }
        // Only the shrunk state has the shadow background and shrinkPadding, which matches the 2 ×
        // shrinkPadding that updateWindowParams adds to its window.
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            playerContainer.setBackgroundResource(mb32r.musica.gratis.music.player.free.download.R.drawable.bg_shadow);
            View container = playerContainer;
            int padding = WindowMusicService.shrinkPadding;
            container.setPadding(padding, padding, padding, padding);
        } else {
            playerContainer.setBackgroundResource(mb32r.musica.gratis.music.player.free.download.R.drawable.bg_gradient_dark_blue);
            playerContainer.setPadding(0, 0, 0, 0);
        }
        // RelativeLayout rules: landscape enlarge puts the video at the parent's left edge,
        // centred vertically on a transparent panel. Sub fullscreen centres it horizontally
        // between the top and bottom button bars. Every other state centres it horizontally at the
        // top on black. Each branch clears the rules the others set.
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal() && !isPortrait) {
            containerParams.addRule(14, 0);
            containerParams.addRule(9, -1);
            containerParams.addRule(10, 0);
            containerParams.addRule(3, 0);
            containerParams.addRule(2, 0);
            containerParams.addRule(15, -1);
            videoPanel.setBackgroundColor(0);
        } else if (playerState != PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
            containerParams.addRule(9, 0);
            containerParams.addRule(14, -1);
            containerParams.addRule(15, 0);
            containerParams.addRule(3, 0);
            containerParams.addRule(2, 0);
            containerParams.addRule(10, -1);
            videoPanel.setBackgroundColor(-16777216);
        } else {
            containerParams.addRule(9, 0);
            containerParams.addRule(15, 0);
            containerParams.addRule(10, 0);
            containerParams.addRule(14, -1);
            containerParams.addRule(3, mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_top_buttons_set);
            containerParams.addRule(2,
                    mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_bottom_buttons_set);
            videoPanel.setBackgroundColor(-16777216);
        }
        videoPanel.setLayoutParams(panelParams);
        webContainer.setLayoutParams(containerParams);
    }

    /**
     * Shows repeat on or off on both repeat buttons and keeps the state as a Boolean tag on
     * repeatButton, which ControlClickListener flips on the next tap.
     */
    public final void updateRepeatIcon(boolean repeatOn) {
        if (repeatOn) {
            ImageView button = this.repeatButton;
            AppUtils.ImageType imageType = AppUtils.ImageType.IMAGE_TYPE_OTHERS;
            ImageLoader.loadResourceImage(this, 2131231823, button, imageType.ordinal());
            ImageLoader.loadResourceImage(this, 2131231823, subRepeatImage, imageType.ordinal());
            this.repeatButton.setTag(Boolean.TRUE);
            this.repeatButton.setColorFilter(getResources().getColor(mb32r.musica.gratis.music.player.free.download.R.color.blue));
        } else {
            ImageView button = this.repeatButton;
            AppUtils.ImageType imageType = AppUtils.ImageType.IMAGE_TYPE_OTHERS;
            ImageLoader.loadResourceImage(this, 2131231824, button, imageType.ordinal());
            ImageLoader.loadResourceImage(this, 2131231824, subRepeatImage, imageType.ordinal());
            this.repeatButton.setTag(Boolean.FALSE);
            this.repeatButton.setColorFilter(-1);
        }
    }

    /**
     * Shows shuffle on or off as a blue or white tint on both shuffle buttons, keeping the Boolean
     * tag on shuffleButton that ControlClickListener reads.
     */
    public final void updateShuffleIcon(boolean shuffleOn) {
        if (shuffleOn) {
            shuffleButton.setColorFilter(getResources().getColor(mb32r.musica.gratis.music.player.free.download.R.color.blue));
            shuffleButton.setTag(Boolean.TRUE);
            subShuffleImage.setColorFilter(getResources().getColor(mb32r.musica.gratis.music.player.free.download.R.color.blue));
        } else {
            shuffleButton.setColorFilter(-1);
            shuffleButton.setTag(Boolean.FALSE);
            subShuffleImage.setColorFilter(-1);
        }
    }

    /**
     * Leaving the lock state removes the dim overlay and asks the client to restore the status
     * bar. The client gets MSG_PLAYER_STATE_CHANGED only when visibility flips: invisible to
     * shrink sends TRUE, enlarge to invisible sends FALSE, and shrink to enlarge sends nothing.
     * Undefined counts as invisible. Callers still have to run applyLayoutForState and
     * updateWindowParams afterwards.
     */
    public final void setPlayerState(int newState) {
        OverlayViews.removeOverlays(this);
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
            addOrUpdateWindow(lockOverlay, null);
            sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_RESTORE_STATUS_BAR.ordinal(), null);
        }
        int oldState = playerState;
        PlayerState invisible = PlayerState.WINDOW_PLAYER_STATE_INVISIBLE;
        int invisibleOrdinal = invisible.ordinal();
        boolean wasVisible = oldState != invisibleOrdinal && playerState != PlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
        boolean willBeVisible = newState != invisible.ordinal() && newState != PlayerState.WINDOW_PLAYER_STATE_UNDEFINED.ordinal();
        if (!wasVisible && willBeVisible) {
            sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_STATE_CHANGED.ordinal(), Boolean.TRUE);
        } else if (wasVisible && !willBeVisible) {
            sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_STATE_CHANGED.ordinal(), Boolean.FALSE);
        }
        playerState = newState;
    }

    /**
     * Hides the player switch and makes the WebView fully opaque.
     */
    public final void hidePlayerSwitch(boolean animate) {
        playerSwitch.setVisibility(4);
        webView.setAlpha(1.0F);
    }

    /**
     * With the hint on, the WebView has no touch listener, so taps go straight to the page. With
     * it off, the listener for the current state comes back; lock, custom resize and hidden states
     * get a ClickOnTouchListener instead.
     */
    public final void setTouchInterceptEnabled(boolean showTapHint) {
        if (showTapHint) {
            tapHint.setVisibility(0);
            webView.setOnTouchListener(null);
        } else {
            tapHint.setVisibility(8);
            if (webView != null) {
                if (playerState == PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                    webView.setOnTouchListener(shrinkTouchListener);
                } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                    webView.setOnTouchListener(enlargeTouchListener);
                } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                    webView.setOnTouchListener(fullscreenTouchListener);
                } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
                    webView.setOnTouchListener(subFullscreenTouchListener);
                } else {
                    webView.setOnTouchListener(new ClickOnTouchListener(1));
                }
            }
        }
    }

    /**
     * Applies playerState to the window: position, size, flags, orientation and the WebView touch
     * listener, then attaches, updates or removes playerContainer through addOrUpdateWindow.
     * Visible states are always attached. Hidden and undefined states shrink to a 1 by 1 window
     * that stays attached only in background mode 2 with a defined state. Run it after
     * applyLayoutForState so the inner views already match.
     */
    public final void updateWindowParams() {
        int state = playerState;
        PlayerState undefined = PlayerState.WINDOW_PLAYER_STATE_UNDEFINED;
        int undefinedOrdinal = undefined.ordinal();
        boolean attach = false;
        if (state != undefinedOrdinal && playerState != PlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal()) {
            // The shrink window is the video plus padding on every side at the remembered
            // position: 359 by 202 with padding 15 gives 389 by 232.
            if (playerState == PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                WindowManager.LayoutParams params = floatingParams;
                params.x = windowX;
                params.y = this.windowY;
                int width = this.shrinkWidth;
                int padding = WindowMusicService.shrinkPadding;
                params.width = padding * 2 + width;
                params.height = padding * 2 + shrinkHeight;
                params.flags = 16777736;
                params.screenOrientation = 3;
                webView.setOnTouchListener(shrinkTouchListener);
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal()) {
                // customRect becomes the window directly: left 100, top 200, right 500, bottom 425
                // gives x 100, y 200 and 400 by 225.
                Rect rect = customRect;
                if (rect != null) {
                    WindowManager.LayoutParams params = floatingParams;
                    int left = params.x = rect.left;
                    int top = params.y = rect.top;
                    params.width = rect.right - left;
                    params.height = rect.bottom - top;
                } else {
                    WindowManager.LayoutParams params = floatingParams;
                    params.x = windowX;
                    params.y = this.windowY;
                    int width = this.shrinkWidth;
                    int padding = WindowMusicService.shrinkPadding;
                    params.width = padding * 2 + width;
                    params.height = padding * 2 + shrinkHeight;
                }
                WindowManager.LayoutParams params = floatingParams;
                params.flags = 16777992;
                params.screenOrientation = 3;
                webView.setOnTouchListener(resizeTouchListener);
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                if (isPortrait) {
                    WindowManager.LayoutParams params = floatingParams;
                    params.x = 0;
                    params.y = 0;
                    params.width = portraitWidth;
                    params.height = portraitEnlargeHeight;
                    params.screenOrientation = 3;
                    params.flags = 16777768;
                    webView.setOnTouchListener(enlargeTouchListener);
                } else {
                    WindowManager.LayoutParams params = floatingParams;
                    params.x = 0;
                    params.y = 0;
                    params.width = landscapeEnlargeWidth;
                    params.height = landscapeEnlargeHeight;
                    params.screenOrientation = 3;
                    params.flags = 16777768;
                    webView.setOnTouchListener(enlargeTouchListener);
                }
                // When overlays need permission, the enlarged window moves down by the status bar
                // height.
                if (OverlayPermissionHelper.isOverlayPermissionNeeded(this)) {
                    floatingParams.y += statusBarHeight;
                }
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                WindowManager.LayoutParams params = floatingParams;
                params.x = 0;
                params.y = 0;
                params.width = -1;
                params.height = -1;
                params.flags = 16779016;
                params.screenOrientation = 6;
                webView.setOnTouchListener(fullscreenTouchListener);
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
                // Sub fullscreen starts below the status bar and is as tall as the short side
                // minus it: 1080 minus 63 gives 1017.
                WindowManager.LayoutParams params = floatingParams;
                params.x = 0;
                params.y = statusBarHeight;
                params.width = -1;
                params.height = Math.min(screenWidth, screenHeight) - statusBarHeight;
                WindowManager.LayoutParams params1 = floatingParams;
                params1.flags = 16779016;
                params1.screenOrientation = 6;
                webView.setOnTouchListener(subFullscreenTouchListener);
            } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                // Lock covers the whole screen, and its orientation follows isPortrait at the time
                // of the call.
                WindowManager.LayoutParams params = floatingParams;
                params.x = 0;
                params.y = 0;
                params.width = -1;
                params.height = -1;
                params.flags = 16777768;
                if (isPortrait) {
                    params.screenOrientation = 1;
                } else {
                    params.screenOrientation = 0;
                }
                webView.setOnTouchListener(lockTouchListener);
            }
            attach = true;
        } else {
            // Keep a 1x1 window so the player can continue in the background
            WindowManager.LayoutParams params = floatingParams;
            params.x = 0;
            params.y = 0;
            params.width = 1;
            params.height = 1;
            params.screenOrientation = 3;
            params.flags = 16777272;
            // While hidden, only background mode 2 keeps the tiny window attached; an undefined
            // state never does.
            if (PreferenceCache.getInt(2, this, "enablebackgroundplayv2") == 2 && playerState != undefined.ordinal()) {
                attach = true;
            }
        }
        // The container gets the same listener as the WebView for shrink, custom resize, enlarge
        // and sub fullscreen, so touches outside the WebView reach it too; other states clear it.
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            playerContainer.setOnTouchListener(shrinkTouchListener);
        } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal()) {
            playerContainer.setOnTouchListener(resizeTouchListener);
        } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            playerContainer.setOnTouchListener(enlargeTouchListener);
        } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
            playerContainer.setOnTouchListener(subFullscreenTouchListener);
        } else {
            playerContainer.setOnTouchListener(null);
        }
        // Attached windows first give focus to the WebView; a window with no params is removed.
        if (attach) {
            webView.requestFocus();
            addOrUpdateWindow(playerContainer, floatingParams);
        } else {
            addOrUpdateWindow(playerContainer, null);
        }
        // Posts an ActivityTask half a second after every window update.
        new Handler().postDelayed(new ActivityTask(this, 12), 500L);
    }

    /**
     * Adds a full-screen back detector window once, and only in debug mode. It starts hidden with
     * its attached tag FALSE so addOrUpdateWindow adds it. The window type depends on whether the
     * API level is 26 or higher.
     */
    public final void addBackDetectorView() {
        if (backDetector != null) {
            return;
        }
        if (!MyApplication.debugMode) {
            return;
        }
        BackDetectorView view = backDetector = new BackDetectorView(this);
        int type = !MyApplication.debugMode ? 1000 : Build.VERSION.SDK_INT >= 26 ? 2038 : 2002;
        view.setBackButtonListener(new DelegatingListener2(this, 14));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, type, 1072, -2);
        backDetector.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, Boolean.FALSE);
        backDetector.setVisibility(8);
        addOrUpdateWindow(backDetector, params);
    }

    /**
     * Turns back detection on or off. enlargePlayer, fullscreenPlayer and lockScreen pass true,
     * while shrinkPlayer and hidePlayerWindow pass false. Without debug mode or a detector it does
     * nothing, and a failure is only recorded.
     */
    public final void setBackDetection(boolean detect) {
        if (!MyApplication.debugMode) {
            return;
        }
        BackDetectorView detector = this.backDetector;
        if (detector == null) {
            return;
        }
        try {
            detector.setShouldDetect(detect);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows exactly one of the four lock hint views, the one passed in; null hides all four.
     */
    public final void showOnlyView(View view) {
        ImageView playHint = this.lockPlayButton;
        playHint.setVisibility(view == playHint ? 0 : 8);
        View prevHint = this.lockPrevButton;
        prevHint.setVisibility(view == prevHint ? 0 : 8);
        View nextHint = this.lockNextButton;
        nextHint.setVisibility(view == nextHint ? 0 : 8);
        View closeHint = this.lockCloseButton;
        closeHint.setVisibility(view != closeHint ? 8 : 0);
    }

    /**
     * Shows the first-run overlay: a GuideView dims the screen around a circle centred on the
     * shrunk player with radius 0.8 times its width, plus two hint bubbles. Example: a player at
     * 705, 1489, 359 by 202, status bar 63 gives centre 884, 1653 and radius 287, and the lower
     * bubble top is 1489 − 287 = 1202 with right margin min(1080, 375) / 2 = 187 in portrait. The
     * overlay's tag TRUE marks it as shown.
     */
    public final void showSearchOnboardingOverlay() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        } else {
            statusBarHeight = 0;
        }
        MixerBoxUtils.trackEvent(this, "ShowSearchOnBoardingOverlay", null);
        computeLayoutSizes();
        int bubbleTop = this.windowY - (int) (this.shrinkWidth * 0.8);
        onboardingOverlay = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        onboardingOverlay.setLayoutParams(params);
        int width = this.screenWidth;
        int height = screenHeight + 300;
        int left = this.windowX;
        int playerWidth = this.shrinkWidth;
        int centerX = playerWidth / 2 + left;
        int top = this.windowY;
        int centerY = shrinkHeight / 2 + top + statusBarHeight;
        View guideView = new GuideView(this, width, height, centerX, centerY, (int) (playerWidth * 0.8));
        guideView.invalidate();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        View overlayView = LayoutInflater.from(this)
                .inflate(mb32r.musica.gratis.music.player.free.download.R.layout.layout_onboarding_overlay, null);
        View upperBubble = overlayView.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.upper_hint_bubble);
        View lowerBubble = overlayView.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lower_hint_bubble);
        View overlayButton = (LinearLayout) overlayView.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.ll_overlay_button);
        TextView upperText = (TextView) upperBubble.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.tv_hint_content);
        upperText.setTypeface(typeface);
        TextView lowerText = (TextView) lowerBubble.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.tv_hint_content);
        lowerText.setText(getResources()
                .getString(mb32r.musica.gratis.music.player.free.download.R.string.onboarding_click_player_hint));
        lowerText.setTypeface(typeface);
        ((ImageView) overlayView.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.iv_overlay_button))
                .setImageResource(2131231627);
        ((TextView) overlayView.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.hint_content))
                .setText(getResources()
                .getString(mb32r.musica.gratis.music.player.free.download.R.string.add_to_playlist));
        ((TextView) overlayView.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.hint_content))
                .setTypeface(typeface);
        ((ImageView) overlayView.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.iv_overlay_button))
                .setColorFilter(-1);
        upperText.setText(getResources()
                .getString(mb32r.musica.gratis.music.player.free.download.R.string.onboarding_add_to_playlist_hint));
        overlayButton.setOnClickListener(new CloseClickListener(this, 24));
        int padding = (int) getResources()
                .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_padding);
        int rightMargin = Math.min(this.screenWidth, this.shrinkWidth + padding) / 2;
        // In landscape the bubble goes beside the player: right margin 1.5 times the player width
        // and top 50 dp below the player's top.
        if (!isPortrait) {
            rightMargin = (int) (this.shrinkWidth * 1.5);
            bubbleTop = this.windowY + MixerBoxUtils.dpToPx(this, 50);
        }
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lowerBubble.getLayoutParams();
        layoutParams.setMargins(0, bubbleTop, rightMargin, 0);
        lowerBubble.setLayoutParams(layoutParams);
        onboardingOverlay.addView(guideView);
        onboardingOverlay.addView(overlayView);
        int type = OverlayPermissionHelper.getLegacyOverlayType();
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(-1, -1, 0, 0, type, 138938112, 1);
        // In debug mode with floating allowed the window has no token; otherwise it uses the
        // application's stored binder token.
        if (MyApplication.debugMode && AppUtils.isFloatingPlayerAllowed(this)) {
            windowParams.token = null;
        } else {
            windowParams.token = MyApplication.binder;
        }
        onboardingOverlay.setSystemUiVisibility(5122);
        onboardingOverlay.setTag(Boolean.TRUE);
        windowManager.addView(onboardingOverlay, windowParams);
    }

    /**
     * During fast browse the seek panel stays hidden whatever is asked.
     */
    public final void setSeekPanelVisible(boolean visible) {
        if (visible && !fastBrowse) {
            seekbarPanel.setVisibility(0);
        } else {
            seekbarPanel.setVisibility(8);
        }
    }

    /**
     * Moves to the small draggable window. applyLayoutForState and updateWindowParams both read
     * playerState, so the state has to be set first. It also turns off back detection and clears
     * orientation watching.
     */
    public final void shrinkPlayer() {
        setBackDetection(false);
        setPlayerState(PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal());
        applyLayoutForState();
        updateWindowParams();
        orientationMode = null;
    }

    /**
     * Stops playback and hides the window without counting it as hidden by the user, keeps the
     * current shrink position as the drag start, and leaves fast browse. It then may show the
     * leave questionnaire, but only when the user never went back to the app, a questionnaire URL
     * is configured and it was never shown.
     */
    public final void stopPlayer() {
        sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_PREPARE_DONE.ordinal(), Boolean.FALSE);
        evaluateJavascript("javascript:pauseVideo()");
        pauseWhenReady = false;
        playPending = false;
        setTouchInterceptEnabled(false);
        dragStartX = windowX;
        dragStartY = windowY;
        hidePlayerWindow(false);
        hiddenByUser = false;
        dismissDialog();
        if (fastBrowse) {
            exitFastBrowse();
        }
        computeLayoutSizes();
        String url = AdConfig.getInstance().getLeaveQuestionnaire().getUrl();
        if (returnedToApp == 0 && url.length() > 0 && !PreferenceCache.getBoolean(this, "hasshownleavequestionnaire", false)) {
            if (this.questionnaireDialog == null) {
                String questionnaireUrl = AdConfig.getInstance().getLeaveQuestionnaire().getUrl();
                if (questionnaireUrl.length() > 0 && !PreferenceCache.getBoolean(this, "hasshownleavequestionnaire", false)) {
                    (this.questionnaireDialog = DialogFactory.createWebViewBottomDialog(this, null, questionnaireUrl, null,
                            getResources()
                            .getString(mb32r.musica.gratis.music.player.free.download.R.string.dialog_cancel), true,
                            true)).getWindow().setType(OverlayPermissionHelper.getOverlayType());
                    if (!MyApplication.debugMode) {
                        WindowManager.LayoutParams attributes = this.questionnaireDialog.getWindow().getAttributes();
                        attributes.token = MyApplication.binder;
                        this.questionnaireDialog.getWindow().setAttributes(attributes);
                    }
                }
            }
            // The shown flag is stored before show, so the questionnaire appears at most once even
            // if show fails.
            PreferenceCache.putBoolean(this, "hasshownleavequestionnaire", true);
            try {
                Dialog dialog = this.questionnaireDialog;
                if (dialog != null && !dialog.isShowing()) {
                    this.questionnaireDialog.show();
                }
            } catch (Exception e) {}
        }
        orientationMode = null;
    }

    /**
     * Leaves fast browse: shows the seek panel, shuffle and repeat again, cancels a running
     * fade-out while a fade-in keeps going, restores full volume in the page and tells the client.
     */
    public final void exitFastBrowse() {
        if (fastBrowse) {
            fastBrowse = false;
            setSeekPanelVisible(true);
            backToNormalContainer.setVisibility(8);
            shuffleButton.setVisibility(0);
            repeatButton.setVisibility(0);
            VolumeFadeTask fadeTask = this.volumeFadeTask;
            if (fadeTask != null && !fadeTask.fadeIn) {
                fadeTask.cancelled = true;
            }
            webView.clearAnimation();
            webView.loadUrl("javascript:setPlayerVolume(" + volume + ")");
            sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_FAST_BROWSE_STATE.ordinal(), fastBrowse);
            MixerBoxUtils.trackEvent(this, "stopFastBrowse", null);
        }
    }

    /**
     * Keeps the shrunk window above a bottom inset of the given height. Example: screen height
     * 1920, inset 800, window 232 tall and status bar 63 give a lowest allowed y of 1920 − 800 −
     * 232 − 63 = 825, so a window at 1489 moves to 825 and that becomes windowY. Other states are
     * left alone.
     */
    public final void fitAboveBottomInset(int insetHeight) {
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            int available = screenHeight - insetHeight;
            WindowManager.LayoutParams params = floatingParams;
            int y = params.y;
            int maxY = available - params.height - statusBarHeight;
            if (y > maxY) {
                params.y = Math.max(0, maxY);
                WindowManager.LayoutParams params1 = floatingParams;
                windowY = params1.y;
                addOrUpdateWindow(playerContainer, params1);
            }
        }
    }

    /**
     * Recomputes every size that depends on the display and density; onCreate and every
     * configuration change call it. A shrunk window goes back to the default position, so a
     * dragged position is not kept across rotation.
     */
    public final void updateDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        isPortrait = (screenHeight = metrics.heightPixels) > (screenWidth = metrics.widthPixels);
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        } else {
            statusBarHeight = 0;
        }
        float density = getResources().getDisplayMetrics().density;
        shrinkHeight = 202;
        if (density <= 2.0F) {
            shrinkWidth = 202;
        } else {
            shrinkWidth = 359;
        }
        int minSide = Math.min(screenWidth, screenHeight);
        portraitWidth = minSide;
        portraitHeight = minSide * 9 / 16;
        // The landscape enlarged video height is the short side minus the panels, capped at 3/8 of
        // the long side, and the width is 16:9 of that: a long side of 1920 caps it at 720, which
        // gives 1280 by 720.
        landscapeHeight = (int) (minSide - getResources()
                .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_top_panel_height_landscape)
                - getResources()
                .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_control_panel_height_landscape)
                - getResources()
                .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_margin_bottom)
                - getResources()
                .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_seekbar_rough_height));
        landscapeHeight = Math.min(landscapeHeight, Math.max(screenWidth, screenHeight) * 3 / 8);
        landscapeWidth = landscapeHeight * 16 / 9;
        Math.min(screenWidth, screenHeight);
        int unusedHeight = portraitWidth * 9 / 16;
        int minSide2 = Math.min(screenWidth, screenHeight);
        fullscreenHeight = minSide2;
        fullscreenWidth = minSide2 * 16 / 9;
        // Sub fullscreen height is the short side minus the status bar and both button bars, for
        // example 1080 − 63 − 2 × 56 = 905, so the width is 905 × 16 / 9 = 1608.
        this.subFullscreenWidth = (subFullscreenHeight = minSide2 - statusBarHeight - (int) getResources()
                .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_sub_fullscreen_btn_container_size)
                * 2) * 16 / 9;
        computeLayoutSizes();
        // This is where a shrunk window moves to the freshly computed default position.
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            WindowManager.LayoutParams params = floatingParams;
            params.x = windowX;
            params.y = windowY;
            addOrUpdateWindow(playerContainer, params);
        }
        int tabHeight = (int) getResources()
                .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.mainpage_tab_height);
        if (!isPortrait) {
            tabHeight = (int) getResources()
                    .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.mainpage_tab_height_landscape);
        }
        bottomBarHeight = tabHeight;
        // Moves the close bar to the new bottom edge and height; the container gets new layout
        // params if it has none.
        WindowManager.LayoutParams params = closeParams;
        if (params != null) {
            params.y = screenHeight - tabHeight;
            params.height = tabHeight;
        }
        View container = this.closeContainer;
        if (container != null) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(-1, bottomBarHeight);
            } else {
                layoutParams.height = bottomBarHeight;
            }
            this.closeContainer.setLayoutParams(layoutParams);
        }
        dismissDialog();
    }

    /**
     * Called when the page reports readiness. Once both flags hold, the load watchdog is cancelled
     * and any pending play runs again.
     */
    public final void onPlayerPageReady() {
        if (isPageLoaded()) {
            watchdogHandler.removeMessages(1);
            if (playPending) {
                playPending = false;
                loadCurrentSong(MixerBoxMusicPlayerService.PlayTrigger.USER_TRIGGER_PLAY_SPEC, false);
            }
        }
    }

    /**
     * Makes the player visible only from the hidden or undefined state; every visible state
     * returns unchanged. The normal player type shrinks. The click-once type shrinks after its
     * click and enlarges before it. Any other type enlarges.
     */
    public final void showPlayer() {
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
            return;
        }
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            return;
        }
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
            return;
        }
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
            return;
        }
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
            return;
        }
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal()) {
            return;
        }
        if (PreferenceCache.getInt(0, this, "playertype") == AppUtils.PlayerType.PLAYER_TYPE_NORMAL.ordinal()) {
            shrinkPlayer();
        } else if (PreferenceCache.getInt(0, this, "playertype") == AppUtils.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal()) {
            if (clickOnceDone) {
                shrinkPlayer();
            } else {
                enlargePlayerToMain();
            }
        } else {
            enlargePlayerToMain();
        }
    }

    /**
     * Tears the service down: stops and hides the player, stops rotation watching, removes the
     * back detector and all overlay windows, and leaves the foreground state. Errors while
     * removing windows are only printed.
     */
    public final void releaseResources() {
        stopPlayer();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        evaluateJavascript("about:blank");
        View detector = this.backDetector;
        if (detector != null) {
            try {
                detector.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, Boolean.FALSE);
                windowManager.removeView(this.backDetector);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            removeOverlayViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopForeground(true);
    }

    /**
     * Attaches, moves or removes any of the service's windows. The Boolean attached flag lives in
     * each view's tag and must be set before the first call. null params remove an attached view.
     * Otherwise the token and window type are set, and the view is added or updated. Any failure
     * is tracked with its message and window type instead of being thrown.
     */
    public final void addOrUpdateWindow(View view, WindowManager.LayoutParams params) {
        int fallbackType = 1000;
        try {
            boolean attached = (Boolean) view.getTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id);
            if (params == null) {
                if (attached) {
                    windowManager.removeView(view);
                    view.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, Boolean.FALSE);
                }
            } else {
                if (MyApplication.debugMode && AppUtils.isFloatingPlayerAllowed(this)) {
                    params.token = null;
                } else {
                    params.token = MyApplication.binder;
                }
                int type;
                if (AppUtils.isFloatingPlayerAllowed(this)) {
                    type = OverlayPermissionHelper.getLegacyOverlayType();
                } else {
                    type = 1000;
                }
                // A window type change needs the view to be re-added
                if (params.type != type) {
                    if (attached) {
                        windowManager.removeView(view);
                        view.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id,
                                Boolean.FALSE);
                        attached = false;
                    }
                    params.type = type;
                }
                if (attached) {
                    windowManager.updateViewLayout(view, params);
                } else {
                    // The first time playerContainer is added, the onboarding overlay shows only
                    // if the stored flag is explicitly false; the default true skips it, and after
                    // showing the flag is set to true.
                    if (view == playerContainer && !PreferenceCache.getBoolean(this, "showsearchonboardingoverlay", true)) {
                        showSearchOnboardingOverlay();
                        PreferenceCache.putBoolean(this, "showsearchonboardingoverlay", true);
                    }
                    windowManager.addView(view, params);
                    view.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, Boolean.TRUE);
                }
            }
        } catch (Exception e) {
            JSONObject object = new JSONObject();
            try {
                object.put("exception", e.getMessage());
                object.put("type", AppUtils.isFloatingPlayerAllowed(this) ? OverlayPermissionHelper.getLegacyOverlayType() : fallbackType);
                MixerBoxUtils.trackEvent(this, "updateWindowError", object);
            } catch (Exception e2) {}
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Removes the onboarding window once and tells the client. The tag turns FALSE first, so a
     * second call does nothing.
     */
    public final void dismissOnboarding() {
        View overlay = this.onboardingOverlay;
        if (overlay == null) {
            return;
        }
        if ((Boolean) overlay.getTag()) {
            this.onboardingOverlay.setTag(Boolean.FALSE);
            windowManager.removeView(this.onboardingOverlay);
            sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_ONBOARDING_DISMISSED.ordinal(), null);
        }
    }

    /**
     * Appends player options to a page URL. Density 2 or lower asks for small quality and higher
     * density for medium. HD adds lastQ_L with the short screen side, captions add lastCC=1, and
     * volume always comes last. Example at density 3, HD on, short side 1080, captions off and
     * volume 80: base plus "?qua=medium&lastQ_L=1080&defaultVolume=80".
     */
    public final String buildPlayerUrl(String baseUrl) {
        int minSide = Math.min(screenWidth, screenHeight);
        String url = getResources().getDisplayMetrics().density <= 2.0F ? baseUrl + "?qua=small" : baseUrl + "?qua=medium";
        // HD quality and captions preferences
        url = url + (PreferenceCache.getBoolean(this, "playerpreferenceshd", false) ? "&lastQ_L=" + minSide : "");
        url = url + (PreferenceCache.getBoolean(this, "playerpreferencescc", false) ? "&lastCC=1" : "");
        return url + "&defaultVolume=" + volume;
    }

    private static String toJsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    /**
     * Starts a volume fade unless one is already running. execute throws IllegalStateException if
     * a task is started twice, and that is only printed.
     */
    public final void startVolumeFade(boolean fadeIn) {
        if (volumeFadeTask != null) {
            return;
        }
        try {
            (volumeFadeTask = new VolumeFadeTask(this)).execute(fadeIn);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the enlarged window on the given pager page, closing the onboarding overlay first.
     * The top, control and info panels are rearranged only when orientation changed since the last
     * enlarge: landscape puts the info section right of the video, and portrait puts it below.
     * Then come the layout and window steps, the seek panel unless fast browsing, and rotation
     * watching, enabled only with auto-rotate on.
     */
    public final void enlargePlayer(int page) {
        if (isOnboardingShowing()) {
            MixerBoxUtils.trackEvent(this, "SearchOnBoardingEnlargePlayer", null);
        }
        dismissOnboarding();
        setBackDetection(true);
        dismissDialog();
        setPlayerState(PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal());
        boolean lastPortrait = wasPortrait;
        boolean portrait = isPortrait;
        if (lastPortrait != portrait) {
            if (!portrait) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) controlPanel.getLayoutParams();
                layoutParams.height = (int) getResources()
                        .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_control_panel_height_landscape);
                layoutParams.setMargins(0, 0, 0,
                        (int) getResources()
                        .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_margin_bottom_landscape));
                controlPanel.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topPanel.getLayoutParams();
                topParams.height = (int) getResources()
                        .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_top_panel_height_landscape);
                topPanel.setLayoutParams(topParams);
                RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) infoSection.getLayoutParams();
                infoParams.addRule(3, 0);
                infoParams.addRule(1, mb32r.musica.gratis.music.player.free.download.R.id.rl_video_panel);
                infoSection.setLayoutParams(infoParams);
                wasPortrait = false;
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) controlPanel.getLayoutParams();
                layoutParams.height = (int) getResources()
                        .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_enlarge_control_panel_height);
                layoutParams.setMargins(0, 0, 0,
                        (int) getResources()
                        .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_margin_bottom));
                controlPanel.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topPanel.getLayoutParams();
                topParams.height = (int) getResources()
                        .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_top_panel_height);
                topPanel.setLayoutParams(topParams);
                RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) infoSection.getLayoutParams();
                infoParams.addRule(1, 0);
                infoParams.addRule(3, mb32r.musica.gratis.music.player.free.download.R.id.rl_video_panel);
                infoSection.setLayoutParams(infoParams);
                wasPortrait = true;
            }
        }
        applyLayoutForState();
        updateWindowParams();
        setSeekPanelVisible(!fastBrowse);
        ViewPager pager = this.infoPager;
        if (pager != null) {
            pager.setCurrentItem(page, false);
        }
        // Marks that a turn to landscape is expected while enlarged.
        orientationMode = AppUtils.OrientationSwitch.WATCH_FOR_POTRAIT_CHANGES;
        if (orientationListener == null) {
            orientationListener = new WindowOrientationListener(this, this);
            if (!isAutoRotateOff()) {
                orientationListener.enable();
            }
        } else if (!isAutoRotateOff()) {
            orientationListener.enable();
        }
    }

    /**
     * Moves to fullscreen; if overlays need permission, the client is first asked to change
     * orientation. watchRotation true, passed by onConfigurationChanged for an enlarged player
     * turned to landscape, enables the rotation listener when auto-rotate is on. false, from the
     * fullscreen button or a landscape refresh, disables it. Finally the WebView's params are set
     * to wrap its width and fill the height.
     */
    public final void fullscreenPlayer(boolean watchRotation) {
        if (OverlayPermissionHelper.isOverlayPermissionNeeded(this)) {
            sendMessageToClient(AppUtils.PlayerMessage.MSG_CHANGE_ORIENTATION.ordinal(), 6);
        }
        setBackDetection(true);
        dismissDialog();
        setPlayerState(PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal());
        applyLayoutForState();
        updateWindowParams();
        orientationMode = AppUtils.OrientationSwitch.WATCH_FOR_LANDSCAPE_CHANGES;
        if (orientationListener == null) {
            orientationListener = new WindowOrientationListener(this, this);
            if (watchRotation && !isAutoRotateOff()) {
                orientationListener.enable();
            }
        } else if (watchRotation && !isAutoRotateOff()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.width = -2;
        layoutParams.height = -1;
    }

    /**
     * Asks the client to close the general player note dialog if one is showing.
     */
    public final void dismissDialog() {
        if (PopupDialogManager.isDialogShowing(PopupDialogManager.DialogType.DIALOG_PLAYER_NOTE_GENERAL)) {
            sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_DESTROY_DIALOG.ordinal(), null);
        }
    }

    /**
     * Configures the WebView for the player page: JavaScript and the AndroidFunction bridge, DOM
     * storage, no cache, autoplay without a gesture, and the configured user agent if it is not
     * empty. Its client rebuilds the WebView when the renderer dies, logs ad requests and keeps
     * navigation inside the player hosts. It ends by loading playerUrls[0], and
     * onRenderProcessGone calls it again for the new WebView.
     */
    public final void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptEnabled(true);
        JsBridge bridge = new JsBridge();
        webView.addJavascriptInterface(bridge, "AndroidFunction");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(2);
        if ((userAgent = AdConfig.getInstance().getUserAgent()) != null && !userAgent.isEmpty()) {
            webView.getSettings().setUserAgentString(userAgent);
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // A WebView whose renderer is gone cannot be used again. From API 29 it is replaced by
            // a new WebView set up the same way and laid out again, and returning true reports the
            // loss as handled. Below 29 the default handling applies. A crash, as opposed to the
            // system killing the renderer, is first tracked with the WebView package details.
            @Override
            @RequiresApi
            public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                boolean didCrash = detail.didCrash();
                WindowMusicService service = WindowMusicService.this;
                if (!didCrash) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Recreate the player WebView after the system killed its renderer
                        WebView oldView = service.webView;
                        if (oldView != null) {
                            service.webContainer.removeView(oldView);
                            service.webView.destroy();
                            service.webView = null;
                            service.webView = new WebView(service);
                            service.webContainer.addView(service.webView, 0);
                            service.setupWebView();
                            service.applyLayoutForState();
                            service.updateWindowParams();
                        }
                        return true;
                    }
                    return super.onRenderProcessGone(view, detail);
                }
                try {
                    PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
                    JSONObject object = new JSONObject();
                    if (currentWebViewPackage != null) {
                        object.put("webviewVer", currentWebViewPackage.versionName);
                        object.put("webviewPackage", currentWebViewPackage.applicationInfo.name);
                    } else {
                        object.put("webviewVer", "empty");
                    }
                    object.put("url", view.getUrl());
                    object.put("sdkVer", Build.VERSION.SDK_INT);
                    MixerBoxUtils.trackEvent(service, "WebviewKilledByInternel", object);
                } catch (Exception e) {}
                if (Build.VERSION.SDK_INT >= 29) {
                    WebView oldView = service.webView;
                    if (oldView != null) {
                        service.webContainer.removeView(oldView);
                        service.webView.destroy();
                        service.webView = null;
                        service.webView = new WebView(service);
                        service.webContainer.addView(service.webView, 0);
                        service.setupWebView();
                        service.applyLayoutForState();
                        service.updateWindowParams();
                    }
                    return true;
                }
                return super.onRenderProcessGone(view, detail);
            }

            // Only watches requests: a URL containing "adview" but not "paralleladview" counts as
            // an ad impression for the current video, and the request itself goes ahead unchanged.
            @Override
            @Nullable
            public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WindowMusicService service = WindowMusicService.this;
                try {
                    String url = request.getUrl().toString();
                    if (url.contains("adview") && !url.contains("paralleladview")) {
                        SongItem song = service.currentSong;
                        if (song != null) {
                            String youtubeId = song.youtubeId;
                            JSONObject object = new JSONObject();
                            object.put("youtubeId", youtubeId);
                            MixerBoxUtils.trackEvent(service, "YTPlayerAdImpression", object);
                        }
                    }
                } catch (Exception e) {}
                return super.shouldInterceptRequest(view, request);
            }

            // URLs whose host contains a configured player host load inside the WebView, and any
            // other navigation is blocked. Once the page has loaded and the player is visible,
            // enlarged, fullscreen and lock states shrink and the URL goes to the client to open
            // in a dialog. Before the page loads, a connection hint dialog shows instead. A
            // malformed URL counts as not a player host.
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                WindowMusicService service = WindowMusicService.this;
                boolean isPlayerHost = false;
                try {
                    String host = new URL(url).getHost();
                    ArrayList<String> playerHosts = AdConfig.getInstance().getPlayerUrl();
                    if (playerHosts.size() != 0) {
                        for (int i = 0; i < playerHosts.size(); i++) {
                            if (host.contains(playerHosts.get(i))) {
                                isPlayerHost = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {}
                if (isPlayerHost) {
                    return false;
                }
                if (service.pageLoaded) {
                    if (service.isWebViewVisible()) {
                        service.computeLayoutSizes();
                        if (service.playerState == PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()
                                || service.playerState == PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()
                                || service.playerState == PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()
                                || service.playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                            service.shrinkPlayer();
                        }
                        // Report only a sample of the redirects
                        if (new Random().nextInt(8) == 0) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("url", url);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            MixerBoxUtils.trackEvent(service, "PlayerRedirectUrl", object);
                        }
                        service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal(), url);
                    }
                } else {
                    Dialog dialog = DialogFactory.createSimpleDialog(service, null,
                            service.getResources()
                            .getString(mb32r.musica.gratis.music.player.free.download.R.string.double_check_wifi_connection),
                            service.getResources()
                            .getString(mb32r.musica.gratis.music.player.free.download.R.string.got_it), null, null,
                            null);
                    try {
                        if (!MyApplication.debugMode) {
                            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                            attributes.token = MyApplication.binder;
                            dialog.getWindow().setAttributes(attributes);
                        }
                        dialog.show();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                return true;
            }
        });
        // Every setup starts again from the first page.
        urlIndex = 0;
        String url = playerUrls[0];
        webView.loadUrl(url);
        if (PreferenceCache.getBoolean(this, "shouldreloadplayer", false)) {
            PreferenceCache.putBoolean(this, "shouldreloadplayer", false);
        }
        webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        try {
            int fontSize = MixerBoxUtils.dpToPx(this, 20);
            webView.getSettings().setDefaultFontSize(fontSize);
        } catch (Exception e) {}
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setLongClickable(true);
        webView.setOnLongClickListener(new ConsumeLongClick());
    }

    /**
     * Rotation moves between enlarge and fullscreen: an enlarged player turned to landscape goes
     * fullscreen with rotation watching, and a fullscreen player turned to portrait goes back to
     * enlarge. Other states only get new sizes.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateDisplayMetrics();
        if (playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
            if (!isPortrait) {
                fullscreenPlayer(true);
            } else {
                enlargePlayerToMain();
            }
        } else if (playerState == PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
            if (isPortrait) {
                exitFullscreen();
            } else {
                fullscreenPlayer(false);
            }
        }
    }

    /**
     * Both destruction and unbinding release the windows and the page.
     */
    @Override
    public final void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        releaseResources();
        return super.onUnbind(intent);
    }

    /**
     * True while the onboarding overlay is attached, as tracked by its Boolean tag.
     */
    public final boolean isOnboardingShowing() {
        View overlay = this.onboardingOverlay;
        if (overlay == null) {
            return false;
        }
        return (Boolean) overlay.getTag();
    }

    /**
     * Leaves fullscreen for the enlarged main page and centres the WebView at its wrapped size. If
     * overlays need permission, the client is first asked to change orientation.
     */
    public final void exitFullscreen() {
        if (OverlayPermissionHelper.isOverlayPermissionNeeded(this)) {
            sendMessageToClient(AppUtils.PlayerMessage.MSG_CHANGE_ORIENTATION.ordinal(), 2);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.addRule(13, -1);
        webView.setLayoutParams(layoutParams);
        enlargePlayerToMain();
    }

    /**
     * Queues the script on the WebView through DeferredAction, and does nothing once the WebView
     * is gone. As in loadCurrentSong, a "0" or non-numeric duration schedules a check.
     */
    public final void evaluateJavascript(String script) {
        View view = this.webView;
        if (view != null) {
            view.post(new DeferredAction(0, this, script));
            try {
                SongItem song = currentSong;
                if (song != null && !song.duration.isEmpty() && seekBar.getMax() == 0
                        && Integer.parseInt(currentSong.duration) == 0) {
                    scheduleSongCheck();
                }
            } catch (Exception e) {
                scheduleSongCheck();
            }
        }
    }

    /**
     * Enters the lock state. The lock info block and the video sit below a top margin for the
     * current orientation, the window covers the screen, the dim overlay goes on top, and the
     * client is asked for a black status bar.
     */
    public final void lockScreen() {
        setBackDetection(true);
        setPlayerState(PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal());
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) lockInfoContainer.getLayoutParams();
        if (isPortrait) {
            layoutParams.setMargins(0,
                    (int) getResources()
                    .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_lock_info_margin_top),
                    0, 0);
            lockInfoContainer.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams containerParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
            containerParams.setMargins(0,
                    (int) getResources()
                    .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_lock_info_margin_top),
                    0, 0);
            webContainer.setLayoutParams(containerParams);
        } else {
            layoutParams.setMargins(0,
                    (int) getResources()
                    .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_lock_info_margin_top_landscape),
                    0, 0);
            lockInfoContainer.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams containerParams = (RelativeLayout.LayoutParams) webContainer.getLayoutParams();
            containerParams.setMargins(0,
                    (int) getResources()
                    .getDimension(mb32r.musica.gratis.music.player.free.download.R.dimen.new_player_lock_info_margin_top_landscape),
                    0, 0);
            webContainer.setLayoutParams(containerParams);
        }
        applyLayoutForState();
        updateWindowParams();
        webView.requestFocus();
        addOrUpdateWindow(lockOverlay, lockParams);
        sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_BLACK_STATUS_BAR.ordinal(), null);
        orientationMode = null;
    }

    public final void addSongToPlaylist() {
        dismissDialog();
        sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_ADD_SONG.ordinal(), null);
    }

    /**
     * Handles back; true means it was consumed. Enlarged: if OverlayViews.removeOverlays returns
     * false the player shrinks; if it returns true, back is consumed only with lock buttons
     * visible and otherwise returns false. Fullscreen and sub fullscreen go back to enlarge. Lock
     * always consumes back, keeping the lock with visible buttons and shrinking otherwise. A
     * detached or hidden player never consumes it.
     */
    public final boolean handleBackPressed() {
        if (isPlayerAttached()) {
            if (playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                if (!OverlayViews.removeOverlays(this)) {
                    shrinkPlayer();
                    return true;
                }
                if (lockButtonsVisible) {
                    setBackDetection(true);
                    return true;
                }
            } else {
                if (playerState == PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                    exitFullscreen();
                    return true;
                }
                if (playerState == PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()) {
                    exitFullscreen();
                    return true;
                }
                if (playerState == PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                    if (lockButtonsVisible) {
                        setBackDetection(true);
                    } else {
                        shrinkPlayer();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shrinks the player, then passes the chosen explore DJ to the client.
     */
    public final void clickExploreDj(JSONObject object) {
        shrinkPlayer();
        sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_DJ.ordinal(), object);
    }

    /**
     * Passes the chosen music to the client and returns the pager to the main page without
     * shrinking.
     */
    public final void clickExploreMusic(JSONObject object) {
        sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_MUSIC.ordinal(), object);
        infoPager.setCurrentItem(PagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal());
    }

    /**
     * Builds every view and window parameter once, then sets up the WebView and starts hidden.
     * updateDisplayMetrics has to run before the close bar params, which read screenHeight and
     * bottomBarHeight. playerUrls has to exist before setupWebView loads its first entry.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate() {
        super.onCreate();
        returnedToApp = 0;
        volume = PreferenceCache.getInt(80, this, "userpreferencevolume");
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(this,
                app.draritra.R.style.Theme_AppCompat));
        windowManager = (WindowManager) getApplicationContext().getSystemService("window");
        shrinkPadding = MixerBoxUtils.dpToPx(this, 5);
        playerType = PreferenceCache.getInt(0, this, "playertype");
        // Starts the page load watchdog with its initial 60 second timeout.
        WatchdogHandler handler = watchdogHandler;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, handler.timeoutMs);
        // The stored first launch time, compared with fixed timestamps, decides whether the user
        // counts as new and whether the lock buttons follow the remote config.
        long firstLaunchTime = PreferenceCache.getLong(0L, "firstlaunchtime", this);
        if (firstLaunchTime > 1487692800000L) {
            isNewUser = true;
        }
        if (firstLaunchTime > 1497929014394L) {
            lockButtonsVisible = AdConfig.getInstance().getLockButtonsInLockMode();
        } else {
            lockButtonsVisible = true;
        }
        // Each attachable view gets its attached flag set to FALSE before any addOrUpdateWindow
        // call.
        playerContainer = (ViewGroup) inflater.inflate(mb32r.musica.gratis.music.player.free.download.R.layout.layout_window_player_exp,
                null);
        playerContainer.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, Boolean.FALSE);
        mainInfoPage = inflater.inflate(mb32r.musica.gratis.music.player.free.download.R.layout.layout_new_player_info_page_main,
                null);
        songsPage = mainInfoPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.player_songs_page);
        detailsPage = inflater.inflate(mb32r.musica.gratis.music.player.free.download.R.layout.layout_player_info_page_details,
                null);
        explorePage = inflater.inflate(mb32r.musica.gratis.music.player.free.download.R.layout.layout_player_info_page_explore,
                null);
        topPanel = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_top_panel);
        topButtonsSet = (ViewGroup) topPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.ll_top_buttons_set);
        middlePanel = (RelativeLayout) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_middle_panel);
        videoPanel = (RelativeLayout) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_video_panel);
        extendedPanel = (ViewGroup) mainInfoPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.ll_player_extended_panel);
        powerSaveButton = topPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_power_save);
        backToAppButton = topPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_back_to_app);
        fullscreenButton = topPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_fullscreen);
        minimumButton = topPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_minumum_player);
        closeButton = topPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_close_player);
        chromecastView = videoPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.tv_chromecast);
        playerSwitch = videoPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_switch);
        loadingView = videoPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_player_loading);
        infoSection = (ViewGroup) middlePanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_info_section);
        infoPager = (ViewPager) infoSection.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.player_info_pager);
        tabLayout = (TabLayout) infoSection.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.player_info_tab);
        songDescription = (TextView) detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.tv_song_description);
        brandIcon = detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.iv_brand);
        lyricsSection = detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lyrics_section_container);
        lyricsSearchField = (EditText) detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lyrics_search_field);
        lyricsSearchButton = detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lyrics_search_button);
        lyricsProgress = (ProgressBar) detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lyrics_search_progress_bar);
        searchLyricsHeader = (TextView) detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.search_lyrics_header);
        lyricsTitle = (TextView) detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lyrics_title);
        lyricsText = (TextView) detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lyrics);
        descriptionProgress = (ProgressBar) detailsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.song_description__progress_bar);
        exploreList = (ListView) explorePage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lv_explore);
        exploreProgress = (ProgressBar) explorePage.findViewById(app.draritra.R.id.progress_bar);
        songTitle = (TextView) mainInfoPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_tv_name);
        LinearLayout infoCenter = (LinearLayout) mainInfoPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.ll_info_center);
        backToNormalContainer = mainInfoPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_back_to_normal_container);
        backToNormalButton = backToNormalContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_back_to_normal);
        TextView backToNormalText = (TextView) backToNormalContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.tv_btn_back_to_normal);
        MixerBoxUtils.setSpacedUpperText(backToNormalText, backToNormalText.getText().toString(), 0.4F);
        addButton = mainInfoPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_add);
        moreButton = topPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_more);
        makePlaylistButton = mainInfoPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_make_playlist);
        alarmButton = mainInfoPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_alarm);
        songListView = (DragListView) songsPage.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lv_current_playing_song_list);
        seekbarPanel = (ViewGroup) extendedPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_seekbar_panel);
        seekBar = (SeekBar) seekbarPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_seekbar);
        startTime = (TextView) seekbarPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_tv_start);
        endTime = (TextView) seekbarPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_tv_end);
        settingsButton = seekbarPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_video_settings);
        MixerBoxUtils.setSpacedUpperText((TextView) settingsButton
                .findViewById(mb32r.musica.gratis.music.player.free.download.R.id.tv_video_settings),
                getResources().getString(mb32r.musica.gratis.music.player.free.download.R.string.settings), 0.4F);
        seekBar.setPadding(0, 0, 0, 0);
        controlPanel = (ViewGroup) extendedPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_control_panel);
        playButton = (ImageView) controlPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_play);
        shuffleButton = (ImageView) controlPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_shuffle);
        repeatButton = (ImageView) controlPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_repeat);
        tapHint = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_hint_tap);
        webContainer = (RelativeLayout) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.fullscreen_player_wv_container);
        noNetworkView = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_nonet);
        // The no-network notice reflects connectivity when the service is created.
        noNetworkView.setVisibility(MixerBoxApi.hasNetworkConnection(this) ? 8 : 0);
        subTopButtons = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_top_buttons_set);
        subPowerSaveButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_power_save);
        subAddSongButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_add_song);
        subMoreButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_more);
        subTitle = (TextView) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_title_view);
        subBottomButtons = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_bottom_buttons_set);
        subPrevButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_previous);
        subPlayButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_play);
        subNextButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_next);
        subShuffleButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_shuffle);
        subRepeatButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_repeat);
        subShrinkButton = playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_shrink);
        subShuffleImage = (ImageView) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_shuffle_image);
        subRepeatImage = (ImageView) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_repeat_image);
        subStartTime = (TextView) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_tv_start);
        subEndTime = (TextView) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_tv_end);
        subSeekBar = (SeekBar) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_seekbar);
        subSeekBar.setPadding(0, 0, 0, 0);
        // Both mode icons start off, which also gives their buttons the Boolean tags that
        // ControlClickListener reads.
        updateShuffleIcon(false);
        updateRepeatIcon(false);
        gestureDetector = new GestureDetector(this, new SingleTapListener());
        fullscreenGestureDetector = new GestureDetector(this, new FlingTapListener());
        lockTouchListener = new LockTouchListener();
        resizeTouchListener = new ResizeTouchListener();
        shrinkTouchListener = new ShrinkTouchListener();
        enlargeTouchListener = new EnlargeTouchListener();
        fullscreenTouchListener = new FullscreenTouchListener();
        subFullscreenTouchListener = new SubFullscreenTouchListener();
        // ButtonClickListener handles window and menu buttons and ControlClickListener handles
        // playback controls; each single instance serves every button of its kind.
        ButtonClickListener buttonClickListener = new ButtonClickListener();
        ControlClickListener controlClickListener = new ControlClickListener();
        subAddSongButton.setOnClickListener(buttonClickListener);
        subMoreButton.setOnClickListener(buttonClickListener);
        subPowerSaveButton.setOnClickListener(buttonClickListener);
        subPrevButton.setOnClickListener(controlClickListener);
        subPlayButton.setOnClickListener(controlClickListener);
        subNextButton.setOnClickListener(controlClickListener);
        subShuffleButton.setOnClickListener(controlClickListener);
        subRepeatButton.setOnClickListener(controlClickListener);
        subShrinkButton.setOnClickListener(buttonClickListener);
        closeButton.setOnClickListener(buttonClickListener);
        powerSaveButton.setOnClickListener(buttonClickListener);
        fullscreenButton.setOnClickListener(buttonClickListener);
        backToAppButton.setOnClickListener(buttonClickListener);
        // The back-to-app button is hidden when overlays need permission.
        if (OverlayPermissionHelper.isOverlayPermissionNeeded(this)) {
            backToAppButton.setVisibility(8);
        }
        minimumButton.setOnClickListener(buttonClickListener);
        moreButton.setOnClickListener(buttonClickListener);
        settingsButton.setOnClickListener(buttonClickListener);
        playerSwitch.setOnClickListener(new YoutubePlayerClickListener(this));
        makePlaylistButton.setOnClickListener(buttonClickListener);
        backToNormalButton.setOnClickListener(buttonClickListener);
        alarmButton.setOnClickListener(buttonClickListener);
        alarmButton.postDelayed(new AlarmHintRunnable(this), 2000L);
        addButton.setOnClickListener(buttonClickListener);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());
        subSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
        playButton.setOnClickListener(controlClickListener);
        shuffleButton.setOnClickListener(controlClickListener);
        repeatButton.setOnClickListener(controlClickListener);
        extendedPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_next)
                .setOnClickListener(controlClickListener);
        extendedPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_previous)
                .setOnClickListener(controlClickListener);
        brandIcon.setOnClickListener(new YoutubeOpenClickListener(this));
        // The pager shows the details, main and explore pages in PagerPage order, and the tabs are
        // bound to it.
        InfoPagerAdapter pagerAdapter = new InfoPagerAdapter();
        infoPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(infoPager, true);
        if (!badgeHidden) {
            lyricsSearchButton.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.iv_search_button_new).setVisibility(0);
        }
        // Replaces each tab with a custom view: an icon and, only for the en-us locale, a small
        // icon with a title. The last tab has no divider. The icon and title arrays hold three
        // entries, one per PagerPage.
        int[] tabIcons = {2131231608, 2131231921, 2131231907};
        int tabCount = tabLayout.getTabCount();
        String[] tabTitles = {"Info", "Player", "Related"};
        int tabIndex = 0;
        // Custom tab views, looked up the way generated view bindings do
        while (tabIndex < tabCount) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
            View tabView = LayoutInflater.from(this)
                    .inflate(mb32r.musica.gratis.music.player.free.download.R.layout.player_tab_custom_view, null,
                    false);
            // If a required child is missing, missingId names the first one not found and the loop
            // throws with that resource name.
            int missingId = mb32r.musica.gratis.music.player.free.download.R.id.divider;
            View divider = ViewBindings.findChildViewById(tabView, mb32r.musica.gratis.music.player.free.download.R.id.divider);
            if (divider != null) {
                View badge = (CardView) ViewBindings.findChildViewById(tabView,
                        mb32r.musica.gratis.music.player.free.download.R.id.player_tab_badge);
                if (badge != null) {
                    ImageView tabIcon = (ImageView) ViewBindings.findChildViewById(tabView,
                            mb32r.musica.gratis.music.player.free.download.R.id.tab_icon);
                    if (tabIcon != null) {
                        TextView tabText = (TextView) ViewBindings.findChildViewById(tabView,
                                mb32r.musica.gratis.music.player.free.download.R.id.tab_text);
                        if (tabText != null) {
                            RelativeLayout tabRoot = (RelativeLayout) tabView;
                            tabIcon.setImageResource(tabIcons[tabIndex]);
                            tabIcon.setColorFilter(-1);
                            if (tabIndex == 0 && !badgeHidden) {
                                badge.setVisibility(0);
                            }
                            if (tabIndex == tabCount - 1) {
                                divider.setVisibility(8);
                            }
                            if (PreferenceCache.getString(this, "locale", "").equals("en-us")) {
                                tabText.setVisibility(0);
                                tabText.setText(tabTitles[tabIndex % 3]);
                                ViewGroup.LayoutParams layoutParams = tabIcon.getLayoutParams();
                                layoutParams.width = layoutParams.height = MixerBoxUtils.dpToPx(this, 16);
                                tabIcon.setLayoutParams(layoutParams);
                            }
                            tab.setCustomView(tabRoot);
                            tabIndex++;
                            continue;
                        }
                        missingId = mb32r.musica.gratis.music.player.free.download.R.id.tab_text;
                    } else {
                        missingId = mb32r.musica.gratis.music.player.free.download.R.id.tab_icon;
                    }
                } else {
                    missingId = mb32r.musica.gratis.music.player.free.download.R.id.player_tab_badge;
                }
            }
            String resourceName = tabView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Lets the description text scroll inside its view.
        songDescription.setMovementMethod(new ScrollingMovementMethod());
        updateLyricsSearchVisibility();
        lyricsSearchField.setOnFocusChangeListener(new FocusFlagListener(this));
        lyricsSearchField.setOnKeyListener(new BackKeyListener());
        lyricsSearchField.setOnEditorActionListener(new PlayerEditorActionListener(this));
        lyricsSearchButton.setOnClickListener(new ClickDispatcher(this, 23));
        infoPager.setCurrentItem(PagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal());
        infoPager.addOnPageChangeListener(new PagerChangeListener(this));
        // Measures the display before the close bar params below use screenHeight and
        // bottomBarHeight.
        updateDisplayMetrics();
        PlayerCloseBinding closeBinding = (PlayerCloseBinding) DataBindingUtil.inflate(inflater,
                mb32r.musica.gratis.music.player.free.download.R.layout.layout_new_window_player_close, null, false);
        Boolean notAttached = Boolean.FALSE;
        closeBinding.executePendingBindings();
        closeContainer = (RelativeLayout) closeBinding.getRoot();
        TextView closeText = (TextView) closeContainer
                .findViewById(mb32r.musica.gratis.music.player.free.download.R.id.tv_player_close);
        closeText.setText(closeText.getText().toString().toUpperCase());
        closeRedView = closeContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.player_close_view_red);
        closeBlackView = closeContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.player_close_view_black);
        // Close bar window: full width, tab area height, at the screen's bottom edge. Its type
        // depends on debug mode and the API level.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, this.bottomBarHeight,
                !MyApplication.debugMode ? 1000 : Build.VERSION.SDK_INT >= 26 ? 2038 : 2006, 16777224, -3);
        closeParams = params;
        // Top-left gravity, so x and y count from the top-left corner.
        params.gravity = 51;
        params.x = 0;
        params.y = this.screenHeight - this.bottomBarHeight;
        closeContainer.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, notAttached);
        lockPanel = (ViewGroup) playerContainer.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.rl_lock_panel);
        lockPanel.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, notAttached);
        lockPanel.setOnClickListener(null);
        lockInfoContainer = lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lock_info_container);
        lockTitle = (TextView) lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lock_title);
        lockWebContainer = (ViewGroup) lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lock_wv_container);
        lockSlider = (OnlySeekableSeekBar) lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.seekbar_lock_slider);
        TextView sliderText = (TextView) lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.tv_lock_slider);
        lockSliderText = sliderText;
        MixerBoxUtils.setLightSpacedText(sliderText, sliderText.getText().toString());
        lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.ll_extra_control).setVisibility(0);
        lockPlayButton = (ImageView) lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.iv_lock_hint_play_pause);
        lockPrevButton = lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.iv_lock_hint_prev);
        lockNextButton = lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.iv_lock_hint_next);
        lockCloseButton = lockPanel.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.iv_lock_hint_close);
        // All lock hints start hidden.
        showOnlyView(null);
        // The lock video container has the same size as the shrunk window, padding included.
        ViewGroup.LayoutParams lockContainerParams = lockWebContainer.getLayoutParams();
        int width = this.shrinkWidth;
        int doublePadding = shrinkPadding * 2;
        lockContainerParams.width = width + doublePadding;
        lockContainerParams.height = doublePadding + this.shrinkHeight;
        lockWebContainer.setLayoutParams(lockContainerParams);
        lockSlider.setOnSeekBarChangeListener(new LockSliderListener(this));
        // Dim layer for the lock state: a full-screen translucent black view, attached only while
        // locked.
        lockOverlay = new FrameLayout(this);
        lockOverlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        lockOverlay.setBackgroundColor(Color.parseColor("#77000000"));
        WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(-1, -1,
                OverlayPermissionHelper.getLegacyOverlayType(), 16779032, -3);
        lockParams = overlayParams;
        overlayParams.gravity = 51;
        overlayParams.x = 0;
        overlayParams.y = 0;
        lockOverlay.setTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id, notAttached);
        webView = new WebView(this);
        if (Build.VERSION.SDK_INT >= 28) {
            // WebView data directories can't be shared between processes
            try {
                // Finds this process's name among the running processes, or null when it is not
                // listed. A process other than the main package gets its own WebView data
                // directory named after it, with the package name when the name is empty. The
                // stale lock file in the chosen directory is then cleared.
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) getSystemService("activity"))
                        .getRunningAppProcesses().iterator();
                String processName;
                while (true) {
                    if (!iterator.hasNext()) {
                        processName = null;
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
                String suffix;
                if (!TextUtils.equals(getPackageName(), processName)) {
                    if (TextUtils.isEmpty(processName)) {
                        processName = getPackageName();
                    }
                    WebView.setDataDirectorySuffix(processName);
                    suffix = "_" + processName;
                } else {
                    suffix = "";
                }
                unlockWebViewData(this, suffix);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The WebView wraps its content, is centred in webContainer and sits below the other
        // children at index 0.
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(-2, -2);
        webParams.addRule(13, -1);
        webView.setLayoutParams(webParams);
        webContainer.addView(webView, 0);
        // First run: an undefined player type becomes the normal type and is saved.
        if (playerType == AppUtils.PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
            hidePlayerSwitch(false);
            PreferenceCache.putInt(playerType = AppUtils.PlayerType.PLAYER_TYPE_NORMAL.ordinal(), this, "playertype");
        }
        // Stored URLs fill the first slots and the default page fills the last; with nothing
        // stored the array holds only the default. Example: "u1 u2" gives [built u1, built u2,
        // default].
        String savedUrls = PreferenceCache.getString(this, "playerurl", "");
        if (!savedUrls.equals("")) {
            String[] urls = savedUrls.split(" ");
            this.playerUrls = new String[urls.length + 1];
            for (int i = 0; i < urls.length; i++) {
                this.playerUrls[i] = buildPlayerUrl(urls[i]);
            }
        } else {
            this.playerUrls = new String[1];
        }
        // The click-once player type gets one default page and every other type gets another.
        String defaultUrl = buildPlayerUrl(playerType == AppUtils.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal()
                ? "https://static.media.example/android/yt_android.min.b.v13.html"
                : "https://static.media.example/android/yt_android.min.a.v13.html");
        String[] urls = this.playerUrls;
        urls[urls.length - 1] = defaultUrl;
        urlIndex = 0;
        // The power-save button, which opens the lock state, shows only for the normal player
        // type.
        if (playerType == AppUtils.PlayerType.PLAYER_TYPE_NORMAL.ordinal()) {
            powerSaveButton.setVisibility(0);
        } else {
            powerSaveButton.setVisibility(8);
        }
        // Writes the HD preference back with its own value, so the key exists from now on.
        if (PreferenceCache.getBoolean(this, "playerpreferenceshd", false)) {
            PreferenceCache.putBoolean(this, "playerpreferenceshd", true);
        } else {
            PreferenceCache.putBoolean(this, "playerpreferenceshd", false);
        }
        setCcEnabled(PreferenceCache.getBoolean(this, "playerpreferencescc", false), false);
        addBackDetectorView();
        portraitEnlargeHeight = Math.max(screenWidth, this.screenHeight);
        landscapeEnlargeWidth = Math.max(screenWidth, this.screenHeight);
        landscapeEnlargeHeight = Math.min(screenWidth, this.screenHeight) - this.statusBarHeight;
        // The player window starts as 1 by 1 at the top left; its type is the overlay type when
        // floating is allowed and 1000 otherwise, as elsewhere in this class.
        WindowManager.LayoutParams playerParams = new WindowManager.LayoutParams(1, 1,
                AppUtils.isFloatingPlayerAllowed(this) ? OverlayPermissionHelper.getLegacyOverlayType() : 1000, 16777736, -3);
        floatingParams = playerParams;
        playerParams.gravity = 51;
        playerParams.x = 0;
        playerParams.y = 0;
        // setupWebView loads the first URL, and then the player starts hidden, so
        // updateWindowParams attaches the 1 by 1 window only in background mode 2.
        setupWebView();
        setPlayerState(PlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal());
        applyLayoutForState();
        updateWindowParams();
        seekUpdatesEnabled = true;
        watchdogEnabled = true;
        // Starts the 20 second responsiveness checks immediately.
        handler.sendEmptyMessage(2);
    }

    /**
     * Posts a named song event to the main thread through MainThreadDispatcher.
     */
    public static void dispatchSongEvent(String event, SongItem song) {
        MainThreadDispatcher.post(new DispatchRunnable8(19, song, event));
    }

    public final void enlargePlayerToMain() {
        enlargePlayer(PagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal());
    }

    /**
     * True only when the WebView exists, playerContainer's attached tag is true and the state is
     * not invisible; isWebViewVisible makes the same test.
     */
    public final boolean isPlayerAttached() {
        return webView != null
                && (Boolean) playerContainer.getTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id)
                && playerState != PlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal();
    }

    /**
     * Posts a ScrollToEpisodeTask two seconds later; every call posts a separate task.
     */
    public final void scheduleSongCheck() {
        new Handler().postDelayed(new ScrollToEpisodeTask(this, 21), 2000L);
    }

    /**
     * Each bind creates a new PlayerBinder and keeps the latest one in playerBinder.
     */
    @Override
    @Nullable
    public final IBinder onBind(Intent intent) {
        return playerBinder = new PlayerBinder();
    }

    /**
     * Commands go to the page only after both the page and its player have reported ready.
     */
    public final boolean isPageLoaded() {
        return playerReady && pageLoaded;
    }

    /**
     * Reads the system auto-rotate setting; a missing value counts as off.
     */
    public final boolean isAutoRotateOff() {
        return Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) != 1;
    }

    public final boolean isWebViewVisible() {
        return webView != null
                && (Boolean) playerContainer.getTag(mb32r.musica.gratis.music.player.free.download.R.id.is_attached_flag_id)
                && playerState != PlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal();
    }

    /**
     * Changes the page volume in 100 ms steps over at most 3.2 seconds on a background thread;
     * onProgressUpdate sends each new level on the main thread. Setting cancelled stops it early
     * at full volume.
     */
    public final class VolumeFadeTask extends AsyncTask<Boolean, Integer, Void> {
        public boolean fadeIn;
        public final Context context;
        public boolean cancelled;

        public VolumeFadeTask(Context context) {
            this.context = context;
            cancelled = false;
        }

        @Override
        public final Void doInBackground(Boolean... params) {
            // fadeIn is written here on the background thread and read by exitFastBrowse, which
            // cancels only fade-outs.
            boolean fadeIn = this.fadeIn = params[0];
            WindowMusicService service = WindowMusicService.this;
            long elapsed = 0L;
            if (!fadeIn) {
                // Fade out over 3.2 seconds, stopping at volume 1
                int lastLevel = service.volume;
                // Level = (1 − p) × e^(−1.5p) × volume for p from 0 to 1. With volume 80: p 0
                // gives 80, which equals the starting level and is not sent; p 0.5 gives 18; p 1
                // gives 0, which is raised to 1, sent, and ends the task. Only changed levels are
                // sent.
                while (elapsed <= 3200L) {
                    if (cancelled) {
                        publishProgress(service.volume);
                        return null;
                    }
                    double progress = elapsed / 3200.0;
                    double maxVolume = service.volume;
                    int level = (int) ((1.0 - progress) * (Math.exp(-1.5 * progress) * maxVolume));
                    if (level != lastLevel) {
                        if (level < 1) {
                            level = 1;
                        }
                        publishProgress(level);
                    }
                    if (level == 1) {
                        return null;
                    }
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return null;
                    }
                    elapsed += 100L;
                    lastLevel = level;
                }
                return null;
            }
            // Fade in over 3.2 seconds up to the user's volume
            int lastLevel = 0;
            // Level = e^(1.5(p − 1)) × volume × p + 1, capped at volume. With volume 80: p 0 gives
            // 1, p 0.5 gives 19, and p 1 gives 81, capped to 80, which ends the loop. A level
            // equal to the previous one is not sent again.
            for (; elapsed <= 3200L; elapsed += 100L) {
                if (cancelled) {
                    publishProgress(service.volume);
                    break;
                }
                double progress = elapsed / 3200.0;
                double maxVolume = service.volume;
                int target = (int) (Math.exp((progress - 1.0) * 1.5) * maxVolume * progress) + 1;
                int level;
                if (target != lastLevel) {
                    level = service.volume;
                    if (target <= level) {
                        level = target;
                    }
                    publishProgress(level);
                    lastLevel = level;
                } else {
                    level = target;
                }
                if (level == service.volume) {
                    break;
                }
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        /**
         * Clearing the field lets startVolumeFade start another fade.
         */
        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            ((WindowMusicService) context).volumeFadeTask = null;
        }

        /**
         * Runs on the main thread, so it may call the WebView; it is skipped once the WebView is
         * gone.
         */
        @Override
        public final void onProgressUpdate(Integer... values) {
            Context ctx = context;
            if (ctx != null) {
                WebView view = ((WindowMusicService) ctx).webView;
                if (view != null) {
                    view.loadUrl("javascript:setPlayerVolume(" + values[0] + ")");
                }
            }
        }
    }

    /**
     * The IBinder returned by onBind. It forwards the client's playback controls and lifecycle
     * events to the service methods.
     */
    public final class PlayerBinder extends PlaybackSource {
        public static final int TYPE = 0;
        public final WindowMusicService windowService = WindowMusicService.this;

        @Override
        public final void pause() {
            WindowMusicService.this.pausePlayer();
        }

        @Override
        public final void resume() {
            WindowMusicService.this.resumePlayer();
        }

        /**
         * Restarts the current song from 0 and reports it as playing.
         */
        @Override
        public final void restart() {
            WindowMusicService service = WindowMusicService.this;
            service.sendMusicBroadcast(0, 1, true);
            service.evaluateJavascript("javascript:seekTo(0)");
        }

        /**
         * Posts a refresh to the WebView only while the player is visible.
         */
        @Override
        public final void refreshInfo() {
            WindowMusicService service = WindowMusicService.this;
            if (service.webView != null) {
                if (service.isWebViewVisible()) {
                    service.webView.post(new NotifyRunnable(service, 21));
                }
            }
        }

        @Override
        public final void updateModes(boolean shuffleOn, boolean repeatOn) {
            WindowMusicService service = WindowMusicService.this;
            service.updateShuffleIcon(shuffleOn);
            service.updateRepeatIcon(repeatOn);
        }

        /**
         * Applies the background play mode when the app goes to the background. Mode 2 hides the
         * window and keeps the tiny window attached. Mode 0 pauses and hides if a song is loaded.
         * Mode 1 shrinks a visible player unless it is already shrunk or in a lock with visible
         * buttons.
         */
        public final void onEnterBackground() {
            WindowMusicService service = WindowMusicService.this;
            if (PreferenceCache.getInt(2, service, "enablebackgroundplayv2") == 2) {
                service.hidePlayerWindow(true);
            } else if (PreferenceCache.getInt(2, service, "enablebackgroundplayv2") == 0) {
                if (service.currentSong != null) {
                    service.evaluateJavascript("javascript:pauseVideo()");
                    service.updatePlayIcon(true);
                    service.hidePlayerWindow(true);
                }
            } else if (PreferenceCache.getInt(2, service, "enablebackgroundplayv2") == 1 && service.isWebViewVisible()) {
                if (service.playerState == PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                    if (!service.lockButtonsVisible) {
                        service.shrinkPlayer();
                    }
                } else if (service.playerState != PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                    service.shrinkPlayer();
                }
            }
        }

        /**
         * Redraws the queue and the main and lock titles after the song info changed.
         */
        public final void refreshSongInfo() {
            WindowMusicService service = WindowMusicService.this;
            RecyclerView.Adapter<?> adapter = service.songListAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            SongItem song = service.currentSong;
            if (song != null) {
                service.songTitle.setText(song.getName());
                service.lockTitle.setText(service.currentSong.getName());
            }
        }

        public final void minimize() {
            WindowMusicService.this.shrinkPlayer();
        }

        /**
         * Marks the playing row and scrolls to it, except when the change was not user-triggered
         * and the pager shows the main page, so an automatic advance leaves the visible queue
         * where it is.
         */
        public final void scrollToPlaying(int position, MixerBoxMusicPlayerService.PlayTrigger trigger) {
            WindowMusicService service = WindowMusicService.this;
            PlayerQueueAdapter adapter = service.songListAdapter;
            if (adapter != null) {
                adapter.playingIndex = position;
                if (trigger != MixerBoxMusicPlayerService.PlayTrigger.USER_TRIGGER_NO
                        || service.infoPager.getCurrentItem() != PagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal()) {
                    service.songListView.getRecyclerView().scrollToPosition(position);
                }
            }
        }

        @Override
        public final void togglePlayPause() {
            WindowMusicService.togglePlayback(WindowMusicService.this, false);
        }

        /**
         * Only playback state 1 counts as playing.
         */
        @Override
        public final boolean isPlaying() {
            return WindowMusicService.this.playbackState == 1;
        }
    }

    /**
     * Holds the service through a WeakReference so pending messages don't keep it alive. The load
     * timeout starts at 60 s and grows by 10 s on every expiry up to 120 s.
     */
    public static final class WatchdogHandler extends Handler {
        public int timeoutMs = 60000;
        public boolean responded = false;
        public int missedCount = 0;
        public final WeakReference<WindowMusicService> serviceRef;

        public WatchdogHandler(WindowMusicService service) {
            serviceRef = new WeakReference<>(service);
        }

        /**
         * Message 1 reloads only if the page still isn't ready while the player is attached and
         * the watchdog is enabled; the longer timeout applies from that reload on. Message 2
         * counts checks in which responded stayed false; five in a row, about 100 seconds, reload
         * the page. Message 2 always reschedules itself, even once the service is gone.
         */
        @Override
        public final void handleMessage(Message message) {
            WindowMusicService service = serviceRef.get();
            super.handleMessage(message);
            int what = message.what;
            if (what == 1) {
                // The player page didn't become ready in time: reload with a growing timeout
                if (service != null && !service.isPageLoaded() && service.isPlayerAttached() && service.watchdogEnabled) {
                    // 60000 becomes 70000, then 80000, and so on, capped at 120000.
                    timeoutMs = Math.min(timeoutMs + 10000, 120000);
                    service.reloadPlayer(AppUtils.ReloadReason.MSG_RELOAD);
                }
            } else if (what == 2) {
                // Periodic check that the loaded player still responds
                if (service != null && service.isPageLoaded() && service.isPlayerAttached() && service.watchdogEnabled) {
                    if (!responded) {
                        missedCount++;
                    } else {
                        missedCount = 0;
                    }
                    if (missedCount >= 5) {
                        MixerBoxUtils.trackEvent(service, "ReloadSinceWatchDog", null);
                        service.reloadPlayer(AppUtils.ReloadReason.RELOAD_CHECK_WATCHDOG);
                        missedCount = 0;
                    }
                } else {
                    missedCount = 0;
                }
                // responded is cleared after every check, so it has to be set again within the
                // next 20 seconds for the page to count as responsive.
                responded = false;
                removeMessages(2);
                sendEmptyMessageDelayed(2, 20000L);
            }
        }
    }

    /**
     * Window states, kept as ordinals in ints such as playerState and savedPlayerState and
     * compared through ordinal().
     */
    public enum PlayerState {
        WINDOW_PLAYER_STATE_UNDEFINED,
        WINDOW_PLAYER_STATE_INVISIBLE,
        WINDOW_PLAYER_STATE_SHRINK,
        WINDOW_PLAYER_STATE_ENLARGE,
        WINDOW_PLAYER_STATE_FULLSCREEN,
        WINDOW_PLAYER_STATE_LOCK,
        WINDOW_PLAYER_STATE_CUSTOM_RESIZE,
        WINDOW_PLAYER_STATE_SUB_FULLSCREEN
    }

    /**
     * Only a single tap up returns true, so the detector's onTouchEvent is true exactly when a tap
     * completes.
     */
    public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Returns true on a fling or a single tap.
     */
    public final class FlingTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Touches in the lock state. For users not counted as new, every touch is consumed. For new
     * users a tap, a down or an up passes through, while moves are consumed.
     */
    public final class LockTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            WindowMusicService service = WindowMusicService.this;
            if (!service.isNewUser) {
                return true;
            }
            if (service.gestureDetector.onTouchEvent(event)) {
                return false;
            }
            if (event.getAction() == 0) {
                return false;
            }
            if (event.getAction() == 2) {
                return true;
            }
            event.getAction();
            return false;
        }
    }

    /**
     * Never consumes a touch, so the custom resized window passes every touch on.
     */
    public final class ResizeTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    }

    /**
     * Drags the shrunk window and closes it when it is dropped on the close bar. A tap enlarges
     * and removes the bar. Down records the start and attaches the bar. Move adds the finger's
     * travel, keeps the window on screen and turns the bar red when the player's bottom comes
     * within 10 px of it. Up removes the bar and either asks the client to stop or stores the new
     * position.
     */
    public final class ShrinkTouchListener implements View.OnTouchListener {
        public float startX = 0.0F;
        public float startY = 0.0F;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            WindowMusicService service = WindowMusicService.this;
            if (service.gestureDetector.onTouchEvent(event)) {
                service.enlargePlayerToMain();
                service.addOrUpdateWindow(service.closeContainer, null);
                return true;
            }
            if (event.getAction() == 0) {
                service.dragStartX = service.windowX;
                service.dragStartY = service.windowY;
                startX = event.getRawX();
                startY = event.getRawY();
                service.addOrUpdateWindow(service.closeContainer, service.closeParams);
                return true;
            }
            if (event.getAction() == 2) {
                // Example on a 1080 wide screen with a 359 wide player: x 900 becomes 1080 − 359 =
                // 721, and negative values become 0.
                int x = service.dragStartX + (int) (event.getRawX() - startX);
                int y = service.dragStartY + (int) (event.getRawY() - startY);
                if (x < 0) {
                    x = 0;
                }
                if (y < 0) {
                    y = 0;
                }
                int width = service.shrinkWidth;
                int maxWidth = service.screenWidth;
                int clampedX = x + width > maxWidth ? maxWidth - width : x;
                int height = service.shrinkHeight;
                int maxHeight = service.screenHeight;
                int clampedY = y + height > maxHeight ? maxHeight - height : y;
                WindowManager.LayoutParams params = service.floatingParams;
                params.x = clampedX;
                params.y = clampedY;
                service.addOrUpdateWindow(service.playerContainer, params);
                // Highlight the close bar while the player is dragged over it
                if (service.floatingParams.y + service.shrinkHeight + service.statusBarHeight > service.closeParams.y - 10) {
                    service.closeContainer.setBackgroundColor(service.getResources()
                            .getColor(mb32r.musica.gratis.music.player.free.download.R.color.close_view_red));
                    service.closeBlackView.setVisibility(8);
                    service.closeRedView.setVisibility(0);
                } else {
                    service.closeContainer.setBackgroundColor(service.getResources()
                            .getColor(mb32r.musica.gratis.music.player.free.download.R.color.close_view_black));
                    service.closeRedView.setVisibility(8);
                    service.closeBlackView.setVisibility(0);
                }
                return true;
            }
            if (event.getAction() == 1) {
                service.addOrUpdateWindow(service.closeContainer, null);
                WindowManager.LayoutParams params = service.floatingParams;
                int y = params.y;
                // With the close bar at y 1770, status bar 63 and player height 202, a drop at y
                // 1496 or lower stops the player: 1496 + 202 + 63 = 1761, which is above 1760.
                if (service.shrinkHeight + y + service.statusBarHeight > service.closeParams.y - 10) {
                    if (service.isOnboardingShowing()) {
                        MixerBoxUtils.trackEvent(service, "SearchOnBoardingClosePlayer", null);
                    }
                    service.dismissOnboarding();
                    MixerBoxUtils.trackEvent(service, "ExitPlayer", null);
                    service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
                } else {
                    service.windowX = params.x;
                    service.windowY = y;
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Touches on the enlarged window. While the player switch shows, a down clicks it and every
     * touch is consumed. A tap closes overlays and passes through. A drag moves the window
     * vertically, never above 0. On release, a downward drag of more than an eighth of the screen
     * height shrinks the player, for example more than 240 px on a 1920 screen; anything else
     * returns to enlarge.
     */
    public final class EnlargeTouchListener implements View.OnTouchListener {
        public float startY;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            WindowMusicService service = WindowMusicService.this;
            if (service.playerSwitch.getVisibility() == 0) {
                if (event.getAction() == 0) {
                    service.playerSwitch.performClick();
                }
                return true;
            }
            boolean tapped = service.gestureDetector.onTouchEvent(event);
            int minY = 0;
            if (tapped) {
                OverlayViews.removeOverlays(service);
                return false;
            }
            if (event.getAction() == 0) {
                service.dragStartY = service.floatingParams.y;
                startY = event.getRawY();
            }
            if (event.getAction() == 2) {
                int y = service.dragStartY + (int) (event.getRawY() - startY);
                int clampedY = y >= 0 ? y : minY;
                WindowManager.LayoutParams params = service.floatingParams;
                params.y = clampedY;
                service.addOrUpdateWindow(service.playerContainer, params);
                return true;
            }
            if (event.getAction() == 1) {
                OverlayViews.removeOverlays(service);
                // A long enough downward drag minimizes the player
                if (event.getRawY() - startY > service.screenHeight / 8) {
                    service.shrinkPlayer();
                } else {
                    service.enlargePlayerToMain();
                }
            }
            return false;
        }
    }

    /**
     * In fullscreen a tap or fling switches to sub fullscreen with its button bars, and every
     * touch is consumed.
     */
    public final class FullscreenTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            WindowMusicService service = WindowMusicService.this;
            if (service.fullscreenGestureDetector.onTouchEvent(event)) {
                service.setBackDetection(true);
                service.dismissDialog();
                service.setPlayerState(PlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal());
                service.applyLayoutForState();
                service.updateWindowParams();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) service.webView.getLayoutParams();
                layoutParams.width = -2;
                layoutParams.height = -1;
                service.webView.setLayoutParams(layoutParams);
            }
            return true;
        }
    }

    /**
     * Sub fullscreen passes every touch through.
     */
    public final class SubFullscreenTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    }

    /**
     * Closes overlays and onboarding, tracks the button's name, and then runs the button's action.
     * An unknown id is tracked as "Undefined" and does nothing.
     */
    public final class ButtonClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            WindowMusicService service = WindowMusicService.this;
            OverlayViews.removeOverlays(service);
            if (service.isOnboardingShowing()) {
                service.dismissOnboarding();
            }
            String buttonName;
            switch (view.getId()) {
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_back_to_app:
                    buttonName = "BackToApp";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_back_to_normal:
                    buttonName = "BackToNormal";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_close_player:
                    buttonName = "Close";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_fullscreen:
                    buttonName = "FullScreen";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_make_playlist:
                    buttonName = "MakePlaylist";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_minumum_player:
                    buttonName = "Minimum";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_more:
                    buttonName = "More";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_power_save:
                    buttonName = "LockOrPowerSave";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_video_settings:
                    buttonName = "VideoSettings";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_add:
                    buttonName = "AddToPlaylist";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_alarm:
                    buttonName = "btnAlarm";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_repeat:
                    buttonName = "Repeat";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_shuffle:
                    buttonName = "Shuffle";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_add_song:
                    buttonName = "SubFullscreenAddSong";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_more:
                    buttonName = "SubFullscreenMore";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_power_save:
                    buttonName = "SubFullscreenPowerSave";
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_shrink:
                    buttonName = "SubFullscreenMinimize";
                    break;
                default:
                    buttonName = "Undefined";
                    break;
            }
            JSONObject object = new JSONObject();
            try {
                object.put("btnName", buttonName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.trackEvent(service.getApplicationContext(), "PlayerButtonClicked", object);
            switch (view.getId()) {
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_back_to_app:
                    // The main activity starts only if the user hasn't gone back to the app yet
                    // and overlays don't need permission; the player shrinks either way.
                    if (service.returnedToApp == 0 && !OverlayPermissionHelper.isOverlayPermissionNeeded(service)) {
                        MixerBoxUtils.showToastMessage(service,
                                service.getResources()
                                .getString(mb32r.musica.gratis.music.player.free.download.R.string.dialog_loading), 0);
                        Intent intent = new Intent();
                        intent.setClass(service, MainPage.class);
                        intent.setFlags(268435456);
                        startActivityLogged(service, intent);
                    }
                    service.shrinkPlayer();
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_back_to_normal:
                    service.exitFastBrowse();
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_close_player:
                    service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_fullscreen:
                    // Switches between enlarge and fullscreen; other states ignore the button.
                    if (service.playerState == PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                        service.fullscreenPlayer(false);
                        break;
                    }
                    if (service.playerState == PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                        service.exitFullscreen();
                    }
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_make_playlist:
                    if (service.isPlayerAttached()) {
                        service.shrinkPlayer();
                    }
                    service.dismissDialog();
                    service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal(), null);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_minumum_player:
                    service.shrinkPlayer();
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_more:
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_video_settings:
                    WindowMusicService.showMoreMenu(service);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.btn_power_save:
                    // Enters the lock state and records that the lock hint has been seen.
                    service.lockScreen();
                    PreferenceCache.putBoolean(service, "hasshowlockhint", true);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_add:
                    service.addSongToPlaylist();
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_alarm:
                    {
                        // Shrinks the player, then opens a separate alarm clock app through its
                        // custom URI with the URL-encoded video id and name. If that app isn't
                        // installed or nothing handles the URI, a dialog offers to download it.
                        // Other errors are only recorded.
                        if (service.isPlayerAttached()) {
                            service.shrinkPlayer();
                        }
                        Context applicationContext = service.getApplicationContext();
                        SongItem song = service.currentSong;
                        try {
                            MixerBoxUtils.trackEvent(applicationContext, "ClickMusicAlarmBtn", null);
                            String alarmUri = "mbclock://ytclock?ytId=" + URLEncoder.encode(song.youtubeId, "utf-8") + "&ytName="
                                    + URLEncoder.encode(song.getName(), "utf-8");
                            // Open the alarm clock app if installed, otherwise suggest downloading it
                            if (applicationContext.getPackageManager()
                                    .getLaunchIntentForPackage("com.mixerbox.android.clock") != null) {
                                startActivityLogged(applicationContext,
                                        new Intent("android.intent.action.VIEW", Uri.parse(alarmUri)).addFlags(268435456));
                                break;
                            }
                            DialogFactory.createSimpleDialog(service, null,
                                    service.getResources()
                                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.alarm_clock_download_hint),
                                    service.getResources()
                                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.dialog_ok),
                                    service.getResources()
                                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.later),
                                    new AlarmDownloadListener(applicationContext), null).show();
                            break;
                        } catch (ActivityNotFoundException e) {
                            DialogFactory.createSimpleDialog(service, null,
                                    service.getResources()
                                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.alarm_clock_download_hint),
                                    service.getResources()
                                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.dialog_ok),
                                    service.getResources()
                                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.later),
                                    new AlarmDownloadListener(applicationContext), null).show();
                            break;
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            break;
                        }
                    }
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_add_song:
                    service.addSongToPlaylist();
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_more:
                    WindowMusicService.showMoreMenu(service);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_power_save:
                    service.lockScreen();
                    PreferenceCache.putBoolean(service, "hasshowlockhint", true);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_shrink:
                    service.exitFullscreen();
                    break;
                default:
                    break;
            }
        }

        /**
         * Starts an activity after writing a log line; a null intent is ignored.
         */
        public void startActivityLogged(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            context.startActivity(intent);
        }
    }

    /**
     * Playback buttons. Next, previous and play/pause send requests to the client rather than the
     * page. Repeat and shuffle also flip their icons at once from the Boolean tags, and shuffle
     * shows a toast for the new state.
     */
    public final class ControlClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            WindowMusicService service = WindowMusicService.this;
            OverlayViews.removeOverlays(service);
            // Without network only play/pause works; every other button just shows a toast.
            if (!MixerBoxApi.hasNetworkConnection(service)
                    && view.getId() != mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_play) {
                MixerBoxUtils.showToastMessage(service,
                        service.getResources()
                        .getString(mb32r.musica.gratis.music.player.free.download.R.string.error_no_network), 1);
                return;
            }
            switch (view.getId()) {
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_next:
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_next:
                    service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), Boolean.TRUE);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_play:
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_play:
                    service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PAUSE.ordinal(), null);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_previous:
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_previous:
                    service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal(), Boolean.TRUE);
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_repeat:
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_repeat:
                    service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_REPEAT.ordinal(), null);
                    service.updateRepeatIcon(!(Boolean) service.repeatButton.getTag());
                    break;
                case mb32r.musica.gratis.music.player.free.download.R.id.mainpage_videoplayer_btn_shuffle:
                case mb32r.musica.gratis.music.player.free.download.R.id.sub_fullscreen_btn_shuffle:
                    service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_SHUFFLE.ordinal(), null);
                    service.updateShuffleIcon(!(Boolean) service.shuffleButton.getTag());
                    MixerBoxUtils.showToastMessage(service,
                            service.getResources()
                            .getString(((Boolean) service.shuffleButton.getTag()).booleanValue()
                            ? mb32r.musica.gratis.music.player.free.download.R.string.shuffle_on
                            : mb32r.musica.gratis.music.player.free.download.R.string.shuffle_off), 1);
                    break;
                default:
                    break;
            }
        }
    }

    public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Updates both time labels and notifies the client on every change, including changes made
         * by code.
         */
        @Override
        public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            String time = MixerBoxUtils.formatDuration(String.valueOf((int) Math.round((double) progress)));
            WindowMusicService service = WindowMusicService.this;
            service.startTime.setText(time);
            service.subStartTime.setText(time);
            service.sendMessageToClient(AppUtils.PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_TIME.ordinal(), progress);
        }

        /**
         * Seeking happens on release: position updates resume, a play state broadcast with the new
         * position goes out, and seekTo runs in the page.
         */
        @Override
        public final void onStopTrackingTouch(SeekBar bar) {
            WindowMusicService service = WindowMusicService.this;
            service.seekUpdatesEnabled = true;
            boolean isFirstDay = ((MyApplication) service.getApplicationContext()).isFirstDay;
            service.sendMusicBroadcast(bar.getProgress(), 1, true);
            service.evaluateJavascript("javascript:seekTo(" + bar.getProgress() + ")");
        }

        /**
         * Stops incoming position updates while the thumb is held.
         */
        @Override
        public final void onStartTrackingTouch(SeekBar bar) {
            WindowMusicService.this.seekUpdatesEnabled = false;
        }
    }

    /**
     * Serves the three reused page views by PagerPage ordinal: 0 details, 1 main, 2 explore; any
     * other position gets the main page. Each view exists once, so it is added and removed but
     * never recreated.
     */
    public final class InfoPagerAdapter extends PagerAdapter {
        @Override
        @NonNull
        public final Object instantiateItem(@NonNull ViewGroup group, int position) {
            WindowMusicService service = WindowMusicService.this;
            View page = service.mainInfoPage;
            if (position == PagerPage.PLAYER_PAGER_PAGE_DETAILS.ordinal()) {
                page = service.detailsPage;
            } else if (position == PagerPage.PLAYER_PAGER_PAGE_MAIN.ordinal()) {
                page = service.mainInfoPage;
            } else if (position == PagerPage.PLAYER_PAGER_PAGE_EXPLORE.ordinal()) {
                page = service.explorePage;
            }
            group.addView(page);
            return page;
        }

        @Override
        public final void destroyItem(ViewGroup group, int position, @NonNull Object object) {
            group.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return PagerPage.values().length;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }
    }

    public enum PagerPage {
        PLAYER_PAGER_PAGE_DETAILS,
        PLAYER_PAGER_PAGE_MAIN,
        PLAYER_PAGER_PAGE_EXPLORE
    }

    /**
     * Exposed to the page as AndroidFunction. The page calls onReceivePlayerMsg with an event name
     * and data on a WebView thread, and each call becomes a JavascriptCommandTask on the main
     * thread.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void onReceivePlayerMsg(String event, String data) {
            WindowMusicService service = WindowMusicService.this;
            service.mainHandler.post(new JavascriptCommandTask(service, event, data));
        }
    }

    /**
     * Overflow menu item ids, passed as ordinals to the menu helper; showMoreMenu adds only the
     * captions and share items.
     */
    public enum MenuId {
        MENU_ID_QUALITY,
        MENU_ID_CC,
        MENU_ID_SHARE
    }
}
