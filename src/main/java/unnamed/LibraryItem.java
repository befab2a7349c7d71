package unnamed;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * A playlist row (library, my page, add-to-playlist, car mode, offline folders). Written for the
 * build from its callers (the first commit names it but does not hold it): the playlist's id is
 * the JSON's "ref" (or "id"), its more button asks the menu listener for the playlist's menu.
 */
public final class LibraryItem extends JsonRowItem {

    public static final class PlaylistItemHolder extends RowHolder {
    }

    public final String playlistId;
    public final String id;
    public final String title;
    public boolean locked;
    /** Set on the offline-music row while the media permission is missing (its count is then 0). */
    public boolean permissionRequired;
    public boolean selected;
    public boolean isTv;
    public int displayMode;
    public int itemStyle;
    public int position;
    public int type;
    public MenuListener menuListener;
    /** Whether the row may be edited (the import dialog's rows are not), and the icon it shows (0: none). */
    public boolean editable = true;
    public int iconResId = 0;
    /** True while the playlist's removal is on its way to the server (RemovePlaylistTask sets it). */
    public boolean removing;

    public LibraryItem(JSONObject json, Context context) {
        super(json, context);
        String ref = this.json.optString("ref", "");
        if (ref.isEmpty()) ref = this.json.optString("id", "");
        this.playlistId = ref;
        this.id = ref;
        this.title = getTitle();
        this.locked = this.json.optBoolean("isLocked", false);
        this.type = ItemAdapter.ItemType.PLAYLIST_ITEM.ordinal();
    }

    public LibraryItem(Context context, JSONObject json) {
        this(json, context);
    }

    public final void markAsTv() {
        this.isTv = true;
    }

    @Override
    protected RowHolder newHolder() {
        return new PlaylistItemHolder();
    }

    @Override
    public String getSubtitle() {
        String sub = super.getSubtitle();
        if (sub.isEmpty() && json.has("size")) sub = String.valueOf(json.optInt("size"));
        return sub;
    }

    @Override
    protected void bind(RowHolder holder, int position) {
        holder.moreButton.setVisibility(menuListener == null ? View.GONE : View.VISIBLE);
        holder.moreButton.setOnClickListener(menuListener == null ? null : v -> menuListener.onMenuClick(LibraryItem.this));
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.PLAYLIST_ITEM.ordinal();
    }
}
