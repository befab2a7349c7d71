/*
 * Drives profile editing end to end under Robolectric. Each test logs in a returning user, opens
 * that user's own profile from the header and edits through the real views. It then polls the
 * backend's stored profile fields until the change lands. The first test saves the name and then
 * the bio in turn; the second feeds a fake gallery result through the crop screen and checks the
 * avatar URL and the downloaded picture.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.draritra.R;
import lanmevia.mb32.MainPage;
import app.draritra.vlive.VliveTestAccess;
import com.yalantis.ucrop.UCropActivity;

@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {
    /**
     * Runs after every test, pass or fail, so the module's state does not carry into the next
     * test's start().
     */
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void nameAndDescriptionAreSaved() throws Exception {
        // Registered before start(), so the login that waitForLogin waits on is for @editor, whose
        // stored fields profileField reads below.
        VliveTestAccess.returningUser("@editor", "Ed Itor");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        VliveTestAccess.click(a, R.id.cr_header_settings_icon_layout);   // my profile

        // Tapping the name first shows a confirmation dialog, and the edit fields only appear
        // after its positive button, hence the waitFor before they are looked up.
        VliveTestAccess.click(a, R.id.cr_user_profile_user_name);
        VliveTestAccess.click(a, R.id.cr_dialog_positive_button);         // the rename rule
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_modify_user_profile_first_name_edit_text) != null);
        ((EditText) VliveTestAccess.find(a, R.id.cr_modify_user_profile_first_name_edit_text)).setText("Edna");
        ((EditText) VliveTestAccess.find(a, R.id.cr_modify_user_profile_last_name_edit_text)).setText("Mode");
        // Done sends both halves, and the stored userName is expected as first and last name
        // joined by one space.
        VliveTestAccess.click(a, R.id.cr_modify_user_profile_done_btn);
        // Polls the server's copy rather than the view, so the test moves on only once the edit
        // has really been saved.
        VliveTestAccess.waitFor(() -> "Edna Mode".equals(VliveTestAccess.profileField("@editor", "userName")));

        // Starts only after the name is stored, so the two edits never overlap.
        VliveTestAccess.click(a, R.id.cr_user_profile_add_bio_button);
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_modify_user_profile_edit_text) != null);
        ((EditText) VliveTestAccess.find(a, R.id.cr_modify_user_profile_edit_text)).setText("Costume designer");
        VliveTestAccess.click(a, R.id.cr_modify_user_profile_done_btn);
        VliveTestAccess.waitFor(() -> "Costume designer".equals(VliveTestAccess.profileField("@editor", "description")));
    }

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        VliveTestAccess.returningUser("@painter", "Painter");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        VliveTestAccess.click(a, R.id.cr_header_settings_icon_layout);
        VliveTestAccess.click(a, R.id.cr_user_profile_icon_layout);
        VliveTestAccess.click(a, R.id.cr_layout_avatar);

        // the gallery returns a photo
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Fails early if the avatar tap started anything other than a pick request, before a fake
        // result is fed back to it.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 120x90 JPEG at quality 90 in the cache directory, so whatever decodes or crops
        // the picked Uri gets readable image data.
        File photo = new File(a.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the result for the same intent the activity started, as the system would after
        // the user picks the file.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The done button must exist and also be enabled, which it is only once the crop screen is
        // ready; both are checked because find returns null before the screen is up.
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_tv_done) != null
                && VliveTestAccess.find(a, R.id.cr_tv_done).isEnabled());

        VliveTestAccess.click(a, R.id.cr_tv_done);
        // The stored avatar becomes a path containing the user's id; polled because the upload and
        // the profile update are asynchronous.
        VliveTestAccess.waitFor(() -> VliveTestAccess.profileField("@painter", "avatar").contains("/avatar/@painter"));
        // it is served from this machine (backend.url), and the music app gets the downloaded picture
        assertTrue(VliveTestAccess.profileField("@painter", "avatar").startsWith(System.getProperty("backend.url")));
        VliveTestAccess.waitFor(() -> unnamed.DraritraManager2.bitmap != null);
    }
}
