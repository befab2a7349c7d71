package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A link to a vector page (artist, genre or chart list). Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type VECTOR_ITEM.
 */
public final class VectorItem extends JsonRowItem {

    public static final class VectorItemHolder extends RowHolder {
    }

    public VectorItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    protected RowHolder newHolder() {
        return new VectorItemHolder();
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.VECTOR_ITEM.ordinal();
    }
}
