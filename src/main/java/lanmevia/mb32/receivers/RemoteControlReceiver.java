package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * The media button receiver that MixerBoxMusicPlayerService registers with the AudioManager (and
 * the manifest declares for ACTION_MEDIA_BUTTON). A key press is forwarded inside the app as an
 * "Earphone" broadcast with the key code in "key", which the service's EarphoneReceiver turns into
 * onMediaButton.
 */
public class RemoteControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only the press is forwarded, so one click is handled once.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        Intent forward = new Intent("Earphone");
        forward.setPackage(context.getPackageName());
        forward.putExtra("key", event.getKeyCode());
        context.sendBroadcast(forward);
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
