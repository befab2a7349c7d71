package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.MP3Fragment;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest.MediaStoreRows;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPageFragmentTest {

    @org.junit.After
    public void forgetSettings() {
        AdConfig.save(null);
        lanmevia.mb32.utils.MessageStore.instance.close(); // on the test's database file, which goes with the test
    }

    @Test
    public void myPageListsThePlaylistsAndTheLikedSongs() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MyPageFragment myPage = main.myPageFragment;
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null);

        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem(new JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}")));
        MixerBoxUtils.likeSongList(main, songs, false);
        MixerBoxUtils.createPlaylistWithSongs(main, "Road trip", songs);

        // the playlist, then the device's music
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 2 && myPage.sectionAdapter.likedPage.items.size() == 1);
        assertEquals("Road trip", ((LibraryItem) main.playlistFragment.adapter.getItem(0)).title);
        assertEquals("Morning Light", myPage.sectionAdapter.likedPage.items.get(0).getJson().optString("tt"));
        assertEquals(2, myPage.sectionAdapter.getCount());
    }

    @Test
    public void theLibrarysMp3RowOpensTheDevicesSongsAndOnePlays() throws Exception {
        MusicTestSupport.serve(WindowMusicService.class);
        MusicTestSupport.serve(LocalMusicService.class);
        MusicTestSupport.serve(MixerBoxMusicPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        for (String title : new String[] {"Morning Drive", "Night Bus"}) {
            ContentValues song = new ContentValues();
            song.put(MediaStore.Audio.Media.TITLE, title);
            song.put(MediaStore.Audio.Media.DURATION, 180000L);
            song.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + title + ".mp3");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        }
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null && main.playlistFragment.adapter.getCount() == 1);
        LibraryItem mp3 = (LibraryItem) main.playlistFragment.adapter.getItem(0);
        assertEquals(main.getString(R.string.my_mp3_music) + " 2", mp3.title + " " + mp3.json.optString("size"));

        PlaylistFragment library = main.playlistFragment;
        library.listView.performItemClick(library.adapter.getView(0, null, library.listView), library.listView.getHeaderViewsCount(), 0);
        MP3Fragment page = MusicTestSupport.shown(main, MP3Fragment.class, f -> f.adapter != null);
        page.viewPager.setCurrentItem(MP3Fragment.Mp3Pages.MP3_PAGE_SONGS.ordinal()); // the songs tab
        MusicTestSupport.await(() -> page.adapter.songList != null && page.adapter.songList.getCount() == 2);
        page.adapter.songList.performItemClick(null, 1, 0);
        MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null);
        assertEquals("Night Bus", main.playerBinder.getService().currentSong().name);
    }

    @Test
    public void aPlaylistOpenedAgainListsItsSongsOnce() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null);
        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem(new JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}")));
        MixerBoxUtils.likeSongList(main, songs, false);
        MixerBoxUtils.createPlaylistWithSongs(main, "Road trip", songs);
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 2); // the playlist, then the device's music
        String id = ((LibraryItem) main.playlistFragment.adapter.getItem(0)).playlistId;
        main.openPlaylist(id, "Road trip", false);
        main.openPlaylist(id, "Road trip", false);
        assertEquals(1, main.viewModel.songs.size());
    }

    @Test
    public void aPlaylistsSortRowListsTheOrdersAndOneIsKept() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null);
        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem(new JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}")));
        MixerBoxUtils.createPlaylistWithSongs(main, "Road trip", songs);
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 2); // the playlist, then the device's music
        main.openPlaylist(((LibraryItem) main.playlistFragment.adapter.getItem(0)).playlistId, "Road trip", false);
        lanmevia.mb32.fragments.SongFragment page = MusicTestSupport.shown(main, lanmevia.mb32.fragments.SongFragment.class,
                f -> f.listItems.stream().anyMatch(i -> i instanceof SortHeaderItem));
        ((SortHeaderItem) page.listItems.stream().filter(i -> i instanceof SortHeaderItem).findFirst().get()).showOrders();
        android.widget.ListView orders = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        assertEquals(SortOrderUtils.SortOrder.NAME_ASCENDING, SortOrderUtils.loadSortOrder(main, SortOrderUtils.SortTarget.SONG));
    }
}
