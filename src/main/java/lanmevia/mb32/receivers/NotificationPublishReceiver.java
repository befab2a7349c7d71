/*
 * Posts a Notification carried inside a NotificationPublishReceiver broadcast, after logging a
 * receiveRecognitionNotification event.
 */
package lanmevia.mb32.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lanmevia.mb32.utils.MixerBoxUtils;

public class NotificationPublishReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals("NotificationPublishReceiver")) {
            return;
        }

        MixerBoxUtils.logEvent(context, "receiveRecognitionNotification", null);

        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService("notification");
        Notification nfication = (Notification) intent.getParcelableExtra("notification");
        // The id comes from the notification-id extra and falls back to 0, so broadcasts without
        // it all share one id, and each later post replaces the notification shown under that id.
        notificationManager.notify(intent.getIntExtra("notification-id", 0), nfication);
    }
}
