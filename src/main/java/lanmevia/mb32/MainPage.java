package lanmevia.mb32;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.fennetia.sdk.MainPageV4Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import lanmevia.mb32.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FollowRequest;

import mb32r.musica.gratis.music.player.free.download.R;

import unnamed.HomeNavigationBinding;
import unnamed.PlayerLayout;
import unnamed.PreferenceCache;

/**
 * The app's main activity and launcher: the page container above, the tab bar at the bottom (music,
 * podcast, library, more) and the player bar. Written from its callers; the other parts add the
 * members that their files call.
 */
public class MainPage extends AppCompatActivity {

    // Static markers that R8-merged callers read before they use a MainPage (their values are not
    // looked at) and the page's process-wide state.
    public static int mainPageId = 0;
    public static int sessionState = 0;
    public static int sessionCount = 0;
    public static int STABLE_FLAGS = 0;
    public static int instanceFlag = 0;
    public static int instanceCount = 0;
    public static int defaultFlag = 0;
    public static int initMarker = 0;
    public static int classInitMarker = 0;
    public static int pageFlag = 0;
    public static int pageIndex = 0;
    public static int pageMode = 0;
    public static int tabIndex = 0;
    /** Ordinal of the AppUtils.TabType shown now. */
    public static int currentTab = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_PAGE = 0;

    /** The tab bar (layout mainpage_bottom_tab). */
    public PlayerLayout tabBar;
    /** The toolbar's header, shown again when a page sets the action bar up. */
    public View headerView;
    /** True while the page is in car mode: menus hide car mode, mailbox and search. */
    public boolean isCarMode = false;
    /** The name of the tab shown now: "home", "music_and_show", "playlists" or "web". */
    public String currentTabName = "";

    // The signed-in user as the social feed, comments, user pages and the edit-info page show them.
    /** The user's id on the music API ("" before sign-in). */
    public String userId = "";
    /** The name the user edits on the edit-info page. */
    public String username = "";
    /** The name shown on the user's posts and comments. */
    public String userName = "";
    /** The profile image the edit-info page uploads and shows. */
    public String profileImageUrl = "";
    /** The user's image on the post field of the feed. */
    public String userImageUrl = "";
    /** The user's thumbnail beside their comments. */
    public String userThumbnailUrl = "";

    // Referral state from getReferralStatus / consumeReferralBonus (the referral page shows it).
    public String referralCode = "";
    public int referralInvitedCount = 0;
    public int referralBonusDays = 0;
    public int referralBonus = 0;

    // State that MixerBoxUtils reads and fills (the user's my-page record, review prompts, logging).
    /** The sink of MixerBoxUtils.logTrace's events. */
    public FirebaseAnalytics eventLogger;
    /** Activities (adds, saves) after which the review dialog may show (experiment group B). */
    public int reviewThreshold = 5;
    /** Songs added after which the review dialog may show (experiment group C). */
    public int reviewThresholdGroupC = 5;
    /** The liked songs as the my-page record lists them (newest first). */
    public JSONArray likedMusicJson = new JSONArray();
    /** The user's thumbnail ("" when none). */
    public String imageUrl = "";
    /** True when this start took the data of the lite app over (intent extra "syncFromLite"). */
    public boolean syncFromLite = false;
    /** The user's id on the my-page record. */
    public String profileId = "";
    public int followerCount = 0;
    /** Whether the user gets the e-mail newsletter (my-page record "emsEnabled"). */
    public boolean emsEnabled = false;
    /** Time since the previous launch, in milliseconds (0 on the first). */
    public long diffWithLastLaunchTime = 0L;
    /** The floating player window while it is shown. */
    public View floatingView;
    /** True while a new playlist is being created from songs (cleared when it is stored). */
    public boolean isCreatingPlaylist = false;
    /** The users and the artists the user follows, as the my-page record lists them. */
    public ArrayList<FollowRequest> followedUsers = new ArrayList<>();
    public ArrayList<FollowRequest> followedArtists = new ArrayList<>();
    /** The JSON record of the user's my page, as onMyInfoLoaded last got it. */
    public JSONObject myInfo = new JSONObject();
    /** Set once the my page (playlists, liked songs, follows) has been loaded. */
    public boolean myPageLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainPageId++;
        eventLogger = FirebaseAnalytics.getInstance(this);
        syncFromLite = getIntent() != null && getIntent().getBooleanExtra("syncFromLite", false);
        long now = System.currentTimeMillis();
        long lastLaunch = PreferenceCache.getLong(0L, "lastlaunchtime", this);
        diffWithLastLaunchTime = lastLaunch > 0 ? now - lastLaunch : 0L;
        PreferenceCache.putLong(now, "lastlaunchtime", this);
        setContentView(R.layout.layout_mainpage);
        tabBar = new HomeNavigationBinding(null, findViewById(R.id.ll_mainpage_bottom_tab));
        tabBar.btnHome.setOnClickListener(v -> switchToMusicTab());
        tabBar.btnMusicAndShow.setOnClickListener(v -> switchToPodcastTab());
        tabBar.btnPlaylists.setOnClickListener(v -> switchToLibraryTab());
        tabBar.btnWeb.setOnClickListener(v -> switchToMoreTab());
        // The last tab the user chose comes back on the next start; the music tab is the default.
        int lastTab = PreferenceCache.getInt(-1, this, "lasttab");
        if (lastTab == AppUtils.TabType.TAB_MUSIC_SHOW.ordinal()) {
            switchToPodcastTab();
        } else if (lastTab == AppUtils.TabType.TAB_PLAYLISTS.ordinal()) {
            switchToLibraryTab();
        } else if (lastTab == AppUtils.TabType.TAB_MORE.ordinal()) {
            switchToMoreTab();
        } else {
            switchToMusicTab();
        }
        openGiftsIfAsked(getIntent());
    }

    /** Push extra "tab" of the gift/lottery page (PushNotificationBuilder maps "lottery" to it). */
    public static final int TAB_LOTTERY = 101;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openGiftsIfAsked(intent);
    }

    /** A push that asks for the lottery tab opens the gift module (app.fennetia.sdk) above the page. */
    void openGiftsIfAsked(Intent intent) {
        if (intent != null && intent.getIntExtra("tab", -1) == TAB_LOTTERY) {
            startActivity(new Intent(this, MainPageV4Activity.class));
        }
    }

    public void switchToMusicTab() {
        switchTab("home", AppUtils.TabType.TAB_HOME);
    }

    public void switchToPodcastTab() {
        switchTab("music_and_show", AppUtils.TabType.TAB_MUSIC_SHOW);
    }

    public void switchToLibraryTab() {
        switchTab("playlists", AppUtils.TabType.TAB_PLAYLISTS);
    }

    public void switchToMoreTab() {
        switchTab("web", AppUtils.TabType.TAB_MORE);
    }

    private void switchTab(String tab, AppUtils.TabType type) {
        currentTab = type.ordinal();
        currentTabName = tab;
        // Remembered by ordinal, so a later launch opens the same tab.
        PreferenceCache.putInt(type.ordinal(), this, "lasttab");
        selectTab(tab);
        Fragment page = createTabFragment(tab);
        if (page != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, page, tab).commitNowAllowingStateLoss();
        }
    }

    /** Marks the tab named tab as the selected one in the tab bar. */
    public void selectTab(String tab) {
        select(tabBar.ivHome, tabBar.tvHome, tab.equals("home"));
        select(tabBar.ivMusicAndShow, tabBar.tvMusicAndShow, tab.equals("music_and_show"));
        select(tabBar.ivPlaylists, tabBar.tvPlaylists, tab.equals("playlists"));
        select(tabBar.ivWeb, tabBar.tvWeb, tab.equals("web"));
    }

    private static void select(ImageView icon, TextView label, boolean selected) {
        icon.setSelected(selected);
        label.setSelected(selected);
        label.setAlpha(selected ? 1f : 0.6f);
    }

    /**
     * The page each tab shows: music (discover and for-you), podcast, library (my page) and more
     * (settings). Those fragments come with the screens part; until a tab's fragment is built, its
     * tab has no page and the container stays empty.
     */
    protected Fragment createTabFragment(String tab) {
        return null;
    }

    // Navigation that MixerBoxUtils.handleAppActionUrl asks for (mbappaction://opentab/...).
    public void showHomeTab() {
        switchToMusicTab();
    }

    /** The search page is reached from the music tab. */
    public void showSearchTab() {
        switchToMusicTab();
    }

    public void showPlaylistsTab() {
        switchToLibraryTab();
    }

    public void showSettingsTab() {
        switchToMoreTab();
    }

    /** Closes the full player above the page (the player part fills the view in); the tabs stay. */
    public void closePlayer() {
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
    }

    /** Logs an action on a song (e.g. "addMusic") for the song's YouTube id. */
    public void trackSongAction(String youtubeId, String action) {
        Bundle b = new Bundle();
        b.putString("id", youtubeId);
        b.putString("action", action);
        if (eventLogger != null) eventLogger.logEvent("SongAction", b);
    }

    /** Logs a follow (category "followArtist" or the like) of the named user or artist. */
    public void trackFollowAction(String name, String id, String category) {
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("id", id);
        b.putString("category", category);
        if (eventLogger != null) eventLogger.logEvent("FollowAction", b);
    }

    /** A follow that the server (or, signed out, the local list) took: the item joins its list. */
    public void onArtistFollowed(FollowRequest item, boolean isUser) {
        ArrayList<FollowRequest> list = isUser ? followedUsers : followedArtists;
        for (FollowRequest f : list) {
            if (f.id != null && f.id.equals(item.id)) return;
        }
        list.add(0, item);
    }

    public void onArtistUnfollowed(FollowRequest item, boolean isUser) {
        ArrayList<FollowRequest> list = isUser ? followedUsers : followedArtists;
        for (int i = list.size() - 1; i >= 0; i--) {
            FollowRequest f = list.get(i);
            if (f.id != null && f.id.equals(item.id)) list.remove(i);
        }
    }

    /** The user's record ("myinfo") came from the server: its thumbnail is shown from now on. */
    public void onMyInfoLoaded(JSONObject json) {
        myInfo = json != null ? json : new JSONObject();
        String image = myInfo.optString("image", myInfo.optString("thumbnail", ""));
        if (!image.isEmpty()) {
            imageUrl = image;
            userImageUrl = image;
            userThumbnailUrl = image;
        }
        String name = myInfo.optString("name", "");
        if (!name.isEmpty()) {
            userName = name;
            username = name;
        }
    }

    /** The my page has been loaded (also after a failed parse). */
    public void onMyPageLoaded() {
        myPageLoaded = true;
    }

    // members: accountsdk
    /** The MB ID account found on the device when the default theme was applied, and its user data. */
    public android.accounts.Account mbIdAccount;
    public com.synelix.mbid.loginsdk.data.model.AccountUserData mbIdUserData;
    /** The login banners' state (see LoginConfig). */
    public final LoginConfig loginConfig = new LoginConfig();

    /** The login banners' state: cross-app login is offered while an MB ID account of the app family is on the device. */
    public static final class LoginConfig {
        /** True once an MB ID account with its user data was found on the device. */
        public boolean crossAppLoginAvailable = false;
    }

    /** Fades in a login banner that the caller has just made visible. */
    public void showLoginBanner(View banner) {
        banner.setAlpha(0f);
        banner.animate().alpha(1f).setDuration(300L).start();
    }

    /** Whether a page may be shown now: the page is not finishing and its state is not saved yet. */
    public boolean canShowFragment() {
        return !isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved();
    }

    /** Closes the page shown on top of the container (back to the one below it). */
    public void closeCurrentFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /** The page's e-mail login view model (the address and source of the last login). */
    public final unnamed.EmailValidator emailValidator = new unnamed.EmailValidator();

    /** True while a refresh of the page's login-dependent content waits to run. */
    public boolean refreshPending = false;

    /** Runs a pending refresh: the user's playlists are read again. */
    public void refresh() {
        if (!refreshPending) {
            return;
        }
        refreshPending = false;
        refreshPlaylists();
    }

    /** A refresh of the page as a task object (DismissListener2 17 runs it): it knows its page. */
    public final class RefreshTask {
        /** The page that is refreshed. */
        public final MainPage page = MainPage.this;
    }

    // end: accountsdk

    // members: onboarding
    /** The user's profile thumbnail URL on the my page header ("" shows the bundled one). */
    public String profileThumbnail = "";
    /** How many users the user follows (the my page header's following count). */
    public int followingCount = 0;
    /** The user's ref for the follow info page ("" before sign-in). */
    public String userRef = "";
    /** Where the my page's follow lists are read: the music API or the local one. */
    public final ApiSettings apiSettings = new ApiSettings();

    /** Whether the page's API calls (e.g. getMyFollowing) go to the music API or the local one. */
    public static final class ApiSettings {
        public boolean useRemoteApi = true;
    }

    /** The query of the recommendation a card opened last ("&vectorId=..&seedId=.."), read by the home page. */
    public String pendingVectorQuery = "";

    /**
     * Opens the recommendation a card points at: the query (its "&key=value" pairs) is kept for the
     * home page, which the page then shows.
     */
    public void openWithQuery(String query) {
        pendingVectorQuery = query == null ? "" : query;
        switchToMusicTab();
    }

    /**
     * The options of a list item (e.g. a podcast episode row): a list with "share", which sends the
     * item's title and link to another app.
     */
    public void showItemOptions(final JSONObject item, boolean fromPlayer, boolean editable, String from) {
        new android.app.AlertDialog.Builder(this)
                .setTitle(item.optString("title", item.optString("name", "")))
                .setItems(new CharSequence[]{getString(R.string.item_option_share)},
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");
                                share.putExtra(Intent.EXTRA_SUBJECT, item.optString("title", ""));
                                share.putExtra(Intent.EXTRA_TEXT, item.optString("url", item.optString("link", item.optString("title", ""))));
                                startActivity(Intent.createChooser(share, null));
                            }
                        })
                .show();
    }

    // Tab selection asked by MainPageTask4 when the page under the tabs changes (the flag says the
    // tab was picked by the app, not tapped); each selects the tab that shows that page.
    public void selectHomeTab(boolean byApp) {
        switchToMusicTab();
    }

    public void selectDiscoverTab(boolean byApp) {
        switchToMusicTab();
    }

    public void selectSearchTab(boolean byApp) {
        showSearchTab();
    }

    public void selectFeedTab(boolean byApp) {
        switchToMusicTab();
    }

    public void selectPodcastTab(boolean byApp) {
        switchToPodcastTab();
    }

    public void selectLibraryTab(boolean byApp) {
        switchToLibraryTab();
    }

    public void selectSponsorTab(boolean byApp) {
        showSponsorTab(false);
    }

    /** Set while the local login sync service runs (MainPageTask4 posts its event then). */
    public boolean loginSyncRunning = false;

    public boolean isLoginSyncRunning() {
        return loginSyncRunning;
    }
    /** The tab bar reports a tab change: the named tab becomes the current, selected one. */
    public void onTabChanged(String tab) {
        currentTabName = tab;
        selectTab(tab);
    }

    /** The web tab opens its page's address. */
    public void loadWebUrl(String url) {
        openUrl(url, true, true);
    }
    /** Set when the page shows no tab hints (the podcast tab hint is then not offered). */
    public boolean hintsDisabled = false;

    /** The dialog the page shows while it waits (MainPageTask5 dismisses it). */
    public android.app.Dialog activeDialog = null;
    /** Handles of background work the page started (e.g. the uuid restore). */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables =
            new io.reactivex.rxjava3.disposables.CompositeDisposable();
    // end: onboarding

    // members: player

    /** The login data sync (MessageQueue) failed: the user is asked to try again later. */
    public void showSyncFailed() {
        android.widget.Toast.makeText(this, getString(R.string.try_again_later), android.widget.Toast.LENGTH_LONG).show();
    }

    /**
     * The login data sync (MessageQueue) finished: playlist views are told that the playlist data
     * changed (event 15), with the sync's results as the payload.
     */
    public void showSyncResult(java.util.HashMap<String, String> results) {
        unnamed.BusEvent event = new unnamed.BusEvent(15);
        event.payload = results;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /** A view the page hid while a song was being added to a playlist, shown again afterwards. */
    public boolean viewHidden;
    public View hiddenView;

    /** The signed-in user's id and name (empty until the profile is known), for sharing the profile. */
    public String myId = "";
    public String myName = "";

    /** Runs work on the main thread for the page's helpers and views. */
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The playlists changed (one created, songs added): playlist views reload (event 15). */
    public void refreshPlaylists() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.BusEvent(15));
    }

    /** Shows the page of the tab named tab in the page container (none until that tab's fragment is built). */
    public void showPage(String tab) {
        currentTabName = tab;
        Fragment page = createTabFragment(tab);
        if (page != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, page, tab).commitNowAllowingStateLoss();
        }
    }

    /** Shows or hides the overlay view above the page (nothing while there is none). */
    public void setOverlayVisible(boolean visible) {
        if (overlayView != null) {
            overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The home tab was chosen in the tab bar: it becomes the current tab. */
    public void onHomeTabSelected() {
        currentTab = AppUtils.TabType.TAB_HOME.ordinal();
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_HOME;
    }

    /** The library entry of a profile menu (ContinueItem): opens the library tab. */
    public void openLibraryOption() {
        switchToLibraryTab();
    }

    /** The page-wide loading indicator (set by whoever lays it out; none until then). */
    public View pageLoadingView;

    /** Shows or hides the page-wide loading indicator (a request of the page started or ended). */
    public void setLoadingVisible(boolean visible) {
        if (pageLoadingView != null) {
            pageLoadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Same as setLoadingVisible (the name some callers use). */
    public void setProgressVisible(boolean visible) {
        setLoadingVisible(visible);
    }

    /** Same as setLoadingVisible (the name some callers use). */
    public void showLoading(boolean visible) {
        setLoadingVisible(visible);
    }

    // end: player

    // members: coreutils

    /** The items of the my page's carousel (the last carousel of the my page response). */
    public JSONArray carouselItems = new JSONArray();

    /** A tap on an artist (the search box's artist suggestion), logged like a follow action. */
    public void logArtistClick(String name, String artistId, String category) {
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("id", artistId);
        b.putString("category", category);
        if (eventLogger != null) eventLogger.logEvent("ArtistClick", b);
    }

    /** The Google account's access token (the YouTube import reads the user's playlists with it). */
    public String googleAccessToken = "";

    /**
     * Opens a web page (links in texts, the import agreement's policy link). The page's own browser
     * is not part of the build, so the system browser shows it; the flags are kept for the callers.
     */
    public void openUrl(String url, boolean allowUserAgent, boolean enableCache) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** A background thread of the page (MixerBoxUtils.batchAddSongs runs its local sync on one). */
    public class WorkerThread extends Thread {
        public WorkerThread(Runnable work) {
            super(work);
        }
    }

    /** The ids (mbId) of the podcasts, artists and users the user follows, as the follow buttons show them. */
    public final FollowState followState = new FollowState();

    public static final class FollowState {
        public final java.util.HashSet<String> followedUserIds = new java.util.HashSet<>();
    }

    // end: coreutils

    // members: coreunnamed
    /** The full-screen native ad dialog now built (DialogFactory.showFullscreenNativeAd); one a page. */
    public android.app.Dialog fullscreenAdDialog;
    /** Set once the email relogin prompt was shown, so a page asks at most once (RequestCallbackBase). */
    public boolean reloginPrompted = false;
    /** The Facebook login flow's results (RequestCallbackBase's Facebook relogin). */
    public com.facebook.CallbackManager callbackManager = com.facebook.CallbackManager.Factory.create();
    /** Whether the sponsor (web) tab is offered; its prompt only then (SponsorCancelClickListener). */
    public boolean sponsorTabEnabled = false;
    /** The tab index of the sponsor page: the web tab. */
    public int sponsorTabIndex = AppUtils.TabType.TAB_MORE.ordinal();
    /** What the dialogs read of the user's session: login, high-CPM ad group, current tab. */
    public final Session session = new Session();

    public static final class Session {
        public boolean isLoggedIn = false;
        public boolean isHighCpmUser = false;

        public int getCurrentTab() {
            return currentTab;
        }
    }

    /** Ad-free users see no ads: the "isadfree" preference, set when the user has ad-free time. */
    public boolean isAdFree() {
        return PreferenceCache.getBoolean(this, "isadfree", false);
    }

    /**
     * Opens the sponsor tab (the web tab). fromPrompt tells whether the user came from the sponsor
     * prompt (true) or from the page itself (false); both open the same tab.
     */
    public void showSponsorTab(boolean fromPrompt) {
        switchToMoreTab();
    }

    /** A playlist was renamed: the opened playlist's title follows when it is that playlist. */
    public void onPlaylistRenamed(String newName) {
        PreferenceCache.putString(this, "lastrenamedplaylist", newName);
    }

    /**
     * The page's main-thread messages. 3: a theme was applied (ThemeManager), the tab bar is drawn
     * again with it.
     */
    public final android.os.Handler uiHandler = new android.os.Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 3 && tabBar != null) {
                selectTab(currentTabName);
            }
        }
    };

    /** True while the page can still show things (not finishing, not destroyed): deep links check it. */
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    /** The page's loading indicator (set by the page's layout owner; null leaves showProgress without effect). */
    public View progressView;

    /** Shows or hides the page's loading indicator (while a deep link loads what it opens). */
    public void showProgress(boolean show) {
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** The section of the music tab a deep link asked for (TAB_FOR_YOU, TAB_DISCOVER, TAB_GENRE), read by the tab's page. */
    public AppUtils.TabType musicSection = AppUtils.TabType.TAB_HOME;

    public void openForYou() {
        musicSection = AppUtils.TabType.TAB_FOR_YOU;
        switchToMusicTab();
    }

    public void openDiscover() {
        musicSection = AppUtils.TabType.TAB_DISCOVER;
        switchToMusicTab();
    }

    public void openGenre() {
        musicSection = AppUtils.TabType.TAB_GENRE;
        switchToMusicTab();
    }

    /** The social feed tab (mbappaction tab "socialfeed"); its page comes with the social part. */
    public void switchToSocialFeedTab() {
        switchTab("socialfeed", AppUtils.TabType.TAB_SOCIAL_FEED);
    }

    // The ad area of the page (InterstitialAdManager): set by the page's layout owner; null views are skipped.
    /** Shown while an interstitial loads on purpose (an interstitial is shown on load only then). */
    public View adLoadingView;
    /** The banner ad's container and the native banner's container (its fallback when the banner fails). */
    public View bannerAdContainer;
    public android.view.ViewGroup nativeAdContainer;
    /** The whole ad area (banner or native banner) above the tab bar. */
    public View adAreaView;
    /** True while the native banner stands in for the banner. */
    public boolean nativeBannerShowing = false;
    /** Set when the launch interstitial (placement openApp / session start) must not show this time. */
    public boolean suppressLaunchInterstitial = false;
    /** Whether interstitials may show at all on this page. */
    public final AdState adState = new AdState();

    public static final class AdState {
        public boolean interstitialEnabled = true;
    }

    /** Ad-free users and car mode get no interstitials. */
    public boolean isInterstitialBlocked() {
        return isAdFree() || isCarMode;
    }

    /**
     * The ad messages. 3: the native banner's 25 seconds are over; the banner is tried again in its
     * place.
     */
    public final android.os.Handler adHandler = new android.os.Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 3 && nativeBannerShowing) {
                nativeBannerShowing = false;
                showBannerAd();
            }
        }
    };

    public void setAdAreaVisible(boolean visible) {
        if (adAreaView != null) {
            adAreaView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the loaded banner (not for ad-free users); the native banner makes room for it. */
    public void showBannerAd() {
        if (isAdFree()) {
            hideBannerAd();
            return;
        }
        setAdAreaVisible(true);
        if (bannerAdContainer != null) {
            bannerAdContainer.setVisibility(View.VISIBLE);
        }
        if (nativeAdContainer != null && !nativeBannerShowing) {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    public void hideBannerAd() {
        if (bannerAdContainer != null) {
            bannerAdContainer.setVisibility(View.GONE);
        }
        if (!nativeBannerShowing) {
            setAdAreaVisible(false);
        }
    }
    // end: coreunnamed

    // members: libmixed
    /** Whether the user with this id is in the followed users list. */
    public boolean isFollowing(String userId) {
        for (FollowRequest f : followedUsers) {
            if (f.id != null && f.id.equals(userId)) return true;
        }
        return false;
    }
    /** The user agent the web tabs use: "chromeMobile", "chromePC", or anything else for the WebView's own. */
    public String userAgentMode = "";
    /** Whether the page uses the new layout (the sponsor badge then sits in its card). */
    public boolean isNewLayout = false;
    /** Set while a login is pending a page refresh; a logout clears it. */
    public boolean pendingLoginRefresh = false;
    /** The state of the bottom sheet shown last (BottomSheetBehavior.STATE_*), -1 before any. */
    public int bottomSheetState = -1;
    /** Called when a bottom sheet dialog of this page is shown, with its sheet's state. */
    public void onBottomSheetShown(int state) {
        bottomSheetState = state;
    }
    // end: libmixed

    // members: music
    /** The kind of page shown now (song pages, the add-song page, search results, ...). */
    public AppUtils.FragmentType currentFragmentType = AppUtils.FragmentType.FRAGMENT_HOME;
    /** Work that waits for the next page to be shown (e.g. the recently-played carousel refresh). */
    public final ArrayList<Runnable> pageCallbacks = new ArrayList<>();
    /** Refreshes the recently-played carousel; queued on pageCallbacks by the song page. */
    public Runnable recentlyPlayedCallback = null;
    /** The user's names for songs and artists, by AppUtils.AliasType ordinal, then song key. */
    public final java.util.HashMap<Integer, java.util.HashMap<String, String>> aliases = new java.util.HashMap<>();
    /** True while the player plays (set by the player as it starts and pauses). */
    public boolean musicPlaying = false;
    /** The YouTube id and the document id of the song the player holds ("" when none). */
    public String currentSongYoutubeId = "";
    public String currentSongDocumentId = "";
    /** The playlist the MixerBox champion row was opened for. */
    public String championPlaylistId = "";
    /** The row views the carousels of a page share (the DJ page's carousels). */
    public final androidx.recyclerview.widget.RecyclerView.RecycledViewPool carouselViewPool =
            new androidx.recyclerview.widget.RecyclerView.RecycledViewPool();
    /** True while the music recognition listens (the recognition client clears it when done). */
    public boolean acrRecognizing = false;

    /** The user's alias of the given kind for a song key, or "" when none is set. */
    public String getAlias(int aliasType, String key) {
        java.util.HashMap<String, String> byKey = aliases.get(aliasType);
        if (byKey == null || key == null) return "";
        String alias = byKey.get(key);
        return alias == null ? "" : alias;
    }

    public void setAlias(int aliasType, String key, String alias) {
        java.util.HashMap<String, String> byKey = aliases.get(aliasType);
        if (byKey == null) {
            byKey = new java.util.HashMap<>();
            aliases.put(aliasType, byKey);
        }
        byKey.put(key, alias);
    }

    public boolean isPlaying() {
        return musicPlaying;
    }

    /** Whether the player holds the song with this id (a YouTube id, or else a document id). */
    public boolean isCurrentSong(String id, boolean isYoutube) {
        if (id == null || id.isEmpty()) return false;
        return id.equals(isYoutube ? currentSongYoutubeId : currentSongDocumentId);
    }

    /** The user's own profile lives on the library tab. */
    public void openMyProfile() {
        switchToLibraryTab();
    }

    /** True once the music recognition client is set up. */
    public boolean acrInitialized = false;
    /** The channels the user owns (posts to them may carry images and audiences). */
    public final ArrayList<String> ownedChannelIds = new ArrayList<>();
    /** Membership plans of the user's channels, by channel id. */
    public JSONObject membershipPlans = new JSONObject();
    /** The extras the page was opened with (a shared playlist's "url" cover, say). */
    public Bundle argsBundle = null;
    /** A playlist hint waits to be shown once the add-to-playlist sheet closes. */
    public boolean pendingPlaylistHint = false;
    public View playlistHintView = null;

    /** Hides the soft keyboard of the given view (hideKeyboard() does it for the focused one). */
    public void hideKeyboard(View view) {
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Builds the page of the tab shown now again (after playlists changed, say). */
    public void refreshPage() {
        if ("music_and_show".equals(currentTabName)) {
            switchToPodcastTab();
        } else if ("playlists".equals(currentTabName)) {
            switchToLibraryTab();
        } else if ("web".equals(currentTabName)) {
            switchToMoreTab();
        } else {
            switchToMusicTab();
        }
    }

    public void setChampionPlaylistId(String playlistId) {
        championPlaylistId = playlistId == null ? "" : playlistId;
    }

    /** Hides the soft keyboard of the view that has the focus now. */
    public void hideKeyboard() {
        hideKeyboard(getCurrentFocus());
    }

    /** Whether the user follows the user (isUser) or the artist with this id. */
    public boolean isFollowing(String id, boolean isUser) {
        for (FollowRequest f : isUser ? followedUsers : followedArtists) {
            if (f.id != null && f.id.equals(id)) return true;
        }
        return false;
    }

    /** A follow or unfollow went through: the library (which lists the followed artists and users) reloads. */
    public void refreshFollowing(boolean isArtist) {
        refreshPlaylists();
    }

    /** Runs work that waits for the user's page: at once when it has loaded, else when it loads (runDeferredTask). */
    public void runWhenReady(Runnable work) {
        if (myPageLoaded) {
            work.run();
        } else {
            pageCallbacks.add(work);
        }
    }

    /** The user's page has loaded: the work that waited for it (pageCallbacks) runs now. */
    public void runDeferredTask() {
        onMyPageLoaded();
        ArrayList<Runnable> waiting = new ArrayList<>(pageCallbacks);
        pageCallbacks.clear();
        for (Runnable work : waiting) {
            if (work != null) work.run();
        }
    }

    /** The reminder to restore the user's data (set by whoever lays it out; none until then). */
    public View restoreReminderView;

    /** Shows or hides the restore reminder. */
    public void setRestoreReminderVisible(boolean visible) {
        if (restoreReminderView != null) {
            restoreReminderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether a login left the page waiting for a refresh (pendingLoginRefresh). */
    public boolean needsUpdate() {
        return pendingLoginRefresh;
    }

    /** Does the refresh a login left pending: the page of the tab is built again. */
    public void update() {
        pendingLoginRefresh = false;
        refreshPage();
    }

    /** The page's side menu (set by whoever lays it out; none until then). */
    public androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /** Whether the side menu is open. */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START);
    }

    /** Closes the side menu (nothing while there is none). */
    public void closeDrawer() {
        if (drawerLayout != null) drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
    }

    /** The playlist the next added songs go to by default ("defaultaddedplaylistid") and its name. */
    public String defaultAddedPlaylistId = "";
    public String defaultAddedPlaylistName = "";

    /** Makes the playlist the default target of added songs (kept under "defaultaddedplaylistid"). */
    public void setDefaultAddedPlaylist(String playlistId, String playlistName) {
        defaultAddedPlaylistId = playlistId == null ? "" : playlistId;
        defaultAddedPlaylistName = playlistName == null ? "" : playlistName;
        PreferenceCache.putString(this, "defaultaddedplaylistid", defaultAddedPlaylistId);
    }

    /** Where the playlist being created lives ("local" when signed out) and its name. */
    public String newPlaylistSource = "";
    public String newPlaylistName = "";

    /** Remembers where the playlist being created lives and its name. */
    public void setPlaylistSource(String source, String playlistName) {
        newPlaylistSource = source == null ? "" : source;
        newPlaylistName = playlistName == null ? "" : playlistName;
    }

    /** True while a playlist is being edited (songs then go straight into it). */
    public boolean playlistEditing = false;

    /** The toolbar follows the page shown now: its options menu is built again. */
    public void updateToolbar() {
        invalidateOptionsMenu();
    }

    /** As updateToolbar; showBack shows the toolbar's back (up) button, for a page opened above a tab. */
    public void updateToolbar(boolean showBack) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        }
        updateToolbar();
    }

    // end: music

    // members: social
    /** Episode downloads (PodcastEpisode): one at a time; this flag, URL and percent mark the active one. */
    public boolean isDownloading = false;
    public String downloadingUrl = "";
    public int downloadProgress = 0;
    /** The episodes (PodcastEpisode) that wait for the active download to end, in order. */
    @SuppressWarnings("rawtypes")
    public ArrayList downloadQueue = new ArrayList();
    /** The id of the profile the page shows now ("" when none). */
    public String currentProfileId = "";
    /** The ids of the podcast channels the user subscribes to (membership). */
    public ArrayList<String> subscribedChannelIds = new ArrayList<>();
    /** The page's fragment manager (dialogs of the social feed show on it). */
    public final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
    /** A view laid over the page (e.g. while a playlist is picked for a new post); null when none. */
    public View overlayView;
    /** Which page the container shows now. */
    public final PageNavigator pageNavigator = new PageNavigator();

    /** Answers which page (fragment) the page container shows now. */
    public final class PageNavigator {
        /** The fragment in the page container, or null before the first tab is shown. */
        public Fragment getCurrentFragment() {
            return getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
    }

    /** True while a request of the page (e.g. a playlist unlike) runs; cleared when it fails. */
    public boolean isRequestInProgress = false;

    /** The toolbar's options menu once built (null before); the podcast tab anchors its hints on its search item. */
    public android.view.Menu optionsMenu = null;

    /** Shows a page above the one shown now (a show page opened from a prompt, say); back returns. */
    public void pushFragment(Fragment page) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, page).addToBackStack(null).commitAllowingStateLoss();
    }

    /** The ids of the podcast channels the user pinned (a show page marks itself pinned when its channel is here). */
    public ArrayList<String> pinnedChannelIds = new ArrayList<>();

    // end: social
}
