package app.draritra.vlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.draritra.R;

@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {
    @Test
    public void typedUserIdBecomesACreatedLoggedInUser() throws Exception {
        VliveHostActivity activity = VliveTestSupport.start().get();
        VliveTestSupport.click(activity, R.id.cr_onboarding_page_welcome_next_tv);
        VliveTestSupport.waitFor(() -> activity.findViewById(R.id.cr_onboarding_page_user_id_et) != null);
        EditText userId = activity.findViewById(R.id.cr_onboarding_page_user_id_et);
        userId.setText("samuel");
        activity.findViewById(R.id.cr_onboarding_page_user_id_next_tv).performClick();

        Config.UserProfile profile = DraritraManager.getInstance().config().getUserProfile();
        VliveTestSupport.waitFor(() -> profile.getToken() != null && profile.getToken().startsWith("tok-"));
        assertEquals("@samuel", profile.getUserId());
        assertTrue(profile.getToken().contains("@samuel"));
    }

    @Test
    public void aTakenUserIdIsRefusedWithItsMessage() throws Exception {
        backend.LocalBackend.start();
        VliveTestSupport.post("pui/v1/user/create", null, "{\"userId\":\"@taken\",\"userName\":\"First\"}");
        VliveHostActivity activity = VliveTestSupport.start().get();
        VliveTestSupport.click(activity, R.id.cr_onboarding_page_welcome_next_tv);
        VliveTestSupport.waitFor(() -> activity.findViewById(R.id.cr_onboarding_page_user_id_et) != null);
        ((EditText) activity.findViewById(R.id.cr_onboarding_page_user_id_et)).setText("taken");
        activity.findViewById(R.id.cr_onboarding_page_user_id_next_tv).performClick();

        String refused = activity.getString(R.string.cr_dialog_error_user_id_taken_message);
        VliveTestSupport.waitFor(() -> {
            android.view.View message = VliveTestSupport.find(activity, R.id.cr_dialog_message_content_tv);
            return message != null && refused.contentEquals(((android.widget.TextView) message).getText());
        });
        assertTrue(DraritraManager.getInstance().config().getUserProfile().getToken() == null
                || !DraritraManager.getInstance().config().getUserProfile().getToken().contains("@taken"));
    }
}
