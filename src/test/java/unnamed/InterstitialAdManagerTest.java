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
    public void pageOpenedAnHourAfterTheFirstLaunch() {
        // the settings enable the player-close placement and disable the tab-switch one
        AdConfig.save(new Gson().fromJson("{\"ad\":{\"interstitial\":{\"showAtSwitchPage\":false,\"showAtPlayerClose\":true,"
                + "\"interstitialGap\":180,\"d0InterstitialGap\":180,\"interstitialLoadingTimeInSecond\":1}}}", Sysinfo.class));
        AppLovinSdk.standInFill = true;
        InterstitialAdManager.instance = null;
        PreferenceCache.instance = null;
        // the ad SDK comes up after the first resume: the ads load when the page is resumed again
        page = Robolectric.buildActivity(MainPage.class).setup().pause().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceCache.putLong(System.currentTimeMillis() - 3_600_000L, "firstlaunchtime", page);
        manager = InterstitialAdManager.getInstance(page);
    }

    @After
    public void noFillAgain() {
        AppLovinSdk.standInFill = false;
        InterstitialAdManager.instance = null;
        AdConfig.save(null);
        PreferenceCache.instance = null;
    }

    private void closePodcastPlayer() {
        new PodcastCloseTask(page, null, false, true).run();
    }

    @Test
    public void closingThePlayerShowsTheLoadedInterstitialAfterTheLoadingDialog() {
        assertTrue(manager.isInterstitialReady());
        closePodcastPlayer();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof InterstitialDialog && loading.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(loading.isShowing());
        assertTrue(PreferenceCache.getLong(0L, "lasthighcpminterstitialtime", page) > 0L);
        assertEquals(1, PreferenceCache.getInt(0, page, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"));
        assertFalse(manager.interstitialShowing);
        // the controller loaded the next one, but the gap holds it back
        assertTrue(manager.isInterstitialReady());
        assertFalse(manager.canShowInterstitial("closePlayer"));
    }

    @Test
    public void disabledPlacementOrUnpassedGapShowsNothing() {
        manager.showInterstitialIfReady("switchTab");
        assertNull(ShadowDialog.getLatestDialog());

        PreferenceCache.putLong(System.currentTimeMillis() - 60_000L, "lasthighcpminterstitialtime", page);
        closePodcastPlayer();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, PreferenceCache.getInt(0, page, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"));
    }
}
