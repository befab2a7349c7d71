package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.search.SearchEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsFragmentTest {

    private static SearchResultsFragment results(MainPage main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultsFragment) {
                return (SearchResultsFragment) f;
            }
        }
        return null;
    }

    @Test
    public void aTypedQueryShowsItsSongsAndOneOpens() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        SearchEditText box = MusicTestSupport.searchBox(main);
        box.setText("night");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MusicTestSupport.await(() -> results(main) != null && results(main).loadProgress == 100);
        SearchResultsFragment page = results(main);
        List<String> titles = new ArrayList<>();
        int first = -1;
        for (int i = 0; i < page.items.size(); i++) {
            if (page.items.get(i) instanceof SearchMusicItem) {
                titles.add(((SearchMusicItem) page.items.get(i)).title);
                if (first < 0) first = i;
            }
        }
        // the songs of "The Night Owls", found by their artist's name
        assertEquals(List.of("City After Rain", "Static Hearts"), titles);

        android.widget.ListView list = page.binding.listView;
        View row = page.adapter.getView(first, null, list);
        // the tapped song is played alone
        main.lastWindowPlayType = ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_UNDEFINED;
        list.performItemClick(row, first + list.getHeaderViewsCount(), 0);
        assertEquals(ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, main.lastWindowPlayType);
    }

    @Test
    public void anEmptyQueryOpensNoResults() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        SearchEditText box = MusicTestSupport.searchBox(main);
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(results(main));
        assertEquals("home", main.currentTabName);
    }
}
