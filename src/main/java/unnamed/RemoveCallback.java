package unnamed;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The end of a batch removal from the edit-playlists sheet: the sheet marks that the list
 * changed, the page's playlists are loaded again and the sheet closes.
 */
public final class RemoveCallback implements Runnable {
    public final EditPlaylistsDialog dialog;

    public RemoveCallback(EditPlaylistsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.hasChanges = true;
        MixerBoxUtils.refreshPlaylists(dialog.context);
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
