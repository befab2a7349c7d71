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
public class MainPage extends AppCompatActivity implements unnamed.InterstitialAdManager.PageHost {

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
    /** The user's id on the music API ("" until the user's record, "myinfo", is loaded). */
    public String userId = "";
    /** The user's name as userName holds it (its readers read userName). */
    public String username = "";
    /** The name shown on the user's posts and comments, and edited on the edit-info page. */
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
        // the login data sync's end, as DataSyncJobService broadcasts it
        if (android.os.Build.VERSION.SDK_INT >= 26) registerReceiver(syncReceiver, new android.content.IntentFilter("syncDone"), RECEIVER_NOT_EXPORTED);
        else registerReceiver(syncReceiver, new android.content.IntentFilter("syncDone"));
        // A start from the launcher before the onboarding was shown (each of its exits sets
        // "hasshownewonboarding"), no one signed in: on to the onboarding through the login bridge.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && !PreferenceCache.getBoolean(this, "hasshownewonboarding", false)
                && !lanmevia.mb32.account.AccountHelper.isLoggedIn(this)) {
            lanmevia.mb32.utils.MixerBoxUtils.openLoginActivity(this, true, getIntent().getExtras());
            return;
        }
        mainPageId++;
        eventLogger = FirebaseAnalytics.getInstance(this);
        syncFromLite = getIntent() != null && getIntent().getBooleanExtra("syncFromLite", false);
        long now = System.currentTimeMillis();
        long lastLaunch = PreferenceCache.getLong(0L, "lastlaunchtime", this);
        diffWithLastLaunchTime = lastLaunch > 0 ? now - lastLaunch : 0L;
        PreferenceCache.putLong(now, "lastlaunchtime", this);
        setContentView(R.layout.layout_mainpage);
        refreshState(); // the sign-in state the tabs read (session.isLoggedIn), from the stored login
        tabBar = new HomeNavigationBinding(null, findViewById(R.id.ll_mainpage_bottom_tab));
        adAreaView = findViewById(R.id.ad_area);
        bannerAdContainer = findViewById(R.id.banner_ad_container);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The comment field that an episode's comments page opens (EpisodeHeader) is the page's own.
        unnamed.CommentFieldManager.getInstance().bind(this, findViewById(R.id.episode_comment_field));
        scrollHandler = new unnamed.PageScrollCallback(this, findViewById(R.id.rl_mainpage), findViewById(R.id.toolbar), findViewById(R.id.pop_info_view));
        tabBar.btnHome.setOnClickListener(new unnamed.MainPageClickListener(0, this));
        tabBar.btnMusicAndShow.setOnClickListener(v -> switchToPodcastTab());
        tabBar.btnPlaylists.setOnClickListener(v -> switchToLibraryTab());
        tabBar.btnWeb.setOnClickListener(v -> switchToMoreTab());
        tabBar.btnSponsor.setOnClickListener(new unnamed.MainPageClickListener2(0, this));
        // The sponsor tab, offered when the remote settings turn it on (sysinfo key `show_sponsor_tab`).
        sponsorTabEnabled = unnamed.AdConfig.getInstance().getShowSponsorTab();
        tabBar.btnSponsor.setVisibility(sponsorTabEnabled ? View.VISIBLE : View.GONE);
        // The live-room tab, shown when the remote settings turn it on (sysinfo key `show_draritra`).
        tabBar.btnDraritra.setVisibility(unnamed.AdConfig.getInstance().getShowDraritra() ? View.VISIBLE : View.GONE);
        tabBar.btnDraritra.setOnClickListener(new unnamed.MainPageClickListener(1, this));
        // The last tab the user chose comes back on the next start; the music tab is the default.
        int lastTab = PreferenceCache.getInt(-1, this, "lasttab");
        if (lastTab == AppUtils.TabType.TAB_MUSIC_SHOW.ordinal()) {
            switchToPodcastTab();
        } else if (lastTab == AppUtils.TabType.TAB_PLAYLISTS.ordinal()) {
            switchToLibraryTab();
        } else if (lastTab == AppUtils.TabType.TAB_MORE.ordinal()) {
            switchToMoreTab();
        } else if (lastTab == AppUtils.TabType.TAB_SPONSOR.ordinal() && sponsorTabEnabled) {
            showSponsorTab(false);
        } else {
            switchToMusicTab();
        }
        takeIntent(getIntent());
        // The page plays through the music player service; playerBinder is set once it is connected.
        playerBound = bindService(new Intent(this, lanmevia.mb32.player.MixerBoxMusicPlayerService.class), serviceConnection, BIND_AUTO_CREATE);
        // The app's remote settings (sysinfo) are fetched again at each start; the service stops when they are stored.
        startService(new Intent(this, lanmevia.mb32.services.GetSysInfoService.class));
        takeWidgetAction(getIntent());
        // The live-room module's listeners and container, before any link or tab opens it.
        unnamed.DraritraManager2.getInstance().registerListeners(this);
        // The ad manager takes this page and starts the ad SDK; the ads load once it is up.
        initAds();
        unnamed.InterstitialAdManager.getInstance(this).initSdk();
        // The banner: kept pending (pendingBannerRefresh) until the ad SDK is up (pageReady), then loaded.
        unnamed.InterstitialAdManager.getInstance(this).refreshBanner();
        // The start's own steps: banner refresh, Facebook relogin, the system's dark mode, the coin state.
        new unnamed.MainPageTask4(2, this).run();
        // Data handed over from the lite app (MixerBox's "syncFromLite") is synced to the account.
        if (syncFromLite) new unnamed.MainPageAction(0, this).run();
        // The user's record (getMyInfo) is fetched at each start: first launch time, id, name, e-mail.
        new unnamed.MainPageAction2(0, this).run();
        // The device's songs (with the media permission), which the search results' "My MP3 music" carousel lists.
        new unnamed.MainPageAction2(4, this).run();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // As pages pop, the kind of page shown goes back to the one under them.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onPagesChanged);
        // The referral page reads the user's code from the page, so it is loaded at the start.
        unnamed.MixerBoxApi.getIgnoringResult(unnamed.MixerBoxApi.getApiUrl("getReferralStatus"), new unnamed.ReferralStatusCallback(null, this, this));
    }

    /** The kinds of the pages under those on the back stack (one per entry) and the kind shown at the last change. */
    private final ArrayList<AppUtils.FragmentType> typesUnder = new ArrayList<>();
    private AppUtils.FragmentType typeShown = AppUtils.FragmentType.FRAGMENT_HOME;

    void onPagesChanged() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        while (typesUnder.size() < count) typesUnder.add(typeShown);
        while (typesUnder.size() > count) currentFragmentType = typesUnder.remove(typesUnder.size() - 1);
        typeShown = currentFragmentType;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAds();
        countAsActiveClient(true);
        new unnamed.MainPageAction(6, this).run(); // what waited for the page to show again (a login's refresh: PendingTask)
    }

    @Override
    protected void onPause() {
        countAsActiveClient(false);
        super.onPause();
    }

    /** Whether the page counts in the player service's activeClientCount (shown and bound), so the player messages it rather than starting it. */
    private boolean countedActive = false;

    void countAsActiveClient(boolean active) {
        if (playerBinder == null || countedActive == active) return;
        countedActive = active;
        playerBinder.getService().activeClientCount += active ? 1 : -1;
    }

    /** The player's windows (panels over the page, WindowMusicService.addOrUpdateWindow) take the page's window token. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        MyApplication.binder = getWindow().getDecorView().getWindowToken();
    }

    /**
     * The media permission that the search results' Enable link asks (PermissionUtils.requestMediaPermissions,
     * code 7): once given, the device's songs are read and the search results' local section shows them.
     * Code 3 (the theme prompt's yes, PermissionRequestRunnable): once given, its stored message 2 goes to uiHandler.
     * Code 6 (an episode's download button, MainPageTask): once given, the stored button is tapped again and downloads.
     * Every answer also goes to the live-room module, whose RoomFragment asks with codes 101-103.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7 && unnamed.PermissionUtils.hasPermission(this, unnamed.PermissionUtils.mediaPermission)) {
            new unnamed.MainPageAction2(4, this).run();
            new unnamed.MainPageAction(7, this).run();
        } else if (requestCode == 3 && unnamed.PermissionUtils.hasPermission(this, unnamed.PermissionUtils.mediaPermission)) {
            uiHandler.sendMessage(unnamed.PermissionUtils.pendingMessage);
        } else if (requestCode == 6 && unnamed.PermissionUtils.hasPermission(this, unnamed.PermissionUtils.mediaPermission)) {
            unnamed.PermissionUtils.pendingView.performClick();
        } else if (requestCode == 1 && "podcastPagePost".equals(unnamed.PermissionUtils.pendingRequest)
                && unnamed.PermissionUtils.hasPermission(this, unnamed.PermissionUtils.mediaPermission)) {
            unnamed.CloseClickListener.openPostImagePicker(this);
        }
        // the live-room module's requests (a host's microphone, raise hand, an invitation) go on to it
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        app.draritra.vlive.DraritraSDK.getInstance().postRequestPermissionsResultEvent(requestCode, granted);
    }

    /**
     * The ads' start (MainPageTask2 kind 3): once the ad SDK is initialised and the settings allow
     * it, the interstitial and the native ads load, once; before that a later resume tries again.
     */
    void initAds() {
        unnamed.InterstitialAdManager ads = unnamed.InterstitialAdManager.getInstance(this);
        ads.activityRef = new java.lang.ref.WeakReference<>(this);
        ads.pageHost = this;
        if (unnamed.AdConfig.getInstance().getEnableAdInit() && ads.interstitialController == null
                && com.applovin.sdk.AppLovinSdk.getInstance(this).isInitialized()) {
            ads.interstitialController = new unnamed.InterstitialController(this, java.util.Collections.singletonList("YOUR_MAX_AD_UNIT_ID_1"), ads);
            ads.loadFullNativeAd();
            ads.loadLargeNativeAd();
            ads.loadBannerNative();
        }
    }

    /** Songs of the device tapped on a local music page (LocalPlayEvent): the player plays them from that song. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(unnamed.LocalPlayEvent event) {
        playSongs(event.playlist, event.position, event.songs, true, lastEntrySource, false);
    }

    /** A queue posted to play (a song row of a playlist page, a song of a list): the player plays it from the event's position. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(unnamed.PlayQueueEvent event) {
        if (event.playNow) playSongs(event.playlist, event.position, event.songs, true, event.playType, false);
    }

    /** The page's numbered bus events: 17 (a search button) opens search, 21 closes the page on top, 37 opens its link. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(unnamed.BusEvent event) {
        switch (event.type) {
            case 17: showSearchTab(); break;
            case 21: closeCurrentFragment(); break;
            // the playlists changed (24: songs added, their counts) or the library asks for them (its start, a pull): signed in they
            // are the server's, fetched again; signed out those kept on the device, read again (the add sheet lists them before the library opens)
            case 24:
            case 22:
                if (session.isLoggedIn) refreshPlaylists();
                else { playlists.clear(); playlists.addAll(getMessageStore().loadMyPlaylists()); }
                break;
            case 37: openUrl(event.url, false, false); break;
        }
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The banner stops refreshing with the page it shows in; the next page's start shows it (refreshBanner) and refreshes it again (MainPageTask4 2).
        unnamed.InterstitialAdManager.getInstance(this).setBannerAutoRefresh(false);
        unregisterReceiver(syncReceiver);
        if (playerBound) {
            playerBound = false;
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    /** Results the live-room module asked for (picked photo, crop) go on to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            unnamed.CloseClickListener.takePostImages(this, data);
        }
        app.draritra.vlive.DraritraSDK.getInstance().postOnActivityResultEvent(requestCode, resultCode, data);
    }

    /** Push extra "tab" of the gift/lottery page (PushNotificationBuilder maps "lottery" to it). */
    public static final int TAB_LOTTERY = 101;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // a login brings the page back: it reads the sign-in state again as it shows (onResume, PendingTask)
        if (intent.getBooleanExtra("isLogIn", false)) pendingLoginRefresh = true;
        takeIntent(intent);
        takeWidgetAction(intent);
    }

    /**
     * What the app's other parts send to the page: the player service's "playerAction" (sent when no
     * page is bound) is handled as its message; a notification's extras (PushNotificationBuilder,
     * LocalNotificationService: "tab" with a link, playlist or song) go to handlePushExtras; a VIEW
     * link opens through DeepLinkHandler.
     */
    void takeIntent(Intent intent) {
        int playerAction = intent.getIntExtra("playerAction", -1);
        if (playerAction == 3) {
            onPlayerRequest(AppUtils.PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal(), intent.getStringExtra("url"));
        } else if (playerAction == 4) {
            onPlayerRequest(AppUtils.PlayerMessage.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal(), intent.getParcelableExtra("playlist"));
        } else if (playerAction == 5) {
            ArrayList<lanmevia.mb32.classes.SongItem> songs = new ArrayList<>();
            for (android.os.Parcelable song : intent.getParcelableArrayExtra("songs")) songs.add((lanmevia.mb32.classes.SongItem) song);
            onPlayerRequest(AppUtils.PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal(), songs);
        } else if (playerAction == 10) {
            try {
                onPlayerRequest(AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_DJ.ordinal(), new JSONObject(intent.getStringExtra("djJson")));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        } else if (playerAction == 9) {
            onPlayerRequest(AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_PLAYLIST.ordinal(), intent.getParcelableExtra("playlist"));
        } else if (intent.hasExtra("tab")) {
            pushExtras = intent.getExtras();
            handlePushExtras(true);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            new unnamed.DeepLinkHandler(this).handleDeepLink(intent.getDataString());
        }
    }

    /**
     * The player's requests to the page: a link opens, back to the playlist opens the songs page of
     * the playlist played (one of the user's own from the device, else from the server), the queue
     * becomes a new playlist (its name asked), and a DJ or a playlist (its songs page) of the explore page opens.
     */
    void onPlayerRequest(int what, Object obj) {
        if (what == AppUtils.PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal()) {
            openUrl((String) obj, false, false);
        } else if (what == AppUtils.PlayerMessage.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal()) {
            lanmevia.mb32.classes.PlaylistItem playlist = (lanmevia.mb32.classes.PlaylistItem) obj;
            if (playlist == null) return; // loose songs: no playlist to go back to
            if (isMyPlaylist(playlist.id)) {
                openPlaylist(playlist.id, playlist.name, true);
            } else {
                openBrowsingPage(playlist.id, false, playlist.cover, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
            }
        } else if (what == AppUtils.PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal()) {
            unnamed.DialogFactory.showCreatePlaylistDialog(this, (ArrayList<?>) obj, null, false, null);
        } else if (what == AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_DJ.ordinal()) {
            unnamed.MixerBoxApi2.handleAction(this, (JSONObject) obj, null, null, null);
        } else if (what == AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_PLAYLIST.ordinal()) {
            lanmevia.mb32.classes.PlaylistItem playlist = (lanmevia.mb32.classes.PlaylistItem) obj;
            openBrowsingPage(playlist.id, false, playlist.cover, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
        }
    }

    /** Set by the resume-play widget's play button (its extras come through MixerBox) until the player service is connected. */
    boolean widgetPlayAsked;

    void takeWidgetAction(Intent intent) {
        // The widget's recognition button opens the music recognition page.
        if (intent != null && intent.getBooleanExtra("widgetTrigger", false)
                && intent.getIntExtra("widgetAction", -1) == AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_RECOG.ordinal()) {
            openMusicRecognition();
        }
        // The widget's search button opens the search box.
        if (intent != null && intent.getBooleanExtra("widgetTrigger", false)
                && intent.getIntExtra("widgetAction", -1) == AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_SEARCH.ordinal()) {
            showSearchTab();
        }
        if (intent != null && intent.getBooleanExtra("widgetTrigger", false)
                && intent.getIntExtra("widgetAction", -1) == AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_PLAY.ordinal()) {
            widgetPlayAsked = true;
            playFromWidgetIfAsked();
            // The widget plays without bringing the page to the front.
            if (intent.getBooleanExtra("startInBackground", false)) moveTaskToBack(true);
        }
    }

    /** The widget's play: the player's queue resumes, or without one the last played song (the one the widget shows) plays again. */
    void playFromWidgetIfAsked() {
        if (!widgetPlayAsked || playerBinder == null) return;
        widgetPlayAsked = false;
        if (playerBinder.getService().currentSong() != null) {
            startPlayback();
        } else {
            lanmevia.mb32.classes.SongItem last = getMessageStore().getLastPlayedSong();
            if (last != null) {
                ArrayList<lanmevia.mb32.classes.SongItem> songs = new ArrayList<>();
                songs.add(last);
                startPlayback(null, 0, songs, false);
            }
        }
    }

    public void switchToMusicTab() {
        new unnamed.MainPageClickListener(0, this).onClick(tabBar.btnHome);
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
        // Leaving the sponsor tab brings back the action bar and the floating player that its tap hid (MainPageClickListener2).
        if (!tab.equals("sponsor") && tabBar.ivSponsor.isSelected()) {
            setActionBarVisible(true);
            setPlayerBarVisible(true);
        }
        select(tabBar.ivHome, tabBar.tvHome, tab.equals("home"));
        select(tabBar.ivMusicAndShow, tabBar.tvMusicAndShow, tab.equals("music_and_show"));
        select(tabBar.ivPlaylists, tabBar.tvPlaylists, tab.equals("playlists"));
        select(tabBar.ivWeb, tabBar.tvWeb, tab.equals("web"));
        select(tabBar.ivDraritra, tabBar.tvDraritra, tab.equals("draritra"));
        select(tabBar.ivSponsor, tabBar.tvSponsor, tab.equals("sponsor"));
        // Another tab's page takes the place of the live-room module's page (shown again by its tab).
        Fragment draritraPage = getSupportFragmentManager().findFragmentByTag("crTag");
        if (!tab.equals("draritra") && draritraPage != null) {
            getSupportFragmentManager().beginTransaction().hide(draritraPage).commitAllowingStateLoss();
        }
    }

    private static void select(ImageView icon, TextView label, boolean selected) {
        icon.setSelected(selected);
        label.setSelected(selected);
        label.setAlpha(selected ? 1f : 0.6f);
    }

    /**
     * The page each tab shows: music (the music tabs: for you, discover, genres, radio), podcast,
     * library (my page) and more (settings).
     */
    protected Fragment createTabFragment(String tab) {
        switch (tab) {
            case "home":
                return musicTabPage();
            case "music_and_show":
                if (podcastFragment == null) podcastFragment = new unnamed.PodcastFragment();
                return podcastFragment;
            case "playlists":
                if (myPageFragment == null) myPageFragment = new unnamed.MyPageFragment();
                return myPageFragment;
            case "draritra":
                return null; // the live room shows in its own container (DraritraManager2.showFragment)
            case "socialfeed":
                if (feedTabFragment == null) feedTabFragment = new unnamed.FeedTabFragment();
                return feedTabFragment;
            default:
                return new unnamed.SettingsFragment();
        }
    }

    // Navigation that MixerBoxUtils.handleAppActionUrl asks for (mbappaction://opentab/...).
    public void showHomeTab() {
        switchToMusicTab();
    }

    /** Set when the search is asked for before the toolbar's menu is built (a push starting the page); the box takes the focus once built. */
    boolean searchAsked;

    /** The search page is reached from the music tab: the toolbar's search box takes the focus. */
    public void showSearchTab() {
        switchToMusicTab();
        if (optionsMenu != null) optionsMenu.findItem(R.id.menu_search).getActionView().findViewById(R.id.search_edittext).requestFocus();
        else searchAsked = true;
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
        // The page channels of the user's memberships, as fetchMyInfo stored them.
        JSONArray memberPages = PreferenceCache.getJsonArray(this, "usersponsorpagechannelids");
        subscribedChannelIds.clear();
        for (int i = 0; i < memberPages.length(); i++) subscribedChannelIds.add(memberPages.optString(i));
        String image = myInfo.optString("image", myInfo.optString("thumbnail", ""));
        if (!image.isEmpty()) {
            imageUrl = image;
            userImageUrl = image;
            userThumbnailUrl = image;
        }
        String id = myInfo.optString("_id", "");
        if (!id.isEmpty()) {
            userId = id;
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

    /** The email-status alert shown last (ShowMessageTask). */
    public android.app.AlertDialog alertDialog;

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

    /** The query of the recommendation a card opened last ("&radioId=..", "&vectorId=..&seedId=.."). */
    public String pendingVectorQuery = "";

    /**
     * Opens the recommendation a card points at (its "&key=value" pairs): a radio row's station page
     * (its radioId); otherwise the music tab.
     */
    public void openWithQuery(String query) {
        pendingVectorQuery = query == null ? "" : query;
        String radioId = android.net.Uri.parse("?" + pendingVectorQuery).getQueryParameter("radioId");
        if (radioId != null) {
            playRadio(radioId, false);
            return;
        }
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
        if (tab.equals("sponsor")) showSponsorTab(false); // the page the sponsor links open, under the sponsor tab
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
     * The login data sync (MessageQueue, or DataSyncJobService's "syncDone") finished: it is marked done
     * (hassyncdatafromdb), its results (device playlist id to the account's) go to the device's MB_ID,
     * and playlist views are told that the playlist data changed (event 15), with the results as the payload.
     */
    public void showSyncResult(java.util.HashMap<String, String> results) {
        // done: the sync is not run again, and each device playlist keeps the id of the account's playlist made for it
        PreferenceCache.putBoolean(this, "hassyncdatafromdb", true);
        for (java.util.Map.Entry<String, String> made : results.entrySet()) getMessageStore().setServerPlaylistId(made.getKey(), made.getValue());
        refreshPlaylists(); // the account's playlists, the synced ones among them
        unnamed.BusEvent event = new unnamed.BusEvent(15);
        event.payload = results;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /** A view the page hid while a song was being added to a playlist, shown again afterwards. */
    public boolean viewHidden;
    public View hiddenView;

    /** Runs work on the main thread for the page's helpers and views. */
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * The playlists changed (one created, songs added): playlist views reload (event 15); signed in
     * (the first commit's reloadPlaylists, which "starts a fetch"), after the my page's playlists
     * (own and subscribed) and liked songs, as MixerBoxUtils.loadMyPage reads them, are fetched again.
     */
    public void refreshPlaylists() {
        if (!session.isLoggedIn) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.BusEvent(15));
            return;
        }
        unnamed.MixerBoxApi.getIgnoringResult(unnamed.MixerBoxApi.buildUrl("myPage", null), new unnamed.RequestCallbackBase(this) {
            @Override
            public void success(String body, okhttp3.Response response, okhttp3.Request request) {
                super.success(body, response, request);
                runOnUiThread(() -> {
                    JSONObject myPage = new JSONObject();
                    try {
                        myPage = new JSONObject(body).getJSONObject("myPage");
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    playlists.clear(); // in place: the playlist manager holds the list
                    playlists.addAll(lanmevia.mb32.utils.MixerBoxUtils.parsePlaylistItems(myPage.optJSONArray("playlist")));
                    subscribedPlaylists.clear();
                    subscribedPlaylists.addAll(lanmevia.mb32.utils.MixerBoxUtils.parsePlaylistItems(myPage.optJSONArray("subs_playlist")));
                    likedSongs.clear(); // and the liked songs, as loadMyPage reads them
                    JSONArray liked = myPage.optJSONArray("likedMusic");
                    for (int i = 0; liked != null && i < liked.length(); i++) likedSongs.add(new lanmevia.mb32.classes.SongItem(liked.optJSONObject(i)));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.BusEvent(15));
                });
            }
        });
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
    /** The tab index of the sponsor page: the sponsor tab. */
    public int sponsorTabIndex = AppUtils.TabType.TAB_SPONSOR.ordinal();
    /** What the dialogs read of the user's session: login, high-CPM ad group, current tab. */
    public final Session session = new Session();

    public static final class Session {
        public boolean isLoggedIn = false;
        public boolean isHighCpmUser = false;

        public int getCurrentTab() {
            return currentTab;
        }
    }

    /** Ad-free users see no ads: a bought banner removal or a referral's ad-free time (NetworkUtils). */
    public boolean isAdFree() {
        return unnamed.NetworkUtils.isAdFree(this);
    }

    /**
     * Opens the sponsor tab (its page is the web tab's). fromPrompt tells whether the user came from the sponsor
     * prompt (true) or from the page itself (false); both open the same tab.
     */
    public void showSponsorTab(boolean fromPrompt) {
        switchTab("sponsor", AppUtils.TabType.TAB_SPONSOR);
    }

    /** A playlist was renamed: the opened playlist's title follows when it is that playlist. */
    public void onPlaylistRenamed(String newName) {
        PreferenceCache.putString(this, "lastrenamedplaylist", newName);
    }

    /**
     * The page's main-thread messages. 2: the theme prompt's yes once the permission is given (its theme's
     * name): the bought themes download, as ThemeManager.applyTheme does when the permission is held.
     * 3: a theme was applied (ThemeManager), the pages and the tab bar take it (MainPageTask4 4).
     */
    public final android.os.Handler uiHandler = new android.os.Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 2) unnamed.ThemeManager.downloadAllThemes(MainPage.this, (String) msg.obj);
            if (msg.what == 3 && tabBar != null) {
                new unnamed.MainPageTask4(4, MainPage.this).run();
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

    /** The social feed tab (mbappaction tab "socialfeed"): the feed pager (FeedTabFragment). */
    public void switchToSocialFeedTab() {
        switchTab("socialfeed", AppUtils.TabType.TAB_SOCIAL_FEED);
    }

    // The ad area of the page (InterstitialAdManager): its views are set from the page's layout in onCreate; null views are skipped.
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
            // the loaded banner's own view goes into its container (out of an earlier page's, when this page was made again)
            unnamed.BannerAdHolder banner = unnamed.InterstitialAdManager.getInstance(this).bannerAd;
            if (banner != null && banner.adView != null && banner.adView.getParent() != bannerAdContainer) {
                if (banner.adView.getParent() != null) ((android.view.ViewGroup) banner.adView.getParent()).removeView(banner.adView);
                ((android.view.ViewGroup) bannerAdContainer).addView(banner.adView);
            }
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

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mainpage, menu);
        optionsMenu = menu;
        // The search item's box, inflated on the page (SearchEditText tells the page's searches by its context).
        View searchBox = getLayoutInflater().inflate(R.layout.actionbar_search, null);
        menu.findItem(R.id.menu_search).setActionView(searchBox);
        lanmevia.mb32.search.SearchEditText searchText = searchBox.findViewById(R.id.search_edittext);
        searchText.setClearTextButtonView(searchBox.findViewById(R.id.iv_clear));
        searchText.setFocusListener();
        if (searchAsked) searchText.requestFocus();
        searchAsked = false;
        return true;
    }

    /** The items follow the page shown (MenuHelper: search, or done on a reorder page); car mode's item stays out of car mode only. */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        lanmevia.mb32.utils.MenuHelper.updateMenuItems(this, menu, currentFragmentType);
        menu.findItem(R.id.menu_car_mode).setVisible(!isCarMode);
        return super.onPrepareOptionsMenu(menu);
    }

    /** The action bar's car mode button opens the car mode menu (ClickDispatcher4 kind 4); its mailbox button the mailbox (MainPageClickListener2). */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.menu_car_mode) {
            new unnamed.ClickDispatcher4(this, 4).onClick(null);
            return true;
        } else if (item.getItemId() == R.id.menu_mailbox) {
            new unnamed.MainPageClickListener2(1, this).onClick(null);
            return true;
        } else if (item.getItemId() == R.id.menu_done_reorder && pageNavigator.getCurrentFragment() instanceof unnamed.PlaylistSortFragment) {
            saveSongOrder((unnamed.PlaylistSortFragment) pageNavigator.getCurrentFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A playlist's songs to reorder (SongFragment.reorderSongs): the sort page opens on them; the toolbar's done keeps the order. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(unnamed.ReorderEvent event) {
        unnamed.PlaylistSortFragment sort = new unnamed.PlaylistSortFragment();
        sort.mainPage = this;
        sort.sourceName = event.playlist.id;
        sort.songs = new ArrayList<>(event.songs);
        sort.songAdapter = new unnamed.SongSortAdapter(this, sort.songs);
        sort.setListAdapter(sort.songAdapter);
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_REORDER;
        pushFragment(sort);
        invalidateOptionsMenu();
    }

    /** The sort page's order is kept (on the device, and on the server when signed in, oldest first as songs are added); the playlist's page below shows it again. */
    public void saveSongOrder(unnamed.PlaylistSortFragment sort) {
        getMessageStore().reorderSongs(sort.sourceName, sort.songs);
        if (session.isLoggedIn) {
            StringBuilder order = new StringBuilder();
            for (int i = sort.songs.size() - 1; i >= 0; i--) order.append(order.length() > 0 ? "," : "").append(sort.songs.get(i).youtubeId);
            unnamed.MixerBoxApi.getIgnoringResult(unnamed.MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=reorder&id="
                    + android.net.Uri.encode(sort.sourceName) + "&order=" + android.net.Uri.encode(order.toString()), new unnamed.RequestCallbackBase(this));
        }
        getSupportFragmentManager().popBackStackImmediate(); // the page under's kind comes back (onPagesChanged)
        invalidateOptionsMenu();
        ((lanmevia.mb32.fragments.SongFragment) pageNavigator.getCurrentFragment()).fetchPlaylistDetails();
    }

    /** Shows a page above the one shown now (a show page opened from a prompt, say); back returns. */
    public void pushFragment(Fragment page) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, page).addToBackStack(null).commitAllowingStateLoss();
    }

    /** The ids of the podcast channels the user pinned (a show page marks itself pinned when its channel is here). */
    public ArrayList<String> pinnedChannelIds = new ArrayList<>();

    // end: social

    // members: from accountsdk.java.part
    // members: accountsdk (typed with parked classes)
    /** Keeps the user's uuid in a store the system backs up (SdkInitCallback 11 saves it there on a fresh install). */
    public final lanmevia.mb32.utils.SessionManager sessionManager = new lanmevia.mb32.utils.SessionManager(this);

    /** The hint bubble over the podcast tab once built (MainPageTask5 1 shows it); null before. */
    public unnamed.AnchoredPopupWindow hintPopup = null;

    /** Builds the podcast tab's hint bubble once the tab bar is laid out, marks the hint as seen and shows it. */
    public static final class PodcastTabHintTask implements Runnable {
        public final MainPage page;

        public PodcastTabHintTask(MainPage page) {
            this.page = page;
        }

        @Override
        public void run() {
            if (page.isFinishing()) {
                return;
            }
            android.widget.TextView hint = new android.widget.TextView(page);
            hint.setText(R.string.podcast_tab_hint);
            hint.setTextColor(android.graphics.Color.WHITE);
            hint.setBackgroundColor(unnamed.ThemeManager.getActionBarColor(page));
            int padding = (int) (8 * page.getResources().getDisplayMetrics().density);
            hint.setPadding(padding, padding, padding, padding);
            page.hintPopup = new unnamed.AnchoredPopupWindow(hint, page.tabBar.btnMusicAndShow);
            hint.setOnClickListener(v -> page.hintPopup.dismiss());
            PreferenceCache.putBoolean(page, "showpodcasttabhint", true);
            new unnamed.MainPageTask5(1, page).run();
        }
    }

    /** The library's playlist rows are bound again, in the colours of the theme now in force. */
    public void updatePlaylistTheme() {
        if (playlistFragment.listView == null) {
            return;
        }
        android.widget.ListAdapter adapter = playlistFragment.listView.getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    /** The page's own views (window background, status bar, tab bar) take the theme now in force. */
    public void updateMainTheme() {
        int background = unnamed.ThemeManager.getBackgroundColor(this);
        getWindow().getDecorView().setBackgroundColor(background);
        if (unnamed.ThemeManager.statusBarColor != 0) {
            getWindow().setStatusBarColor(unnamed.ThemeManager.statusBarColor);
        }
        if (tabBar != null) {
            tabBar.getRoot().setBackgroundColor(background);
        }
    }

    /**
     * A tap on a login banner: the cross-app one opens the MB ID account picker with the account
     * found on the device, the plain one the onboarding login. The banner is hidden once tapped.
     */
    public void bindLoginBanner(View banner, boolean crossApp) {
        banner.setOnClickListener(v -> {
            JSONObject params = new JSONObject();
            try {
                params.put("action", "Click");
            } catch (org.json.JSONException ignored) {
            }
            lanmevia.mb32.utils.MixerBoxUtils.trackEvent(this, crossApp ? "CrossAppLoginBanner" : "LoginBannerClick", params);
            v.setVisibility(View.GONE);
            android.content.Intent intent = new android.content.Intent();
            if (crossApp && mbIdUserData != null) {
                intent.setClass(this, lanmevia.mb32.onboarding.MbIdAccountPickerActivity.class);
                intent.putExtra("account", mbIdUserData);
            } else {
                intent.setClass(this, lanmevia.mb32.onboarding.OnBoardingActivity.class);
                intent.putExtra("source", unnamed.SourceType.NOT_LOGIN.ordinal());
            }
            startActivity(intent);
        });
    }
    /** The music tab's page (createTabFragment("home")): for you, discover, genre and radio under one tab strip. */
    public final unnamed.MusicTabFragment musicTabsFragment = new unnamed.MusicTabFragment();

    /**
     * The music tab's page as createTabFragment("home") returns it: when the page is up already, a
     * section asked for meanwhile (openForYou / openDiscover / openGenre) is shown at once.
     */
    public unnamed.MusicTabFragment musicTabPage() {
        musicTabsFragment.showAskedSection();
        return musicTabsFragment;
    }

    /** The music tab's genre page (server page "Genres"). */
    public final unnamed.PageFragment genresFragment = unnamed.MusicTabFragment.newPage("Genres");

    /** The video page (server page "VideoContent"). */
    public final unnamed.PageFragment videoContentFragment = unnamed.MusicTabFragment.newPage("VideoContent");

    /** The artists list page (ArtistsListFragment; its API is set where the page is first shown). */
    public final unnamed.ArtistsListFragment artistsListFragment = new unnamed.ArtistsListFragment();

    /** The feed tab's page once built (switchToSocialFeedTab); null before. */
    public unnamed.FeedTabFragment feedTabFragment = null;

    /** The popular podcast search terms (PodcastTermsCallback), offered under the search field when podcasts are searched. */
    public java.util.ArrayList<unnamed.ListItem2> popularPodcastTerms = new java.util.ArrayList<>();

    /** Selects the more (web) tab, asked by MainPageTask4 when the page under the tabs is the web tab's page. */
    public void selectMoreTab(boolean byApp) {
        switchToMoreTab();
    }
    /** Pages that take the theme when it changes (MainPageTask4 4); their own content is not in the first commit. */
    public final unnamed.ThemedPageFragment themedListFragment = new unnamed.ThemedPageFragment();
    public final unnamed.ThemedPageFragment themedHeaderFragment = new unnamed.ThemedPageFragment();
    public final unnamed.ThemedPageFragment themedDetailFragment = new unnamed.ThemedPageFragment();
    /** The genre trending tab and the full-screen artist page while they are open; null otherwise. */
    public unnamed.ThemedPageFragment genreTrendingTabFragment = null;
    public unnamed.ThemedPageFragment artistViewFullScreenFragment = null;

    // end: accountsdk

    // members: from coreunnamed.java.part
    // members: coreunnamed (typed with parked classes; spliced into MainPage by check2.sh until the block moves in)

    /** The page's shared view model (the one its fragments get from ViewModelProvider); set once the page has a context. */
    public unnamed.MyPageViewModel viewModel;

    {
        addOnContextAvailableListener(context -> fragmentNavigator = viewModel = new androidx.lifecycle.ViewModelProvider(this).get(unnamed.MyPageViewModel.class));
    }

    /** The rows of the library tab's my page, as the my-page record lists them (MixerBoxUtils fills them). */
    public java.util.ArrayList<unnamed.ListItem> mainPageItems = new java.util.ArrayList<>();
    /** The playlists the user subscribes to (my-page record "subs_playlist"). */
    public java.util.ArrayList<lanmevia.mb32.classes.PlaylistItem> subscribedPlaylists = new java.util.ArrayList<>();

    /** The signed-in user's account details as the my-page record gives them. */
    public final UserProfile userProfile = new UserProfile();

    /** The user's account details (the e-mail of the Facebook or e-mail login). */
    public static final class UserProfile {
        public String email = "";
    }

    /** The list of the my page: refresh() shows mainPageItems in its adapter (on the main thread). */
    public final PageListAdapter listAdapter = new PageListAdapter();

    /** Holds the my page's list adapter (set by the page that lays the list out) and shows mainPageItems in it. */
    public final class PageListAdapter {
        public unnamed.ItemAdapter adapter;

        /** Puts the current mainPageItems into the adapter, on the main thread; nothing while no list is laid out. */
        public void refresh() {
            final java.util.ArrayList<unnamed.ListItem> items = new java.util.ArrayList<>(mainPageItems);
            runOnUiThread(() -> {
                if (adapter != null) adapter.setItems(items);
            });
        }
    }

    /** The browsing page of the page shown last by showFragment (where a play started from). */
    public unnamed.ListeningSource.BrowsingPage currentBrowsingPage = unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS;

    /** Shows a page in the page container, above the page shown now (addToBackStack: back returns to it). */
    public void showFragment(Fragment fragment, boolean addToBackStack, unnamed.ListeningSource.BrowsingPage browsingPage) {
        currentBrowsingPage = browsingPage;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /** Opens the local music (mp3) page on the given tab. */
    public void openMp3Page(lanmevia.mb32.fragments.MP3Fragment.Mp3Pages tab) {
        lanmevia.mb32.fragments.MP3Fragment page = new lanmevia.mb32.fragments.MP3Fragment();
        page.currentPage = tab;
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_MP3;
        showFragment(page, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
    }

    /** Opens the page where the user edits their name, e-mail and picture. */
    public void openInfoPage() {
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_EDITINFO;
        showFragment(new unnamed.EditInfoFragment(), true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
    }

    /** The coin balance views of the more tab and of the toolbar (set by whoever lays them out; null while none). */
    public View moreTabCoinView;
    public View toolbarCoinView;

    /** The view that shows the coin balance: the more tab's (inMoreTab) or the toolbar's. */
    public View findCoinView(boolean inMoreTab) {
        return inMoreTab ? moreTabCoinView : toolbarCoinView;
    }

    /** Starts the Facebook login (public profile and e-mail); its result comes back through callbackManager. */
    public void startFacebookLogin() {
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, java.util.Arrays.asList("public_profile", "email"));
    }

    /** A new podcast show page (the tabbed one); DeepLinkHandler fills it in and shows it with showPodcastFragment. */
    public Fragment getPodcastFragment() {
        return new unnamed.PodcastShowFragment2();
    }

    /** Shows a podcast show page above the page shown now. */
    public void showPodcastFragment(Fragment page) {
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_PODCAST_INFO;
        showFragment(page, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
    }

    /**
     * Opens a podcast's show page with its membership (sponsor) page: the page opens the membership
     * address, with the link's parameters (params) as its query, once it is shown.
     */
    public void openPodcastMembership(String podcastId, String from, JSONObject params) {
        unnamed.PodcastShowFragment page = openPodcastShow(podcastId, unnamed.PodcastShowFragment.PodcastSourceType.MB_ID, from == null ? "" : from, false, -1);
        android.net.Uri.Builder url = android.net.Uri.parse("https://prod.demotunes.example/podcast/" + android.net.Uri.encode(podcastId) + "/membership").buildUpon();
        if (params != null) {
            java.util.Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                url.appendQueryParameter(key, params.optString(key));
            }
        }
        page.membershipUrl = url.build().toString();
    }

    /** Opens the posts page of a show's channel (channelId), starting from the show podcastId. */
    public void openChannel(String podcastId, String channelId, boolean showFooter) {
        unnamed.InfoFragment page = new unnamed.InfoFragment();
        page.mbId = podcastId == null ? "" : podcastId;
        page.channelId = channelId == null ? "" : channelId;
        page.showFooter = showFooter;
        showFragment(page, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
    }

    /** Opens the podcasts of a category (its slug) as a vector page; isRecommend: the category came from a recommendation. */
    public void openPodcastCategory(String categorySlug, boolean isRecommend) {
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_PODCAST_GENRE;
        openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), categorySlug, isRecommend ? "podcastRecommendCategory" : "podcastCategory", categorySlug).show();
    }

    /** The app was opened by an "open-app" link: the launch is logged (the page shows its current tab). */
    public void onOpenAppLink() {
        Bundle b = new Bundle();
        b.putString("tab", currentTabName);
        if (eventLogger != null) eventLogger.logEvent("OpenAppLink", b);
    }

    /** A search of the search page: search(query, filter) shows its results (filter e.g. "Music", null for all). */
    public final class SearchRequest {
        public final int vectorMode;
        public final String vectorType;

        SearchRequest(int vectorMode, String vectorType) {
            this.vectorMode = vectorMode;
            this.vectorType = vectorType;
        }

        public unnamed.SearchResultsFragment search(String query, String filter) {
            unnamed.SearchResultsFragment page = new unnamed.SearchResultsFragment();
            page.setVectorParams(vectorMode, "", vectorType, "");
            page.searchQuery = query;
            page.searchFilter = filter;
            currentFragmentType = AppUtils.FragmentType.FRAGMENT_SEARCH_RESULT;
            showFragment(page, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_SEARCH);
            return page;
        }
    }

    /** The search page of the given vector mode and type; its search(query, filter) opens the results. */
    public SearchRequest openSearchPage(int vectorMode, String vectorType) {
        return new SearchRequest(vectorMode, vectorType);
    }

    /** Set while the search box is open on the page. */
    public boolean searchOpen = false;

    /** Back in the search box: the search closes, the keyboard hides. */
    public void closeSearch() {
        searchOpen = false;
        hideKeyboard();
    }

    /** A search was sent from the search box: the box stays, the keyboard hides. */
    public void onSearchPerformed() {
        searchOpen = false;
        hideKeyboard();
    }

    /** The user's past searches (table tableSearchHistory of the app's store). */
    public final class SearchHistory {
        /** Stores a search (the artist, when the search came from an artist suggestion, is not kept). */
        public void add(String query, String subtitle, String artistId) {
            if (query == null || query.isEmpty()) return;
            android.database.sqlite.SQLiteDatabase db = lanmevia.mb32.utils.MessageStore.getInstance(MainPage.this).getWritableDatabase();
            db.delete("tableSearchHistory", "NAME=?", new String[]{query});
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("NAME", query);
            values.put("TIME", System.currentTimeMillis());
            db.insert("tableSearchHistory", null, values);
        }
    }

    public SearchHistory getSearchHistory() {
        return new SearchHistory();
    }

    /** Songs of a search held back while an interstitial shows; played (with their playlist) when it closes. */
    public java.util.ArrayList<lanmevia.mb32.classes.SongItem> pendingSearchSongs = null;
    public lanmevia.mb32.classes.PlaylistItem pendingSearchContext = null;

    /** Where the play started last (the window play type or the entry the listening log records). */
    public unnamed.ListeningSource.WindowPlayType lastWindowPlayType = unnamed.ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC;
    public unnamed.ListeningSource.EntrySource lastEntrySource = unnamed.ListeningSource.EntrySource.LISTENING_ENTRY_UNDEFINED;

    /** Plays songs from index on (of playlist, null for loose songs) as a play of the given window play type. */
    public void playSongs(lanmevia.mb32.classes.PlaylistItem playlist, int index, java.util.ArrayList<lanmevia.mb32.classes.SongItem> songs,
                          boolean showWindow, unnamed.ListeningSource.WindowPlayType playType, boolean shouldArrange) {
        lastWindowPlayType = playType;
        startPlayback(playlist, index, songs, shouldArrange);
    }

    /** Plays songs from index on (of playlist, null for loose songs) as a play from the given entry. */
    public void playSongs(lanmevia.mb32.classes.PlaylistItem playlist, int index, java.util.ArrayList<lanmevia.mb32.classes.SongItem> songs,
                          boolean showWindow, unnamed.ListeningSource.EntrySource entrySource, boolean shouldArrange) {
        lastEntrySource = entrySource;
        startPlayback(playlist, index, songs, shouldArrange);
    }

    /** Hands the queue to the bound player service and plays the song at index (nothing while the service is not bound). */
    private void startPlayback(lanmevia.mb32.classes.PlaylistItem playlist, int index, java.util.ArrayList<lanmevia.mb32.classes.SongItem> songs, boolean shouldArrange) {
        if (playerBinder == null || songs == null || songs.isEmpty()) return;
        lanmevia.mb32.player.MixerBoxMusicPlayerService service = playerBinder.getService();
        if (service == null) return;
        int start = Math.max(0, Math.min(index, songs.size() - 1));
        // Podcast episodes play in the local player, as MP3s do (the service knows no podcast source).
        int source = songs.get(start).source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal() ? AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal() : songs.get(start).source;
        service.setPlaylist(songs, playlist, start, source, playlist != null, shouldArrange);
        // The song is cued first: the service keeps it in the play history (the resume-play widget shows it); then it plays.
        service.messageHandler.dispatchMessage(android.os.Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_CUE.ordinal()));
        service.playTrack(0, lanmevia.mb32.player.MixerBoxMusicPlayerService.PlayTrigger.USER_TRIGGER_PLAY_SPEC);
    }

    /** The player's queue list shows the queue again (after songs were added to it). */
    public void refreshQueue() {
        if (playerBinder == null) return;
        lanmevia.mb32.player.MixerBoxMusicPlayerService service = playerBinder.getService();
        if (service != null && service.windowConnectionState != null
                && service.windowConnectionState.windowService.songListAdapter != null) {
            service.windowConnectionState.windowService.songListAdapter.notifyDataSetChanged();
        }
    }

    /** A playlist was created on the server: it becomes the default playlist songs are added to, and playlist views reload. */
    public void onPlaylistCreated(String playlistId, String playlistName) {
        PreferenceCache.putString(this, "defaultaddedplaylistid", playlistId);
        refreshPlaylists();
    }

    /** A song (its YouTube id) was added to a playlist: logged as the song's "addMusic" action. */
    public void onSongAdded(String playlistId, String youtubeId) {
        trackSongAction(youtubeId, "addMusic");
    }

    /** The tab the YouTube import returns to when it ends without playlists (the library tab, where it starts). */
    public String targetPage = "playlists";

    /**
     * Opens the answer to a help question: args "index" (the question), "isTopQuestion" (one of the
     * top questions) or "category" (its category); the answer's HTML shows in a dialog.
     */
    public void openFaqAnswer(Bundle args) {
        int index = args.getInt("index", 0);
        unnamed.FaqFragment.FaqEntry[] entries = args.getBoolean("isTopQuestion", false) ? topQuestions
                : (args.getInt("category", 0) < categoryQuestions.length ? categoryQuestions[args.getInt("category", 0)] : null);
        if (entries == null || index < 0 || index >= entries.length || entries[index] == null) return;
        com.google.gson.JsonObject entry = new com.google.gson.Gson().toJsonTree(entries[index]).getAsJsonObject();
        android.webkit.WebView answer = new android.webkit.WebView(this);
        answer.loadDataWithBaseURL(null, entry.has("html") ? entry.get("html").getAsString() : "", "text/html", "utf-8", null);
        new android.app.AlertDialog.Builder(this)
                .setTitle(entry.has("name") ? entry.get("name").getAsString() : "")
                .setView(answer)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Plays the song with this id (a link's music id) alone, from startSecond on, as a play from the given entry. */
    public void playMusic(String musicId, int startSecond, unnamed.ListeningSource.EntrySource entrySource, boolean displayInfo) {
        lastEntrySource = entrySource;
        if (playerBinder == null || musicId == null || musicId.isEmpty()) return;
        lanmevia.mb32.player.MixerBoxMusicPlayerService service = playerBinder.getService();
        if (service == null) return;
        JSONObject json = new JSONObject();
        try {
            json.put("f", musicId);
        } catch (org.json.JSONException e) {
            return;
        }
        java.util.ArrayList<lanmevia.mb32.classes.SongItem> songs = new java.util.ArrayList<>();
        songs.add(new lanmevia.mb32.classes.SongItem(json));
        service.setPlaylist(songs, null, 0, AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), false, true);
        service.playTrack(Math.max(0, startSecond) * 1000, lanmevia.mb32.player.MixerBoxMusicPlayerService.PlayTrigger.USER_TRIGGER_PLAY_SPEC);
    }

    /** Plays a list from a link (listType: the link's list kind, listId its id): its songs page opens and plays. */
    public void playFromList(String listType, String listId, int startIndex, boolean shuffle,
                             unnamed.ListeningSource.BrowsingPage browsingPage, boolean displayInfo) {
        openBrowsingPage(listId, true, null, browsingPage);
    }

    /** Opens the page of a radio station (its id); autoPlay: the station plays once the page has it. */
    public void playRadio(String radioId, boolean autoPlay) {
        unnamed.RadioStationFragment page = new unnamed.RadioStationFragment();
        page.radioId = radioId == null ? "" : radioId;
        page.autoPlay = autoPlay;
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_RADIO_STATION;
        showFragment(page, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
    }

    /** The podcasts the user follows, kept in the app's store (table tableSavedPODCAST). */
    public PodcastStore getPodcastStore() {
        return new PodcastStore();
    }

    /** Adds and removes followed podcasts in the app's store; the changes run in the background. */
    public final class PodcastStore {
        /** Follows a podcast (its id, title, cover, whether it is a MixerBox show, publisher, MB id); run by the returned task. */
        public StoreTask addPodcast(final String podcastId, final String title, final String cover, final boolean isFromMb,
                                    final String publisher, final String mbId) {
            return new StoreTask(() -> {
                android.database.sqlite.SQLiteDatabase db = lanmevia.mb32.utils.MessageStore.getInstance(MainPage.this).getWritableDatabase();
                db.delete("tableSavedPODCAST", "PODCAST_ID=?", new String[]{podcastId});
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("PODCAST_ID", podcastId);
                values.put("PODCAST_TITLE", title);
                values.put("PODCAST_COVER", cover);
                values.put("PUBLISHER", publisher);
                values.put("IS_FROM_MB", isFromMb ? 1 : 0);
                values.put("MB_ID", mbId);
                db.insert("tableSavedPODCAST", null, values);
            });
        }

        /** Unfollows the podcast with this id. */
        public void removeByPodcastId(final String podcastId) {
            new StoreTask(() -> lanmevia.mb32.utils.MessageStore.getInstance(MainPage.this).getWritableDatabase()
                    .delete("tableSavedPODCAST", "PODCAST_ID=?", new String[]{podcastId})).start();
        }

        /** Unfollows the podcast with this MB id. */
        public void removeByMbId(final String mbId) {
            new StoreTask(() -> lanmevia.mb32.utils.MessageStore.getInstance(MainPage.this).getWritableDatabase()
                    .delete("tableSavedPODCAST", "MB_ID=?", new String[]{mbId})).start();
        }
    }

    /** A change of the podcast store: runOn(executor).start() runs it there (the background by default). */
    public static final class StoreTask {
        final Runnable work;
        java.util.concurrent.Executor executor = unnamed.EventActions.backgroundScheduler;

        StoreTask(Runnable work) {
            this.work = work;
        }

        public StoreTask runOn(java.util.concurrent.Executor executor) {
            if (executor != null) this.executor = executor;
            return this;
        }

        public void start() {
            executor.execute(work);
        }
    }

    /** Opens the comments page of the playlist with this id (a link to a playlist's comments). */
    public void openPlaylistComments(String playlistId) {
        JSONObject playlist = new JSONObject();
        try {
            playlist.put("id", playlistId);
        } catch (org.json.JSONException e) {
            return;
        }
        unnamed.CommentsFragment2 page = new unnamed.CommentsFragment2();
        Bundle args = new Bundle();
        args.putString("playlistItemJson", playlist.toString());
        page.setArguments(args);
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_COMMENTS;
        showFragment(page, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_URL);
    }
    // end: coreunnamed

    // members: from libmixed.java.part
    // members: libmixed (typed with parked classes; spliced into MainPage by check2.sh until the block moves in)

    /** Whether the page is in the foreground (started and not stopped): the live room shows its page only then. */
    public boolean isForeground() {
        return getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /** Where the image picked for a new post goes (the post's pending image); stored before the picker or the permission request opens, read when the result comes back. */
    public String pendingImageSource = "";

    /** The "my page" fragment once it was built (null before). */
    public unnamed.MyPageFragment myPageFragment = null;

    /** Whether the rate-the-app row may show (a rating or a store visit hides it). */
    public boolean reviewItemVisible = true;

    /** Shows or hides the rate-the-app row. */
    public void setReviewItemVisible(boolean visible) {
        reviewItemVisible = visible;
    }

    /** A callback of the page that reaches the page's fragments (the "my page" one). */
    public final class PageCallback {
        /** The page this callback belongs to. */
        public final MainPage owner = MainPage.this;
    }

    /** A request retry of the page: a failed try tells the user to try again. */
    public final class RetryCallback {
        /** The page whose request is retried. */
        public final androidx.appcompat.app.AppCompatActivity outer = MainPage.this;
    }

    /** The page's receiver of the login data sync (it starts the sync that has not run yet, and takes DataSyncJobService's "syncDone"). */
    public final class Receiver extends android.content.BroadcastReceiver {
        /** The page that receives. */
        public final MainPage page = MainPage.this;

        @Override
        @SuppressWarnings("unchecked")
        public void onReceive(android.content.Context context, Intent intent) {
            if (intent.getBooleanExtra("success", false)) showSyncResult((java.util.HashMap<String, String>) intent.getSerializableExtra("playlistMapping"));
            else showSyncFailed();
        }
    }

    /** The page's login data sync receiver, registered for "syncDone" while the page lives. */
    public final Receiver syncReceiver = new Receiver();


    /** A player task of the page (RefreshTask 20 plays the radio's songs through it). */
    public final class Player {
        /** The page that plays. */
        public final MainPage page = MainPage.this;
    }

    /** The radio station the page plays: its songs, played as a radio play (RefreshTask 20). */
    public final RadioState radioState = new RadioState();

    /** The songs of the radio station the page plays. */
    public static final class RadioState {
        /** The station's songs, in play order. */
        public final java.util.ArrayList<lanmevia.mb32.classes.SongItem> items = new java.util.ArrayList<>();
    }

    // end: libmixed

    // members: from mixb.java.part
    // members: mixb (typed with parked classes; spliced into MainPage by check2.sh until the block moves in)

    /** The app's database helper (the message, playlist and episode store of MessageStore). */
    public lanmevia.mb32.utils.MessageStore getDbHelper() {
        return lanmevia.mb32.utils.MessageStore.getInstance(this);
    }

    /**
     * An episode was saved to or removed from the favorites outside the favorites page: the rows and
     * pages that show it reload (event 9 with the episode's id and its new state).
     */
    public void onEpisodeFavoriteChanged(unnamed.PodcastEpisode episode, boolean favorited) {
        unnamed.BusEvent event = new unnamed.BusEvent(9);
        event.itemId = episode.episodeId;
        event.data = favorited;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /** Logs that the user picked a tab of the tab bar (its name). */
    public void trackTabSelected(String tab) {
        Bundle b = new Bundle();
        b.putString("tab", tab);
        if (eventLogger != null) eventLogger.logEvent("ClickTab", b);
    }

    /** True while the search box of the toolbar is open (setSearchMode). */
    public boolean searchMode = false;

    /** Opens or closes the search box of the toolbar; closing it hides the keyboard. */
    public void setSearchMode(boolean on) {
        searchMode = on;
        if (!on) hideKeyboard();
    }

    /** The tab bar shows the tab the page shows now as the selected one. */
    public void refreshTabViews() {
        if (tabBar != null) selectTab(currentTabName);
    }

    /** A new queue was handed to the player: its floating window shows again. */
    public void updatePlayerViews() {
        if (floatingView != null) floatingView.setVisibility(View.VISIBLE);
    }

    /** Closes the dialogs the page shows (the waiting dialog and the open bottom sheet). */
    public void dismissDialogs() {
        if (activeDialog != null && activeDialog.isShowing()) activeDialog.dismiss();
        activeDialog = null;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = activeBottomSheet == null ? null : activeBottomSheet.get();
        if (sheet != null && sheet.isShowing()) sheet.dismiss();
    }

    /** The rows loaded last for the page (handed over by SongSelectCallback as a Consumer). */
    @SuppressWarnings("rawtypes")
    public java.util.ArrayList loadedItems = new java.util.ArrayList();

    /** A result the page waits for, handed back on the UI thread (ActivityUiRunnable kind 16). */
    public static final class ResultCallback {
        public final MainPage page;

        public ResultCallback(MainPage page) {
            this.page = page;
        }
    }

    /** The awaited result arrived: the page shown now is built again with it. */
    public static void onResultCallback(MainPage page) {
        if (page == null || page.isFinishing()) return;
        page.refreshPage();
    }
    /** True when the song is among the user's liked songs (likedSongs, matched by song id). */
    public boolean isSongLiked(lanmevia.mb32.classes.SongItem song) {
        if (song == null || song.songId == null) return false;
        for (lanmevia.mb32.classes.SongItem liked : likedSongs) {
            if (liked != null && song.songId.equals(liked.songId)) return true;
        }
        return false;
    }
    /**
     * A load that a dispatcher starts for a link (DispatchRunnable7 kind 17): execute() opens what
     * the link names through the page's deep-link handling.
     */
    public final class LoadTask {
        public final MainPage page;
        public final String link;

        public LoadTask(MainPage page, String link) {
            this.page = page;
            this.link = link;
        }

        /** Opens the link (nothing when it is empty or the page is finishing). */
        public void execute() {
            if (link == null || link.isEmpty() || page.isFinishing()) return;
            new unnamed.DeepLinkHandler(page).handleDeepLink(link);
        }
    }
    /**
     * The interstitial the closing player may show for an item (DispatchRunnable10 kind 1): its
     * number (1 and up, counted in "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT") when one is ready for the
     * "closePlayer" placement, else 0 (the player then closes without one).
     */
    public int getCloseInterstitialId(String itemId, boolean isPodcast) {
        unnamed.InterstitialAdManager ads = unnamed.InterstitialAdManager.getInstance(this);
        if (itemId == null || !ads.canShowInterstitial("closePlayer") || !ads.isInterstitialReady()) return 0;
        return PreferenceCache.getInt(0, this, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT") + 1;
    }

    /**
     * The podcast player was closed and no interstitial came: when the episode was listened to
     * long enough (canShowCommentPrompt) the page asks for a comment on it.
     */
    public void onPodcastPlayerClosed(lanmevia.mb32.classes.SongItem item, boolean canShowCommentPrompt) {
        if (!canShowCommentPrompt || item == null || isFinishing()) return;
        JSONObject data = new JSONObject();
        try {
            data.put("name", item.name);
            data.put("podcastName", item.podcastName);
            data.put("guid", item.youtubeId);
            data.put("mbPodcastId", item.podcastId);
            data.put("episodeId", item.episodeId);
            data.put("isRedirectFrom", item.redirectFrom);
            data.put("promptTime", String.valueOf(System.currentTimeMillis()));
        } catch (org.json.JSONException e) {
            return;
        }
        runOnUiThread(new unnamed.DialogRunnable(this, data));
    }
    // end: mixb

    // members: from music.java.part
    // members: music (typed with parked classes; spliced into MainPage by check2.sh until the block moves in)
    /** The music recognition client and the page that shows its result. */
    public com.lorvovex.rec.sdk.LorvoVexClient acrClient = null;
    public unnamed.MusicRecognitionFragment musicRecognitionFragment = null;

    /** Sets the recognition client up once (its results come back to this page), then shows the recognition page. */
    public void openMusicRecognition() {
        if (acrClient == null) {
            acrClient = new com.lorvovex.rec.sdk.LorvoVexClient();
            acrClient.config = new com.lorvovex.rec.sdk.LorvoVexConfig(this, new unnamed.MainPageRef(this), "LORVOVEX_ACCESS_KEY");
            acrClient.callback = new com.lorvovex.rec.sdk.LorvoVexRecognizer();
            acrInitialized = true;
        }
        musicRecognitionFragment = new unnamed.MusicRecognitionFragment();
        showFragment(musicRecognitionFragment, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
    }
    /** The podcast tab's page, once built. */
    public unnamed.PodcastFragment podcastFragment = null;
    /** The user's playlists, liked songs and the songs of the lists shown now. */
    public java.util.ArrayList<lanmevia.mb32.classes.PlaylistItem> playlists = new java.util.ArrayList<>();
    public java.util.ArrayList<lanmevia.mb32.classes.SongItem> likedSongs = new java.util.ArrayList<>();
    public java.util.ArrayList<lanmevia.mb32.classes.SongItem> searchSongs = new java.util.ArrayList<>();
    public java.util.ArrayList<lanmevia.mb32.classes.SongItem> mp3Songs = new java.util.ArrayList<>();
    public java.util.ArrayList<lanmevia.mb32.classes.SongItem> playlistSongs = new java.util.ArrayList<>();
    /** The playlist whose songs playlistSongs holds. */
    public lanmevia.mb32.classes.PlaylistItem currentPlaylist = null;
    /** The podcast search results (MediaItem2 rows). */
    public java.util.ArrayList<unnamed.MediaItem2> mediaItems = null;
    /** The one bottom sheet kept open on the page (a newer one dismisses it). */
    public java.lang.ref.WeakReference<com.google.android.material.bottomsheet.BottomSheetDialog> activeBottomSheet = null;

    /** The app's message/playlist store for this page. */
    public lanmevia.mb32.utils.MessageStore getMessageStore() {
        return lanmevia.mb32.utils.MessageStore.getInstance(this);
    }

    /** The user's playlist with this id, or null when the user has none such. */
    public lanmevia.mb32.classes.PlaylistItem getPlaylist(String playlistId) {
        if (playlistId == null) return null;
        for (lanmevia.mb32.classes.PlaylistItem playlist : playlists) {
            if (playlistId.equals(playlist.id)) return playlist;
        }
        return null;
    }

    public boolean hasPlaylist(String playlistId) {
        return getPlaylist(playlistId) != null;
    }

    /** The name of the user's playlist with this id ("" when the user has none such). */
    public String getPlaylistTitle(String playlistId) {
        lanmevia.mb32.classes.PlaylistItem playlist = getPlaylist(playlistId);
        return playlist == null || playlist.name == null ? "" : playlist.name;
    }
    /** The user's playlists (the same list as playlists) and the writes of songs into the local ones. */
    public final unnamed.PlaylistManager playlistManager = new unnamed.PlaylistManager(this, playlists);

    /** The playlist helper (playlistManager). */
    public unnamed.PlaylistManager getPlaylistManager() {
        return playlistManager;
    }

    /** The user's podcasts (recently played episodes, followed shows) from the local database. */
    public unnamed.PodcastManager getPodcastManager() {
        return new unnamed.PodcastManager(this);
    }

    /** The rows of the library's playlist list (PlaylistFragment shows them). */
    public java.util.ArrayList<unnamed.ListItem> libraryItems = new java.util.ArrayList<>();

    /** The row of one of the user's playlists in the library lists; listener gets its "more" taps (none when null). */
    public unnamed.LibraryItem toLibraryItem(lanmevia.mb32.classes.PlaylistItem playlist, unnamed.MenuListener listener) {
        unnamed.LibraryItem item = playlist.toMediaItem(this, false);
        item.menuListener = listener;
        return item;
    }

    /** The sheet of the user's playlists once opened (car mode's playlist button); null before. */
    public unnamed.PlayerSheet playlistSheet = null;

    /** Opens the sheet of the user's playlists above the page (back closes it when addToBackStack) and returns it. */
    public unnamed.PlayerSheet openMyPlaylistSheet(boolean addToBackStack) {
        playlistSheet = new unnamed.PlayerSheet();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.fragment, playlistSheet);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return playlistSheet;
    }

    /** The sign-in the YouTube import uses: alternate when the user signed in with the second (linked) account. */
    public final LoginState loginState = new LoginState();

    public static final class LoginState {
        public boolean alternate = false;
    }

    /** The search screen's suggestion adapter while the search screen is shown; null otherwise. */
    public unnamed.SearchAdapter searchAdapter = null;
    /**
     * Opens a server page (PageFragment named pageName, e.g. "radio"; playlistId, when given, is the
     * playlist it belongs to) above the page shown now; the caller loads it with fetchPage.
     */
    public unnamed.PageFragment openPage(String playlistId, String pageName, boolean addToBackStack) {
        unnamed.PageFragment page = new unnamed.PageFragment();
        page.pageName = pageName;
        Bundle args = new Bundle();
        args.putString("playlistId", playlistId);
        args.putString("pageName", pageName);
        page.setArguments(args);
        page.setScrollListener(scrollHandler);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.fragment, page, pageName);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        return page;
    }

    /**
     * Opens the server playlist playlistId: its details are fetched, then its songs page opens as the
     * page from (autoPlay starts it); cover is the artwork shown when the answer has none.
     */
    public void openBrowsingPage(String playlistId, boolean autoPlay, String cover, unnamed.ListeningSource.BrowsingPage from) {
        unnamed.MixerBoxApi.getIgnoringResult(unnamed.MixerBoxApi.vectorPlaylistUrl(playlistId),
                new unnamed.PlaylistFetchCallback(this, this, cover, playlistId, from, autoPlay, 0, false, false));
    }
    /** Opens the songs page of the user's playlist playlistId (named name; isLocal: kept on the device) and loads its songs. */
    public lanmevia.mb32.fragments.SongFragment openPlaylist(String playlistId, String name, boolean isLocal) {
        lanmevia.mb32.fragments.SongFragment fragment = openPlaylistSongs(playlistId, isLocal,
                unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
        fragment.playlist = new lanmevia.mb32.classes.PlaylistItem(playlistId, name, "", "", "0", "0", "", false);
        viewModel.songs.clear();
        lanmevia.mb32.utils.MixerBoxUtils.loadPlaylistSongs(this, playlistId, false, fragment, 0);
        return fragment;
    }
    /** The opened playlist becomes the page's current one (the playlist whose songs playlistSongs holds). */
    public void revealPlaylist(lanmevia.mb32.classes.PlaylistItem playlist) {
        if (playlist == null) return;
        currentPlaylist = playlist;
        playlistSongs.clear();
    }
    /** A subscribed playlist was dropped on the server: it leaves the user's playlists and the local database; the playlist views reload. */
    public void onPlaylistDeleted(String playlistId) {
        if (playlistId == null) return;
        lanmevia.mb32.classes.PlaylistItem playlist = getPlaylist(playlistId);
        if (playlist != null) playlists.remove(playlist);
        getMessageStore().onPlaylistDeleted(playlistId, false);
        if (playlistId.equals(defaultAddedPlaylistId)) setDefaultAddedPlaylist("", "");
        refreshPlaylists();
    }
    /** Opens the offline music page (OfflineMusicFragment, the newer copy of MP3Fragment) on the given tab above the page; the page is returned (its search, searchQuery2, may be set before it shows). */
    public unnamed.OfflineMusicFragment openMp3Page(unnamed.OfflineMusicFragment.OfflinePage tab) {
        unnamed.OfflineMusicFragment page = new unnamed.OfflineMusicFragment();
        page.currentPage2 = tab;
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_MP3;
        showFragment(page, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
        return page;
    }
    // end: music

    // members: from onboarding.java.part
    // members: onboarding (typed with parked classes)
    /** The page stack of the tabs: the current page is its last element (the page's view model, viewModel). */
    public unnamed.MyPageViewModel fragmentNavigator;
    /** The music tab's discover page and the library's playlist page (created with the page). */
    public final unnamed.DiscoverFragment discoverFragment = new unnamed.DiscoverFragment();
    public final unnamed.PlaylistFragment playlistFragment = new unnamed.PlaylistFragment();
    /** The episode comments page, while one is open. */
    public unnamed.EpisodeCommentsFragment episodeCommentsFragment = null;
    // end: onboarding

    // members: from outer.java.part
    // members: outer (typed with parked classes; spliced into MainPage by check2.sh until the block moves in)
    /** The views of the page's layout that the page's tasks use (found once the page is created); see PageViews. */
    public final PageViews binding = new PageViews();

    {
        // Lifecycle's ON_CREATE comes after onCreate has set the page's layout.
        getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) binding.bind();
        });
    }

    /** Views of the page's layout (layout_mainpage): the customize banner card and its parts. */
    public final class PageViews {
        public View bannerCard;
        public ImageView bannerBackground;
        public TextView bannerTitle;
        public TextView bannerMessage;
        public TextView bannerContinueButton;
        public TextView bannerOtherButton;

        /** Finds the views in the page's layout. */
        void bind() {
            bannerCard = findViewById(R.id.customize_banner_card_view);
            bannerBackground = findViewById(R.id.customize_banner_bg);
            bannerTitle = findViewById(R.id.customize_banner_tv_title);
            bannerMessage = findViewById(R.id.customize_banner_message);
            bannerContinueButton = findViewById(R.id.customize_banner_continue_btn);
            bannerOtherButton = findViewById(R.id.customize_banner_other_btn);
        }
    }
    /** The customize banner's state: "" when no banner (none configured, or disabled, or closed). */
    public String customizeBannerState = "";

    /** Resumes playback in the bound player service (nothing while the service is not bound). */
    public void startPlayback() {
        if (playerBinder != null && playerBinder.getService() != null) {
            playerBinder.getService().resumePlayback();
        }
    }

    /** Seconds of an episode to be listened to before closing the podcast player may show an interstitial; -1 until read from the settings ("closepodcastiaathresholdsec"). */
    public int closePodcastIaaThresholdSec = -1;

    /**
     * Opens an episode's page (the episode with its comments) above the page shown now: autoPlay
     * plays it once the page is built, commentsFirst puts the comment field first, startTime is where
     * it plays from (milliseconds as text; "" or null: from where it was).
     */
    public unnamed.EpisodeCommentsFragment openEpisode(JSONObject episode, boolean autoPlay, boolean commentsFirst, String startTime) {
        unnamed.EpisodeCommentsFragment page = new unnamed.EpisodeCommentsFragment(this, episode);
        page.autoOpenFirst = autoPlay;
        page.commentsFirst = commentsFirst;
        page.startTime = startTime == null || startTime.isEmpty() ? null : startTime;
        episodeCommentsFragment = page;
        pushFragment(page);
        return page;
    }

    /** The local player's view while it is shown (it marks the sleep timer as set); null when none. */
    public unnamed.LocalPlayerView timerController = null;

    /** The settings page of the more tab while it is shown (its sleep-timer row shows a timer that was set); null when none. */
    public unnamed.SettingsFragment timerFragment = null;

    /** The extras of a push (from the notification or a push message of the mailbox) still to act on; null when none. */
    public Bundle pushExtras = null;

    /**
     * Acts on pushExtras as PushNotificationBuilder writes them: a link ("data") opens as a deep
     * link, else a playlist ("playlistId") opens its songs, else a song ("musicId") plays, else the push's tab is shown (2 news
     * feed, 3 search, 5 settings, 101 the gift/lottery module; 4 "dj" names no DJ, and opens the
     * search as the app's "opentab/dj" action does). consume: pushExtras is cleared.
     */
    public void handlePushExtras(boolean consume) {
        Bundle extras = pushExtras;
        if (extras == null) return;
        if (consume) pushExtras = null;
        String link = extras.getString("data", "");
        String playlistId = extras.getString("playlistId", "");
        String musicId = extras.getString("musicId", "");
        // the push's in-app ad campaign, which the gift module loads by this id on its next resume (MainPageV4Activity)
        String iaaId = extras.getString("iaaId", "");
        if (iaaId != null && !iaaId.isEmpty() && android.text.TextUtils.isDigitsOnly(iaaId)) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("iaaId", Integer.parseInt(iaaId)).apply();
        }
        if (link != null && !link.isEmpty()) {
            new unnamed.DeepLinkHandler(this).handleDeepLink(link);
        } else if (playlistId != null && !playlistId.isEmpty()) {
            openBrowsingPage(playlistId, false, null, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
        } else if (musicId != null && !musicId.isEmpty()) {
            pushMusicId = musicId;
            playPushSongIfAsked();
        } else {
            int tab = extras.getInt("tab", -1);
            if (tab == 2) {
                switchToSocialFeedTab();
            } else if (tab == 3 || tab == 4) {
                showSearchTab();
            } else if (tab == 5) {
                showSettingsTab();
            } else if (tab == TAB_LOTTERY) {
                startActivity(new Intent(this, MainPageV4Activity.class));
            }
        }
    }

    /** The song a push named, until the player service is connected to play it. */
    String pushMusicId;

    void playPushSongIfAsked() {
        if (pushMusicId == null || playerBinder == null) return;
        playMusic(pushMusicId, 0, unnamed.ListeningSource.EntrySource.LISTENING_ENTRY_PUSH, true);
        pushMusicId = null;
    }

    /** Opens the comments page of a playlist (its comment count shown) above the page shown now; back closes it. */
    public void openComments(lanmevia.mb32.classes.PlaylistItem playlist) {
        unnamed.CommentsFragment2 page = new unnamed.CommentsFragment2();
        Bundle args = new Bundle();
        args.putString("playlistItemJson", playlist.toJson().toString());
        args.putString("commentsCnt", playlist.commentCount == null ? "" : playlist.commentCount);
        page.setArguments(args);
        pushFragment(page);
    }

    // members: from player.java.part
    // members: player (typed with parked classes; spliced into MainPage by check2.sh)

    /** The binder of the bound music player service; null until the service is connected. */
    public lanmevia.mb32.player.MixerBoxMusicPlayerService.PlayerBinder playerBinder;
    /** Whether onCreate's bind of the music player service was accepted (undone in onDestroy). */
    public boolean playerBound = false;
    /**
     * The player service's messages to the page (its clientMessenger): a closed player is hidden, a
     * closed app finishes the page; the player's like and unlike of a song (obj) go to the page's
     * liked songs (signed in, the account's); a song to play while in a live room (obj, the play step) plays after the room is left;
     * the window player's full screen sets the page's orientation (obj), its lock screen the page's bars; with repeat playlists on, a played playlist's end plays the next playlist.
     */
    public final android.os.Messenger playerMessenger = new android.os.Messenger(new android.os.Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_ON_USER_CLOSE_PLAYER.ordinal()) {
                closePlayer();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CLOSE_APP.ordinal()) {
                finish();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CLOSE_LOCAL_PLAYER.ordinal()) {
                // The local player stopped at msg.obj seconds: the podcast close (its event, interstitial or comment prompt).
                new unnamed.DispatchRunnable10((Integer) msg.obj, 1, MainPage.this).run();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SONG.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SPECIFIC_SONG.ordinal()) {
                ArrayList<lanmevia.mb32.classes.SongItem> liked = new ArrayList<>(java.util.Collections.singletonList((lanmevia.mb32.classes.SongItem) msg.obj));
                // signed in the like goes to the account, as the add-to-playlist sheet's liked-music row sends it
                if (session.isLoggedIn) lanmevia.mb32.utils.MixerBoxUtils.addToCloudLikedMusic(MainPage.this, null, liked, true);
                else lanmevia.mb32.utils.MixerBoxUtils.likeSongList(MainPage.this, liked, true);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_UNLIKE_SONG.ordinal()) {
                lanmevia.mb32.utils.MixerBoxUtils.unlikeSong(MainPage.this, (lanmevia.mb32.classes.SongItem) msg.obj, true);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CR_INSIDE_ROOM.ordinal()) {
                unnamed.DraritraManager2.getInstance().leaveRoom2();
                ((Runnable) msg.obj).run();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_STATE_CHANGED.ordinal()) {
                // The window player became visible (true) or not: its window is the page's floating view.
                if ((Boolean) msg.obj) floatingView = playerBinder.getService().windowConnectionState.windowService.playerContainer;
                setPlayerBarVisible((Boolean) msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_CHANGE_ORIENTATION.ordinal()) {
                // The window player on the page turns it for its full screen (sensor landscape) and back (the user's).
                setRequestedOrientation((Integer) msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_BLACK_STATUS_BAR.ordinal()) {
                new unnamed.MainPageActionTask(5, MainPage.this).run(); // the window player's lock screen: black status bar, no navigation bar
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_RESTORE_STATUS_BAR.ordinal()) {
                new unnamed.MainPageTask5(9, MainPage.this).run(); // unlocked: the theme's status bar and the bars again
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT_PLAYLIST.ordinal()) {
                // repeat playlists: a playlist (obj) ended; the playlist its playing song names as next is fetched and plays
                lanmevia.mb32.classes.SongItem song = playerBinder.getService().currentSong();
                if (song != null && !song.recommendedNextPlaylist.isEmpty()) lanmevia.mb32.utils.MixerBoxUtils.playPlaylistFrom(MainPage.this, song.recommendedNextPlaylist, null, true, null);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_DJ.ordinal()) {
                onPlayerRequest(msg.what, msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_PLAYLIST.ordinal()) {
                onPlayerRequest(msg.what, new lanmevia.mb32.classes.PlaylistItem((JSONObject) msg.obj)); // the card's JSON, as playerAction 9 carries its PlaylistItem
            }
        }
    });
    /** Sets playerBinder while the music player service is connected and hands it the page's messenger. */
    public final android.content.ServiceConnection serviceConnection = new android.content.ServiceConnection() {
        @Override
        public void onServiceConnected(android.content.ComponentName name, android.os.IBinder binder) {
            if (binder instanceof lanmevia.mb32.player.MixerBoxMusicPlayerService.PlayerBinder) {
                playerBinder = (lanmevia.mb32.player.MixerBoxMusicPlayerService.PlayerBinder) binder;
                playerBinder.getService().clientMessenger = playerMessenger;
                if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) countAsActiveClient(true);
                playFromWidgetIfAsked();
                playPushSongIfAsked();
            }
        }

        @Override
        public void onServiceDisconnected(android.content.ComponentName name) {
            playerBinder = null;
            countedActive = false;
        }
    };

    /** Whether the player service is bound and its window (web) player is connected. */
    public boolean isWindowPlayerActive() {
        return playerBinder != null && playerBinder.getService().windowConnectionState != null;
    }

    /** The user's own thumbnail in a comments page's field (MainPageClickListener 3): opens the user's profile, as their own name in the feed does. */
    public void openComments() {
        openMyProfile();
    }

    /** Whether the playlist with this id is one of the user's own playlists (playlists). */
    public boolean isMyPlaylist(String playlistId) {
        return getPlaylist(playlistId) != null;
    }

    /** The playlist with this id among those the user subscribes to (subscribedPlaylists), or null. */
    public lanmevia.mb32.classes.PlaylistItem getSubscribedPlaylist(String playlistId) {
        if (playlistId == null || subscribedPlaylists == null) return null;
        for (lanmevia.mb32.classes.PlaylistItem playlist : subscribedPlaylists) {
            if (playlistId.equals(playlist.id)) return playlist;
        }
        return null;
    }

    /** Whether the user subscribes to the playlist with this id. */
    public boolean isSubscribed(String playlistId) {
        return getSubscribedPlaylist(playlistId) != null;
    }

    /** The subscription to this playlist was dropped: it leaves the subscribed playlists. */
    public void removeSubscription(String playlistId) {
        lanmevia.mb32.classes.PlaylistItem playlist = getSubscribedPlaylist(playlistId);
        if (playlist != null) {
            subscribedPlaylists.remove(playlist);
        }
    }

    /**
     * A playlist of the library by its id: one of the user's own, one they subscribe to, or the
     * history ("PLAYLISTHISTORYID", the user's, named History); null for any other id.
     */
    public lanmevia.mb32.classes.PlaylistItem findPlaylist(String playlistId) {
        lanmevia.mb32.classes.PlaylistItem playlist = getPlaylist(playlistId);
        if (playlist == null) playlist = getSubscribedPlaylist(playlistId);
        if (playlist == null && "PLAYLISTHISTORYID".equals(playlistId)) {
            playlist = new lanmevia.mb32.classes.PlaylistItem(playlistId, getString(R.string.history), userId, userName, "", "", "", false);
        }
        return playlist;
    }

    /** Tells the user that there is no network connection. */
    public void showNoNetworkMessage() {
        android.widget.Toast.makeText(this, getString(R.string.error_no_network), android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Opens the edit sheet of the user's playlists (own ones: reorder, delete, private; subscribed ones: unfavorite). */
    public void openReorderPage(boolean ownPlaylists) {
        unnamed.EditPlaylistsDialog editDialog = new unnamed.EditPlaylistsDialog(this, ownPlaylists);
        if (editDialog.dialog != null && !isFinishing()) {
            editDialog.dialog.show();
        }
    }

    /** The user's favourite artists as the my page record lists them (null until known). */
    public org.json.JSONArray favoriteArtists = null;

    /** The mailbox: the stored push messages, as rows of the mailbox page. */
    public final MailboxManager mailboxManager = new MailboxManager();

    /** The page's mailbox (getMessages reads the stored messages). */
    public MailboxManager getMailboxManager() {
        return mailboxManager;
    }

    /** Opens the mailbox page (its stored messages) above the page shown now. */
    public void openMailbox() {
        showFragment(new unnamed.MailboxFragment(), true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
    }

    /** Shows or hides the page's action bar (the sponsor tab hides it). */
    public void setActionBarVisible(boolean visible) {
        if (getSupportActionBar() == null) return;
        if (visible) getSupportActionBar().show(); else getSupportActionBar().hide();
    }

    /** Shows or hides the floating player window while it is shown (the sponsor tab hides it). */
    public void setPlayerBarVisible(boolean visible) {
        if (floatingView != null) floatingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Reads the mailbox messages that the push handler stored in the app's database (table tableMailbox). */
    public static final class MailboxManager {
        /** The messages that have not expired, newest first. */
        public java.util.ArrayList<unnamed.MessageItem> getMessages(android.content.Context context) {
            java.util.ArrayList<unnamed.MessageItem> messages = new java.util.ArrayList<>();
            lanmevia.mb32.utils.MessageStore store = lanmevia.mb32.utils.MessageStore.getInstance(context);
            if (!store.isOpen()) return messages;
            android.database.Cursor c = store.database.rawQuery("SELECT _ID, MSG_TYPE, MSG_TITLE, MSG_TEXT, MSG_URL, MSG_EXTRAS, RECEIVED_TIME"
                    + " FROM tableMailbox WHERE EXPIRED_TIME IS NULL OR EXPIRED_TIME=0 OR EXPIRED_TIME>? ORDER BY RECEIVED_TIME DESC",
                    new String[]{String.valueOf(System.currentTimeMillis())});
            try {
                while (c.moveToNext()) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("id", c.getInt(0));
                        json.put("msgType", c.isNull(1) ? 0 : Integer.parseInt(c.getString(1)));
                        json.put("title", c.isNull(2) ? "" : c.getString(2));
                        json.put("text", c.isNull(3) ? "" : c.getString(3));
                        json.put("url", c.isNull(4) ? "" : c.getString(4));
                        json.put("extras", c.isNull(5) ? "" : c.getString(5));
                        json.put("timestamp", c.getLong(6));
                    } catch (org.json.JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                    messages.add(new unnamed.MessageItem(json, context));
                }
            } finally {
                c.close();
            }
            return messages;
        }
    }

    /** The feed tab became visible: it is the page shown now. */
    public void onFeedTabShown() {
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_SOCIAL_FEED;
    }

    /** Whether the login data sync runs in this process (else a DataSyncJobService job runs it): it does while the process runs in the foreground. */
    public boolean shouldSyncInProcess() {
        return isActive();
    }

    /** The page's state is read again: the sign-in state (session.isLoggedIn) from the stored login. */
    public void refreshState() {
        boolean loggedIn = lanmevia.mb32.account.AccountHelper.isLoggedIn(this);
        // a login takes effect: the device's data go to the account (RefreshTask 19, until hassyncdatafromdb is set)
        if (loggedIn && !session.isLoggedIn) new unnamed.RefreshTask(syncReceiver, 19).run();
        session.isLoggedIn = loggedIn;
    }

    /** Opens the leaderboard page on the given tab above the page shown now. */
    public void openLeaderboard(unnamed.LeaderboardFragment.LeaderboardPage page) {
        unnamed.LeaderboardFragment fragment = new unnamed.LeaderboardFragment();
        fragment.currentPage = page;
        currentFragmentType = AppUtils.FragmentType.FRAGMENT_LEADERBOARD;
        pushFragment(fragment);
    }

    /** Whether the leaderboard was opened (from a prompt or a push) in this session. */
    public final LeaderboardState leaderboardState = new LeaderboardState();

    public static final class LeaderboardState {
        public boolean opened = false;
    }

    /**
     * What the app's parts ask of the page by ListItemOption: 1 the theme page and 2 the personal
     * settings (the settings tab's rows; the senders show that tab first), 10 the leaderboard on
     * the option's tab (its link and entry).
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(unnamed.ListItemOption option) {
        switch (option.type) {
            case 1: showFragment(new unnamed.RefreshHost(), true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS); break;
            case 2: showFragment(new unnamed.DailyPushFragment(), true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS); break;
            case 10: openLeaderboard(option.config); break;
        }
    }

    /** Shows a page that the page container holds but hides (the navigator's current page, say); nothing for null. */
    public void showHiddenFragment(androidx.fragment.app.Fragment page) {
        if (page != null && page.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(page).commitAllowingStateLoss();
        }
    }

    /** Runs what the page left pending while it was not shown: a sign-in refresh asked for (pendingLoginRefresh) reads the state and builds the page again. */
    public final class PendingTask implements Runnable {
        public final MainPage page;

        public PendingTask(MainPage page) {
            this.page = page;
        }

        @Override
        public void run() {
            if (page.pendingLoginRefresh) {
                page.pendingLoginRefresh = false;
                page.refreshState();
                page.refreshPage();
            }
        }
    }

    /** Shows a view of the page at full opacity (the page container once loading ended, say); nothing for null. */
    public void showView(View view) {
        if (view != null) {
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
        }
    }

    // end: player

    // members: from social.java.part
    // members: social (typed with parked classes; spliced into MainPage by check2.sh until the block moves in)
    // playerBinder: declared by the music and player parts (MixerBoxMusicPlayerService.PlayerBinder).

    /** A page built for the page container; show() puts it above the page shown now (back returns). */
    public final class PendingPage {
        public final androidx.fragment.app.Fragment fragment;

        PendingPage(androidx.fragment.app.Fragment fragment) {
            this.fragment = fragment;
        }

        public androidx.fragment.app.Fragment show() {
            pushFragment(fragment);
            // Callers load the page at once (reloadIfNeeded, setFollowerName, showLoading), which needs it attached.
            getSupportFragmentManager().executePendingTransactions();
            return fragment;
        }
    }

    /**
     * Opens a podcast show page: the show's id of the given kind (RSS link, iTunes id, MB id, MB GUID),
     * where the user came from, whether it was a recommendation, and the index of the episode to play
     * (-1: none).
     */
    public unnamed.PodcastShowFragment openPodcastShow(String podcastId, unnamed.PodcastShowFragment.PodcastSourceType sourceType,
                                                       String redirectFrom, boolean isRecommendation, int playEpisodeIdx) {
        unnamed.PodcastShowFragment page = new unnamed.PodcastShowFragment();
        Bundle args = new Bundle();
        args.putString("podcastId", podcastId);
        args.putInt("sourcetype", sourceType.ordinal());
        args.putInt("shouldPlayEpisodeIdx", playEpisodeIdx);
        args.putString("isRedirectFrom", redirectFrom);
        args.putBoolean("isRecommendation", isRecommendation);
        page.setArguments(args);
        page.podcastId = podcastId;
        page.sourceType = sourceType.ordinal();
        page.redirectFrom = redirectFrom;
        page.playEpisodeIndex = playEpisodeIdx;
        pushFragment(page);
        return page;
    }

    /** An artist's page (a vector page of the given mode, id and type, titled with the artist's name); shown by show(). */
    public PendingPage openArtistPage(int vectorMode, String artistId, String vectorType, String title) {
        unnamed.VectorFragment page = new unnamed.VectorFragment();
        page.setVectorParams(vectorMode, artistId, vectorType, "");
        Bundle args = new Bundle();
        args.putString("title", title);
        page.setArguments(args);
        page.title = title;
        return new PendingPage(page);
    }

    /** A user's (DJ's) page: their playlists under their profile header. */
    public void openDjPage(String djId) {
        unnamed.LoadingFragment page = new unnamed.LoadingFragment();
        page.djId = djId == null ? "" : djId;
        pushFragment(page);
    }

    /** Opens the songs page of a playlist (isLocal: one of the user's own), as the given browsing page. */
    public lanmevia.mb32.fragments.SongFragment openPlaylistSongs(String playlistId, boolean isLocal,
                                                                   unnamed.ListeningSource.BrowsingPage browsingPage, boolean autoPlay) {
        lanmevia.mb32.fragments.SongFragment page = new lanmevia.mb32.fragments.SongFragment();
        Bundle args = new Bundle();
        args.putString("playlistId", playlistId);
        args.putBoolean("isLocal", isLocal);
        args.putInt("browsingPage", browsingPage.ordinal());
        args.putBoolean("autoPlay", autoPlay);
        page.setArguments(args);
        page.isLocal = isLocal;
        pushFragment(page);
        // The callers fill the page's list at once (MixerBoxUtils.loadPlaylistSongs), which needs it attached.
        getSupportFragmentManager().executePendingTransactions();
        return page;
    }

    /** An episode of a show page is about to be played: the song playing now is paused first. */
    public void prepareEpisodePlayback() {
        if (playerBinder != null) {
            lanmevia.mb32.player.MixerBoxMusicPlayerService service = playerBinder.getService();
            if (service != null) {
                service.pausePlayback();
            }
        }
    }

    /**
     * Hides and shows the toolbar and tab bar as a page's list scrolls (the podcast tab's lists);
     * built with the page's toolbar once the page's views exist, null before.
     */
    public unnamed.PageScrollCallback scrollHandler = null;

    /** The help page's questions as the FAQ request gave them: the top ones, and those of each category. */
    public unnamed.FaqFragment.FaqEntry[] topQuestions = new unnamed.FaqFragment.FaqEntry[0];
    public unnamed.FaqFragment.FaqEntry[][] categoryQuestions = new unnamed.FaqFragment.FaqEntry[0][];

    /** The extras of a push (playlistId, tab, data) that openPending opens; null when none waits. */
    public Bundle pendingBundle = null;

    /** Opens what pendingBundle asks for (a playlist's songs, or the page its "data" link names), then clears it. */
    public void openPending(boolean fromUser) {
        Bundle bundle = pendingBundle;
        pendingBundle = null;
        if (bundle == null) return;
        String playlistId = bundle.getString("playlistId");
        if (playlistId != null && !playlistId.isEmpty()) {
            openBrowsingPage(playlistId, false, null, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
        } else if (bundle.getString("data") != null) {
            new unnamed.DeepLinkHandler(this).handleDeepLink(bundle.getString("data"));
        }
        if (fromUser) {
            lanmevia.mb32.utils.MixerBoxUtils.trackEvent(this, "OpenPendingPush", null);
        }
    }

    /** The unread-message count changed: the toolbar menu (its mailbox item) is built again. */
    public void refreshBadge() {
        supportInvalidateOptionsMenu();
    }

    /**
     * Shows the guidance of the given AppUtils.GuidanceType ordinal: the tab bar marks the tab that
     * holds what it points at. The page that asks for it (the offline music page, while its view is
     * built) stays shown, so no tab page replaces it.
     */
    public void showGuidance(int guidanceType) {
        if (guidanceType == AppUtils.GuidanceType.D0_GUIDANCE_OFFLINE_MUSIC.ordinal()
                || guidanceType == AppUtils.GuidanceType.D0_GUIDANCE_FAVORITE.ordinal()
                || guidanceType == AppUtils.GuidanceType.D0_GUIDANCE_PLAYLISTS.ordinal()
                || guidanceType == AppUtils.GuidanceType.D0_GUIDANCE_DELETE_CONTINUE_PLAY_PLAYLIST.ordinal()) {
            selectTab("playlists");
        } else if (guidanceType == AppUtils.GuidanceType.D0_GUIDANCE_DISCOVER.ordinal()
                || guidanceType == AppUtils.GuidanceType.D0_GUIDANCE_FOR_YOU.ordinal()) {
            selectTab("home");
        }
    }

    /** The queue of one-time showcase hints (the podcast tab's "play all" hint); built on first use. */
    public unnamed.ShowcaseHelper showcaseHelper = null;

    /** Which one-time onboarding hints are on screen now. */
    public final OnboardingState onboardingState = new OnboardingState();

    /** Which one-time onboarding hints are on screen now. */
    public static final class OnboardingState {
        /** True while the episode list's "play all" hint shows. */
        public boolean playAllHintShown = false;
    }

    /** The music player service once bound (null before). */
    public lanmevia.mb32.player.MixerBoxMusicPlayerService getMusicService() {
        return playerBinder == null ? null : playerBinder.getService();
    }

    /** The heart shown over the page after a song is liked; set by the page's layout owner (null: none). */
    public View likeIndicator;

    /** The user's "my beat" playlists (the champion playlists list shows them). */
    public java.util.ArrayList<lanmevia.mb32.classes.PlaylistItem> myBeatPlaylists = new java.util.ArrayList<>();

    /** Opens the edit-info page of the signed-in user above the page shown now. */
    public void openProfileEditor() {
        pushFragment(new unnamed.EditInfoFragment());
    }

    /** Opens the listening history's songs (autoPlay: start playing them). */
    public void playHistory(boolean autoPlay) {
        lanmevia.mb32.fragments.SongFragment page = openPlaylistSongs(lanmevia.mb32.utils.MessageStore.HISTORY_ID, true,
                unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_HISTORY, autoPlay);
        viewModel.songs.clear();
        lanmevia.mb32.utils.MixerBoxUtils.loadPlaylistSongs(this, lanmevia.mb32.utils.MessageStore.HISTORY_ID, autoPlay, page, 0);
    }


    /** The popular search terms of the music search's drop-down (getPopularSearchedTerms), newest answer. */
    public java.util.ArrayList<unnamed.ListItem2> popularMusicTerms = new java.util.ArrayList<>();

    /** The search box got the focus: the search is open. */
    public void onSearchFocused() {
        searchOpen = true;
    }

    /** The search box lost the focus: the keyboard hides (the box keeps what was typed). */
    public void onSearchBlurred() {
        hideKeyboard();
    }

    /** The search drop-down lists the user's last searches (the popular terms when there are none). */
    public void showSearchHistory() {
        if (searchAdapter == null) return;
        java.util.ArrayList<unnamed.ListItem2> history = new java.util.ArrayList<>();
        android.database.Cursor c = lanmevia.mb32.utils.MessageStore.getInstance(this).getReadableDatabase()
                .rawQuery("SELECT NAME FROM tableSearchHistory ORDER BY TIME DESC LIMIT ?", new String[]{"10"});
        try {
            while (c.moveToNext()) {
                history.add(new unnamed.ListItem2(2, c.getString(0), "", ""));
            }
        } finally {
            c.close();
        }
        if (history.isEmpty() && popularMusicTerms != null) {
            history.addAll(popularMusicTerms);
        }
        searchAdapter.updateResults(history, false);
    }
    /** The web tab page whose pull-to-refresh spinner DeferredTask4 (action 1) turns on; null while none shows. */
    public unnamed.FragmentWebTabBinding refreshContainer;
    // end: social
}
