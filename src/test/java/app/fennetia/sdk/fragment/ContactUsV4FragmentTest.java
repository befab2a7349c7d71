/*
 * Drives the contact form reached from the individual page through HistoryV4FragmentTest's open
 * helper. After the history has loaded empty, saving with no question only shows the warning. A
 * filled save adds one history row, clears the question, hides the warning and stores the mail in
 * SdkPreferences.
 */
package app.fennetia.sdk.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SdkPreferences;

@RunWith(RobolectricTestRunner.class)
public class ContactUsV4FragmentTest {

    @After
    public void close() {
        GiftTestSupport.close();
    }

    @Test
    public void sendsAQuestionAndListsItInTheHistory() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        activity.findViewById(R.id.mainpage_individual_button_ll).performClick();
        // The helper opens the contact-us entry, after which the current fragment is the contact
        // page; the cast fails if it is not.
        HistoryV4FragmentTest.open((IndividualPageV4Fragment) activity.getCurrentFragment(), IndividualPageV4Fragment.contactUsType);
        ContactUsV4Fragment contact = (ContactUsV4Fragment) activity.getCurrentFragment();
        // The hidden progress bar marks the end of the history load, so the empty-list check below
        // is meaningful.
        GiftTestSupport.await(() -> contact.mProgressBar.getVisibility() == View.GONE);
        assertEquals(0, contact.mListSubContainer.getChildCount());

        // an empty question only shows the warning
        assertEquals(View.GONE, contact.mWarningText.getVisibility());
        contact.mSaveButton.performClick();
        assertEquals(View.VISIBLE, contact.mWarningText.getVisibility());
        assertEquals(activity.getString(R.string.fennetia_fragment_contactus_warning), contact.mWarningText.getText().toString());

        contact.mMail.setText("me@mail.example");
        contact.mQuestion.setText("When does the watch start?");
        contact.mSaveButton.performClick();
        // The send finishes asynchronously, so the test waits for the row rather than checking
        // right after the click.
        GiftTestSupport.await(() -> contact.mListSubContainer.getChildCount() == 1);
        TextView question = contact.mListSubContainer.getChildAt(0).findViewById(R.id.listitem_contact_history_question_tv);
        assertEquals("When does the watch start?", question.getText().toString());
        assertEquals("", contact.mQuestion.getText().toString());
        assertEquals(View.GONE, contact.mWarningText.getVisibility());
        assertEquals("me@mail.example", SdkPreferences.getMail(activity));
    }
}
