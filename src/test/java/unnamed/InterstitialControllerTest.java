/*
 * Builds an InterstitialController on a plain activity with two ad unit ids and a listener that
 * records each callback as a short string. AppLovinSdk.standInFill decides whether a load succeeds
 * (true) or fails (false). The tests compare the recorded callbacks in order: with fill, a load, a
 * show and then a reload; without fill, a single failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialControllerTest {
    private final List<String> events = new ArrayList<>();

    private final MaxAdListener recorder = new MaxAdListener() {
        @Override public void onAdLoaded(MaxAd ad) { events.add("loaded " + ad.getAdUnitId()); }
        @Override public void onAdDisplayed(MaxAd ad) { events.add("displayed"); }
        @Override public void onAdHidden(MaxAd ad) { events.add("hidden"); }
        @Override public void onAdClicked(MaxAd ad) { events.add("clicked"); }
        @Override public void onAdLoadFailed(String id, MaxError e) { events.add("failed " + id); }
        @Override public void onAdDisplayFailed(MaxAd ad, MaxError e) { events.add("displayFailed"); }
    };

    @After
    public void noFillAgain() {
        // The flag is static, so it is turned back off here so that other tests start with no
        // fill.
        AppLovinSdk.standInFill = false;
    }

    private InterstitialController load() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two ids are listed but only one slot is kept, and every recorded event names unit-1.
        InterstitialController controller = new InterstitialController(activity, Arrays.asList("", "unit-1"), recorder);
        // Idling runs the load that was posted to the main looper, so the load result is already
        // recorded when load returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void loadsTheSlotAndShowsItThenLoadsTheNext() {
        AppLovinSdk.standInFill = true;
        InterstitialController controller = load();
        assertEquals(1, controller.slots.size());
        assertTrue(controller.hasReadyAd());

        controller.showFirstReady();
        shadowOf(Looper.getMainLooper()).idle();

        // Showing runs through displayed and hidden, then the same unit loads again, which is why
        // an ad is ready once more.
        assertEquals(Arrays.asList("loaded unit-1", "displayed", "hidden", "loaded unit-1"), events);
        assertTrue(controller.hasReadyAd());
    }

    @Test
    public void noFillLeavesNothingToShow() {
        InterstitialController controller = load();
        assertFalse(controller.hasReadyAd());
        controller.showFirstReady();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the load failure is recorded: showing with no ready ad adds no event.
        assertEquals(Arrays.asList("failed unit-1"), events);
    }
}
