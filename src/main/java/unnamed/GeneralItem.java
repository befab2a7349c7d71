package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A general link row (title, subtitle, thumbnail). Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type GENERAL_ITEM.
 */
public final class GeneralItem extends JsonRowItem {

    public GeneralItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.GENERAL_ITEM.ordinal();
    }
}
