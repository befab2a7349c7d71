/*
 * Checks that the winners tab lists winners' comments beneath a title row. The test opens the main
 * page, taps the winner tab and waits until the adapter holds more than one row, since row 0 is
 * the title and the comments begin at row 1. It then reads the first comment's fields, checks that
 * the hint view is gone, and checks that the comment's row lies on the visible page.
 */
package app.fennetia.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.WinnerGetCommentsResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinnerV4FragmentTest {

    @After
    public void close() {
        GiftTestSupport.close();
    }

    @Test
    public void listsTheWinnersComments() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        activity.findViewById(R.id.mainpage_winner_button_ll).performClick();
        WinnerV4Fragment page = (WinnerV4Fragment) activity.getCurrentFragment();
        // More than one row means at least one comment has arrived, because row 0 is the title.
        GiftTestSupport.await(() -> page.adapter.getCount() > 1);

        // the first row is the list's title, the comments follow
        WinnerGetCommentsResult.CommentListBean first = (WinnerGetCommentsResult.CommentListBean) page.adapter.getItem(1);
        assertEquals("Gift card", first.getGift_name());
        assertEquals("Mia", first.getNickname());
        assertTrue(first.getComment().length() > 0);
        // The hint view is gone once comments are shown.
        assertEquals(View.GONE, page.mHint.getVisibility());
        // on the default small screen (320x470 dp) the comment's row is on the page
        assertTrue(GiftTestSupport.onPage(activity, page.mListView.getChildAt(1)));
    }
}
