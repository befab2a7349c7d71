/*
 * Tests GiftV4Fragment on the local backend's gifts. openGift pushes a gift page and waits for its
 * load, and participate clicks once and waits for the page to reload; ExpressSheetV4FragmentTest
 * also uses both helpers. The tests cover two entries in a running gift, reaching the entry limit,
 * a refused entry in an ended gift, the share link with the user's promo code, and the page's
 * native ad.
 */
package app.fennetia.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SdkPreferences;

@RunWith(RobolectricTestRunner.class)
public class GiftV4FragmentTest {

    @After
    public void close() {
        GiftTestSupport.close();
    }

    /**
     * The fragment is pushed and then read back as the current one; the wait needs mainLoaded true
     * and giftState no longer -1.
     */
    static GiftV4Fragment openGift(MainPageV4Activity activity, int giftId) throws Exception {
        activity.pushFragment(GiftV4Fragment.newInstance(giftId));
        GiftV4Fragment fragment = (GiftV4Fragment) activity.getCurrentFragment();
        GiftTestSupport.await(() -> fragment.mainLoaded && fragment.giftState != -1);
        return fragment;
    }

    /** Participates once and waits until the page shows the new hunt number. */
    static void participate(GiftV4Fragment fragment) throws Exception {
        // The hunt-number count before the click tells the wait below when a new number has
        // arrived.
        int before = fragment.huntNumbersPanel.huntNumbers.size();
        fragment.mParticipateButton.performClick();
        // && binds tighter than ||, so this reads as (more numbers and loaded) or state 3, letting
        // a move to state 3 end the wait even when the count has not grown.
        GiftTestSupport.await(() -> fragment.huntNumbersPanel.huntNumbers.size() > before && fragment.mainLoaded || fragment.giftState == 3);
        // Waiting for mainLoaded in both cases means the next call starts on a reloaded page.
        GiftTestSupport.await(() -> fragment.mainLoaded);
    }

    @Test
    public void participatesTwiceInARunningGift() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        GiftV4Fragment fragment = openGift(activity, 1);
        assertEquals(1, fragment.giftState);
        assertEquals(0, fragment.huntNumbersPanel.huntNumbers.size());

        participate(fragment);
        assertEquals(1, fragment.huntNumbersPanel.huntNumbers.size());
        assertEquals(1, SdkPreferences.getParticipatedCount(activity));

        // the page reloaded, so the button takes a second participation
        participate(fragment);
        assertEquals(2, fragment.huntNumbersPanel.huntNumbers.size());
        assertEquals(2, SdkPreferences.getParticipatedCount(activity));
        // The second hunt number is larger than the first.
        assertTrue(fragment.huntNumbersPanel.huntNumbers.get(1) > fragment.huntNumbersPanel.huntNumbers.get(0));
    }

    @Test
    public void afterTheFreeEntriesTheReachedLimitTextShows() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        GiftV4Fragment fragment = openGift(activity, 1);
        assertEquals(View.GONE, fragment.mReachedLimitText.getVisibility());
        // the express button is the winner's only
        assertEquals(View.GONE, fragment.mExpressButtonContainer.getVisibility());
        // The button sits inside the container, so hiding the container hides the button as well.
        assertEquals(fragment.mExpressButtonContainer, fragment.mExpressButton.getParent());

        // Each call adds one counted entry, as the test above shows, so the loop stops once the
        // count equals the limit; if the limit were already reached it would not run at all.
        while (SdkPreferences.getParticipatedCount(activity) < SdkPreferences.getParticipateLimit(activity)) {
            participate(fragment);
        }
        assertEquals(View.VISIBLE, fragment.mReachedLimitText.getVisibility());
        assertEquals(activity.getString(R.string.fennetia_fragment_gift_reached_limit), fragment.mReachedLimitText.getText().toString());
    }

    @Test
    public void participationInAnEndedGiftIsClosed() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        GiftV4Fragment fragment = openGift(activity, 3);
        assertEquals(2, fragment.giftState);

        fragment.mParticipateButton.performClick();
        // the server answers CLOSED: the page reloads with no number and no entry counted
        GiftTestSupport.await(() -> fragment.progressView != null && !fragment.progressView.isShowing() && fragment.mainLoaded);
        assertEquals(0, fragment.huntNumbersPanel.huntNumbers.size());
        assertEquals(0, SdkPreferences.getParticipatedCount(activity));
    }

    @Test
    public void sharesThePromoLinkOfTheGift() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        GiftV4Fragment fragment = openGift(activity, 1);

        fragment.mFacebookShare.performClick();
        // peek leaves the intent queued, so the next call below returns that same chooser.
        GiftTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A chooser intent carries the wrapped share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // the user's own promo code and the gift are in the link
        assertTrue(text, text.contains("/invite/P" + (1000 + SdkPreferences.getUserId(activity)) + "?gift=1"));
        assertTrue(text.contains("#FreeGifts"));
    }

    @Test
    public void showsTheNativeAdOfTheGiftPage() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        // Set before openGift, so the fragment opened afterwards sees the setting.
        SdkPreferences.putInt(activity, "enable_gift_native", 1);
        // The finally block turns the static flag off even when an assertion fails, so later tests
        // start without it.
        AppLovinSdk.standInFill = true;
        try {
            GiftV4Fragment fragment = openGift(activity, 1);
            GiftTestSupport.await(() -> fragment.nativeAd != null && fragment.nativeAd.shown);
            // the setting file chose the layout; its button takes the setting's colour
            assertEquals(View.VISIBLE, fragment.mNativeContainer.getVisibility());
            // The ad's view must be the container's first child.
            assertEquals(fragment.nativeAd.adView, fragment.mNativeContainer.getChildAt(0));
            assertTrue(activity.interstitial.giftSettingLoaded.get());
            assertEquals("gift_default", activity.interstitial.giftSetting.getName());
        } finally {
            AppLovinSdk.standInFill = false;
        }
    }
}
