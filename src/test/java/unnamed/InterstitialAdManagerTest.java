package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.model.Sysinfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private org.robolectric.android.controller.ActivityController<MainPage> started;
    private MainPage page;
    private InterstitialAdManager manager;

    @Before
    public void pageOpenedAnHourAfterTheFirstLaunch() {
        // the settings enable the player-close placement and disable the tab-switch one
        AdConfig.save(new Gson().fromJson("{\"ad\":{\"interstitial\":{\"showAtSwitchPage\":false,\"showAtPlayerClose\":true,"
                + "\"interstitialGap\":180,\"d0InterstitialGap\":180,\"interstitialLoadingTimeInSecond\":1}},\"personalizedLocalPush\":{}}", Sysinfo.class));
        AppLovinSdk.standInFill = true;
        InterstitialAdManager.instance = null;
        PreferenceCache.instance = null;
        for (Class<? extends Service> type : Arrays.asList(WindowMusicService.class, LocalMusicService.class, MixerBoxMusicPlayerService.class)) {
            // Robolectric runs no service on bindService: each one the page binds answers with its own binder
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                    intent.getComponent(), Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
        // the ad SDK comes up after the first resume: the ads load when the page is resumed again
        started = Robolectric.buildActivity(MainPage.class).setup().pause().resume();
        page = started.get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceCache.putLong(System.currentTimeMillis() - 3_600_000L, "firstlaunchtime", page);
        manager = InterstitialAdManager.getInstance(page);
    }

    @After
    public void noFillAgain() throws Exception {
        // the player's close task runs on a thread of its own and asks the ad manager and the preferences with this
        // test's page: run after the resets below, it made them again for the next test
        MusicTestSupport.endBackgroundWork();
        AppLovinSdk.standInFill = false;
        InterstitialAdManager.instance = null;
        AdConfig.save(null);
        PreferenceCache.instance = null;
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void theBannerShowsInTheAdAreaAboveTheTabBarOnceTheAdSdkIsUp() throws Exception {
        MusicTestSupport.await(() -> manager.bannerAd != null && manager.bannerAd.loaded);
        assertTrue(page.bannerAdContainer.isShown());
        assertEquals(manager.bannerAd.adView, ((android.view.ViewGroup) page.bannerAdContainer).getChildAt(0));
    }

    @Test
    public void aRecreatedPageShowsTheBannerInItsAdArea() throws Exception {
        MusicTestSupport.await(() -> manager.bannerAd != null && manager.bannerAd.loaded);
        started.recreate(); // turned and back: the page is made again twice
        page = started.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.bannerAdContainer.isShown());
        assertEquals(manager.bannerAd.adView, ((android.view.ViewGroup) page.bannerAdContainer).getChildAt(0));
    }

    /** An episode played from a podcast list (its play-all event) is closed in the player service; the page's close task has run. */
    private void closePodcastPlayer() throws Exception {
        ArrayList<SongItem> episode = new ArrayList<>();
        episode.add(new SongItem("e1", "Episode", "600", "https://pod.example/e1.mp3", 0, AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal(), "", true));
        EventBus.getDefault().post(new LocalPlayEvent(0, 0, episode, null, false));
        MixerBoxMusicPlayerService service = page.playerBinder.getService();
        // the player's once-a-second tick tracks the playing episode (ExoPlayer does not play here)
        service.localConnectionState.localService.trackedSongs[0] = episode.get(0);
        service.closePlayer();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void closingThePlayerShowsTheLoadedInterstitialAfterTheLoadingDialog() throws Exception {
        assertTrue(manager.isInterstitialReady());
        closePodcastPlayer();
        MusicTestSupport.await(() -> ShadowDialog.getLatestDialog() != null); // the close task's thread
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
    public void disabledPlacementOrUnpassedGapShowsNothing() throws Exception {
        manager.showInterstitialIfReady("switchTab");
        assertNull(ShadowDialog.getLatestDialog());

        PreferenceCache.putLong(System.currentTimeMillis() - 60_000L, "lasthighcpminterstitialtime", page);
        closePodcastPlayer();
        MusicTestSupport.endBackgroundWork(); // the close task's thread has run (a fixed sleep let it pass before that on a loaded machine)
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, PreferenceCache.getInt(0, page, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"));
    }
}
