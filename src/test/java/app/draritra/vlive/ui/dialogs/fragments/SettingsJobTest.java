package app.draritra.vlive.ui.dialogs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.VliveHostActivity;
import app.draritra.vlive.VliveTestAccess;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void regionChoiceIsKeptAndPolicyPagesOpen() throws Exception {
        VliveTestAccess.returningUser("@tuner", "Tuner");
        VliveHostActivity a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        VliveTestAccess.click(a, R.id.cr_header_settings_icon_layout);
        VliveTestAccess.click(a, R.id.cr_user_profile_links_layout);      // settings

        // region: pick Japan in the region dialog
        VliveTestAccess.click(a, R.id.cr_settings_region);
        ListView regions = (ListView) VliveTestAccess.find(a, R.id.cr_dialog_select_region_lv);
        View japan = regions.getAdapter().getView(5, null, regions);
        japan.findViewById(R.id.cr_dialog_single_choice_rl).performClick();
        VliveTestAccess.click(a, R.id.cr_dialog_select_region_action_tv);
        assertEquals("JP", DraritraManager.getInstance().config().getUserSettings().getRegion());
        assertEquals("JP", RuntimeEnvironment.getApplication().getSharedPreferences("sp-draritra-sdk", 0)
                .getString("key-region", null));

        // the terms of service open in the web dialog
        VliveTestAccess.click(a, R.id.cr_settings_terms_of_service);
        Dialog web = ShadowDialog.getLatestDialog();
        assertTrue(web.isShowing());
        WebView page = web.findViewById(R.id.cr_dialog_webview_wv);
        VliveTestAccess.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null
                && shadowOf(page).getLastLoadedUrl().contains("end_user_license_agreement"));
    }
}
