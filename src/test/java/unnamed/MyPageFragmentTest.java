package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPageFragmentTest {

    @org.junit.After
    public void forgetSettings() {
        AdConfig.save(null);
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

        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 1 && myPage.sectionAdapter.likedPage.items.size() == 1);
        assertEquals("Road trip", ((LibraryItem) main.playlistFragment.adapter.getItem(0)).title);
        assertEquals("Morning Light", myPage.sectionAdapter.likedPage.items.get(0).getJson().optString("tt"));
        assertEquals(2, myPage.sectionAdapter.getCount());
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
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() > 0);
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
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() > 0);
        main.openPlaylist(((LibraryItem) main.playlistFragment.adapter.getItem(0)).playlistId, "Road trip", false);
        lanmevia.mb32.fragments.SongFragment page = MusicTestSupport.shown(main, lanmevia.mb32.fragments.SongFragment.class,
                f -> f.listItems.stream().anyMatch(i -> i instanceof SortHeaderItem));
        ((SortHeaderItem) page.listItems.stream().filter(i -> i instanceof SortHeaderItem).findFirst().get()).showOrders();
        android.widget.ListView orders = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        assertEquals(SortOrderUtils.SortOrder.NAME_ASCENDING, SortOrderUtils.loadSortOrder(main, SortOrderUtils.SortTarget.SONG));
    }

    @Test
    public void aTappedSongRowOfAPlaylistPlaysThePlaylistFromThatRow() throws Exception {
        backend.LocalBackend.start(); // before the player services, which read the server's address
        MusicTestSupport.serve(lanmevia.mb32.player.WindowMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.LocalMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.MixerBoxMusicPlayerService.class);
        MainPage main = MusicTestSupport.startMainPage();
        ArrayList<SongItem> songs = new ArrayList<>();
        for (String title : new String[]{"Morning Light", "Blue Hour", "Night Bus", "Late Train"}) {
            songs.add(new SongItem(new JSONObject().put("_id", title).put("f", "yt-" + title).put("tt", title).put("tm", "200")));
        }
        // a playlist kept on the device, as an earlier session left it
        main.getMessageStore().insertSongsNow(String.valueOf(main.getMessageStore().createPlaylist("Road trip", 0, "4", "")), songs);
        main.tabBar.btnPlaylists.performClick();
        MusicTestSupport.await(() -> main.playlistFragment.adapter != null && main.playlistFragment.adapter.getCount() == 1);
        android.widget.ListView playlists = main.playlistFragment.listView;
        playlists.performItemClick(main.playlistFragment.adapter.getView(0, null, playlists), playlists.getHeaderViewsCount(), 0);

        lanmevia.mb32.fragments.SongFragment page = MusicTestSupport.shown(main, lanmevia.mb32.fragments.SongFragment.class,
                f -> f.listItems.stream().filter(i -> i instanceof SongListItem).count() == 4);
        for (int row = 0; row < 3; row++) {
            int at = 0;
            for (int seen = -1; seen < row; at++) {
                if (page.listItems.get(at) instanceof SongListItem) seen++;
            }
            SongListItem tapped = (SongListItem) page.listItems.get(at - 1);
            page.songListView.performItemClick(null, at - 1 + page.songListView.getHeaderViewsCount(), 0);
            MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null
                    && tapped.title.equals(main.playerBinder.getService().currentSong().name));
            assertEquals(4, main.playerBinder.getService().songQueue.size());
        }
    }
}
