/*
 * Drives the music app's MainPage activity under Robolectric against a local backend that is
 * started before each test. The tests cover the tab bar, the stored last tab, deep links, themes,
 * playlists, the player's messages to the page and a start from the lite app. Most of them build
 * the activity with setup, act through the tab bar's buttons or through page methods, and idle the
 * main looper so posted work runs. They then check the selected tab, the fragment in R.id.fragment
 * or a stored preference. Static state such as the theme mode and the ad config outlives a test,
 * so several tests restore it in finally blocks.
 */
package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import lanmevia.mb32.utils.AppUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @org.junit.Before
    public void serve() throws Exception {
        backend.LocalBackend.start(); // before the first start: the music API client keeps the base it first reads
    }

    @Test
    public void startsToTheMusicTabWithItsTabBar() {
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class).setup();
        MainPage page = controller.get();
        // setup takes the activity through create, start and resume, so its lifecycle is at least
        // RESUMED.
        assertTrue(page.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        assertEquals(View.VISIBLE, page.tabBar.getRoot().getVisibility());
        assertTrue(page.tabBar.getRoot().isShown());
        assertEquals("home", page.currentTabName);
        // On a fresh start the home tab's label is the selected one.
        assertTrue(page.tabBar.tvHome.isSelected());
    }

    @Test
    public void aTappedTabIsSelectedAndComesBackOnTheNextStart() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        page.tabBar.btnPlaylists.performClick();
        assertEquals("playlists", page.currentTabName);
        assertTrue(page.tabBar.tvPlaylists.isSelected());
        assertFalse(page.tabBar.tvHome.isSelected());
        // The tab is stored as its TabType ordinal under "lasttab"; the -1 default would show that
        // nothing was stored.
        assertEquals(AppUtils.TabType.TAB_PLAYLISTS.ordinal(), PreferenceCache.getInt(-1, page, "lasttab"));

        // A second MainPage reads the stored tab, so it starts on playlists.
        MainPage next = Robolectric.buildActivity(MainPage.class).setup().get();
        assertEquals("playlists", next.currentTabName);
        next.tabBar.btnWeb.performClick();
        // currentTab is static and holds an ordinal, and the web button sets it to TAB_MORE.
        assertEquals(AppUtils.TabType.TAB_MORE.ordinal(), MainPage.currentTab);
    }

    @Test
    public void theLiveTabShowsSelectedAndAnotherTabHidesItsPage() throws Exception {
        backend.LocalBackend.start();
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        page.tabBar.btnDraritra.performClick();
        assertTrue(page.tabBar.tvDraritra.isSelected());
        assertFalse(page.tabBar.tvHome.isSelected());
        // The live tab's fragment is added under the tag crTag asynchronously, so the test polls
        // for it before it switches tabs.
        unnamed.MusicTestSupport.await(() -> page.getSupportFragmentManager().findFragmentByTag("crTag") != null);
        page.tabBar.btnPlaylists.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Switching tabs hides the live fragment instead of removing it, which is why it can still
        // be found by its tag.
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("crTag").isHidden());
        app.draritra.vlive.VliveTestAccess.resetModule(); // as the module's own tests do: its replies reach no later test
    }

    @Test
    public void theFirstMp3PageShowsWithItsOfflineHintOnTheLibraryTab() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        page.openMp3Page(lanmevia.mb32.fragments.MP3Fragment.Mp3Pages.MP3_PAGE_SONGS);
        // The fragment transaction and the offline hint are posted to the main looper, and idling
        // runs them before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof lanmevia.mb32.fragments.MP3Fragment);
        // The MP3 page belongs to the library, so the playlists tab's label is the selected one.
        assertTrue(page.tabBar.tvPlaylists.isSelected());
        // the hint was handled (it leaves the queue only when showing it did not throw)
        assertFalse(PreferenceCache.getString(page, "popupdialogrequests", "").contains("DIALOG_OFFLINE_HINT"));
    }

    @Test
    public void thePlayersLikeAndUnlikeReachTheLikedSongs() throws Exception {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        lanmevia.mb32.classes.SongItem song = new lanmevia.mb32.classes.SongItem(new org.json.JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}"));
        // The like arrives as a Message whose what is the PlayerMessage ordinal and whose obj is
        // the song.
        page.playerMessenger.send(android.os.Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SONG.ordinal(), song));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The liked state is checked only after the messenger's handler has run on the main
        // looper.
        assertTrue(page.isSongLiked(song));
        page.playerMessenger.send(android.os.Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_UNLIKE_SONG.ordinal(), song));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(page.isSongLiked(song));
    }

    /** Merges the JSON settings into the local backend's remote settings (its POST /api/sysinfo). */
    private static void serveSettings(String json) throws java.io.IOException {
        // The backend's base URL is read from the system property named by LocalBackend.PROPERTY,
        // and the path is appended to it.
        okhttp3.Request post = new okhttp3.Request.Builder().url(System.getProperty(backend.LocalBackend.PROPERTY) + "api/sysinfo")
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        // The call is synchronous, and the response is closed without its body being read.
        new okhttp3.OkHttpClient().newCall(post).execute().close();
    }

    @Test
    public void theServedSponsorTabShowsItsPageAndLeavingItBringsBackItsBarsItsLinkAndTheNextStartMarkIt() throws Exception {
        // The settings are served before any start, so the first start below fetches
        // show_sponsor_tab as true.
        serveSettings("{\"show_sponsor_tab\":true}");
        try {
            unnamed.MusicTestSupport.startMainPage(); // the start fetches the settings, which the next start reads
            // This second page is the one that reads the settings the first start fetched.
            MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
            assertTrue(page.tabBar.btnSponsor.isShown());
            page.tabBar.btnSponsor.performClick();
            assertTrue(page.tabBar.tvSponsor.isSelected());
            assertFalse(page.tabBar.tvHome.isSelected());
            // the page the sponsor links open (showSponsorTab)
            assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof unnamed.SettingsFragment);
            // The sponsor page hides the action bar.
            assertFalse(page.getSupportActionBar().isShowing());
            page.tabBar.btnPlaylists.performClick();
            // Idles one second of main-looper time so that the action bar's show animation can
            // finish.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // its show animation
            assertTrue(page.getSupportActionBar().isShowing());

            android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://www.sampleapp.example/page/sponsor"));
            // A VIEW link to the sponsor path starts the page on the sponsor tab, not on the web
            // tab.
            MainPage linked = Robolectric.buildActivity(MainPage.class, link).setup().get();
            assertTrue(linked.tabBar.tvSponsor.isSelected());
            assertFalse(linked.tabBar.tvWeb.isSelected());
            // A plain start afterwards opens the last tab, which is now sponsor.
            MainPage next = Robolectric.buildActivity(MainPage.class).setup().get();
            assertEquals("sponsor", next.currentTabName);
            assertTrue(next.tabBar.tvSponsor.isSelected());
        } finally {
            // the answers to the pages' starts end first: one after the reset made the preferences anew from this test's,
            // and the next test's page opened on the sponsor tab
            unnamed.MusicTestSupport.endBackgroundWork();
            // Turns the sponsor tab off again on the shared backend so that later tests fetch it
            // as off.
            serveSettings("{\"show_sponsor_tab\":false}");
            // Drops the settings saved from this test's fetch.
            unnamed.AdConfig.save(null);
            unnamed.PreferenceCache.instance = null; // the stored last tab (sponsor) outlives the test
        }
    }

    @Test
    public void onAFirstLaunchAPlaylistOpensWithItsSongsBeforeTheSettingsArrive() throws Exception {
        unnamed.AdConfig.save(null); // no settings from the server nor from an earlier launch
        try {
            MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
            lanmevia.mb32.utils.MessageStore store = page.getMessageStore();
            // createPlaylist returns the new playlist's id, which is used as a string key from
            // here on.
            String pid = String.valueOf(store.createPlaylist("Road trip", 0, "1", ""));
            store.insertSongsNow(pid, java.util.Collections.singletonList(new lanmevia.mb32.classes.SongItem(new org.json.JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}"))));
            // Fills the page's list of playlists from the store, as the library would, before the
            // playlist is opened.
            page.playlists.addAll(store.loadMyPlaylists());
            // as a tap on the playlist in the library does (ListItemClickListener)
            lanmevia.mb32.fragments.SongFragment songs = page.openPlaylistSongs(pid, true, unnamed.ListeningSource.BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
            songs.playlist = page.getPlaylist(pid);
            // Loads the playlist's songs into songs.listItems; whatever header rows come first,
            // the last row must then be the one song inserted.
            lanmevia.mb32.utils.MixerBoxUtils.loadPlaylistSongs(page, pid, false, songs, 0);
            assertEquals("Morning Light", ((unnamed.SongListItem) songs.listItems.get(songs.listItems.size() - 1)).getTitle());
        } finally {
            // Leaves no saved settings behind, matching the state the test started from.
            unnamed.AdConfig.save(null);
        }
    }

    @Test
    public void theHomeTapLeavesAnOpenSearchForTheMusicTab() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        page.tabBar.btnPlaylists.performClick();
        // The search page is opened while the playlists tab is on, so the home tap has to leave
        // it.
        page.openSearchPage(0, "search").search("rain", null);
        page.tabBar.btnHome.performClick();
        assertEquals(AppUtils.FragmentType.FRAGMENT_HOME, page.currentFragmentType);
        assertTrue(page.tabBar.tvHome.isSelected());
        // The home tap also stores TAB_HOME as the last tab.
        assertEquals(AppUtils.TabType.TAB_HOME.ordinal(), PreferenceCache.getInt(-1, page, "lasttab"));
    }

    /** The lite app's content provider (its playlists and their songs), as the lite app on the device serves it. */
    public static class LiteAppProvider extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query returns a cursor with these five columns: /playlists lists one playlist
            // with id 7, /playlist/7 lists its two songs s3 and s4, and any other path gets an
            // empty cursor.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id", "owner", "name", "type", "song"});
            if (uri.getPath().equals("/playlists")) {
                cursor.addRow(new Object[]{"7", "", "Lite mix", 0, ""});
            } else if (uri.getPath().equals("/playlist/7")) {
                cursor.addRow(new Object[]{"1", "", "", 0, "s3"});
                cursor.addRow(new Object[]{"2", "", "", 0, "s4"});
            }
            return cursor;
        }

        /**
         * The remaining operations do nothing, so the provider serves reads only.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aStartFromTheLiteAppSyncsItsPlaylistsToTheAccount() throws Exception {
        backend.LocalBackend.start();
        // Registers the provider under the authority from which the app reads the lite app's data.
        Robolectric.setupContentProvider(LiteAppProvider.class, "lanmevia.mb32.mixerbox.provider");
        // With syncFromLite set, the entry activity starts MainPage, and MainPage is then built
        // from the intent that the entry activity sent.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MixerBox.class).putExtra("syncFromLite", true);
        MixerBox entry = Robolectric.buildActivity(MixerBox.class, intent).setup().get();
        Robolectric.buildActivity(MainPage.class, org.robolectric.Shadows.shadowOf(entry).getNextStartedActivity()).setup();
        try {
            // The sync uploads in the background, so the test polls the backend's stored playlists
            // for one named Lite mix that holds s3 then s4, the provider's rows in order.
            unnamed.MusicTestSupport.await(() -> backend.ScreensRoutes.playlists.values().stream()
                    .anyMatch(p -> p.name.equals("Lite mix") && p.songIds.equals(java.util.Arrays.asList("s3", "s4"))));
        } finally {
            // Removes the synced playlist from the backend's static store so that later tests do
            // not see it.
            backend.ScreensRoutes.playlists.values().removeIf(p -> p.name.equals("Lite mix"));
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void aStartInTheSystemsNightModeTakesTheDarkTheme() {
        try {
            // The night qualifier puts the system in night mode, and the start reads that mode.
            MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(unnamed.ThemeManager.ThemeMode.Dark.ordinal(), unnamed.ThemeManager.themeMode);
            // The dark theme choice is also stored under turnondarktheme.
            assertTrue(PreferenceCache.getBoolean(page, "turnondarktheme", false));
        } finally {
            // themeMode is static, and resetting it to Light keeps later tests on the default
            // theme.
            unnamed.ThemeManager.themeMode = unnamed.ThemeManager.ThemeMode.Light.ordinal();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void keepingTheDefaultThemeRedrawsThePageInIt() {
        // a fresh install: the bought themes were never downloaded (the preferences outlive a test)
        PreferenceCache.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "allthemehasdownloaded", false);
        try {
            MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // the theme prompt of the start ("download the bought themes?"): No keeps the default theme
            android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            prompt.findViewById(R.id.btn_dialog_no).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // In the system's night mode the default theme is drawn dark, so the tab bar's
            // background takes the background_dark colour.
            assertEquals(page.getResources().getColor(R.color.background_dark),
                    ((android.graphics.drawable.ColorDrawable) page.tabBar.getRoot().getBackground()).getColor());
        } finally {
            unnamed.ThemeManager.themeMode = unnamed.ThemeManager.ThemeMode.Light.ordinal();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void theThemePromptsYesOnceTheMediaPermissionIsGivenDownloadsTheBoughtThemes() throws Exception {
        PreferenceCache.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "allthemehasdownloaded", false);
        try {
            MainPage page = unnamed.MusicTestSupport.startMainPage();
            // the theme prompt of the start ("download the bought themes?"): Yes asks the media permission
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
            // The request's code and permissions are read back here so that they can be replayed
            // into onRequestPermissionsResult below.
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(page).getLastRequestedPermission();
            // the user allows it: the system grants it and answers the page
            org.robolectric.Shadows.shadowOf(page.getApplication()).grantPermissions(asked.requestedPermissions);
            // The results array holds two entries of 0, PERMISSION_GRANTED, one for each of the
            // two permissions the request is expected to hold.
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // the download's progress shows; the shop's themes were not loaded here (no coin state), so with nothing to
            // download it closes again rather than block the page
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The latest dialog is the download's progress dialog, and it is already closed.
            assertTrue(shown instanceof android.app.ProgressDialog && !shown.isShowing());
            assertEquals(page.getString(R.string.download_whole_theme_progress_hint),
                    org.robolectric.Shadows.shadowOf((android.app.ProgressDialog) shown).getMessage());
        } finally {
            unnamed.ThemeManager.themeMode = unnamed.ThemeManager.ThemeMode.Light.ordinal();
        }
    }

    @Test
    public void aViewLinkOfTheAppReachesMainPageAndOpensItsPage() throws Exception {
        backend.LocalBackend.start();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://www.sampleapp.example/search/night"))
                .addCategory(android.content.Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        // The package manager must resolve the browsable VIEW link to MainPage, so this checks the
        // app's declared link handling.
        assertEquals(MainPage.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        MainPage page = Robolectric.buildActivity(MainPage.class, link).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        unnamed.SearchResultsFragment results = (unnamed.SearchResultsFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The last path segment of /search/night, "night", becomes the search query.
        assertEquals("night", results.searchQuery);
    }

    @Test
    public void thePlayersMakePlaylistWithNoPageBoundOpensMainPageAskingTheNewPlaylistsName() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Robolectric runs no service on bindService: each one the player service binds is created here.
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(lanmevia.mb32.player.WindowMusicService.class, lanmevia.mb32.player.LocalMusicService.class)) {
            android.content.Intent intent = new android.content.Intent(app, type);
            // Each bind of this intent then receives the binder from a service created and bound
            // here.
            org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new android.content.ComponentName(app, type),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
        lanmevia.mb32.player.MixerBoxMusicPlayerService service = Robolectric.buildService(lanmevia.mb32.player.MixerBoxMusicPlayerService.class).create().get();
        service.songQueue.add(new lanmevia.mb32.classes.SongItem(new org.json.JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}")));
        // handleMessage is called directly, so the message runs at once instead of going through
        // the handler's queue.
        service.messageHandler.handleMessage(android.os.Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal()));
        android.content.Intent sent = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        // With no page bound, the service starts an activity instead, and 5 is the playerAction
        // the test expects for making a playlist.
        assertEquals(5, sent.getIntExtra("playerAction", -1));
        // MainPage is started from that intent and asks for the new playlist's name in a bottom
        // sheet.
        Robolectric.buildActivity(MainPage.class, sent).setup();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof com.google.android.material.bottomsheet.BottomSheetDialog && sheet.isShowing());
    }
}
