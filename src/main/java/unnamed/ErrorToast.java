/*
 * Runnable that shows one user message picked by an integer action code, so the choice can be made
 * in one place and the display run later on a UI thread.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class ErrorToast implements Runnable {
    public final Context context;
    public final int action;

    public ErrorToast(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 have their own cases; any other code falls to the default, which shows the
        // same long "try again" toast as code 1.
        switch (action) {
            case 0:
                Toast.makeText(context, context.getResources().getString(R.string.verification_error_and_relogin_alert_message), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                MixerBoxUtils.showToast(Toast.LENGTH_LONG, context, context.getResources().getString(R.string.try_again));
                break;
            case 2:
                MixerBoxUtils.showToast(Toast.LENGTH_SHORT, context, context.getResources().getString(R.string.try_again_later));
                break;
            case 3:
                // Event 24 goes out on the default EventBus before the delete-success message
                // appears, and that message uses a dialog rather than a toast.
                EventBus.getDefault().post(new BusEvent(24));
                DialogFactory.showMessageWithAdDialog(context, context.getResources().getString(R.string.music_delete_success));
                break;
            default:
                MixerBoxUtils.showToast(Toast.LENGTH_LONG, context, context.getResources().getString(R.string.try_again));
                break;
        }
    }
}
