/*
 * Runnable whose behavior is fixed by which constructor built it: the (listener, context)
 * constructor sets type 0, which resets the listener or, when there is none, loads page data for
 * the context; the (context, listener) constructor sets type 1, which shows a short toast
 * (duration 0) with the name-update failure text and then resets the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class CallbackRunnable2 implements Runnable {
    public final int type;
    public final Context android_extra_library;
    public final DeleteListener other_runnables;

    public CallbackRunnable2(DeleteListener deleteListener, Context context) {
        this.type = 0;
        this.other_runnables = deleteListener;
        this.android_extra_library = context;
    }

    public CallbackRunnable2(Context context, DeleteListener deleteListener) {
        this.type = 1;
        this.android_extra_library = context;
        this.other_runnables = deleteListener;
    }

    @Override
    public final void run() {
        int type = this.type;
        Context context = this.android_extra_library;
        DeleteListener deleteListener = this.other_runnables;
        // Any type other than 0 takes the default branch, and only case 0 checks the listener for
        // null.
        switch (type) {
            case 0:
                if (deleteListener == null) {
                    MixerBoxUtils.loadMyPageData(context);
                } else {
                    deleteListener.reset3();
                }
                return;
            default:
                Toast.makeText(context, context.getString(R.string.update_name_failed), 0).show();
                deleteListener.reset3();
                return;
        }
    }
}
