package unnamed;

import static org.junit.Assert.assertEquals;

import lanmevia.mb32.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {

    @org.junit.After
    public void forgetPlaylists() throws Exception {
        // the discover page's save of its artists (a thread of its own) writes the preferences: run after the reset
        // below, it made them again on an ended test's context, whose values the next test then took as its own
        MusicTestSupport.endBackgroundWork();
        backend.ScreensRoutes.playlists.clear();
        backend.ScreensRoutes.subscribedPlaylists.clear();
        PreferenceCache.instance = null; // a sign-in's values outlive the test
    }

    @Test
    public void theLeaderboardListsTheNewestPlaylistsAndATappedSongRowOfOnePlaysThatSong() throws Exception {
        backend.LocalBackend.start(); // before the player services, which read the server's address
        MusicTestSupport.serve(lanmevia.mb32.player.WindowMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.LocalMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.MixerBoxMusicPlayerService.class);
        MainPage main = MusicTestSupport.startMainPage();
        // a user's playlist on the server (the music API's create call)
        MixerBoxApi.getIgnoringResult(MixerBoxApi.createPlaylistUrl("Chill mix"), new RequestCallbackBase(main));
        MusicTestSupport.await(() -> !backend.ScreensRoutes.playlists.isEmpty());
        // the leaderboard's link (its new tab), as a push or a mailbox message opens it
        PodcastScreensTest.openLink(main, "https://www.demotunes.example/page/leaderboard/new");
        LeaderboardFragment board = MusicTestSupport.shown(main, LeaderboardFragment.class,
                f -> f.pagerAdapter != null && f.pagerAdapter.newItems.size() > 1);
        assertEquals(LeaderboardFragment.LeaderboardPage.LEADERBOARD_PAGE_NEW.ordinal(), board.viewPager.getCurrentItem());
        // a hint row, then the playlists, newest first, ranked from 1
        assertEquals("Chill mix", board.pagerAdapter.newItems.get(1).optString("title"));
        assertEquals(1, board.pagerAdapter.newItems.get(1).optInt("ranking"));

        // its row opens the playlist's songs
        String id = board.pagerAdapter.newItems.get(1).optString("ref");
        for (String song : new String[]{"s1", "s3", "s5"}) {
            MixerBoxApi.getIgnoringResult(MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=add&id=" + id + "&music[f]=" + song, new RequestCallbackBase(main));
            MusicTestSupport.await(() -> backend.ScreensRoutes.playlists.get(id).songIds.contains(song));
        }
        androidx.recyclerview.widget.RecyclerView rows = board.pagerAdapter.newRecycler;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        lanmevia.mb32.fragments.SongFragment page = MusicTestSupport.shown(main, lanmevia.mb32.fragments.SongFragment.class,
                f -> f.listItems.stream().filter(i -> i instanceof SongListItem).count() == 3);
        assertEquals("Morning Light", page.listItems.stream().filter(i -> i instanceof SongListItem).map(i -> ((SongListItem) i).getTitle()).findFirst().get());
        // a tapped row plays its own song
        for (int row = 0; row < 3; row++) {
            SongListItem tapped = MyPageFragmentTest.tapSong(page, row);
            MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null
                    && tapped.getTitle().equals(main.playerBinder.getService().currentSong().name));
        }
    }

    @Test
    public void aSignedInUserSubscribesToAnotherUsersPlaylistFromTheLeaderboardAndOpensItFromTheLibrary() throws Exception {
        String id = backend.ScreensRoutes.addPlaylist("u2", "Bob", "Bob's mix", "s1"); // another user's playlist on the server
        MainPage main = MusicTestSupport.startSignedIn("ann@example.com");
        PodcastScreensTest.openLink(main, "https://www.demotunes.example/page/leaderboard/new");
        LeaderboardFragment board = MusicTestSupport.shown(main, LeaderboardFragment.class,
                f -> f.pagerAdapter != null && f.pagerAdapter.newItems.size() > 1);
        androidx.recyclerview.widget.RecyclerView rows = board.pagerAdapter.newRecycler;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // its page offers the like (subscribe) button, not the owner's add-songs one
        lanmevia.mb32.fragments.SongFragment page = MusicTestSupport.shown(main, lanmevia.mb32.fragments.SongFragment.class,
                f -> f.multiFunctionButton != null && Integer.valueOf(1).equals(f.multiFunctionButton.getTag()));
        page.multiFunctionButton.performClick();
        MusicTestSupport.await(() -> main.isSubscribed(id));
        main.getOnBackPressedDispatcher().onBackPressed();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null && main.playlistFragment.adapter.getCount() > 0
                && "Bob's mix".equals(((LibraryItem) main.playlistFragment.adapter.getItem(0)).title));
        assertEquals(id, ((LibraryItem) main.playlistFragment.adapter.getItem(0)).playlistId);
        // its row opens its songs
        android.widget.ListView library = main.playlistFragment.listView;
        library.performItemClick(main.playlistFragment.adapter.getView(0, null, library), library.getHeaderViewsCount(), 0);
        MusicTestSupport.shown(main, lanmevia.mb32.fragments.SongFragment.class,
                f -> f != page && f.isResumed() && f.listItems.stream().anyMatch(i -> i instanceof SongListItem && "Morning Light".equals(((SongListItem) i).getTitle())));
    }
}
