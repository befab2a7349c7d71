package lanmevia.mb32.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The sleep timer's alarm: the "SleepService" broadcast (a PendingIntent set with the AlarmManager,
 * which the player view also looks up to show whether a timer is set) closes the app in the
 * registering context when it is a SleepListener.
 */
public class SleepReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("SleepService".equals(intent.getAction()) && context instanceof SleepListener) {
            ((SleepListener) context).onCloseApp();
        }
    }

    public interface SleepListener {
        void onCloseApp();
    }
}
