/*
 * Opens car mode from MainPage's action-bar menu and checks its buttons. The first test grants the
 * media permission, registers a MediaStore provider and inserts one song. It then checks that the
 * playlist sheet lists only the device's music, with a size of "1", and that a user playlist comes
 * before it. It also checks that the device-music row opens MP3Fragment. The other tests check
 * that the exit button removes the fragment and that the top-chart button opens the default
 * playlist with its six catalog songs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest.MediaStoreRows;
import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarModeMenuFragmentTest {

    @Test
    public void theActionBarOpensCarModeWhosePlaylistSheetCountsTheDevicesMusic() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        // Without this permission and provider, the device-music entry has no rows to count.
        shadowOf(main.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/a.mp3");
        // This one inserted row is the "1" checked as the entry's size.
        main.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);

        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_car_mode));
        CarModeMenuFragment carMode = MusicTestSupport.shown(main, CarModeMenuFragment.class, f -> f.getView() != null);
        assertTrue(main.isCarMode);

        // with no playlist of the user's the sheet holds the device's music alone
        carMode.myPlaylistButton.performClick();
        // The sheet's entries are filled later than the click, so the test waits for them.
        MusicTestSupport.await(() -> carMode.playlistEntries.size() == 1);
        assertEquals("1", ((LibraryItem) carMode.playlistEntries.get(0)).json.optString("size"));
        // a playlist of the user's comes before it
        main.playlists.add(new lanmevia.mb32.classes.PlaylistItem("p1", "Road songs", "", "", "3", "0", "", false));
        // The button is clicked again so the entries are rebuilt with the playlist that was just
        // added.
        carMode.myPlaylistButton.performClick();
        MusicTestSupport.await(() -> carMode.playlistEntries.size() == 2);
        // The device's music is taken from the end of the list, because the user's playlist is
        // placed before it.
        LibraryItem mp3 = (LibraryItem) carMode.playlistEntries.get(carMode.playlistEntries.size() - 1);
        assertEquals(main.getString(R.string.my_mp3_music), mp3.title);
        assertTrue(main.playlistSheet.adapter.getCount() > 0);

        // its row opens the MP3 page
        android.widget.ListView rows = main.playlistSheet.binding.recyclerView;
        int position = carMode.playlistEntries.indexOf(mp3);
        // ListView positions include header views but adapter indexes do not, so the header count
        // is added to the adapter index.
        rows.performItemClick(main.playlistSheet.adapter.getView(position, null, rows), position + rows.getHeaderViewsCount(), 0);
        MusicTestSupport.shown(main, lanmevia.mb32.fragments.MP3Fragment.class, f -> f.getView() != null);
    }

    @Test
    public void carModesExitButtonClosesIt() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        shadowOf(main).clickMenuItem(R.id.menu_car_mode);
        CarModeMenuFragment carMode = MusicTestSupport.shown(main, CarModeMenuFragment.class, f -> f.getView() != null);
        carMode.exitButton.performClick();
        MusicTestSupport.await(() -> !carMode.isAdded());
    }

    @Test
    public void carModesTopChartOpensTheChartsSongs() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        shadowOf(main).clickMenuItem(R.id.menu_car_mode);
        CarModeMenuFragment carMode = MusicTestSupport.shown(main, CarModeMenuFragment.class, f -> f.getView() != null);
        carMode.topChartButton.performClick();
        lanmevia.mb32.fragments.SongFragment chart = MusicTestSupport.shown(main, lanmevia.mb32.fragments.SongFragment.class,
                f -> f.songItems.size() > 0);
        assertEquals(main.getString(R.string.default_playlist), chart.playlist.id);
        assertEquals(6, chart.songItems.size()); // the catalog's songs
    }
}
