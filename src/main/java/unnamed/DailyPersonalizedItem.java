package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The daily recommended playlist row. Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type DAILY_RECOMMENDED_ITEM.
 */
public final class DailyPersonalizedItem extends JsonRowItem {

    public DailyPersonalizedItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.DAILY_RECOMMENDED_ITEM.ordinal();
    }
}
