package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by MixerBoxMusicPlayerService for ACTION_CLOSE_SYSTEM_DIALOGS, sent when the user
 * presses home or opens recent apps: the window player then goes to its background-play state.
 */
public class SystemDialogReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && context instanceof Listener) {
            ((Listener) context).onSystemDialogClosed();
        }
    }

    public interface Listener {
        void onSystemDialogClosed();
    }
}
