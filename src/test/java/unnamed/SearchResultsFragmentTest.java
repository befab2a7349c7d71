/*
 * Drives MainPage's search box under Robolectric and checks the results page. A typed query lists
 * the matching songs, and a tapped song plays alone; a blank query opens nothing. Songs on the
 * device fill the "My MP3 music" carousel. The device-song tests share searchDeviceSongs, which
 * seeds two songs, starts MainPage, submits the query and waits until the page has loaded and
 * built its item views; mp3Carousel then reads item view 0 as that carousel. The media permission
 * is either granted up front or requested through the divider's link and answered by hand.
 * LaterPublishingFilter delivers filter results on a later looper turn for the test that follows
 * the carousel's more link.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest.MediaStoreRows;
import lanmevia.mb32.search.SearchEditText;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsFragmentTest {

    /**
     * Scans the fragments the main page's manager holds and returns the first
     * SearchResultsFragment, or null when none is attached. The tests call it repeatedly inside
     * await, so it only reads.
     */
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
        // The null check comes first because loadProgress is read through the same lookup; before
        // the results page is added, results(main) is null and the short-circuit keeps the second
        // half from throwing.
        MusicTestSupport.await(() -> results(main) != null && results(main).loadProgress == 100);
        SearchResultsFragment page = results(main);
        List<String> titles = new ArrayList<>();
        int first = -1;
        // Only SearchMusicItem rows are collected, so rows of other kinds in the list are skipped.
        // first keeps the index of the earliest song row for the click below.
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
        // ListView positions count header views, so the adapter index is shifted by the header
        // count: with one header, song index 2 is clicked as position 3.
        list.performItemClick(row, first + list.getHeaderViewsCount(), 0);
        assertEquals(ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, main.lastWindowPlayType);
    }

    @Test
    public void anEmptyQueryOpensNoResults() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        SearchEditText box = MusicTestSupport.searchBox(main);
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the posted main-looper work, so a results page, if one were added, would be
        // attached before the null check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(results(main));
        assertEquals("home", main.currentTabName);
    }

    /** Two songs on the device; MainPage starts and the query is searched from the toolbar; the results page once loaded. */
    private static SearchResultsFragment searchDeviceSongs(String query) throws Exception {
        // Seeded before MainPage starts, so the first search already sees the device's songs.
        MusicTestSupport.putDeviceSongs();
        MainPage main = MusicTestSupport.startMainPage();
        SearchEditText box = MusicTestSupport.searchBox(main);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for a full load and at least one item view; item view 0 is the carousel or,
        // without the permission, its divider, which the tests below read.
        return MusicTestSupport.shown(main, SearchResultsFragment.class, f -> f.loadProgress == 100 && !f.itemViews.isEmpty());
    }

    /** The titles the results' "My MP3 music" carousel shows (its row drawn as the list draws it). */
    private static List<String> mp3Carousel(SearchResultsFragment page) throws Exception {
        // The cast throws if item view 0 is not a carousel, for example the DividerItem shown when
        // the media permission is missing.
        CarouselItem carousel = (CarouselItem) page.itemViews.get(0);
        assertEquals(page.getString(R.string.my_mp3_music), carousel.itemData.getString("title"));
        // Drawing the row through the list's adapter binds its RecyclerView, so getItemCount is
        // what the list would show. The names are then read from the item's JSON "items" at the
        // same indices.
        androidx.recyclerview.widget.RecyclerView row = page.adapter.getView(page.adapter.items.indexOf(carousel), null, page.binding.listView).findViewById(R.id.carousel);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) titles.add(carousel.itemData.getJSONArray("items").getJSONObject(i).getString("name"));
        return titles;
    }

    @Test
    public void theDevicesSongsMatchingTheQueryShowInTheMp3Carousel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        SearchResultsFragment page = searchDeviceSongs("Night");
        assertEquals(List.of("Night Bus"), mp3Carousel(page));
        // One item view means the carousel alone, with nothing after it.
        assertEquals(1, page.itemViews.size()); // no "No results found" hint
    }

    @Test
    public void theEnableLinkAsksTheMediaPermissionAndOnceGivenTheCarouselShowsTheSongs() throws Exception {
        SearchResultsFragment page = searchDeviceSongs("Night");
        MainPage main = (MainPage) page.getActivity();
        // Without the permission, item view 0 is a DividerItem, and its header_tv_more link asks
        // for the permission.
        DividerItem divider = (DividerItem) page.itemViews.get(0);
        page.adapter.getView(page.adapter.items.indexOf(divider), null, page.binding.listView).findViewById(R.id.header_tv_more).performClick();

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Both arrays are wrapped in lists because arrays compare by identity, not by content.
        assertEquals(List.of(PermissionUtils.mediaPermissions), List.of(asked.requestedPermissions));
        // the user allows it: the system grants it and answers the page
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The system grant comes first, so any check of the real permission state also passes. The
        // two zeros are PERMISSION_GRANTED for the two requested permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        // The same page instance, not a new one, now shows the device's songs.
        assertEquals(List.of("Night Bus"), mp3Carousel(page));
    }

    /**
     * Android's Filter publishes its results later, on the looper of its caller (the page's search filters the songs
     * it has just loaded, then lists them all, and the filter's answer comes after); Robolectric's ShadowFilter
     * publishes them at once.
     */
    @Implements(android.widget.Filter.class)
    public static class LaterPublishingFilter {
        /**
         * The real Filter instance the shadowed call was made on.
         */
        @RealObject android.widget.Filter real;

        @Implementation
        @SuppressWarnings("unchecked")
        protected void filter(CharSequence constraint, android.widget.Filter.FilterListener listener) throws Exception {
            // performFiltering runs at once on the calling thread; only publishResults is posted
            // to the caller's looper, so results land on a later turn of that looper.
            Object results = ReflectionHelpers.callInstanceMethod(real, "performFiltering", ClassParameter.from(CharSequence.class, constraint));
            // FilterResults is nested in Filter, so it is loaded by its binary name to type the
            // ClassParameter.
            Class<Object> type = (Class<Object>) Class.forName("android.widget.Filter$FilterResults");
            new android.os.Handler(android.os.Looper.myLooper()).post(() -> ReflectionHelpers.callInstanceMethod(real, "publishResults",
                    ClassParameter.from(CharSequence.class, constraint), ClassParameter.from(type, results)));
        }
    }

    @Test
    @Config(shadows = LaterPublishingFilter.class)
    public void theMp3CarouselsMoreOpensTheMp3PagesSongsSearchedForTheQuery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        SearchResultsFragment page = searchDeviceSongs("Night");
        MainPage main = (MainPage) page.getActivity();
        PreferenceCache.putBoolean(main, "isOfflinePlaylistSync", true); // the device's playlists were synced before
        CarouselItem carousel = (CarouselItem) page.itemViews.get(0);
        page.adapter.getView(page.adapter.items.indexOf(carousel), null, page.binding.listView).findViewById(R.id.header_tv_more).performClick();
        // Waits until the MP3 page's adapter exists, shows two items and its song list has
        // narrowed to one row. That count holds only after the posted filter result for "Night"
        // has been published.
        OfflineMusicFragment mp3 = MusicTestSupport.shown(main, OfflineMusicFragment.class,
                f -> f.pagerAdapter != null && f.pagerAdapter.songList != null && f.pagerAdapter.displayedItems.size() == 2 && f.pagerAdapter.songList.getCount() == 1);
        // getCurrentItem returns a page index, so it is compared with the enum's ordinal.
        assertEquals(OfflineMusicFragment.OfflinePage.MP3_PAGE_SONGS.ordinal(), mp3.viewpager.getCurrentItem());
        assertEquals("Night", mp3.pagerAdapter.searchField.getText().toString());
        assertEquals("Night Bus", ((SongListItem) mp3.pagerAdapter.songList.getItemAtPosition(0)).getTitle());
    }
}
