package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A template section divider with a title. Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type DIVIDER_20150214.
 */
public final class TemplateDividerItem extends JsonRowItem {

    public TemplateDividerItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.DIVIDER_20150214.ordinal();
    }
}
