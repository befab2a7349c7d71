package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A large carousel entry row. Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type BIG_CAROUSEL_ITEM.
 */
public final class BigCarouselItem extends JsonRowItem {

    public static final class BigCarouselHolder extends RowHolder {
    }

    public BigCarouselItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    protected RowHolder newHolder() {
        return new BigCarouselHolder();
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.BIG_CAROUSEL_ITEM.ordinal();
    }
}
