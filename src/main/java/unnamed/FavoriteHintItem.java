package unnamed;

import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

/**
 * The hint shown when the user has no favourites yet. Written for the build (the first commit names it but does not hold it): a row with the
 * text R.string.hint_favorite.
 */
public final class FavoriteHintItem extends JsonRowItem {
    public FavoriteHintItem(Context context) {
        super(textJson(context), context);
    }

    static JSONObject textJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", context.getString(R.string.hint_favorite));
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.FAVORITE_HINT_ITEM.ordinal();
    }
}
