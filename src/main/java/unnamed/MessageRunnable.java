/*
 * Shows a failure message when run. Type 0 shows the try-again string through
 * MixerBoxUtils.showToastMessage; every other type shows a short Toast (duration 0 is
 * Toast.LENGTH_SHORT) with the update-name-failed string.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class MessageRunnable implements Runnable {
    public final int type;
    public final Context context;

    public MessageRunnable(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MixerBoxUtils.showToastMessage(this.context, this.context.getResources().getString(R.string.try_again), 1);
                return;
            default:
                // Toast needs a thread with a Looper, so this runnable belongs on the main thread.
                Toast.makeText(this.context, this.context.getString(R.string.update_name_failed), 0).show();
                return;
        }
    }
}
