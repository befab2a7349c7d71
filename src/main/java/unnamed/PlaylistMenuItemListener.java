/*
 * Handles a choice in a per-song menu by comparing the chosen index with enum ordinals. One choice
 * opens an AddToPlaylistDialog for the song. Another adds the song's id to the string set stored
 * under "hidemp3songs", then calls startLoading on the host adapter. Any other index does nothing.
 */
package unnamed;

import java.util.HashSet;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;

public final class PlaylistMenuItemListener implements DialogFactory.ItemSelectListener {
    public final OfflineMusicFragment.OfflinePagerAdapter menuHost;
    public final SongListItem songProvider;

    @Override
    public final void onItemSelected(int itemIndex) {
        // The index is compared with enum ordinals, so the menu's items must be listed in the same
        // order as the OfflineMenuAction constants.
        int renameIndex = OfflineMusicFragment.OfflinePagerAdapter.OfflineMenuAction.MENU_ID_RENAME_PLAYLIST.ordinal();
        SongListItem songSource = this.songProvider;
        OfflineMusicFragment.OfflinePagerAdapter menuActions = this.menuHost;
        if (itemIndex == renameIndex) {
            new AddToPlaylistDialog(menuActions.context, songSource.getSongItem(), ((AppUtils.SongSource) null).COPY_MP3_BUTTON, true).showDialog();
        } else if (itemIndex == OfflineMusicFragment.OfflinePagerAdapter.OfflineMenuAction.MENU_ID_DELETE_PLAYLIST.ordinal()) {
            HashSet<String> hiddenSongs = PreferenceCache.getStringSet(menuActions.context, "hidemp3songs");
            SongItem song = songSource.getSongItem();
            String songId = song.songId;
            // If no set is stored, a new one holding just this id is created. If the id is already
            // in the set, nothing is written, but startLoading below still runs.
            if (hiddenSongs == null) {
                hiddenSongs = new HashSet<>();
                hiddenSongs.add(songId);
                PreferenceCache.putStringSet(menuActions.context, "hidemp3songs", hiddenSongs);
            } else if (!hiddenSongs.contains(songId)) {
                hiddenSongs.add(songId);
                PreferenceCache.putStringSet(menuActions.context, "hidemp3songs", hiddenSongs);
            }
            // Runs after the preference write in every path of this branch, including when the id
            // was already hidden.
            menuActions.startLoading();
        }
    }

    public PlaylistMenuItemListener(OfflineMusicFragment.OfflinePagerAdapter menuHost, SongListItem songProvider) {
        this.menuHost = menuHost;
        this.songProvider = songProvider;
    }
}
