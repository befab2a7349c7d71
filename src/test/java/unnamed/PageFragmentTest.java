/*
 * Runs PageFragment screens end to end against backend.LocalBackend, driving taps and polling with
 * MusicTestSupport.await until the asynchronous loads show their rows. One test goes from the home
 * page's artist row to the artist's LoadingFragment. There it plays the first carousel song and
 * finds the user playlist seeded through ScreensRoutes. Another opens car mode's radio page and
 * waits for its second page of stations. A third opens a genre from the genre tab and plays its
 * first song. The database store and the seeded playlists are static, so they are cleaned up after
 * each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    @org.junit.After
    public void closeStore() throws Exception {
        // the application's start and the player's history write open the store in the background: run after the
        // close below, they opened this test's file again for the next test
        MusicTestSupport.endBackgroundWork();
        // Seeded playlists are static server state; clearing them keeps "Bob's mix" out of later
        // tests.
        lanmevia.mb32.utils.MessageStore.instance.close(); // on the test's database file, which goes with the test (the played song's history)
        backend.ScreensRoutes.playlists.clear();
    }

    @Test
    public void theHomePageLoadsItsSectionsAndOpensAnArtistWhosePlaylistShowsAndSongPlays() throws Exception {
        backend.LocalBackend.start(); // before the player services, which read the server's address
        backend.ScreensRoutes.addPlaylist("u2", "Bob", "Bob's mix", "s2", "s3"); // a user's playlist holding the artist's song
        // Each player service is served before the page starts, since the tests later read the
        // player through main.playerBinder.
        MusicTestSupport.serve(lanmevia.mb32.player.WindowMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.LocalMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.MixerBoxMusicPlayerService.class);
        MainPage main = MusicTestSupport.startMainPage();
        PageFragment home = MusicTestSupport.page(main, PageFragment.class);
        assertEquals("Home", home.pageName);
        // the server's sections: a carousel of new songs, then the genres, then the artists (the answer adds them one by one)
        int[] at = {-1};
        MusicTestSupport.await(() -> {
            for (int i = 0; i < home.adapter.getCount(); i++) {
                if (home.items.get(i) instanceof ArtistItem && "Aurora Lane".equals(home.items.get(i).toJson().optString("title"))) {
                    at[0] = i;
                }
            }
            return at[0] != -1;
        });
        assertTrue(home.items.get(0) instanceof CarouselItem);
        int artist = at[0];
        // The artist row must come after the carousel that starts the list.
        assertTrue(artist > 0);

        View row = home.adapter.getView(artist, null, home.listView);
        // ListView positions count header views and the adapter's positions do not, so the header
        // count is added to the adapter index.
        home.listView.performItemClick(row, artist + home.listView.getHeaderViewsCount(), 0);

        LoadingFragment[] djPage = new LoadingFragment[1];
        MusicTestSupport.await(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A LoadingFragment counts only once its adapter holds items, which skips one that
                // is still loading.
                if (f instanceof LoadingFragment && ((LoadingFragment) f).adapter.getItemCount() > 0) {
                    djPage[0] = (LoadingFragment) f;
                }
            }
            return djPage[0] != null;
        });
        assertEquals("dj1", djPage[0].djId);

        // the artist's songs stand in the page's carousel; a tap on the first plays it
        RecyclerView[] songs = new RecyclerView[1];
        MusicTestSupport.await(() -> {
            for (int i = 0; i < djPage[0].adapter.getItemCount(); i++) {
                // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the
                // loop reruns on each poll until the carousel is bound.
                if (djPage[0].playList.findViewHolderForAdapterPosition(i) instanceof DjPageAdapter.CarouselViewHolder) {
                    songs[0] = ((DjPageAdapter.CarouselViewHolder) djPage[0].playList.findViewHolderForAdapterPosition(i)).getBinding().carousel;
                }
            }
            return songs[0] != null && songs[0].getChildCount() > 0;
        });
        assertEquals(2, songs[0].getAdapter().getItemCount());
        CarouselAdapter.MusicViewHolder song = (CarouselAdapter.MusicViewHolder) songs[0].getChildViewHolder(songs[0].getChildAt(0));
        assertEquals("Morning Light", song.titleText.getText().toString());
        // A down at time 0 and an up 10 ms later at the same point form a tap, delivered as raw
        // touch events to the song's root view.
        song.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        song.root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null);
        assertEquals("s1", main.playerBinder.getService().currentSong().youtubeId);
        assertEquals("Morning Light", main.playerBinder.getService().currentSong().name); // the queue's title
        // further down, the playlists holding the artist's songs
        String[] playlist = new String[1];
        MusicTestSupport.await(() -> {
            // Scrolls to the last row on each poll, so the playlist rows further down get laid out
            // and get view holders.
            djPage[0].playList.scrollToPosition(djPage[0].adapter.getItemCount() - 1);
            for (int i = 0; i < djPage[0].adapter.getItemCount(); i++) {
                if (djPage[0].playList.findViewHolderForAdapterPosition(i) instanceof DjPageAdapter.PlaylistViewHolder) {
                    playlist[0] = ((DjPageAdapter.PlaylistViewHolder) djPage[0].playList.findViewHolderForAdapterPosition(i)).getBinding().tvPlaylistMaintext.getText().toString();
                }
            }
            return playlist[0] != null;
        });
        // The playlist seeded before the page started, for user "u2", holding "s2" and "s3".
        assertEquals("Bob's mix", playlist[0]);
    }

    @Test
    public void carModesRadioPageLoadsItsNextPageOfStations() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        // Opens car mode through the activity's options menu item.
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(mb32r.musica.gratis.music.player.free.download.R.id.menu_car_mode);
        CarModeMenuFragment carMode = MusicTestSupport.shown(main, CarModeMenuFragment.class, f -> f.getView() != null);
        carMode.radioButton.performClick();
        // Waits for the page named "radio" to report dataLoaded, then reads its stations.
        PageFragment radio = MusicTestSupport.shown(main, PageFragment.class, f -> "radio".equals(f.pageName) && f.dataLoaded);
        // the first page's two stations show; the list near its end asks for the next page, whose station joins them
        MusicTestSupport.await(() -> radio.items.stream().anyMatch(i -> i instanceof RadioListItem && "Chill Radio".equals(((RadioListItem) i).title)));
        assertEquals("Pop Radio", ((RadioListItem) radio.items.get(0)).title);
        assertEquals("Rock Radio", ((RadioListItem) radio.items.get(1)).title);
        // A null nextPage means the second page was the last one.
        assertEquals(null, radio.nextPage);
        // Done only when the adapter shows every item and the bottom progress bar is hidden again,
        // so no page load is still pending.
        MusicTestSupport.await(() -> radio.adapter.getCount() == radio.items.size() && radio.bottomProgressBar.getVisibility() == View.GONE);
    }

    @Test
    public void theGenreTabListsTheGenresAndAGenresSongPlays() throws Exception {
        backend.LocalBackend.start();
        MusicTestSupport.serve(lanmevia.mb32.player.WindowMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.LocalMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.MixerBoxMusicPlayerService.class);
        MainPage main = MusicTestSupport.startMainPage();
        MusicTestSupport.page(main, PageFragment.class);
        // Selecting the tab at PAGE_GENRE makes main.genresFragment the page that loads the
        // genres.
        main.musicTabsFragment.binding.tabLayout.getTabAt(MusicTabFragment.PAGE_GENRE).select();
        PageFragment genres = main.genresFragment;
        MusicTestSupport.await(() -> genres.adapter != null && genres.adapter.getCount() == 3);
        assertEquals("Rock", genres.items.get(1).toJson().optString("title"));
        // Index 1 ("Rock") plus the list's header count gives the ListView position.
        genres.listView.performItemClick(genres.adapter.getView(1, null, genres.listView), 1 + genres.listView.getHeaderViewsCount(), 0);
        VectorFragment page = MusicTestSupport.shown(main, VectorFragment.class, v -> v.items.size() > 0);
        assertEquals("genre", page.vectorType);
        assertEquals(2, page.items.size()); // Rock: "City After Rain", "Static Hearts"

        android.widget.ListView list = page.binding.listView;
        // The first song row sits right after the headers, at position 0 plus the header count.
        list.performItemClick(page.adapter.getView(0, null, list), list.getHeaderViewsCount(), 0);
        // the song plays through the player of its source (YouTube's)
        MusicTestSupport.await(() -> main.playerBinder.getService().currentService() != null);
        assertEquals("s3", main.playerBinder.getService().currentSong().youtubeId);
    }
}
