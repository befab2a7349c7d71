package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.Sysinfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private MainPage page;
    private InterstitialAdManager manager;

    @Before
    public void pageWithALoadedInterstitial() {
        AdConfig.save(new Gson().fromJson("{\"ad\":{\"interstitial\":{\"showAtSwitchPage\":true,\"showAtPlayerClose\":false,"
                + "\"interstitialGap\":180,\"d0InterstitialGap\":180,\"interstitialLoadingTimeInSecond\":1,\"navAdTimeLimit\":0}}}", Sysinfo.class));
        page = Robolectric.buildActivity(MainPage.class).setup().get();
        PreferenceCache.putLong(System.currentTimeMillis() - 3_600_000L, "firstlaunchtime", page);
        page.adState.interstitialEnabled = true;
        AppLovinSdk.standInFill = true;
        InterstitialAdManager.instance = null;
        manager = InterstitialAdManager.getInstance(page);
        manager.pageHost = page;
        manager.interstitialController = new InterstitialController(page, List.of("YOUR_MAX_AD_UNIT_ID_1"), manager);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void noFillAgain() {
        AppLovinSdk.standInFill = false;
        InterstitialAdManager.instance = null;
    }

    @Test
    public void enabledPlacementShowsTheInterstitialAfterTheLoadingDialog() {
        assertTrue(manager.isInterstitialReady());
        manager.showInterstitialIfReady("switchTab");
        assertTrue(loading instanceof InterstitialDialog && loading.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(loading.isShowing());
        assertTrue(PreferenceCache.getLong(0L, "lasthighcpminterstitialtime", page) > 0L);
        assertFalse(manager.interstitialShowing);
        // shown once; the gap now holds the next one back
        assertFalse(manager.canShowInterstitial("switchTab"));
    }

    @Test
    public void disabledPlacementOrUnpassedGapShowsNothing() {
        assertFalse(manager.canShowInterstitial("closePlayer"));
        PreferenceCache.putLong(System.currentTimeMillis() - 60_000L, "lasthighcpminterstitialtime", page);
        manager.showInterstitialIfReady("switchTab");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0L, 0L);
    }
}
