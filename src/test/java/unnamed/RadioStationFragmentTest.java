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
        RadioStationFragment[] station = new RadioStationFragment[1];
        MusicTestSupport.await(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof RadioStationFragment && !((RadioStationFragment) f).items.isEmpty()) {
                    station[0] = (RadioStationFragment) f;
                }
            }
            return station[0] != null;
        });
        assertEquals("Rock Radio", station[0].radioTitle);
        // the station plays the genre's songs: "City After Rain" and "Static Hearts"
        assertEquals(2, station[0].items.size());
        assertTrue(station[0].items.get(0) instanceof SongListItem);
    }
}
