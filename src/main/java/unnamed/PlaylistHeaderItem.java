package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The header row over a list of playlists (the offline music page's local playlists): the text
 * R.string.my_playlists, with the row's data (json: "isLocal" for playlists kept on the device)
 * and whether it offers sorting and editing. Written for the build from its caller,
 * OfflineMusicFragment; drawn as MyPlaylistHeaderItem is.
 */
public final class PlaylistHeaderItem extends JsonRowItem {
    public final boolean sortable;
    public final boolean editable;

    public PlaylistHeaderItem(Context context, JSONObject json, boolean sortable, boolean editable) {
        super(withTitle(context, json), context);
        this.sortable = sortable;
        this.editable = editable;
    }

    static JSONObject withTitle(Context context, JSONObject json) {
        JSONObject row = json == null ? new JSONObject() : json;
        try {
            if (!row.has("title")) {
                row.put("title", context.getString(mb32r.musica.gratis.music.player.free.download.R.string.my_playlists));
            }
        } catch (Exception ignored) {
        }
        return row;
    }

    /** Whether the playlists under it are kept on the device. */
    public boolean isLocal() {
        return getJson().optBoolean("isLocal", false);
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.MY_PLAYLIST_HEADER_ITEM.ordinal();
    }
}
