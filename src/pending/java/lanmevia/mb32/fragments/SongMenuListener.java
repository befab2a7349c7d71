/*
 * Acts on a song-list menu choice by matching the id against SongFragment.MenuId ordinals and
 * running the fitting action on the fragment. Actions include reorder and batch-edit modes, a
 * per-playlist toggle for hiding unplayable entries, and dialogs for search, rename, delete, lock,
 * unlock and display settings. It can also copy the playlist, through the server when logged in
 * and locally otherwise, and switch fast browse on the window player on or off. Most branches
 * first check that the fragment still has an activity, and the dialogs are skipped while that
 * activity is finishing. An id that matches no constant does nothing.
 */
package lanmevia.mb32.fragments;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.MusicPlayer;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CopyPlaylistCallback;
import unnamed.DialogFactory;
import unnamed.DisplaySettingDialog;
import unnamed.DisplaySettingListener;
import unnamed.LockPlaylistListener;
import unnamed.MixerBoxApi;
import unnamed.PopupDialogManager;
import unnamed.PreferenceCache;
import unnamed.SearchInputListener;
import unnamed.UnlockPlaylistListener;

public final class SongMenuListener implements DialogFactory.ItemSelectListener {
    public final SongFragment fragment;


    @Override
    public final void onItemSelected(final int id) {
        // Ids are plain ordinals, so the menu must be built from the same MenuId order for each
        // choice to land in its branch.
        if (id == SongFragment.MenuId.MENU_ID_REORDER.ordinal()) {
            this.fragment.enterReorderMode();
        }
        else if (id == SongFragment.MenuId.MENU_ID_HIDE_UNPLAYABLE.ordinal()) {
            if (this.fragment.getActivity() != null) {
                final String id2 = this.fragment.playlist.id;
                // This preference set holds ids of playlists whose unplayable entries are hidden.
                // If the current id is present, the playlist is hidden now, and this tap shows the
                // entries again.
                final HashSet<String> stringSet = PreferenceCache.getStringSet(this.fragment.getActivity(), "shouldhideunplayablevideos");
                boolean shouldShow;
                // No stored set means nothing is hidden yet, so the first tap on any playlist
                // hides.
                if (stringSet == null) {
                    shouldShow = false;
                }
                else {
                    shouldShow = stringSet.contains(id2);
                }
                // shouldShow is true when the id is already in the set, which makes this the
                // unhide path.
                if (shouldShow) {
                    this.fragment.logAction("ShowUnplayable");
                    MixerBoxUtils.showToast(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.show_unplayable_videos), 0);
                    final FragmentActivity activity = this.fragment.getActivity();
                    final HashSet<String> set = PreferenceCache.getStringSet(activity, "shouldhideunplayablevideos");
                    // A null set here means there is nothing to remove, so nothing is written.
                    if (set != null) {
                        set.remove(id2);
                        PreferenceCache.putStringSet(activity, "shouldhideunplayablevideos", set);
                    }
                }
                else {
                    this.fragment.logAction("HideUnplayable");
                    MixerBoxUtils.showToast(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.hide_unplayable_videos), 0);
                    final FragmentActivity activity = this.fragment.getActivity();
                    HashSet<String> set = PreferenceCache.getStringSet(activity, "shouldhideunplayablevideos");
                    // When no set exists yet, a new one is created, so the first hide stores a
                    // one-element set.
                    if (set == null) {
                        set = new HashSet<String>();
                    }
                    set.add(id2);
                    PreferenceCache.putStringSet(activity, "shouldhideunplayablevideos", set);
                }
                // The filter is reapplied after either toggle so the list matches the new setting.
                this.fragment.applyFilterOption();
            }
        }
        else if (id == SongFragment.MenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal()) {
            this.fragment.logAction("Search");
            if (this.fragment.getActivity() != null) {
                String title = this.fragment.getResources().getString(R.string.search_songs_in_playlist);
                // isSystemPlaylist is set from the response's "isLikedMusicList" flag, so the
                // liked-music list gets its own dialog title.
                if (this.fragment.isSystemPlaylist) {
                    title = this.fragment.getResources().getString(R.string.search_songs_in_liked_music);
                }
                final FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    String dialogTitle = title;
                    if (title == null) {
                        dialogTitle = activity.getResources().getString(R.string.search_songs_in_playlist);
                    }
                    // The input field is prefilled with the playlist's current searchKeyword, and
                    // SearchInputListener receives the fragment to act on the entry.
                    final Dialog dialog = DialogFactory.createInputDialog(activity, dialogTitle, null, activity.getResources().getString(R.string.dialog_ok), activity.getResources().getString(R.string.dialog_cancel), new SearchInputListener(this.fragment), null, this.fragment.playlist.searchKeyword, activity.getResources().getString(R.string.enter_search_text), 5);
                    // A finishing activity's window may already be gone, so the dialog is not
                    // shown on it.
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                }
            }
        }
        else if (id == SongFragment.MenuId.MENU_ID_RENAME_IN_PLAYLIST.ordinal()) {
            this.fragment.logAction("Rename");
            if (this.fragment.getActivity() != null) {
                DialogFactory.showRenameDialog(this.fragment.getActivity(), this.fragment.playlist);
            }
        }
        else if (id == SongFragment.MenuId.MENU_ID_DELETE_PLAYLIST.ordinal()) {
            this.fragment.logAction("Delete");
            if (this.fragment.getActivity() != null) {
                DialogFactory.showDeleteDialog(this.fragment.getActivity(), this.fragment.playlist, null, 0, "playlist");
            }
        }
        else if (id == SongFragment.MenuId.MENU_ID_LOCK_PLAYLIST.ordinal()) {
            final FragmentActivity activity = this.fragment.getActivity();
            final PlaylistItem playlist = this.fragment.playlist;
            // Lock and unlock also require a non-null playlist, which the other branches do not
            // check.
            if (activity != null && playlist != null) {
                // Confirming the dialog is handled by LockPlaylistListener, which is given the
                // playlist, the activity and the fragment.
                final Dialog dialog = DialogFactory.createConfirmDialog(activity, activity.getResources().getString(R.string.dialog_title_lock_playlist), activity.getResources().getString(R.string.dialog_tv_lock_playlist), activity.getResources().getString(R.string.dialog_yes), activity.getResources().getString(R.string.dialog_no), new LockPlaylistListener(playlist, activity, this.fragment), null);
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
        else if (id == SongFragment.MenuId.MENU_ID_UNLOCK_PLAYLIST.ordinal()) {
            final FragmentActivity activity = this.fragment.getActivity();
            final PlaylistItem playlist = this.fragment.playlist;
            if (activity != null && playlist != null) {
                final Dialog dialog = DialogFactory.createConfirmDialog(activity, activity.getResources().getString(R.string.dialog_title_unlock_playlist), activity.getResources().getString(R.string.dialog_tv_unlock_playlist), activity.getResources().getString(R.string.dialog_yes), activity.getResources().getString(R.string.dialog_no), new UnlockPlaylistListener(playlist, activity, this.fragment), null);
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
        else if (id == SongFragment.MenuId.MENU_ID_COPY_PLAYLIST.ordinal()) {
            if (this.fragment.getActivity() != null) {
                // The host activity must be a MainPage, or this cast throws a ClassCastException.
                final MainPage mainPage = (MainPage) this.fragment.getActivity();
                final PlaylistItem playlist = this.fragment.playlist;
                final ArrayList<SongItem> songItems = this.fragment.songItems;
                final String name = playlist.name;
                // For a logged-in user, a create-playlist request is sent with the name, and
                // CopyPlaylistCallback receives the song list. For any other user, the songs are
                // copied locally.
                if (mainPage.loginInfo.isLoggedIn) {
                    MixerBoxApi.getIgnoringResult(MixerBoxApi.createPlaylistUrl(name), new CopyPlaylistCallback(mainPage, mainPage, name, songItems, null));
                }
                else {
                    MixerBoxUtils.copyPlaylist(mainPage, name, songItems);
                }
                // The logged event carries the playlist id and name. A JSONException from put is
                // only printed, and the event is still logged.
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", playlist.id);
                    jsonObject.put("name", name);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.logEvent(mainPage, "CopyPlaylist", jsonObject);
            }
        }
        else if (id == SongFragment.MenuId.MENU_ID_SONG_PREVIEW.ordinal()) {
            this.fragment.logAction("browse");
            if (this.fragment.getActivity() != null) {
                boolean fastBrowsing;
                // A null binder, meaning no bound player service, counts as not fast browsing.
                final MixerBoxMusicPlayerService.PlayerBinder binder = ((MainPage) this.fragment.getActivity()).playerBinder;
                if (binder != null) {
                    final MixerBoxMusicPlayerService playerService = binder.getService();
                    final MusicPlayer currentPlayer = playerService.getCurrentPlayer();
                    final WindowMusicService.WindowPlayer windowPlayer = playerService.windowPlayer;
                    // Fast browsing counts only when the current player is the window player
                    // itself, compared by reference, and that player's service flag is set.
                    fastBrowsing = currentPlayer == windowPlayer && windowPlayer != null && windowPlayer.getService().isFastBrowsing;
                }
                else {
                    fastBrowsing = false;
                }
                // The option toggles: if fast browse is on, it is stopped; otherwise it is
                // started.
                if (fastBrowsing) {
                    final MixerBoxMusicPlayerService.PlayerBinder currentBinder = ((MainPage) this.fragment.getActivity()).playerBinder;
                    if (currentBinder != null) {
                        final WindowMusicService.WindowPlayer windowPlayer = currentBinder.getService().windowPlayer;
                        if (windowPlayer != null) {
                            windowPlayer.getService().stopFastBrowse();
                        }
                    }
                }
                else {
                    final MixerBoxMusicPlayerService.PlayerBinder currentBinder = ((MainPage) this.fragment.getActivity()).playerBinder;
                    if (currentBinder != null) {
                        final WindowMusicService.WindowPlayer windowPlayer = currentBinder.getService().windowPlayer;
                        if (windowPlayer != null) {
                            final WindowMusicService service = windowPlayer.getService();
                            // Starting fast browse sets the flag, collapses the player, shows the
                            // fast-browse layout and hides the control and info layouts, all
                            // directly on the service.
                            service.isFastBrowsing = true;
                            service.setPlayerExpanded(false);
                            service.fastBrowseLayout.setVisibility(View.VISIBLE);
                            service.controlLayout.setVisibility(View.GONE);
                            service.infoLayout.setVisibility(View.GONE);
                            MixerBoxUtils.logEvent(service, "startFastBrowse", null);
                        }
                    }
                    // the fast browse intro dialog is shown only once
                    if (!PreferenceCache.getBoolean(this.fragment.getActivity(), "hasshowfastbrowse", false)) {
                        PopupDialogManager.showDialog(this.fragment.getActivity(), PopupDialogManager.DialogType.DIALOG_FAST_BROWSE, 4, null);
                        // The flag is stored right after the dialog is shown, so later starts skip
                        // it.
                        PreferenceCache.putBoolean(this.fragment.getActivity(), "hasshowfastbrowse", true);
                        PopupDialogManager.dialogVisible(this.fragment.getActivity(), 4, true);
                    }
                    // Runs even when no window player exists, so playback begins without the
                    // fast-browse layout.
                    this.fragment.playAll(false);
                }
            }
        }
        else if (id == SongFragment.MenuId.MENU_ID_BATCH_EDIT.ordinal()) {
            this.fragment.enterMultiChoiceMode();
        }
        else if (id == SongFragment.MenuId.MENU_ID_DISPLAY_SETTING.ordinal()) {
            if (this.fragment.getActivity() != null) {
                // A new DisplaySettingDialog is built on each selection, and its dialog is shown
                // only if it exists and is not already showing.
                final DisplaySettingDialog settingDialog = new DisplaySettingDialog(this.fragment.getActivity(), new DisplaySettingListener(this.fragment));
                if (!this.fragment.getActivity().isFinishing()) {
                    final Dialog dialog = settingDialog.dialog;
                    if (dialog != null && !dialog.isShowing()) {
                        settingDialog.dialog.show();
                    }
                }
            }
        }
    }

    public SongMenuListener(final SongFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
