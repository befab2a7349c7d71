package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * When the edit-playlists sheet closes after playlists were deleted, locked or unfavorited, the
 * user's playlists are fetched again. Written for the build from its caller, EditPlaylistsDialog.
 */
public final class DialogDismissListener3 implements DialogInterface.OnDismissListener {
    public final EditPlaylistsDialog host;

    public DialogDismissListener3(EditPlaylistsDialog host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (host.hasChanges && host.context != null) {
            MixerBoxUtils.refreshPlaylists(host.context);
        }
    }
}
