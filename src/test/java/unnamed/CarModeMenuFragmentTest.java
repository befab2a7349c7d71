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
        shadowOf(main.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/a.mp3");
        main.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);

        // one playlist of the user's (with none the count task reads past the empty list's start)
        main.playlists.add(new lanmevia.mb32.classes.PlaylistItem("p1", "Road songs", "", "", "3", "0", "", false));
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_car_mode));
        CarModeMenuFragment carMode = MusicTestSupport.shown(main, CarModeMenuFragment.class, f -> f.getView() != null);
        assertTrue(main.isCarMode);

        carMode.myPlaylistButton.performClick();
        MusicTestSupport.await(() -> carMode.playlistEntries.size() == 2);
        LibraryItem mp3 = (LibraryItem) carMode.playlistEntries.get(carMode.playlistEntries.size() - 1);
        assertEquals(main.getString(R.string.my_mp3_music), mp3.title);
        assertEquals("1", mp3.json.optString("size"));
        assertTrue(main.playlistSheet.adapter.getCount() > 0);
    }
}
