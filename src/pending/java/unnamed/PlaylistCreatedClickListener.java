/*
 * Handles a tap on the playlist-created hint: it dismisses the hint, records a click event and
 * opens the playlist's song page, loading songs from the user's own playlist or from a shared one
 * depending on ownership.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistCreatedClickListener implements View.OnClickListener {
    public final PopInfoView infoView;
    public final String playlistName;
    public final boolean ownedByUser;
    public final String userId;

    public PlaylistCreatedClickListener(PopInfoView view, String name, boolean owned, String id) {
        this.infoView = view;
        this.playlistName = name;
        this.ownedByUser = owned;
        this.userId = id;
    }

    @Override
    public final void onClick(View view) {
        PopInfoView infoView = this.infoView;
        infoView.hideCurrentView();
        infoView.currentView = null;
        Context context = infoView.context;
        // With no context, the hint is still dismissed, but nothing is tracked or opened.
        if (context == null) {
            return;
        }

        MixerBoxUtils.trackEvent(context, "ClickPlaylistCreatedHint", null);
        // Assumes the context is a MainPage; any other context throws ClassCastException here.
        MainPage page = (MainPage) context;
        page.prepareForNavigation();

        // Navigate to the playlist
        PageEventTypes.BrowsingPageType pageType = PageEventTypes.BrowsingPageType.BROWSING_PAGE_PLAYLISTS;
        String playlistName = this.playlistName;
        boolean ownedByUser = this.ownedByUser;
        SongFragment fragment = page.openSongFragment(playlistName, ownedByUser, pageType, false);

        // An own playlist is looked up by name alone and loaded with 0 as the last argument; a
        // shared one also needs userId and is fetched by the fragment itself, with -1 for both
        // numeric arguments.
        if (ownedByUser) {
            fragment.playlist = page.getOwnPlaylist(playlistName);
            MixerBoxUtils.loadPlaylistSongs(context, playlistName, false, fragment, 0);
        } else {
            fragment.playlist = page.getSharedPlaylist(playlistName, userId);
            fragment.fetchPlaylistSongs(playlistName, -1, -1, false);
        }
    }
}
