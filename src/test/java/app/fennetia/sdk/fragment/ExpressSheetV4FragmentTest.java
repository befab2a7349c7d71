/*
 * Tests the delivery sheet a winner fills in. The winner is reached with GiftV4FragmentTest's
 * helpers, and openSheet opens the sheet from the gift page's express button. The first save
 * closes the sheet and records it for the gift. Reopening shows the saved values, with the mail
 * locked and the button relabelled for editing.
 */
package app.fennetia.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SdkPreferences;

@RunWith(RobolectricTestRunner.class)
public class ExpressSheetV4FragmentTest {

    @After
    public void close() {
        GiftTestSupport.close();
    }

    /**
     * Clicks the express button, casts the new current fragment and waits until its hint shows,
     * the sign that the sheet has loaded; the cast fails if another fragment is on top.
     */
    static ExpressSheetV4Fragment openSheet(MainPageV4Activity activity, GiftV4Fragment gift) throws Exception {
        gift.mExpressButton.performClick();
        ExpressSheetV4Fragment sheet = (ExpressSheetV4Fragment) activity.getCurrentFragment();
        GiftTestSupport.await(() -> sheet.mHint.getVisibility() == View.VISIBLE);
        return sheet;
    }

    @Test
    public void winnerFillsInAndReopensTheDeliverySheet() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        // the phone stand is drawn with its second entry; this user made both
        GiftV4Fragment gift = GiftV4FragmentTest.openGift(activity, 2);
        GiftV4FragmentTest.participate(gift);
        GiftV4FragmentTest.participate(gift);
        // After both entries the gift's state must be 3 and the express container visible,
        // otherwise the sheet cannot be opened.
        assertEquals(3, gift.giftState);
        assertEquals(View.VISIBLE, gift.mExpressButtonContainer.getVisibility());

        ExpressSheetV4Fragment sheet = openSheet(activity, gift);
        assertEquals("", sheet.mMail.getText().toString());
        sheet.mMail.setText("winner@mail.example");
        sheet.mFullName.setText("Ana Winner");
        sheet.mCity.setText("Lisbon");
        sheet.mSaveButton.performClick();
        // saved: the sheet closes and the gift page is shown again
        GiftTestSupport.await(() -> activity.getCurrentFragment() == gift);
        // The saved sheet is recorded under gift id 2, the gift opened above.
        assertTrue(SdkPreferences.hasExpressSheet(activity, 2));

        ExpressSheetV4Fragment again = openSheet(activity, gift);
        assertEquals("winner@mail.example", again.mMail.getText().toString());
        assertEquals("Lisbon", again.mCity.getText().toString());
        assertFalse(again.mMail.isEnabled());
        assertEquals(activity.getString(R.string.fennetia_fragment_expresssheet_edit), again.mSaveButton.getText().toString());
    }
}
