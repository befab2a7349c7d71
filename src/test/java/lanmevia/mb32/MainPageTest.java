package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import lanmevia.mb32.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @Test
    public void startsToTheMusicTabWithItsTabBar() {
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class).setup();
        MainPage page = controller.get();
        assertTrue(page.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        assertEquals(View.VISIBLE, page.tabBar.getRoot().getVisibility());
        assertTrue(page.tabBar.getRoot().isShown());
        assertEquals("home", page.currentTabName);
        assertTrue(page.tabBar.tvHome.isSelected());
    }

    @Test
    public void aTappedTabIsSelectedAndComesBackOnTheNextStart() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        page.tabBar.btnPlaylists.performClick();
        assertEquals("playlists", page.currentTabName);
        assertTrue(page.tabBar.tvPlaylists.isSelected());
        assertFalse(page.tabBar.tvHome.isSelected());
        assertEquals(AppUtils.TabType.TAB_PLAYLISTS.ordinal(), PreferenceCache.getInt(-1, page, "lasttab"));

        MainPage next = Robolectric.buildActivity(MainPage.class).setup().get();
        assertEquals("playlists", next.currentTabName);
        next.tabBar.btnWeb.performClick();
        assertEquals(AppUtils.TabType.TAB_MORE.ordinal(), MainPage.currentTab);
    }
}
