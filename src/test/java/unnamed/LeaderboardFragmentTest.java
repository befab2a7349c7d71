package unnamed;

import static org.junit.Assert.assertEquals;

import lanmevia.mb32.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {

    @org.junit.After
    public void forgetPlaylists() {
        backend.ScreensRoutes.playlists.clear();
    }

    @Test
    public void theLeaderboardListsTheNewestPlaylists() throws Exception {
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
    }
}
