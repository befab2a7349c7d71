/*
 * Checks the search path taken when the now-search setting is on. A typed query opens a page that
 * holds the search results as JSON and loads the portal's results page for the query in its
 * WebView. A second search made after going back opens a new page rather than reusing the old one.
 * The setting lives in the shared AdConfig, so it is switched off after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.search.SearchEditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MbNowSearchFragmentTest {

    @After
    public void tearDown() {
        // AdConfig outlives the test, so without this the next test would search with the setting
        // on.
        AdConfig.getInstance().setMBNowSearchSetting(false);
    }

    @Test
    public void withNowSearchOnATypedQueryOpensTheNowPageWithItsResults() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        // The setting is switched on after MainPage has started; the search reads it when the
        // query is submitted.
        AdConfig.getInstance().setMBNowSearchSetting(true);
        SearchEditText box = MusicTestSupport.searchBox(main);
        box.setText("night");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the page's WebView has loaded a URL, which is when its results are in place.
        MbNowSearchFragment page = MusicTestSupport.shown(main, MbNowSearchFragment.class,
                f -> f.binding != null && shadowOf(f.binding.webView).getLastLoadedUrl() != null);
        // the results handed to the page: the songs of "The Night Owls"
        JSONObject results = new JSONObject(page.searchResultJson);
        // The results handed to the page come back as a playlists answer with two items.
        assertEquals("playlists", results.getString("type"));
        JSONArray items = results.getJSONObject("data").getJSONArray("items");
        assertEquals(2, items.length());
        assertEquals("City After Rain", items.getJSONObject(0).getString("title"));
        // the portal's results page for the query is loaded
        assertEquals("https://www.portal.example/search?tbm=mbplayer&q=night", shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aSecondNowSearchAfterBackOpensANewNowPage() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        AdConfig.getInstance().setMBNowSearchSetting(true);
        // This test builds its own search box with MainPage as its context, rather than waiting
        // for the toolbar's box.
        SearchEditText box = new SearchEditText(main, null);
        box.setText("night");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MbNowSearchFragment first = MusicTestSupport.shown(main, MbNowSearchFragment.class, f -> f.binding != null);
        main.getOnBackPressedDispatcher().onBackPressed();
        // Running the looper lets the back navigation remove the first page before the next search
        // starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        box.setText("rain");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Requiring f != first ensures that a new page is found, not the one shown before.
        MbNowSearchFragment second = MusicTestSupport.shown(main, MbNowSearchFragment.class, f -> f != first && f.binding != null);
        assertEquals("rain", second.currentQuery);
    }
}
