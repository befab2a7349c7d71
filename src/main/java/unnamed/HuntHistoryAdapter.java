/*
 * Fills the two-line list rows from raffle entries, with the gift's name as the title and the
 * entry count and formatted time as the detail.
 */
package unnamed;

import android.content.Context;

import app.fennetia.sdk.result.UserGetRaffleResult;

import java.util.List;

/** The gifts the user took part in: gift name, number of entries and time. */
public class HuntHistoryAdapter extends TwoLineAdapter<UserGetRaffleResult.RafflesBean> {
    public HuntHistoryAdapter(Context context, List<UserGetRaffleResult.RafflesBean> items) {
        super(context, items);
    }

    public void setRaffles(List<UserGetRaffleResult.RafflesBean> raffles) {
        setItems(raffles);
    }

    @Override
    protected String title(UserGetRaffleResult.RafflesBean item) {
        // A raffle with no gift shows an empty title instead of failing.
        return item.getGift() == null ? "" : item.getGift().getName();
    }

    @Override
    protected String detail(UserGetRaffleResult.RafflesBean item) {
        // A count of 3 gives "x3", then two spaces and the date.
        return "x" + item.getCount() + "  " + SdkUtils.formatDate(item.getTime());
    }
}
