/*
 * Static helpers that each make one Android notification or bitmap call with fixed arguments. They
 * share no state and need no call order.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class NotificationUtils {
    public static Notification.Builder clearTimeout(Notification.Builder builder) {
        return builder.setTimeoutAfter(0);
    }

    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Importance 4 is NotificationManager.IMPORTANCE_HIGH, one step above the default channel
     * below, so this channel alerts more prominently.
     */
    public static NotificationChannel createChatRepliesChannel(String name) {
        return new NotificationChannel("intercom_chat_replies_channel", name, 4);
    }

    /**
     * Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
     */
    public static NotificationChannel createDefaultChannel(String id, String name) {
        return new NotificationChannel(id, name, 3);
    }

    /**
     * Passes no DisplayMetrics, so the bitmap's density is not taken from a display.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void setPlayerControlDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Tunewave Player Control Panel");
    }

    /**
     * With null, the decoder picks the color space itself, either the one embedded in the image or
     * one suited to the requested config.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }
}
