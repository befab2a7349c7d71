package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A full-width banner row on the home page. Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type FULLWIDTH_BANNER_ITEM.
 */
public final class BannerItem extends JsonRowItem {

    public BannerItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.FULLWIDTH_BANNER_ITEM.ordinal();
    }
}
