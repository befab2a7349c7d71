package app.fennetia.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QAV4FragmentTest {

    @After
    public void close() {
        GiftTestSupport.close();
    }

    @Test
    public void faqButtonOpensTheQuestionsForAUserWithPoints() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        activity.findViewById(R.id.mainpage_faq_button_iv).performClick();
        QAV4Fragment qa = (QAV4Fragment) activity.getCurrentFragment();
        GiftTestSupport.await(() -> qa.adapter.getGroupCount() > 0);

        // with points and the point tab on, the point questions (category 0) are included
        assertEquals(3, qa.adapter.getGroupCount());
        assertEquals("How do I take part?", qa.adapter.getGroup(0));
        assertEquals(1, qa.adapter.getChildrenCount(0));
        // on the default small screen (320x470 dp) a question, on the page, opens its answer
        GiftTestSupport.tap(activity, qa.mExpendList.getChildAt(0));
        assertTrue(qa.mExpendList.isGroupExpanded(0));
    }
}
