/*
 * Returns the offline notification channel from the given manager by its fixed id, or null if no
 * such channel exists.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Lookup of the app's notification channels.
 */
public final class NotificationChannels {

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager){
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }
}
