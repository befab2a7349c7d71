/*
 * Runs after a failed like request and, only when needToNotify is set, shows the try-again-later
 * text as a long toast through MixerBoxUtils; with the flag off it does nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * A failed like request (LikeStateCallback): when the caller asked to be told, a try-again toast.
 */
public final class LikeFailureRunnable implements Runnable {
    public final boolean needToNotify;
    public final Context context;
    public final DeleteListener listener;

    public LikeFailureRunnable(boolean needToNotify, Context context, DeleteListener listener) {
        this.needToNotify = needToNotify;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.needToNotify) {
            // The text is read from this context's resources when the runnable runs, so it follows
            // that context's locale.
            String msg = this.context.getResources().getString(R.string.try_again_later);
            MixerBoxUtils.showToastMessage(this.context, msg, Toast.LENGTH_LONG);
        }
    }
}
