/*
 * Posts an event through the default EventBus and then closes the host's playlist-editing dialog,
 * if the host has one.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import org.greenrobot.eventbus.EventBus;

public final class DialogDismisser
extends DeleteListener {
    public final EditPlaylistsDialog host;

    public DialogDismisser(EditPlaylistsDialog editPlaylistsDialog) {
        this.host = editPlaylistsDialog;
    }

    @Override
    public final void onConfirm() {
        int n = 22;
        EventBus eventBus = EventBus.getDefault();
        StringBuilderFactory.dispatchEvent(n, eventBus);
        // The host's dialog may be null, and then only the event is posted.
        AppCompatDialog appCompatDialog = this.host.dialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
