/*
 * Checks that the ad helper gives out one campaign per request for a device, shows the first one's
 * page in the IAA popup's web view, and answers null once this device's campaigns are used up. The
 * anonymous listener stores each PageEvent it receives. requestIaa clears that list, starts a
 * request and waits for the first event, so index 0 is always that request's answer. After each
 * test the ad loaders are released, the primary slot is emptied and the helper's android id is
 * reset, so the next test starts with no loaded ad.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.info.PopupDialogManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AcpsWebHelperTest {
    /**
     * Filled by the listener on every event and cleared by requestIaa, so it holds only the
     * replies to the latest request.
     */
    private final List<Object> events = new ArrayList<>();
    private final AcpsWebHelper.UrlLoadingClient caller = new AcpsWebHelper.UrlLoadingClient() {
        @Override
        public void onEvent(PageEvent event) {
            events.add(event);
        }
    };

    @After
    public void noAdInTheSlot() {
        AcpsWebHelper.releaseAdLoaders();
        AdSlots.primaryIaaHolder.iaa = null;
        AcpsWebHelper.INSTANCE.setAndroidId("");
    }

    private Object requestIaa(MainPage page) throws Exception {
        events.clear();
        AcpsWebHelper.INSTANCE.requestInstallAppIds(page, false, null, caller);
        // The reply can come back later than the call returns, so this waits until the listener
        // has recorded something.
        MusicTestSupport.await(() -> !events.isEmpty());
        return events.get(0);
    }

    @Test
    public void theAdsPageLoadsInItsDialogAndEachCampaignComesOnce() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        // A new ANDROID_ID on each run makes this a fresh device, so its campaigns have not been
        // used up by an earlier run.
        Settings.Secure.putString(page.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
        IaaSettingsKt.BaseIaaItem first = (IaaSettingsKt.BaseIaaItem) requestIaa(page);
        assertEquals("Music charts", first.getTitle());
        assertEquals("https://charts.example/iaa/1", first.getUrl());

        // the page shows the ad as its IAA popup: the ad's page loads in the dialog's web view
        PopupDialogManager.enqueue(page, PopupDialogManager.DialogType.DIALOG_TYPE_IAA, PopupDialogManager.FLAG_4);
        PopupDialogManager.consume(page, PopupDialogManager.FLAG_4, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && AcpsWebHelper.INSTANCE.isAdLoaded());
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        // The web view is the second child of the content root's first child, so a change to the
        // dialog's layout breaks this cast.
        WebView web = (WebView) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        assertEquals("https://charts.example/iaa/1", shadowOf(web).getLastLoadedUrl());
        AcpsWebHelper.releaseAdLoaders();
        assertFalse(dialog.isShowing());

        // the next request brings the other campaign; after that there is none for this device
        assertEquals("Radio stations", ((IaaSettingsKt.BaseIaaItem) requestIaa(page)).getTitle());
        // After two campaigns this device gets none, so the third request answers null and leaves
        // the slot empty.
        assertNull(requestIaa(page));
        assertNull(AdSlots.primaryIaaHolder.iaa);
    }
}
