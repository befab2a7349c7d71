package app.fennetia.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointPageV4FragmentTest {

    @After
    public void close() {
        GiftTestSupport.close();
    }

    static void redeem(PointPageV4Fragment page, String code) {
        page.mListView.performItemClick(null, PointPageV4Fragment.TYPE_REDEEM, 0);
        ((EditText) page.redeemDialog.findViewById(R.id.dialog_redeem_referral_code_et)).setText(code);
        page.redeemDialog.findViewById(R.id.dialog_redeem_referral_redeem_button_tv).performClick();
    }

    @Test
    public void redeemsAFriendsPromoCodeOnce() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        activity.findViewById(R.id.mainpage_point_button_ll).performClick();
        PointPageV4Fragment page = (PointPageV4Fragment) activity.getCurrentFragment();
        assertEquals("20", page.mPointText.getText().toString());

        // one's own code is refused with its own message
        redeem(page, "P" + (1000 + unnamed.SdkPreferences.getUserId(activity)));
        TextView message = page.redeemDialog.findViewById(R.id.dialog_redeem_referral_message_tv);
        GiftTestSupport.await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.fennetia_message_redeem_error_content_self), message.getText().toString());

        // the first user's code (uid 1) gives the reward
        redeem(page, "P1001");
        GiftTestSupport.await(() -> page.isProvided);
        assertEquals("30", page.mPointText.getText().toString());
        assertTrue(!page.redeemDialog.isShowing());
    }
}
