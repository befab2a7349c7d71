/*
 * Checks how a "nativeAd" list item turns into a row of ItemAdapter inside a started MainPage,
 * with native ads switched on by the config saved before each test. With AppLovinSdk.standInFill
 * set, the row is expected to be visible and to hold a MaxNativeAdView inflated from the app's own
 * layout. Left false, the load fails and the row is expected to be gone and empty. Each static
 * field set here is put back after every test so that no fill flag, config or manager carries into
 * the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdItemTest {

    /**
     * Saves a Sysinfo parsed from JSON that turns on both native ad flags, and drops
     * InterstitialAdManager's static instance so that each test builds it again.
     */
    @Before
    public void nativeAdsOn() {
        AdConfig.save(new Gson().fromJson("{\"should_load_native_ad\":true,\"ad\":{\"native\":{\"shouldShowNativeAd\":true}}}", Sysinfo.class));
        InterstitialAdManager.instance = null;
    }

    /**
     * Resets each static this class touches, so a later test starts with no fill and no saved
     * config.
     */
    @After
    public void noFillAgain() {
        AppLovinSdk.standInFill = false;
        InterstitialAdManager.instance = null;
        AdConfig.save(null);
    }

    /** The list row that a "nativeAd" item of a page's list becomes, drawn by the page's adapter. */
    private View adRow() throws Exception {
        // Drives the page through setup, pause and resume before the list row is built.
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().pause().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<ListItem> items = new ArrayList<>();
        // A "small" nativeAd JSON item is parsed into the items list, which the adapter shows at
        // position 0.
        MixerBoxUtils.parseAndAddItem(items, new JSONObject("{\"type\":\"nativeAd\",\"style\":\"small\"}"), page, 0, 0);
        ItemAdapter adapter = new ItemAdapter("test");
        adapter.setItems(items);
        ListView list = new ListView(page);
        list.setAdapter(adapter);
        // Asks for the row at position 0 with no view to recycle, so the adapter must inflate a
        // new one.
        return adapter.getView(0, null, list);
    }

    @Test
    public void loadedAdFillsItsRowInTheAppsLayout() throws Exception {
        AppLovinSdk.standInFill = true;
        View row = adRow();
        assertEquals(View.VISIBLE, row.getVisibility());
        // The ad view is expected as the row's first child.
        MaxNativeAdView ad = (MaxNativeAdView) ((ViewGroup) row).getChildAt(0);
        assertNotNull(ad.findViewById(R.id.player_ads_native_title_tv));
    }

    @Test
    public void failedAdLeavesTheRowOut() throws Exception {
        View row = adRow();
        // After a failed load, the row is hidden and holds no child views.
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(0, ((ViewGroup) row).getChildCount());
    }
}
