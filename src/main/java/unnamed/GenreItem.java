package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A genre row that opens the genre's vector page. Written for the build (the first commit names it in MixerBoxUtils.parseAndAddItem but does
 * not hold it): a JsonRowItem of type GENRE_ITEM.
 */
public final class GenreItem extends JsonRowItem {

    public static final class GenreItemHolder extends RowHolder {
    }

    public GenreItem(JSONObject json, Context context) {
        super(json, context);
    }

    @Override
    protected RowHolder newHolder() {
        return new GenreItemHolder();
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.GENRE_ITEM.ordinal();
    }
}
