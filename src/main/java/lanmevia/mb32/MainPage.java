package lanmevia.mb32;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.fennetia.sdk.MainPageV4Activity;

import lanmevia.mb32.utils.AppUtils;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainPageId++;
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
}
