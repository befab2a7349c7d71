/*
 * Fills TwoLineAdapter's two text lines for each won gift from the SDK's hunt history entries.
 */
package unnamed;

import android.content.Context;

import app.fennetia.sdk.result.UserGetLuckyHistoryResult;

import java.util.List;
import java.util.Locale;

/** The gifts the user won: gift name, winning number and time. */
public class LuckyHistoryAdapter extends TwoLineAdapter<UserGetLuckyHistoryResult.HuntHistoriesBean> {
    public LuckyHistoryAdapter(Context context, List<UserGetLuckyHistoryResult.HuntHistoriesBean> items) {
        super(context, items);
    }

    @Override
    protected String title(UserGetLuckyHistoryResult.HuntHistoriesBean item) {
        return item.getGift() == null ? "" : item.getGift().getName();
    }

    @Override
    protected String detail(UserGetLuckyHistoryResult.HuntHistoriesBean item) {
        // Pads the number to eight digits, so 42 shows as 00000042, then two spaces and the
        // formatted time; Locale.ENGLISH keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%08d  %s", item.getNumber(), SdkUtils.formatDate(item.getTime()));
    }
}
