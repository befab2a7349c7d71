package app.draritra.vlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestSupport.resetModule();
    }

    @Test
    public void aFirstVisitFromTheMusicAppCreatesAndLogsInItsLiveRoomUser() throws Exception {
        // a device the live-room server has not seen: its verify finds no user, onboarding creates one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "first-" + System.nanoTime());
        VliveTestSupport.start();

        Config.UserProfile profile = DraritraManager.getInstance().config().getUserProfile();
        VliveTestSupport.waitFor(() -> profile.getToken() != null);
        // onboarding hands over to the main page 3 s after the user exists (posted once its reply is in)
        VliveTestSupport.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            return app.draritra.vlive.utils.Global.isLogin;
        });
        assertTrue(profile.getToken().startsWith("tok-" + profile.getUserId()));
        assertEquals("New User", VliveTestAccess.profileField(profile.getUserId(), "userName"));
    }
}
