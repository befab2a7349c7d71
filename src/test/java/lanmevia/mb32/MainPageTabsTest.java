/*
 * Checks that each button of the main page's tab bar puts its own fragment into the R.id.fragment
 * container. shown fetches the container's fragment and fails unless the fragment is added and its
 * view is on screen, then returns it so that the test can compare its class. The tabs are clicked
 * in the order music-and-show, playlists and home, and the test ends back on the home tab, named
 * "home".
 */
package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTabsTest {

    private static Fragment shown(MainPage page) {
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment.isAdded());
        // isShown also requires every parent to be visible, so a fragment that is added but hidden
        // fails here.
        assertTrue(fragment.getView() != null && fragment.getView().isShown());
        return fragment;
    }

    @Test
    public void eachTabShowsItsPage() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        assertEquals(unnamed.MusicTabFragment.class, shown(page).getClass());

        page.tabBar.btnMusicAndShow.performClick();
        assertEquals(unnamed.PodcastFragment.class, shown(page).getClass());

        page.tabBar.btnPlaylists.performClick();
        assertEquals(unnamed.MyPageFragment.class, shown(page).getClass());

        page.tabBar.btnHome.performClick();
        assertEquals(unnamed.MusicTabFragment.class, shown(page).getClass());
        assertEquals("home", page.currentTabName);
    }
}
