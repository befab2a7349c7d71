package unnamed;

import android.app.NotificationChannel;

/**
 * Thin wrappers over the API 26+ notification channel calls that the local push scheduler makes
 * (in the form of AndroidApiCompat); callers must check the device API level first. The local push
 * channel is quiet: no lights, no vibration, no badge.
 */
public final class ChannelApiCompat {
    private ChannelApiCompat() {
    }

    /** Nothing has to be set up before the channel is made; kept as the callers' first step. */
    public static void prepare() {
    }

    public static void configure(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
    }

    public static void finishSetup(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }
}
