package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Registered by MixerBoxMusicPlayerService for "Earphone" (the media keys that
 * RemoteControlReceiver forwards, extra "key") and ACTION_HEADSET_PLUG (extra "state", 0 when the
 * earphones are pulled out). Both are passed on to the registering context when it is a Listener.
 */
public class EarphoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        if (bundle != null && "Earphone".equals(action)) {
            if (bundle.containsKey("key")) {
                int keyCode = bundle.getInt("key");
                // The key is removed so a later read of the same intent does not see the press again.
                intent.removeExtra("key");
                if (context instanceof Listener) {
                    ((Listener) context).onMediaButton(keyCode);
                }
            }
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // -1 when the plug broadcast carries no state.
            int state = intent.getIntExtra("state", -1);
            if (context instanceof Listener) {
                ((Listener) context).onEarphoneEvent(state);
            }
        }
    }

    public interface Listener {
        void onMediaButton(int keyCode);

        void onEarphoneEvent(int state);
    }
}
