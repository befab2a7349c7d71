package unnamed;

import android.view.View;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The edit-playlists sheet's "remove from favorites" button (playlists the user follows but does
 * not own): each selected playlist is unsubscribed and the sheet closes. Nothing selected shows a
 * hint. The kind is kept for its caller (EditPlaylistsDialog passes 12). Written for the build from
 * its caller.
 */
public final class UnfavoritePlaylistClickListener implements View.OnClickListener {
    public final EditPlaylistsDialog host;
    public final int kind;

    public UnfavoritePlaylistClickListener(EditPlaylistsDialog host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (host.validateSelection()) {
            return;
        }
        for (String playlistId : host.selectedIds) {
            MixerBoxUtils.unsubscribePlaylistWithoutCallback(host.context, playlistId);
        }
        host.hasChanges = true;
        if (host.dialog != null) {
            host.dialog.dismiss();
        }
    }
}
