/*
 * Click handler that builds the options menu for a song-list fragment and shows it as a bottom
 * list dialog, with selections handled by a SongMenuListener for the same fragment. The entries
 * shown depend on four things: whether the page is on the my-songs screen or the playlist is
 * owned, whether it is a system playlist, its lock state, and whether the songs come from a
 * content-resolver source. Each entry pairs a label string and an icon with the ordinal of a
 * SongFragment.MenuId as its identifier.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.fragments.SongMenuListener;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistMenuListener2 implements View.OnClickListener {
    
    public final SongFragment fragment;

    @Override
    public final void onClick(View view) {
        int flag = SongFragment.defaultFlag;
        SongFragment songFragment = this.fragment;
        // A fragment with no activity shows nothing. This check also comes before the activity is
        // cast to MainPage below.
        if (songFragment.getActivity() != null) {
            ArrayList<SongItem> songs = songFragment.songItems;
            // No menu is shown when the song list is null or empty.
            if (songs != null) {
                if (songs.size() == 0) {
                    return;
                }
                ArrayList<HashMap<String, Object>> menuItems = new ArrayList<>();
                // Casts the activity to MainPage, so the fragment must be hosted by that activity.
                boolean isMySongs = ((MainPage) songFragment.getActivity()).currentFragmentType == AppUtils.FragmentType.FRAGMENT_MY_SONG;
                // The display-options entry is added on every path and always comes first.
                MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.display_option_hint), R.drawable.ic_option_sort_by, SongFragment.MenuId.MENU_ID_DISPLAY_SETTING.ordinal());
                // The my-songs screen and owned playlists get the editing entries: select, reorder
                // and search.
                if (isMySongs || songFragment.playlist.isOwned) {
                    MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.select_songs), R.drawable.ic_option_select, SongFragment.MenuId.MENU_ID_BATCH_EDIT.ordinal());
                    MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.reorder), R.drawable.ic_option_reorder, SongFragment.MenuId.MENU_ID_REORDER.ordinal());
                    // System playlists use the liked-music wording for search, and other playlists
                    // use the generic wording.
                    if (songFragment.isSystemPlaylist) {
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.search_songs_in_liked_music), R.drawable.ic_option_search, SongFragment.MenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal());
                    } else {
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.search_songs_in_playlist), R.drawable.ic_option_search, SongFragment.MenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal());
                    }
                    // Rename, delete and the lock toggle are offered only for playlists that are
                    // not system playlists.
                    if (!songFragment.isSystemPlaylist) {
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.rename_playlist), R.drawable.ic_option_rename, SongFragment.MenuId.MENU_ID_RENAME_IN_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.dialog_title_remove_playlist), R.drawable.ic_option_delete, SongFragment.MenuId.MENU_ID_DELETE_PLAYLIST.ordinal());
                        // An unlocked playlist offers locking, and a locked one offers unlocking.
                        if (songFragment.playlist.isUnlocked) {
                            MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.dialog_title_lock_playlist), R.drawable.ic_option_lock, SongFragment.MenuId.MENU_ID_LOCK_PLAYLIST.ordinal());
                        } else {
                            MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.dialog_title_unlock_playlist), R.drawable.ic_option_lock_open, SongFragment.MenuId.MENU_ID_UNLOCK_PLAYLIST.ordinal());
                        }
                    }
                    // Fast browse is the last entry in the editable branch.
                    MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.fast_browse), R.drawable.ic_option_preview, SongFragment.MenuId.MENU_ID_SONG_PREVIEW.ordinal());
                } else {
                    // For playlists that are not editable, content-resolver sources get reorder,
                    // search, rename and delete, but no batch select or preview.
                    if (songFragment.isContentResolverSource()) {
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.reorder), R.drawable.ic_option_reorder, SongFragment.MenuId.MENU_ID_REORDER.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.search_songs_in_playlist), R.drawable.ic_option_search, SongFragment.MenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.rename_playlist), R.drawable.ic_option_rename, SongFragment.MenuId.MENU_ID_RENAME_IN_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.dialog_title_remove_playlist), R.drawable.ic_option_delete, SongFragment.MenuId.MENU_ID_DELETE_PLAYLIST.ordinal());
                    } else {
                        // Other playlists that are not editable get select, search, copy to own
                        // playlists and fast browse, but no reorder.
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.select_songs), R.drawable.ic_option_select, SongFragment.MenuId.MENU_ID_BATCH_EDIT.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.search_songs_in_playlist), R.drawable.ic_option_search, SongFragment.MenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.copy_to_my_playist), R.drawable.ic_option_plus, SongFragment.MenuId.MENU_ID_COPY_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, songFragment.getResources().getString(R.string.fast_browse), R.drawable.ic_option_preview, SongFragment.MenuId.MENU_ID_SONG_PREVIEW.ordinal());
                    }
                }
                if (menuItems.size() > 0) {
                    // Builds the dialog with a new SongMenuListener bound to this fragment, passes
                    // false as the last argument, and shows the dialog at once.
                    DialogFactory.createBottomListDialog(songFragment.getActivity(), menuItems, new SongMenuListener(songFragment), false).show();
                }
            }
        }
    }

    public PlaylistMenuListener2(SongFragment songFragment) {
        this.fragment = songFragment;
    }
}
