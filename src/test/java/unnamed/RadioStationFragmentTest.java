package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioStationFragmentTest {

    @Test
    public void theRadioTabListsStationsAndAStationPageListsItsSongs() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        MusicTestSupport.page(main, PageFragment.class);
        main.musicTabsFragment.binding.viewPager.setCurrentItem(MusicTabFragment.PAGE_RADIO, false);
        PageFragment radio = main.musicTabsFragment.radioFragment;
        MusicTestSupport.await(() -> radio.items.size() > 1);
        assertEquals("Pop Radio", ((RadioListItem) radio.items.get(0)).title);

        MixerBoxApi2.open(main, new JSONObject().put("link", "https://www.sampleapp.example/radio/rock"), null, null, null);
        RadioStationFragment station = MusicTestSupport.shown(main, RadioStationFragment.class, f -> !f.items.isEmpty());
        assertEquals("Rock Radio", station.radioTitle);
        // the station plays the genre's songs: "City After Rain" and "Static Hearts"
        assertEquals(2, station.items.size());
        assertTrue(station.items.get(0) instanceof SongListItem);
    }
}
