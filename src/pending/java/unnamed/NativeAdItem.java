package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The place of a small native ad in a list. Written for the build (the first commit names it but
 * does not hold it); the ad itself comes from the ad part (its networks are stand-ins here), so
 * the row shows only when showAd is set and an ad view was given.
 */
public final class NativeAdItem extends JsonRowItem {
    public boolean showAd;

    public NativeAdItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.NATIVE_AD_SMALL.ordinal();
    }
}
