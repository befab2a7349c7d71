package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.MP3Fragment;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest.MediaStoreRows;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPageFragmentTest {

    @org.junit.After
    public void forgetSettings() throws Exception {
        // the test's work ends with it, before the resets below: a late getMyInfo answer made the settings anew from this test's
        // context (signed in) for the next test, whose page then took itself as signed in and its Library left out the device's
        // playlists; a late play-history write opened the store anew on this test's file, and the next test began on this test's playlists
        MusicTestSupport.endBackgroundWork();
        AdConfig.save(null);
        lanmevia.mb32.utils.MessageStore.instance.close(); // on the test's database file, which goes with the test
        lanmevia.mb32.room.MBRoom.instance = null; // the device playlists' database, likewise
        backend.ScreensRoutes.playlists.clear();
        backend.ScreensRoutes.likedSongs.clear();
        PreferenceCache.instance = null; // a sign-in's values outlive the test
        MessageQueue.mq = null; // and the login sync's queue, which keeps the page it first ran for
        lanmevia.mb32.widget.ResumePlayWidget.songName = null; // the widget's song, kept for the process
        lanmevia.mb32.widget.ResumePlayWidget.hasSong = false;
    }

    @Test
    public void myPageListsThePlaylistsAndTheLikedSongs() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MyPageFragment myPage = main.myPageFragment;
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null);

        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem(new JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}")));
        MixerBoxUtils.createPlaylistWithSongs(main, "Road trip", songs);
        // the playlist, then the device's music
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 2);

        // a found song liked from its add button's sheet (its liked-music row)
        MusicTestSupport.tapAddOnFoundSong(main, "morning");
        android.widget.ListView sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        int[] liked = {-1};
        MusicTestSupport.await(() -> {
            for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
                Object row = sheet.getAdapter().getItem(i);
                if (row instanceof LibraryItem && "PLAYLISTLIKEDMUSICID".equals(((LibraryItem) row).playlistId)) liked[0] = i;
            }
            return liked[0] >= 0;
        });
        sheet.performItemClick(null, liked[0], 0);

        MusicTestSupport.await(() -> myPage.sectionAdapter.likedPage.items.size() == 1);
        assertEquals("Road trip", ((LibraryItem) main.playlistFragment.adapter.getItem(0)).title);
        assertEquals("Morning Light", myPage.sectionAdapter.likedPage.items.get(0).getJson().optString("tt"));
        assertEquals(2, myPage.sectionAdapter.getCount());
    }

    @Test
    public void aSongTappedOnTheLibrarysLikedListPlaysWithTheLikedSongsAsTheQueue() throws Exception {
        MusicTestSupport.serve(WindowMusicService.class);
        MusicTestSupport.serve(LocalMusicService.class);
        MusicTestSupport.serve(MixerBoxMusicPlayerService.class);
        MainPage main = MusicTestSupport.startMainPage();
        // two songs liked from the player
        for (String song : new String[] {"s1", "s2"}) {
            main.playerMessenger.send(android.os.Message.obtain(null, lanmevia.mb32.utils.AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SONG.ordinal(),
                    new SongItem(new JSONObject().put("_id", song).put("f", song).put("tt", "Song " + song).put("tm", "200"))));
        }
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.myPageFragment.getView() != null);
        ((com.google.android.material.tabs.TabLayout) main.myPageFragment.getView().findViewById(R.id.tabs)).getTabAt(1).select(); // the Liked tab
        SectionFragment liked = main.myPageFragment.sectionAdapter.likedPage;
        MusicTestSupport.await(() -> liked.listView != null && liked.listView.getAdapter().getCount() == 2);
        int row = "Song s2".equals(((SongListItem) liked.listView.getItemAtPosition(0)).getSongItem().name) ? 0 : 1;
        liked.listView.performItemClick(null, row, 0);
        MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null);
        assertEquals("Song s2", main.playerBinder.getService().currentSong().name);
        assertEquals(2, main.playerBinder.getService().songQueue.size());
    }

    @Test
    public void signedInASongLikedFromItsSheetIsListedInTheLibrarysLikedListAndPlays() throws Exception {
        MusicTestSupport.servePlayers();
        MainPage[] main = new MainPage[1];
        signedInWithAPlaylist(main); // the add button offers its sheet once the user has a playlist
        // a found song liked from its add button's sheet (its liked-music row): the account's liked songs
        MusicTestSupport.tapAddOnFoundSong(main[0], "morning");
        android.widget.ListView sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        int[] likedRow = {-1};
        MusicTestSupport.await(() -> {
            for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
                Object row = sheet.getAdapter().getItem(i);
                if (row instanceof LibraryItem && "PLAYLISTLIKEDMUSICID".equals(((LibraryItem) row).playlistId)) likedRow[0] = i;
            }
            return likedRow[0] >= 0;
        });
        sheet.performItemClick(null, likedRow[0], 0);
        MusicTestSupport.await(() -> backend.ScreensRoutes.likedSongs.contains("s1"));

        main[0].tabBar.btnHome.performClick(); // away and back to the Library, which loads again
        main[0].tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main[0].myPageFragment.getView() != null);
        ((com.google.android.material.tabs.TabLayout) main[0].myPageFragment.getView().findViewById(R.id.tabs)).getTabAt(1).select(); // the Liked tab
        SectionFragment liked = main[0].myPageFragment.sectionAdapter.likedPage;
        MusicTestSupport.await(() -> liked.listView != null && liked.listView.getAdapter().getCount() == 1);
        assertEquals("Morning Light", ((SongListItem) liked.listView.getItemAtPosition(0)).getSongItem().name);
        liked.listView.performItemClick(null, 0, 0);
        MusicTestSupport.await(() -> main[0].playerBinder.getService().currentSong() != null);
        assertEquals("Morning Light", main[0].playerBinder.getService().currentSong().name);
    }

    @Test
    public void signedInThePlayersLikeOfThePlayingSongReachesTheAccountsLikedSongs() throws Exception {
        MusicTestSupport.servePlayers();
        MainPage main = MusicTestSupport.startSignedIn("ann@example.com");
        // a found song tapped plays
        lanmevia.mb32.search.SearchEditText box = MusicTestSupport.searchBox(main);
        box.setText("morning");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SearchResultsFragment results = MusicTestSupport.shown(main, SearchResultsFragment.class, f -> f.loadProgress == 100);
        int found = 0;
        while (!(results.items.get(found) instanceof SearchMusicItem)) found++;
        results.binding.listView.performItemClick(null, found + results.binding.listView.getHeaderViewsCount(), 0);
        MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null);
        // the player's like button (its window player sends MSG_PLAYER_LIKE_SONG with the state before the tap):
        // the service tells the page, its shown client
        SongItem playing = main.playerBinder.getService().currentSong();
        MixerBoxMusicPlayerService.likeSong(main.playerBinder.getService(), false);
        String id = playing.youtubeId;
        MusicTestSupport.await(() -> backend.ScreensRoutes.likedSongs.contains(id));
    }

    @Test
    public void theLibrarysMp3RowOpensTheDevicesSongsAndOnePlays() throws Exception {
        MusicTestSupport.serve(WindowMusicService.class);
        MusicTestSupport.serve(LocalMusicService.class);
        MusicTestSupport.serve(MixerBoxMusicPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        MusicTestSupport.putDeviceSongs();
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null && main.playlistFragment.adapter.getCount() == 1);
        LibraryItem mp3 = (LibraryItem) main.playlistFragment.adapter.getItem(0);
        assertEquals(main.getString(R.string.my_mp3_music) + " 2", mp3.title + " " + mp3.json.optString("size"));

        PlaylistFragment library = main.playlistFragment;
        library.listView.performItemClick(library.adapter.getView(0, null, library.listView), library.listView.getHeaderViewsCount(), 0);
        MP3Fragment page = MusicTestSupport.shown(main, MP3Fragment.class, f -> f.adapter != null);
        page.viewPager.setCurrentItem(MP3Fragment.Mp3Pages.MP3_PAGE_SONGS.ordinal()); // the songs tab
        MusicTestSupport.await(() -> page.adapter.songList != null && page.adapter.songList.getCount() == 2);
        page.adapter.songList.performItemClick(null, 1, 0);
        MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null);
        assertEquals("Night Bus", main.playerBinder.getService().currentSong().name);
    }

    @Test
    public void anEmptyDevicePlaylistOpenedFromTheLibrarysMp3RowSaysHowToFillIt() throws Exception {
        MusicTestSupport.servePlayers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        MusicTestSupport.putDeviceSongs();
        // a playlist of the device's with no songs, as the offline page's sync of the device's playlists left it (Room: off the main thread)
        Thread sync = new Thread(() -> lanmevia.mb32.room.MBRoom.holder.getDatabase().getPlaylistDao().insertPlaylist(new lanmevia.mb32.classes.PlaylistItem(
                lanmevia.mb32.utils.AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal(), "41", "Empty mix", "", "", "", "", "", false).toEntity()));
        sync.start();
        sync.join();
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null && main.playlistFragment.adapter.getCount() == 1);
        PlaylistFragment library = main.playlistFragment;
        library.listView.performItemClick(library.adapter.getView(0, null, library.listView), library.listView.getHeaderViewsCount(), 0);
        MP3Fragment mp3 = MusicTestSupport.shown(main, MP3Fragment.class, f -> f.adapter != null);
        // its playlists tab: the playlist's row opens its songs page
        int[] row = {-1};
        MusicTestSupport.await(() -> {
            for (int i = 0; mp3.adapter.playlistList != null && i < mp3.adapter.playlistList.getCount(); i++) {
                Object item = mp3.adapter.playlistList.getItemAtPosition(i);
                if (item instanceof LibraryItem && "Empty mix".equals(((LibraryItem) item).title)) row[0] = i;
            }
            return row[0] >= 0;
        });
        android.widget.ListView playlists = mp3.adapter.playlistList;
        playlists.performItemClick(playlists.getAdapter().getView(row[0], null, playlists), row[0], 0);
        String prompt = main.getString(R.string.choose_offline_music);
        lanmevia.mb32.fragments.SongFragment page = MusicTestSupport.shown(main, lanmevia.mb32.fragments.SongFragment.class,
                f -> f.isResumed() && prompt.contentEquals(f.emptyText.getText()));
        // the page says how to fill it, under its icon
        org.junit.Assert.assertTrue(page.emptyText.isShown());
        org.junit.Assert.assertTrue(page.emptyIcon.isShown());
    }

    @Test
    public void aPlaylistOpenedAgainListsItsSongsOnce() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null);
        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem(new JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}")));
        MixerBoxUtils.likeSongList(main, songs, false);
        MixerBoxUtils.createPlaylistWithSongs(main, "Road trip", songs);
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 2); // the playlist, then the device's music
        String id = ((LibraryItem) main.playlistFragment.adapter.getItem(0)).playlistId;
        main.openPlaylist(id, "Road trip", false);
        main.openPlaylist(id, "Road trip", false);
        assertEquals(1, main.viewModel.songs.size());
    }

    @Test
    public void aPlaylistsSongsMovedOnItsSortPageKeepTheirOrder() throws Exception {
        MainPage[] main = new MainPage[1];
        lanmevia.mb32.fragments.SongFragment page = openDevicePlaylist(main); // Late Train, Night Bus, Blue Hour, Morning Light

        assertEquals("Late Train", moveFirstSongDown(main[0], page));
        MusicTestSupport.await(() -> page.isResumed() && page.songItems.size() == 4 && "Night Bus".equals(page.songItems.get(0).name));
        assertEquals("Late Train", page.songItems.get(1).name);
    }

    /** On the songs page: the sort row's "manually" (A~Z, Z~A, manually) opens the sort page, where the first song is dragged below the second, then the toolbar's done; the song moved. */
    private static String moveFirstSongDown(MainPage main, lanmevia.mb32.fragments.SongFragment page) throws Exception {
        int sortRow = 0;
        while (!(page.listItems.get(sortRow) instanceof SortHeaderItem)) sortRow++;
        page.adapter.getView(sortRow, null, page.songListView).performClick();
        android.widget.ListView orders = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        orders.performItemClick(orders.getAdapter().getView(2, null, orders), 2, 0);
        PlaylistSortFragment sort = MusicTestSupport.shown(main, PlaylistSortFragment.class, f -> f.getView() != null);
        String moved = sort.songs.get(0).name;
        int headers = sort.listView.getHeaderViewsCount();
        org.junit.Assert.assertTrue(sort.listView.moveItem(headers, headers + 1));
        org.junit.Assert.assertTrue(shadowOf(main).clickMenuItem(R.id.menu_done_reorder));
        return moved;
    }

    @Test
    public void aPlaylistSortedAToZGreysOutOnlyTheRowOfItsUnplayableSong() throws Exception {
        MainPage[] main = new MainPage[1];
        lanmevia.mb32.fragments.SongFragment page = openDevicePlaylist(main, "Blue Hour"); // Late Train, Night Bus, Blue Hour, Morning Light
        int sortRow = 0;
        while (!(page.listItems.get(sortRow) instanceof SortHeaderItem)) sortRow++;
        page.adapter.getView(sortRow, null, page.songListView).performClick();
        android.widget.ListView orders = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0); // A~Z
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ArrayList<String> greyed = new ArrayList<>();
        for (int row = 0; row < page.listItems.size(); row++) {
            if (page.listItems.get(row) instanceof SongListItem
                    && page.adapter.getView(row, null, page.songListView).findViewById(R.id.music_item_mask).getVisibility() == android.view.View.VISIBLE) {
                greyed.add(((SongListItem) page.listItems.get(row)).title);
            }
        }
        assertEquals(java.util.List.of("Blue Hour"), greyed);
    }

    /** Signs in with the e-mail code, with a playlist of two songs on the server and on the device (as adding songs leaves them), and opens the Library tab; the playlist's id. */
    private static String signedInWithAPlaylist(MainPage[] main) throws Exception {
        MainPage page = main[0] = MusicTestSupport.startSignedIn("ann@example.com");
        MixerBoxApi.getIgnoringResult(MixerBoxApi.createPlaylistUrl("Chill mix"), new RequestCallbackBase(page));
        MusicTestSupport.await(() -> !backend.ScreensRoutes.playlists.isEmpty());
        String id = backend.ScreensRoutes.playlists.keySet().iterator().next();
        ArrayList<SongItem> songs = new ArrayList<>();
        for (String song : new String[]{"s1", "s2"}) {
            MixerBoxApi.getIgnoringResult(MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=add&id=" + id + "&music[f]=" + song, new RequestCallbackBase(page));
            MusicTestSupport.await(() -> backend.ScreensRoutes.playlists.get(id).songIds.contains(song));
            songs.add(new SongItem(new JSONObject().put("_id", song).put("f", song).put("tt", song).put("tm", "200")));
        }
        page.getMessageStore().insertSongsNow(id, songs);
        page.tabBar.btnPlaylists.performClick();
        // the server's playlist, then the device's music
        MusicTestSupport.await(() -> page.playlistFragment.adapter != null && page.playlistFragment.adapter.getCount() == 2);
        return id;
    }

    @Test
    public void signedInASongAddedFromTheAddSheetReachesTheAccountsPlaylist() throws Exception {
        MainPage[] main = new MainPage[1];
        String id = signedInWithAPlaylist(main);
        // a found song's add button: its sheet lists the account's playlist; pick it, press OK
        MusicTestSupport.tapAddOnFoundSong(main[0], "rain");
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView rows = sheet.findViewById(R.id.lv_dialog);
        rows.performItemClick(null, AddToPlaylistDialogTest.rowOf(rows, "Chill mix"), 0);
        sheet.findViewById(R.id.btn_dialog_yes).performClick();
        MusicTestSupport.await(() -> backend.ScreensRoutes.playlists.get(id).songIds.contains("s3"));
    }

    @Test
    public void signedInAPlaylistsSongsMovedOnItsSortPageKeepTheirOrderOnTheServer() throws Exception {
        MainPage[] main = new MainPage[1];
        String id = signedInWithAPlaylist(main);
        lanmevia.mb32.fragments.SongFragment page = openLibraryRow(main[0], "Chill mix", 2); // s2, s1: newest first
        assertEquals("s2", moveFirstSongDown(main[0], page));
        // the server keeps them oldest first
        MusicTestSupport.await(() -> backend.ScreensRoutes.playlists.get(id).songIds.equals(java.util.List.of("s2", "s1")));
    }

    @Test
    public void signedInTheUsersOwnPlaylistOpenedFromTheLeaderboardPlaysTheTappedRow() throws Exception {
        MusicTestSupport.servePlayers();
        MainPage[] main = new MainPage[1];
        signedInWithAPlaylist(main); // the Library lists it as the user's own
        PodcastScreensTest.openLink(main[0], "https://www.demotunes.example/page/leaderboard/new");
        LeaderboardFragment board = MusicTestSupport.shown(main[0], LeaderboardFragment.class,
                f -> f.pagerAdapter != null && f.pagerAdapter.newItems.size() > 1);
        androidx.recyclerview.widget.RecyclerView rows = board.pagerAdapter.newRecycler;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // its songs, as the server lists them: a tapped row plays its own song
        lanmevia.mb32.fragments.SongFragment page = MusicTestSupport.shown(main[0], lanmevia.mb32.fragments.SongFragment.class,
                f -> f.listItems.stream().filter(i -> i instanceof SongListItem).count() == 2);
        for (int row = 0; row < 2; row++) {
            SongListItem tapped = tapSong(page, row);
            MusicTestSupport.await(() -> main[0].playerBinder.getService().currentSong() != null
                    && tapped.getTitle().equals(main[0].playerBinder.getService().currentSong().name));
        }
    }

    @Test
    public void aLoginOnTheRunningPageMakesItsNextPlaylistTheAccounts() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        MusicTestSupport.logInOnTheRunningPage("ann@example.com");
        MusicTestSupport.tapAddOnFoundSong(main, "rain"); // no playlist yet: the name sheet
        android.app.Dialog nameSheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) nameSheet.findViewById(R.id.et_dialog_bottom_sheet_edittext)).setText("Road trip");
        nameSheet.findViewById(R.id.btn_dialog_yes).performClick();
        MusicTestSupport.await(() -> backend.ScreensRoutes.playlists.values().stream().anyMatch(p -> "Road trip".equals(p.name)));
    }

    /** A playlist kept on the device, as a session before the login left it (songs: their ids, also their titles); its id. */
    private static String devicePlaylist(String name, String... songIds) throws Exception {
        lanmevia.mb32.utils.MessageStore store = lanmevia.mb32.utils.MessageStore.getInstance(RuntimeEnvironment.getApplication());
        String id = String.valueOf(store.createPlaylist(name, 0, String.valueOf(songIds.length), ""));
        ArrayList<SongItem> songs = new ArrayList<>();
        for (String song : songIds) songs.add(new SongItem(new JSONObject().put("_id", song).put("f", song).put("tt", song).put("tm", "200")));
        store.insertSongsNow(id, songs);
        return id;
    }

    @Test
    public void theLoginsSyncTakesADevicePlaylistToTheAccountOnce() throws Exception {
        String local = devicePlaylist("Road trip", "s1");
        MainPage main = MusicTestSupport.startSignedIn("ann@example.com");
        // the account's copy with its song; the device's playlist keeps its id (MB_ID) and the sync is marked done
        String[] made = {null};
        MusicTestSupport.await(() -> {
            android.database.Cursor c = main.getMessageStore().database.rawQuery("SELECT MB_ID FROM tableMyPlaylist WHERE _ID=?", new String[]{local});
            made[0] = c.moveToFirst() ? c.getString(0) : null;
            c.close();
            return made[0] != null;
        });
        assertEquals(java.util.List.of("s1"), backend.ScreensRoutes.playlists.get(made[0]).songIds);
        org.junit.Assert.assertTrue(PreferenceCache.getBoolean(main, "hassyncdatafromdb", false));
    }

    @Test
    public void signedInAPlaylistMadeOnTheDeviceListsItsSongsFromTheLibrary() throws Exception {
        devicePlaylist("Road trip", "s1", "s2");
        MainPage main = MusicTestSupport.startSignedIn("ann@example.com"); // the login's sync makes it the account's
        main.tabBar.btnPlaylists.performClick();
        openLibraryRow(main, "Road trip", 2); // the account's copy lists both
    }

    @Test
    public void signedInAPlaylistDeletedFromItsRowLeavesTheServerAndTheLibrary() throws Exception {
        MainPage[] main = new MainPage[1];
        signedInWithAPlaylist(main);
        PlaylistFragment library = main[0].playlistFragment;
        // the row's menu (rename, sort, delete), confirmed
        library.adapter.getView(0, null, library.listView).findViewById(R.id.row_more).performClick();
        ((android.widget.ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv)).performItemClick(null, 2, 0);
        MusicTestSupport.await(() -> true);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        MusicTestSupport.await(() -> backend.ScreensRoutes.playlists.isEmpty() && library.adapter.getCount() == 1);
        assertEquals("PLAYLISTMP3ID", ((LibraryItem) library.adapter.getItem(0)).playlistId);
    }

    /** Starts MainPage with the player's services and a playlist of four songs kept on the device (those named unplayable stored as found unplayable), and opens it from the library tab. */
    private static lanmevia.mb32.fragments.SongFragment openDevicePlaylist(MainPage[] main, String... unplayable) throws Exception {
        backend.LocalBackend.start(); // before the player services, which read the server's address
        MusicTestSupport.serve(lanmevia.mb32.player.WindowMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.LocalMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.MixerBoxMusicPlayerService.class);
        ArrayList<SongItem> songs = new ArrayList<>();
        for (String title : new String[]{"Morning Light", "Blue Hour", "Night Bus", "Late Train"}) {
            songs.add(new SongItem(new JSONObject().put("_id", title).put("f", "yt-" + title).put("tt", title).put("tm", "200")
                    .put("statusCode", java.util.Arrays.asList(unplayable).contains(title) ? 150 : 0)));
        }
        // a playlist kept on the device, as an earlier session left it
        lanmevia.mb32.utils.MessageStore store = lanmevia.mb32.utils.MessageStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        store.insertSongsNow(String.valueOf(store.createPlaylist("Device mix", 0, "4", "")), songs);
        MainPage page = main[0] = MusicTestSupport.startMainPage();
        page.tabBar.btnPlaylists.performClick();
        return openLibraryRow(page, "Device mix", 4);
    }

    /** Taps the Library tab's row of the playlist named title; its songs page, once it lists songs songs. */
    private static lanmevia.mb32.fragments.SongFragment openLibraryRow(MainPage page, String title, int songs) throws Exception {
        int[] row = {-1};
        MusicTestSupport.await(() -> {
            for (int i = 0; page.playlistFragment.adapter != null && i < page.playlistFragment.adapter.getCount(); i++) {
                if (title.equals(((LibraryItem) page.playlistFragment.adapter.getItem(i)).title)) row[0] = i;
            }
            return row[0] >= 0;
        });
        android.widget.ListView playlists = page.playlistFragment.listView;
        playlists.performItemClick(page.playlistFragment.adapter.getView(row[0], null, playlists), row[0] + playlists.getHeaderViewsCount(), 0);
        return MusicTestSupport.shown(page, lanmevia.mb32.fragments.SongFragment.class,
                f -> f.isResumed() && f.listItems.stream().filter(i -> i instanceof SongListItem).count() == songs);
    }

    @Test
    public void aSecondPlaylistOpenedFromTheLibraryListsOnlyItsSongs() throws Exception {
        lanmevia.mb32.utils.MessageStore store = lanmevia.mb32.utils.MessageStore.getInstance(RuntimeEnvironment.getApplication());
        store.insertSongsNow(String.valueOf(store.createPlaylist("Short list", 0, "1", "")),
                new ArrayList<>(java.util.List.of(new SongItem(new JSONObject("{\"_id\":\"s9\",\"f\":\"s9\",\"tt\":\"Only One\",\"tm\":\"200\"}")))));
        MainPage[] main = new MainPage[1];
        openDevicePlaylist(main);
        main[0].getOnBackPressedDispatcher().onBackPressed();
        lanmevia.mb32.fragments.SongFragment second = openLibraryRow(main[0], "Short list", 1);
        assertEquals(1, main[0].viewModel.songs.size());
        assertEquals("Only One", second.songItems.get(0).name);
    }

    @Test
    public void aSongReplacedFromItsRowsMenuByAFoundOneStaysInThePlaylist() throws Exception {
        MainPage[] main = new MainPage[1];
        lanmevia.mb32.fragments.SongFragment page = openDevicePlaylist(main); // Late Train first
        int row = 0;
        while (!(page.listItems.get(row) instanceof SongListItem)) row++;
        page.adapter.getView(row, null, page.songListView).findViewById(R.id.music_item_add).performClick();
        // the row's menu (add to playlist, replace, modify, remove): replace, then a search for "rain"
        ((android.widget.ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv)).performItemClick(null, 1, 0);
        MusicTestSupport.await(() -> true);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) sheet.findViewById(R.id.et_search_field)).setText("rain");
        sheet.findViewById(R.id.tv_find_similar).performClick();
        MusicTestSupport.await(() -> sheet.findViewById(R.id.btn_dialog_yes).isEnabled()); // the first found is picked
        sheet.findViewById(R.id.btn_dialog_yes).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick(); // confirmed
        // the playlist opened again lists the found song in its place
        main[0].getOnBackPressedDispatcher().onBackPressed();
        assertEquals("City After Rain", openLibraryRow(main[0], "Device mix", 4).songItems.get(0).name);
    }

    /** Taps the song row (0: the first song) of the songs page; the tapped row's item. */
    static SongListItem tapSong(lanmevia.mb32.fragments.SongFragment page, int row) {
        int at = 0;
        for (int seen = -1; seen < row; at++) {
            if (page.listItems.get(at) instanceof SongListItem) seen++;
        }
        page.songListView.performItemClick(null, at - 1 + page.songListView.getHeaderViewsCount(), 0);
        return (SongListItem) page.listItems.get(at - 1);
    }

    @Test
    public void aTappedSongRowOfAPlaylistPlaysThePlaylistFromThatRow() throws Exception {
        MainPage[] main = new MainPage[1];
        lanmevia.mb32.fragments.SongFragment page = openDevicePlaylist(main);
        for (int row = 0; row < 3; row++) {
            SongListItem tapped = tapSong(page, row);
            MusicTestSupport.await(() -> main[0].playerBinder.getService().currentSong() != null
                    && tapped.title.equals(main[0].playerBinder.getService().currentSong().name));
            assertEquals(4, main[0].playerBinder.getService().songQueue.size());
        }
    }

    @Test
    public void aSongPlayedFromAPlaylistIsTheOneTheResumePlayWidgetShows() throws Exception {
        MainPage[] main = new MainPage[1];
        lanmevia.mb32.fragments.SongFragment page = openDevicePlaylist(main);
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(main[0]));
        int widget = widgets.createWidget(lanmevia.mb32.widget.ResumePlayWidget.class, R.layout.widget_resume_play); // placed on the home screen
        SongListItem tapped = tapSong(page, 1);
        // the play history, from which the resume-play widget shows the last song, and the widget
        MusicTestSupport.await(() -> {
            SongItem last = main[0].getMessageStore().getLastPlayedSong();
            return last != null && last.name.equals(tapped.title);
        });
        MusicTestSupport.await(() -> tapped.title.equals(((android.widget.TextView) widgets.getViewFor(widget).findViewById(R.id.tv_playlist_maintext)).getText().toString()));
    }
}
