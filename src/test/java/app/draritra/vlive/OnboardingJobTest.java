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
}
