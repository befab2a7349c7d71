package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The podcast tab and a show's page, opened from MainPage against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class PodcastScreensTest {

    /** A link opened as a mailbox message or a push opens it (MessageItem). */
    private static void openLink(MainPage page, String link) {
        Bundle push = new Bundle();
        push.putString("data", link);
        page.pushExtras = push;
        page.handlePushExtras(true);
    }

    private static String followedShows() throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(System.getProperty(backend.LocalBackend.PROPERTY) + "api/getMyFollowingPodcasts").build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void aShowListsItsEpisodesPlaysOneAndIsFollowedThenUnfollowed() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        openLink(page, "https://www.demotunes.example/podcast/1003");
        PodcastShowFragment[] show = new PodcastShowFragment[1];
        MusicTestSupport.await(() -> {
            Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fragment);
            show[0] = shown instanceof PodcastShowFragment ? (PodcastShowFragment) shown : null;
            return show[0] != null && show[0].items.stream().filter(i -> i instanceof PodcastEpisode).count() == 3;
        });
        java.util.List<ListItem> items = show[0].items;
        int episode = items.indexOf(items.stream().filter(i -> i instanceof PodcastEpisode).findFirst().get());
        assertEquals("1003-ep1", ((PodcastEpisode) items.get(episode)).getGuid());

        android.widget.ListView list = show[0].listView;
        page.lastWindowPlayType = ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_UNDEFINED;
        list.performItemClick(show[0].adapter.getView(episode, null, list), episode + list.getHeaderViewsCount(), 0);
        assertEquals(ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, page.lastWindowPlayType);

        ShowHeaderItem header = (ShowHeaderItem) items.stream().filter(i -> i instanceof ShowHeaderItem).findFirst().get();
        show[0].adapter.getView(items.indexOf(header), null, list);
        header.binding.followButton.performClick();
        MusicTestSupport.await(() -> {
            try {
                return followedShows().contains("\"1003\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        header.binding.followButton.performClick();
        MusicTestSupport.await(() -> {
            try {
                return !followedShows().contains("\"1003\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void thePodcastTabListsTheShows() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        page.tabBar.btnMusicAndShow.performClick();
        PodcastFragment.PodcastPagerAdapter[] pager = new PodcastFragment.PodcastPagerAdapter[1];
        MusicTestSupport.await(() -> (pager[0] = page.podcastFragment.pagerAdapter) != null
                && pager[0].listAdapter.getCount() > 0);

        CarouselItem shows = (CarouselItem) pager[0].listAdapter.getItem(0);
        assertEquals(3, shows.itemData.getJSONArray("items").length());
        assertEquals("Morning Tech Brief", shows.itemData.getJSONArray("items").getJSONObject(0).getString("title"));
    }

    @Test
    public void aShowLinkOpensTheShowPageWithItsTabs() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        openLink(page, "https://www.demotunes.example/podcast/1002?episodeId=1002-ep1");

        PodcastShowFragment2[] show = new PodcastShowFragment2[1];
        MusicTestSupport.await(() -> {
            Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fragment);
            show[0] = shown instanceof PodcastShowFragment2 ? (PodcastShowFragment2) shown : null;
            return show[0] != null && show[0].viewPager != null && show[0].viewPager.getAdapter() != null;
        });
        assertEquals("Stories at Night", show[0].titleView.getText().toString());
        assertEquals(3, show[0].feedItems.size());
        assertEquals(3, show[0].tabLayout.getTabCount());
    }
}
