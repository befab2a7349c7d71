/*
 * Opens the settings from the user's own profile to check which rows are present and that the
 * terms page loads. Separately, it drives the admin login through VliveTestAccess.adminLogin,
 * reading each outcome from the latest toast and from the module's Config. Each test logs in its
 * own returning user, and the @After reset clears the module between them.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.draritra.R;
import app.draritra.vlive.Config;
import app.draritra.vlive.DraritraManager;
import lanmevia.mb32.MainPage;
import app.draritra.vlive.VliveTestAccess;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void settingsOpenWithoutTheRegionRowAndTheirPolicyPagesOpen() throws Exception {
        VliveTestAccess.returningUser("@tuner", "Tuner");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        VliveTestAccess.click(a, R.id.cr_header_settings_icon_layout);
        VliveTestAccess.click(a, R.id.cr_user_profile_links_layout);      // settings

        // the region row is for the Draritra app only: the music app's settings leave it out
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_settings_terms_of_service) != null);
        assertNull(VliveTestAccess.find(a, R.id.cr_settings_region));
        // so is the admin login, for all but the backend's power users
        assertNull(VliveTestAccess.find(a, R.id.cr_settings_admin_login));

        // the terms of service open in the web dialog
        VliveTestAccess.click(a, R.id.cr_settings_terms_of_service);
        // The latest dialog is taken to be the web dialog this click opened; any dialog shown
        // after it would be picked instead.
        Dialog web = ShadowDialog.getLatestDialog();
        assertTrue(web.isShowing());
        WebView page = web.findViewById(R.id.cr_dialog_webview_wv);
        // The page loads asynchronously, hence the polling; only part of the URL is matched.
        VliveTestAccess.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null
                && shadowOf(page).getLastLoadedUrl().contains("end_user_license_agreement"));
    }

    @Test
    public void aPowerUsersAdminLoginIsRefusedWithAWrongPasswordAndGrantedWithTheirs() throws Exception {
        VliveTestAccess.returningUser("@warden", "Warden");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        // Fetched once and read after each attempt, so its admin state must change in place.
        Config config = DraritraManager.getInstance().config();

        // A wrong password first: the failure toast must appear and admin must stay off.
        VliveTestAccess.adminLogin(a, "day-watch");
        VliveTestAccess.waitFor(() -> "Admin Login Failed! Enter password in settings page again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(config.isAdmin());

        VliveTestAccess.adminLogin(a, "night-watch");
        // Waits on the toast text, since the toast marks the point where the reply has been
        // handled; the flag is asserted after it.
        VliveTestAccess.waitFor(() -> "Admin Login Success!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(config.isAdmin());
        // The issued admin token must begin with a prefix that contains the user's id.
        assertTrue(config.getAdminProfile().getAdminToken().startsWith("adm-@warden-"));
    }
}
