package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A divider with a title over several lines. Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type INFO_DIVIDER_ITEM.
 */
public final class MultiLineDividerItem extends JsonRowItem {

    public MultiLineDividerItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.INFO_DIVIDER_ITEM.ordinal();
    }
}
