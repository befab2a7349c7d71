package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lanmevia.mb32.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioStationFragmentTest {

    @org.junit.After
    public void closeStore() {
        lanmevia.mb32.utils.MessageStore.instance.close(); // on the test's database file, which goes with the test (the played song's history)
    }

    @Test
    public void theRadioTabListsStationsAndAStationPageListsItsSongs() throws Exception {
        backend.LocalBackend.start(); // before the player services, which read the server's address
        MusicTestSupport.serve(lanmevia.mb32.player.WindowMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.LocalMusicService.class);
        MusicTestSupport.serve(lanmevia.mb32.player.MixerBoxMusicPlayerService.class);
        MainPage main = MusicTestSupport.startMainPage();
        MusicTestSupport.page(main, PageFragment.class);
        main.musicTabsFragment.binding.viewPager.setCurrentItem(MusicTabFragment.PAGE_RADIO, false);
        PageFragment radio = main.musicTabsFragment.radioFragment;
        MusicTestSupport.await(() -> radio.items.size() > 1);
        assertEquals("Pop Radio", ((RadioListItem) radio.items.get(0)).title);
        // the tab's list loads the page after the first one (the tab hands it the main page's scroll callback)
        MusicTestSupport.await(() -> radio.items.stream().anyMatch(i -> i instanceof RadioListItem && "Chill Radio".equals(((RadioListItem) i).title)));

        // a tap on the "Rock Radio" row opens its station page
        assertEquals("Rock Radio", ((RadioListItem) radio.items.get(1)).title);
        radio.adapter.getView(1, null, radio.listView).performClick();
        RadioStationFragment station = MusicTestSupport.shown(main, RadioStationFragment.class, f -> !f.items.isEmpty());
        assertEquals("Rock Radio", station.radioTitle);
        // the station plays the genre's songs: "City After Rain" and "Static Hearts"
        assertEquals(2, station.items.size());
        assertTrue(station.items.get(0) instanceof SongListItem);
        // a tapped song row reaches the player's queue with its title
        station.listView.performItemClick(station.adapter.getView(0, null, station.listView), station.listView.getHeaderViewsCount(), 0);
        MusicTestSupport.await(() -> main.playerBinder.getService().currentSong() != null);
        assertEquals("City After Rain", main.playerBinder.getService().currentSong().name);
    }
}
