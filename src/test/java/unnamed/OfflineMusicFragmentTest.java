/*
 * Tests the offline music page against songs inserted into a MediaStore provider registered in
 * place of the system one. Each test grants the media permission, registers MediaStoreRows under
 * MediaStore.AUTHORITY, starts MainPage and inserts two audio rows. It then opens a page of
 * OfflineMusicFragment and waits until the relevant list counts both songs. The first test filters
 * by search text and checks that tapping the remaining row plays that song. The second checks that
 * opening a folder lists only files whose path lies directly in it, even when a sibling folder's
 * name starts the same way.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest.MediaStoreRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineMusicFragmentTest {

    @Test
    public void theOfflinePageListsTheDevicesSongsAndPlaysTheOneTappedInItsSearch() throws Exception {
        // Only this test plays a song, so only it serves the player services before the page
        // starts.
        MusicTestSupport.servePlayers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        // Content resolver calls on the media store authority, the inserts below included, reach
        // MediaStoreRows from here on.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        MainPage main = MusicTestSupport.startMainPage();
        // The rows go in after the page has started, so the counts awaited below show the page
        // reading them when it is opened.
        for (String title : new String[] {"Morning Drive", "Night Bus"}) {
            ContentValues song = new ContentValues();
            song.put(MediaStore.Audio.Media.TITLE, title);
            // 180000 ms, a three-minute song.
            song.put(MediaStore.Audio.Media.DURATION, 180000L);
            song.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + title + ".mp3");
            main.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        }

        // a new user's first open: the page syncs the device's playlists once, then shows its pages with the songs
        main.openMp3Page(OfflineMusicFragment.OfflinePage.MP3_PAGE_SONGS);
        // Polls until the song list exists and holds both inserted rows.
        OfflineMusicFragment page = MusicTestSupport.shown(main, OfflineMusicFragment.class,
                f -> f.pagerAdapter != null && f.pagerAdapter.songList != null && f.pagerAdapter.songList.getCount() == 2);
        assertTrue(PreferenceCache.getBoolean(main, "isOfflinePlaylistSync", false));
        assertTrue(page.viewpager.isShown() && page.pagerAdapter.songList.isShown());

        // the search keeps "Night Bus" only; its row (the first shown) plays that song, not the first on the device
        page.pagerAdapter.searchField.setText("night");
        // Waits until the filtered list shrinks to one row, since the filter may not apply at
        // once.
        MusicTestSupport.await(() -> page.pagerAdapter.songList.getCount() == 1);
        page.pagerAdapter.songList.performItemClick(null, 0, 0);
        MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null);
        // "Morning Drive" was inserted first, so this name shows position 0 is taken from the
        // filtered list.
        assertEquals("Night Bus", main.playerBinder.getService().currentSong().name);
    }

    @Test
    public void aFolderOpenedOnTheFolderPageListsOnlyItsOwnSongs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        MainPage main = MusicTestSupport.startMainPage();
        // Paths are built under the external storage root so they fall inside the folders the page
        // lists.
        String storage = android.os.Environment.getExternalStorageDirectory().toString();
        // two folders side by side whose names start alike
        for (String file : new String[] {"Music/Morning Drive.mp3", "Music Videos/Night Bus.mp3"}) {
            ContentValues song = new ContentValues();
            // For "Music/Morning Drive.mp3": indexOf('/') is 5, and substring(6, 23 - 4) leaves
            // "Morning Drive".
            song.put(MediaStore.Audio.Media.TITLE, file.substring(file.indexOf('/') + 1, file.length() - 4));
            song.put(MediaStore.Audio.Media.DURATION, 180000L);
            // This gives storage + "/Music/Morning Drive.mp3" and storage + "/Music Videos/Night
            // Bus.mp3". A plain prefix check on "/Music" would match both.
            song.put(MediaStore.Audio.Media.DATA, storage + "/" + file);
            main.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        }

        main.openMp3Page(OfflineMusicFragment.OfflinePage.MP3_PAGE_FOLDER_VIEW);
        OfflineMusicFragment page = MusicTestSupport.shown(main, OfflineMusicFragment.class,
                f -> f.pagerAdapter != null && f.pagerAdapter.folderList != null && f.pagerAdapter.folderList.getCount() == 2);
        OfflineMusicFragment.OfflinePagerAdapter folders = page.pagerAdapter;
        // Finds the folder row titled "Music" by its type and title rather than by position; get()
        // throws if no such row exists.
        int music = folders.folderItems.indexOf(folders.folderItems.stream()
                .filter(i -> i instanceof LibraryItem && "Music".equals(((LibraryItem) i).title)).findFirst().get());
        folders.folderList.performItemClick(null, music, 0);

        // the back row and "Morning Drive"; "Music Videos" is not inside "Music"
        assertEquals(2, folders.folderList.getCount());
        assertEquals(1, folders.folderSongs.size());
        assertEquals("Morning Drive", folders.folderSongs.get(0).name);
    }
}
