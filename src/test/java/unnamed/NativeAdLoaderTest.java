/*
 * Loads a native ad through NativeAdLoader with a binder built on the app's small native layout. A
 * recording listener collects each load callback as text. Idling the main looper runs the queued
 * callbacks before any assertion. A filled load must yield an ad view whose title and
 * call-to-action ids resolve to a TextView and a Button. A failed load must yield no view and
 * exactly one "failed" event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    /**
     * Callbacks in arrival order, as "loaded <unit id>" or "failed <unit id>", so each test can
     * compare the whole sequence at once.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Records only; it never touches the loader, so the assertions see the loader's own state.
     */
    private final MaxNativeAdListener recorder = new MaxNativeAdListener() {
        @Override public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) { events.add("loaded " + ad.getAdUnitId()); }
        @Override public void onNativeAdLoadFailed(String id, MaxError error) { events.add("failed " + id); }
    };

    /**
     * standInFill is static, so a filling test would otherwise leave later tests loading
     * successfully.
     */
    @After
    public void noFillAgain() {
        AppLovinSdk.standInFill = false;
    }

    /**
     * Binds two view ids to the small layout. The loader under test gets the unit id
     * "native-small", which the recorded events repeat.
     */
    private NativeAdLoader load() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_small)
                .setTitleTextViewId(R.id.player_ads_native_title_tv)
                .setCallToActionButtonId(R.id.player_ads_native_action_tv)
                .build();
        NativeAdLoader loader = new NativeAdLoader(activity, "native-small", recorder, binder);
        // Runs the callbacks posted to the main looper, so the load's result has reached the
        // loader and the recorder before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void filledAdIsDrawnInTheAppsLayout() {
        AppLovinSdk.standInFill = true;
        NativeAdLoader loader = load();
        assertTrue(loader.isLoaded());
        MaxNativeAdView view = loader.getAdView();
        assertNotNull(view);
        assertTrue(view.findViewById(R.id.player_ads_native_title_tv) instanceof TextView);
        assertTrue(view.findViewById(R.id.player_ads_native_action_tv) instanceof Button);
        // Exactly one event is expected: one load attempt and no retry callback reaching the
        // listener.
        assertEquals(List.of("loaded native-small"), events);
    }

    @Test
    public void failedLoadLeavesNoViewAndCountsTheRetry() {
        NativeAdLoader loader = load();
        assertFalse(loader.isLoaded());
        assertNull(loader.getAdView());
        assertEquals(List.of("failed native-small"), events);
        // After the single failure, the loader's state.revenue is expected to read exactly 1.0.
        assertEquals(1.0, loader.state.revenue, 0.0);
        loader.destroy();
    }
}
