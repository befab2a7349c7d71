/*
 * Forwards the integer "player" extra of a PlayerBroadcastReceiver broadcast to the receiving
 * Context when that Context implements PlayerListener.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

public class NotificationPlayerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        BaseBundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        if (!intent.getAction().equals("PlayerBroadcastReceiver")) {
            return;
        }

        // A broadcast lacking the player key notifies nothing, rather than passing on getInt's
        // default of 0.
        if (bundle.containsKey("player")) {
            int player = bundle.getInt("player");
            if (context instanceof PlayerListener) {
                ((PlayerListener) context).onPlayerChanged(player);
            }
        }
    }

    public interface PlayerListener {
        void onPlayerChanged(int player);
    }
}
