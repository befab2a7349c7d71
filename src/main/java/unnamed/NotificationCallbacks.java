/*
 * Static hooks for a player notification being posted or cancelled; both bodies are empty, so
 * calling them has no effect.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationCallbacks {

    public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int i, boolean dismissedByUser) {
    }

    public static void onNotificationPosted(PlayerNotificationManager.NotificationListener notificationListener, int i, Notification notification, boolean ongoing) {
    }
}
