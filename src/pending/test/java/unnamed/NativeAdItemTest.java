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

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.Sysinfo;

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
    private MainPage page;

    @Before
    public void nativeAdsOn() {
        AdConfig.save(new Gson().fromJson("{\"should_load_native_ad\":true}", Sysinfo.class));
        InterstitialAdManager.instance = null;
        page = Robolectric.buildActivity(MainPage.class).setup().get();
    }

    @After
    public void noFillAgain() {
        AppLovinSdk.standInFill = false;
        InterstitialAdManager.instance = null;
    }

    private View firstRow() throws Exception {
        InterstitialAdManager.getInstance(page).loadBannerNative();
        shadowOf(Looper.getMainLooper()).idle();
        ItemAdapter adapter = new ItemAdapter("test");
        adapter.setItems(List.of(new NativeAdItem(new JSONObject("{\"type\":\"nativeAd\",\"style\":\"small\"}"), page)));
        ListView list = new ListView(page);
        list.setAdapter(adapter);
        return adapter.getView(0, null, list);
    }

    @Test
    public void loadedAdFillsItsRowInTheAppsLayout() throws Exception {
        AppLovinSdk.standInFill = true;
        View row = firstRow();
        assertEquals(View.VISIBLE, row.getVisibility());
        MaxNativeAdView ad = (MaxNativeAdView) ((ViewGroup) row).getChildAt(0);
        assertNotNull(ad.findViewById(R.id.player_ads_native_title_tv));
    }

    @Test
    public void failedAdLeavesTheRowOut() throws Exception {
        View row = firstRow();
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(0, ((ViewGroup) row).getChildCount());
    }
}
