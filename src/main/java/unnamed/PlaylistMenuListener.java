/*
 * Handles a choice from a playlist's menu: it wraps the library playlist in a PlaylistItem, then
 * opens a rename or a delete dialog depending on which menu action's ordinal equals the selected
 * index. The adapter supplies the context each dialog is shown in.
 */
package unnamed;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.AppUtils;

public final class PlaylistMenuListener implements DialogFactory.ItemSelectListener {
    public final OfflineMusicFragment.OfflinePagerAdapter host;
    public final LibraryItem playlist;

    @Override
    public final void onItemSelected(int idx) {
        // Only the source, id and title come from the playlist; every other field is an empty
        // string, "0" or false.
        PlaylistItem plItem = new PlaylistItem(
                AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal(),
                playlist.playlistId,
                playlist.title,
                "",
                "",
                "0",
                "0",
                "",
                false);

        // The menu entry is identified by the ordinal of its menu id.
        if (idx == OfflineMusicFragment.OfflinePagerAdapter.OfflineMenuAction.MENU_ID_RENAME_PLAYLIST.ordinal()) {
            DialogFactory.showRenamePlaylistDialog(host.context, plItem);
        } else if (idx == OfflineMusicFragment.OfflinePagerAdapter.OfflineMenuAction.MENU_ID_DELETE_PLAYLIST.ordinal()) {
            // The last three arguments are null, 0 and an empty string; an index matching neither
            // ordinal opens no dialog at all.
            DialogFactory.showRemoveItemDialog(
                    host.context,
                    plItem,
                    null,
                    0,
                    "");
        }
    }

    public PlaylistMenuListener(OfflineMusicFragment.OfflinePagerAdapter host, LibraryItem playlist) {
        super();

        this.host = host;
        this.playlist = playlist;
    }
}
