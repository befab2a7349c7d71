/*
 * Robolectric tests of MainPageV4Activity through GiftTestSupport. A new user opens onto the gift
 * list. A signed-in user who leaves and comes back is shown an in-app ad web dialog, whose store
 * links are sent out as a view intent. comeBackToACampaign is the shared setup for the two ad
 * tests. The @After hook ends the activities and clears the ad helper's loaders, the primary
 * holder's ad and its android id, because these are static and would otherwise carry into the next
 * test.
 */
package app.fennetia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.fennetia.sdk.result.GiftGetListResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AcpsWebHelper;
import unnamed.AdSlots;
import unnamed.IaaWebDialog;
import unnamed.SdkPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainPageV4ActivityTest {

    @After
    public void close() {
        GiftTestSupport.close();
        AcpsWebHelper.releaseAdLoaders();
        AdSlots.primaryIaaHolder.iaa = null;
        AcpsWebHelper.INSTANCE.setAndroidId("");
    }

    /** A signed-in user (a new device) leaves the module and comes back to it: a campaign shows. */
    private static MainPageV4Activity comeBackToACampaign() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        // A nanoTime-based ANDROID_ID makes every run look like a device not seen before.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
        AcpsWebHelper.INSTANCE.setAndroidId("");
        assertTrue(SdkPreferences.isLoggedIn(activity));

        // comeBack pauses, stops, restarts and resumes this activity; the wait then runs the
        // looper until the helper reports an ad loaded.
        GiftTestSupport.comeBack(activity);
        GiftTestSupport.await(() -> AcpsWebHelper.INSTANCE.isAdLoaded());
        return activity;
    }

    @Test
    public void aSignedInUserComingBackIsShownAnInAppAdCampaign() throws Exception {
        comeBackToACampaign();
        assertEquals("https://charts.example/iaa/1", ((IaaWebDialog) AdSlots.primaryIaaHolder.iaa).config.url);
    }

    @Test
    public void aStoreLinkTappedInTheInAppAdPageOpensTheStore() throws Exception {
        MainPageV4Activity activity = comeBackToACampaign();
        ViewGroup root = (ViewGroup) AdSlots.primaryIaaHolder.iaa.dialog.findViewById(android.R.id.content);
        // The web view is found by position, as the second child of the content's first child, so
        // a change in the dialog's layout order breaks this lookup.
        WebView web = (WebView) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        // This drains intents started earlier, so the next read returns only what the link tap
        // starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }

        String store = "https://play.google.com/store/apps/details?id=com.example.charts";
        // A true result means the client handled the URL itself rather than loading it in the
        // page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, store));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(store, opened.getDataString());
    }

    @Test
    public void opensToTheGiftListOfANewUser() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();

        assertTrue(SdkPreferences.isRegistered(activity));
        assertTrue(activity.getCurrentFragment() == activity.giftPage);
        // the hot list holds the running and coming gifts of the server
        boolean running = false;
        for (GiftGetListResult.GiftListBean gift : activity.giftPage.hotGifts) {
            // Every gift's status must be at most 1, and the loop records whether any is exactly
            // 1; a list with none at 1 fails below.
            assertTrue(gift.getStatus() <= 1);
            running |= gift.getStatus() == 1;
        }
        assertTrue(running);
        assertEquals(activity.giftPage.hotGifts.size(), activity.giftPage.hotAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.mPointTab.getVisibility());
        // the rows are bound (ButterKnife view holders) with the gifts' names
        android.widget.TextView name = activity.giftPage.hotRecyclerView.getChildAt(0).findViewById(R.id.listitem_gift_name_tv);
        assertEquals(activity.giftPage.hotGifts.get(0).getName(), name.getText().toString());
    }
}
