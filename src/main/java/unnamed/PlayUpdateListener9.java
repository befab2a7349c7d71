package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

/**
 * UI work posted to the main page's window; the kind says which. Kind 1: a playlist name was
 * entered (CreatePlaylistCallback) and its creation is requested, so the soft keyboard goes down.
 * Written for the build from its caller.
 */
public final class PlayUpdateListener9 implements Runnable {
    public final Context context;
    public final int kind;

    public PlayUpdateListener9(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && context instanceof MainPage) {
            ((MainPage) context).hideKeyboard();
        }
    }
}
