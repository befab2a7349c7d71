package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import lanmevia.mb32.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    @Test
    public void theHomePageLoadsItsSectionsAndOpensAnArtist() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        PageFragment home = MusicTestSupport.page(main, PageFragment.class);
        assertEquals("Home", home.pageName);
        MusicTestSupport.await(() -> home.adapter.getCount() > 0);
        // the server's sections: a carousel of new songs, then the genres, then the artists
        assertTrue(home.items.get(0) instanceof CarouselItem);
        int artist = -1;
        for (int i = 0; i < home.items.size(); i++) {
            if (home.items.get(i) instanceof ArtistItem && "Aurora Lane".equals(home.items.get(i).toJson().optString("title"))) {
                artist = i;
            }
        }
        assertTrue(artist > 0);

        View row = home.adapter.getView(artist, null, home.listView);
        home.listView.performItemClick(row, artist + home.listView.getHeaderViewsCount(), 0);

        LoadingFragment[] djPage = new LoadingFragment[1];
        MusicTestSupport.await(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoadingFragment && ((LoadingFragment) f).adapter.getItemCount() > 0) {
                    djPage[0] = (LoadingFragment) f;
                }
            }
            return djPage[0] != null;
        });
        assertEquals("dj1", djPage[0].djId);
    }
}
