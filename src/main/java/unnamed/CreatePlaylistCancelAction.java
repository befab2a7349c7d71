package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The cancel button of the playlist-name sheet: the sheet it was opened from (the add-to-playlist
 * list, if any) is shown again. kind tells which sheet it belongs to (19: create playlist).
 */
public final class CreatePlaylistCancelAction implements Runnable {
    public final int kind;
    public final Context context;
    public final Dialog previous;

    public CreatePlaylistCancelAction(int kind, Context context, Dialog previous) {
        this.kind = kind;
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void run() {
        if (this.previous != null && !this.previous.isShowing()) {
            this.previous.show();
        }
    }
}
