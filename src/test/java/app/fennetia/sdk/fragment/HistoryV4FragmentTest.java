/*
 * Checks that a user who enters a gift's raffle twice then sees that gift in both the hunt history
 * and the lucky history of the individual page. The test enters gift 6 through
 * GiftV4FragmentTest's helpers, switches to the individual tab, and reaches each history page with
 * open, which taps the matching menu row. Each history list fills asynchronously, so
 * GiftTestSupport.await polls the adapter's row count before any item is read.
 */
package app.fennetia.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fennetia.sdk.GiftTestSupport;
import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.UserGetLuckyHistoryResult;
import app.fennetia.sdk.result.UserGetRaffleResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryV4FragmentTest {

    /**
     * Calls GiftTestSupport.close after every test, whatever its outcome.
     */
    @After
    public void close() {
        GiftTestSupport.close();
    }

    /** Taps the menu row of the given type. */
    static void open(IndividualPageV4Fragment individual, int type) {
        // Scans menuItems in order for the first row whose type matches, and passes that index as
        // the clicked position, which holds only while the list shows menuItems row for row.
        for (int i = 0; i < individual.menuItems.size(); i++) {
            if (individual.menuItems.get(i).type == type) {
                // performItemClick with a null view and id 0 drives the list's item-click listener
                // directly, without a touch.
                individual.mListView.performItemClick(null, i, 0);
                return;
            }
        }
        // Reached only when no row has the type; the failure message carries the type that was
        // sought.
        throw new AssertionError("no menu row " + type);
    }

    @Test
    public void huntAndLuckyHistoryShowTheGiftTheUserWon() throws Exception {
        MainPageV4Activity activity = GiftTestSupport.open();
        // the sticker pack needs two entries: the second one draws it, and only this user entered
        GiftV4Fragment gift = GiftV4FragmentTest.openGift(activity, 6);
        GiftV4FragmentTest.participate(gift);
        GiftV4FragmentTest.participate(gift);
        // 3 is the giftState expected once the two entries above have been made.
        assertEquals(3, gift.giftState);

        activity.findViewById(R.id.mainpage_individual_button_ll).performClick();
        IndividualPageV4Fragment individual = (IndividualPageV4Fragment) activity.getCurrentFragment();
        open(individual, IndividualPageV4Fragment.huntHistoryType);
        HuntHistoryV4Fragment hunt = (HuntHistoryV4Fragment) activity.getCurrentFragment();
        // The history loads in the background, so await polls until exactly one row, the single
        // raffle entered, is in the adapter.
        GiftTestSupport.await(() -> hunt.adapter.getCount() == 1);
        UserGetRaffleResult.RafflesBean raffle = (UserGetRaffleResult.RafflesBean) hunt.adapter.getItem(0);
        assertEquals(6, raffle.getGift().getId());
        // A count of 2 matches the two participate calls made on the same gift.
        assertEquals(2, raffle.getCount());
        // on the default small screen (320x470 dp) the row is on the page
        assertTrue(GiftTestSupport.onPage(activity, hunt.mListView.getChildAt(0)));

        // popFragment returns to the same individual page, so its menu can be tapped again with
        // the instance already held.
        activity.popFragment();
        open(individual, IndividualPageV4Fragment.luckyHistoryType);
        LuckyHistoryV4Fragment lucky = (LuckyHistoryV4Fragment) activity.getCurrentFragment();
        GiftTestSupport.await(() -> lucky.adapter.getCount() == 1);
        UserGetLuckyHistoryResult.HuntHistoriesBean won = (UserGetLuckyHistoryResult.HuntHistoriesBean) lucky.adapter.getItem(0);
        assertEquals("Sticker pack", won.getGift().getName());
        // its row, on the page, opens the gift
        GiftTestSupport.tap(activity, lucky.mListView.getChildAt(0));
        // Tapping the row replaces the current fragment with the page for gift 6, the gift entered
        // above.
        assertEquals(6, ((GiftV4Fragment) activity.getCurrentFragment()).giftId);
    }
}
