/*
 * Tracks screen and lock state in static flags from SCREEN_OFF, SCREEN_ON and USER_PRESENT
 * broadcasts and reports transitions to a Context implementing ScreenListener. A typical sequence:
 * screen off calls onScreenOff, screen on over the lock screen calls onKeyguardChanged(true), and
 * the later unlock calls onKeyguardChanged(false).
 */
package lanmevia.mb32.receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenReceiver extends BroadcastReceiver {

    /**
     * Starts true, so a SCREEN_ON received before any SCREEN_OFF notifies nothing.
     */
    public static boolean screenOn = true;

    public static boolean wasScreenOn;
    /**
     * Set when the screen came on behind the keyguard; USER_PRESENT reports an unlock only while
     * it is set, and SCREEN_OFF clears it.
     */
    public static boolean awaitingUnlock;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            // screen is going to turn off...
            if (screenOn) {
                screenOn = false;
                if (context instanceof ScreenListener) {
                    ((ScreenListener) context).onScreenOff();
                }
            }
            screenOn = false;
            awaitingUnlock = false;
        } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            // Repeated SCREEN_ON broadcasts are ignored until a SCREEN_OFF resets screenOn.
            if (!screenOn) {
                if (((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
                        .inKeyguardRestrictedInputMode()) {
                    //it is keyguard mode
                    awaitingUnlock = true;
                    if (context instanceof ScreenListener) {
                        ((ScreenListener) context).onKeyguardChanged(true);
                    }
                } else {
                    awaitingUnlock = false;
                    if (context instanceof ScreenListener) {
                        ((ScreenListener) context).onKeyguardChanged(false);
                    }
                }
            }
            screenOn = true;
        } else if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
            // unlocked
            if (awaitingUnlock) {
                if (context instanceof ScreenListener) {
                    ((ScreenListener) context).onKeyguardChanged(false);
                }
                awaitingUnlock = false;
            }
        }
    }

    public interface ScreenListener {
        void onScreenOff();

        void onKeyguardChanged(boolean lockedChanged);
    }
}
