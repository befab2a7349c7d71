/*
 * Turns each loaded playlist into a library item of type 3, appends it to the dialog's playlist
 * list, and then hands the whole list to the dialog's adapter when one exists.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.classes.PlaylistItem;

public final class AddToPlaylistLoadCallback extends FinishCallback {
    public final AddToPlaylistDialog dialog;

    @Override
    public final void onPlaylistsLoaded(@NonNull ArrayList<PlaylistItem> arrayList) {
        Iterator<PlaylistItem> it = arrayList.iterator();
        while (it.hasNext()) {
            LibraryItem p = it.next().toMediaItem(this.dialog.context, false);
            p.type = 3;
            this.dialog.playlistItems.add(p);
        }
        ItemAdapter itemAdapter = this.dialog.adapter;
        // With no adapter yet, the converted items are only stored in the dialog's list.
        if (itemAdapter != null) {
            itemAdapter.setItems(this.dialog.playlistItems);
        }
    }

    public AddToPlaylistLoadCallback(AddToPlaylistDialog addToPlaylistDialog) {
        this.dialog = addToPlaylistDialog;
    }
}
