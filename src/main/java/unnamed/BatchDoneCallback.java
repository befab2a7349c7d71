package unnamed;

/**
 * Runs once every playlist of the edit-playlists sheet's "make private" batch has answered: the
 * sheet records the change and closes. Written for the build from its caller (ClickHandler3).
 */
public final class BatchDoneCallback implements Runnable {
    public final EditPlaylistsDialog dialog;

    public BatchDoneCallback(EditPlaylistsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.hasChanges = true;
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
