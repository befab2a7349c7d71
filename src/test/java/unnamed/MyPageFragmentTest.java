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
        MixerBoxUtils.createPlaylistWithSongs(main, "Road trip", songs);
        MusicTestSupport.await(() -> main.playlistFragment.adapter.getCount() == 1);

        // a found song liked from its add button's sheet (its liked-music row)
        lanmevia.mb32.search.SearchEditText box = MusicTestSupport.searchBox(main);
        box.setText("morning");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SearchResultsFragment results = MusicTestSupport.shown(main, SearchResultsFragment.class, f -> f.loadProgress == 100);
        int found = 0;
        while (!(results.items.get(found) instanceof SearchMusicItem)) found++;
        results.adapter.getView(found, null, results.binding.listView).findViewById(R.id.btn_add_song).performClick();
        android.widget.ListView sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        int[] liked = {-1};
        MusicTestSupport.await(() -> {
            for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
                Object row = sheet.getAdapter().getItem(i);
                if (row instanceof LibraryItem && "PLAYLISTLIKEDMUSICID".equals(((LibraryItem) row).playlistId)) liked[0] = i;
            }
            return liked[0] >= 0;
        });
        sheet.performItemClick(null, liked[0], 0);

        MusicTestSupport.await(() -> myPage.sectionAdapter.likedPage.items.size() == 1);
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
}
