/*
 * Tests login on a later start. open() registers a new user and shows the gift list, then the
 * activity is finished and a new one started. With the saved credentials, the user reaches the
 * gift list under the same id, with the login view hidden. With the stored password replaced, a
 * failure toast shows, there is no gift page and the login view stays visible.
 */
package app.fennetia.sdk.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.SdkPreferences;

@RunWith(RobolectricTestRunner.class)
public class UserLoginV4ControlTest {

    @After
    public void close() {
        GiftTestSupport.close();
    }

    @Test
    public void aRegisteredUserLogsInOnTheNextStart() throws Exception {
        MainPageV4Activity first = GiftTestSupport.open();
        int uid = SdkPreferences.getUserId(first);
        // Both activities stay in GiftTestSupport's list, so close() ends them after the test.
        first.finish();

        MainPageV4Activity again = GiftTestSupport.start();
        // a returning user logs in in the bar, not in the blocking dialog
        assertNull(again.loadingDialog);
        GiftTestSupport.await(() -> again.giftPage != null && !again.giftPage.hotGifts.isEmpty());
        assertEquals(View.GONE, again.mLoginLandscape.getVisibility());
        assertEquals(uid, SdkPreferences.getUserId(again));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        MainPageV4Activity first = GiftTestSupport.open();
        first.finish();
        // commit() writes synchronously, so the next start reads the wrong password; mode 0 is
        // MODE_PRIVATE.
        first.getSharedPreferences(SdkPreferences.FILE, 0).edit().putString("password", "wrong").commit();

        MainPageV4Activity again = GiftTestSupport.start();
        GiftTestSupport.await(() -> again.getString(R.string.fennetia_message_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(again.giftPage);
        assertTrue(again.mLoginLandscape.getVisibility() == View.VISIBLE);
    }
}
