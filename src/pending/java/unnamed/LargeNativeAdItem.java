package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The place of a large native ad (ads are served by the ad part's stand-ins). Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type NATIVE_AD_LARGE.
 */
public final class LargeNativeAdItem extends JsonRowItem {

    public LargeNativeAdItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.NATIVE_AD_LARGE.ordinal();
    }
}
