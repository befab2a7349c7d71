/*
 * Tests the point page's promo-code redeem dialog and how it follows a Facebook connect made on
 * the individual page, all under Robolectric. redeem opens the dialog by clicking the list's
 * redeem row, types a code and presses the redeem button. The results arrive asynchronously, so
 * the tests wait with GiftTestSupport.await before they check the point text or the dialog. After
 * each test the support state is closed and Facebook is logged out.
 */
package app.fennetia.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.facebook.login.LoginManager;

import unnamed.SdkPreferences;

@RunWith(RobolectricTestRunner.class)
public class PointPageV4FragmentTest {

    @After
    public void close() {
        GiftTestSupport.close();
        // Logs out of Facebook after every test, so a connect made by one test is not carried into
        // the next through LoginManager.
        LoginManager.getInstance().logOut();
    }

    static void redeem(PointPageV4Fragment page, String code) {
        // TYPE_REDEEM is used as the clicked position, so the redeem row must sit at that index;
        // the click is what gives redeemDialog the dialog read on the next lines.
        page.mListView.performItemClick(null, PointPageV4Fragment.TYPE_REDEEM, 0);
        ((EditText) page.redeemDialog.findViewById(R.id.dialog_redeem_referral_code_et)).setText(code);
        // Pressing redeem sends the code, and the outcome shows later, either in the dialog's
        // message or in the point text.
        page.redeemDialog.findViewById(R.id.dialog_redeem_referral_redeem_button_tv).performClick();
    }

    @Test
    public void redeemsAFriendsPromoCodeOnce() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        activity.findViewById(R.id.mainpage_point_button_ll).performClick();
        PointPageV4Fragment page = (PointPageV4Fragment) activity.getCurrentFragment();
        // The test user starts with a balance of 20 points.
        assertEquals("20", page.mPointText.getText().toString());

        // one's own code is refused with its own message
        redeem(page, "P" + (1000 + unnamed.SdkPreferences.getUserId(activity)));
        // A code is P followed by 1000 plus a user id, so the user with id 1 has P1001; the code
        // built just above is therefore this user's own.
        TextView message = page.redeemDialog.findViewById(R.id.dialog_redeem_referral_message_tv);
        // The message view becomes visible only once the answer to the redeem arrives.
        GiftTestSupport.await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.fennetia_message_redeem_error_content_self), message.getText().toString());

        // the first user's code (uid 1) gives the reward
        redeem(page, "P1001");
        // isProvided turns true once the reward is given, and the balance then goes from 20 to 30,
        // a reward of 10.
        GiftTestSupport.await(() -> page.isProvided);
        assertEquals("30", page.mPointText.getText().toString());
        // A successful redeem also closes the dialog.
        assertTrue(!page.redeemDialog.isShowing());
    }

    @Test
    public void aFacebookConnectOnTheIndividualPageReachesTheRedeemDialog() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        activity.findViewById(R.id.mainpage_point_button_ll).performClick();
        PointPageV4Fragment page = (PointPageV4Fragment) activity.getCurrentFragment();
        // The dialog is opened before the connect so that the test can later check that it reacts
        // to a connect made on another page.
        page.mListView.performItemClick(null, PointPageV4Fragment.TYPE_REDEEM, 0);
        View redeemLogin = page.redeemDialog.findViewById(R.id.dialog_redeem_referral_facebook_login_button_lb);
        assertEquals(View.VISIBLE, redeemLogin.getVisibility());
        // The dialog is only dismissed, not rebuilt, so redeemLogin still refers to its button
        // further down.
        page.redeemDialog.dismiss();

        activity.findViewById(R.id.mainpage_individual_button_ll).performClick();
        IndividualPageV4Fragment individual = (IndividualPageV4Fragment) activity.getCurrentFragment();
        assertEquals(View.VISIBLE, individual.mLoginButton.getVisibility());
        // on the default small screen (320x470 dp) the button lies in the window above the tab bar,
        // and a touch at its middle (not a click called on it) connects
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View screen = activity.getWindow().getDecorView();
        // The tab bar is taken as the parent of the individual tab's button, and its top edge is
        // the lowest point the login button may reach.
        View tabBar = (View) activity.findViewById(R.id.mainpage_individual_button_ll).getParent();
        int[] at = new int[2];
        int[] bar = new int[2];
        individual.mLoginButton.getLocationInWindow(at);
        tabBar.getLocationInWindow(bar);
        int width = individual.mLoginButton.getWidth(), height = individual.mLoginButton.getHeight();
        // For example, a button 40 px high at y 300 passes only if the tab bar starts at y 340 or
        // lower; a height of zero means the button was never laid out.
        assertTrue(height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + width <= screen.getWidth() && at[1] + height <= bar[1]);
        float x = at[0] + width / 2f, y = at[1] + height / 2f;
        // A down and an up 10 ms apart at the same point form a tap that goes through the window's
        // touch dispatch, as a user's tap would.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The connect completes asynchronously, so the test waits on the stored connected flag.
        GiftTestSupport.await(() -> SdkPreferences.isFacebookConnected(activity));
        assertEquals(View.GONE, individual.mLoginButton.getVisibility());
        // the point page hears the connect: its redeem dialog swaps the login button for the message
        assertEquals(View.GONE, redeemLogin.getVisibility());

        // the module's next start leaves the connected user's button hidden
        activity.finish();
        // A new main page is started after the first one finishes; the await below waits until its
        // gift page has loaded hot gifts.
        MainPageV4Activity again = GiftTestSupport.start();
        GiftTestSupport.await(() -> again.giftPage != null && !again.giftPage.hotGifts.isEmpty());
        again.findViewById(R.id.mainpage_individual_button_ll).performClick();
        // The connected state outlives the activity, so the new individual page starts with the
        // button hidden.
        assertEquals(View.GONE, ((IndividualPageV4Fragment) again.getCurrentFragment()).mLoginButton.getVisibility());
    }
}
