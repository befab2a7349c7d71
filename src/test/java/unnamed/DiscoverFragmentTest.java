/*
 * Opens the Discover page of a started MainPage and waits until at least three artists have loaded
 * and refreshing has stopped. It then checks the first artist's title and that three artists were
 * saved under "recommendartistsjson".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import lanmevia.mb32.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void theDiscoverPageLoadsTheRecommendedArtists() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        DiscoverFragment discover = MusicTestSupport.page(main, DiscoverFragment.class);
        // Waiting for the refresh to stop makes sure loading has finished, not only that the rows
        // are there.
        MusicTestSupport.await(() -> discover.adapter.getCount() >= 3 && !discover.refreshLayout.isRefreshing());
        assertEquals("Aurora Lane", discover.adapter.getItem(0).getJson().optString("title"));
        // the artists are kept for the next request ("recommendartistsjson")
        assertEquals(3, PreferenceCache.getJsonArray(main, "recommendartistsjson").length());
    }
}
