package unnamed;

import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

/**
 * The divider before the user's playlists. Written for the build (the first commit names it but does not hold it): a row with the
 * text R.string.my_playlists.
 */
public final class MyPlaylistDividerItem extends JsonRowItem {
    public MyPlaylistDividerItem(Context context) {
        super(textJson(context), context);
    }

    static JSONObject textJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", context.getString(R.string.my_playlists));
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.PLAYER_EXPLORE_DIVIDER.ordinal();
    }
}
