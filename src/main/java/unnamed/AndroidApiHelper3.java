/*
 * Thin static wrappers around newer Android platform calls: creating or deleting notification
 * channels, loading a font resource, copying an audio focus request into a builder, building an
 * adaptive icon, and setting a configuration's color mode or a decode's preferred color space.
 * Each method makes one call and keeps no shared state.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioFocusRequest;

public final class AndroidApiHelper3 {

    public static void deleteChatRepliesChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("intercom_chat_replies_channel");
    }

    public static NotificationChannel createFallbackChannel() {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the offline channel below uses 2
        // (IMPORTANCE_LOW) and the level-1 channel uses 4 (IMPORTANCE_HIGH).
        return new NotificationChannel("fcm_fallback_notification_channel", "Miscellaneous", 3);
    }

    public static NotificationChannel createOfflineChannel() {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", 2);
    }

    public static NotificationChannel createLevel1Channel() {
        return new NotificationChannel("MixerBox_level_1", "SampleApp_level_1", 4);
    }

    public static NotificationChannel createChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static Typeface loadDefaultFont(Resources resources, int fontId) {
        return resources.getFont(fontId);
    }

    public static AudioFocusRequest.Builder createFocusRequestBuilder(AudioFocusRequest request) {
        // The builder starts with every setting of the given request, so a caller can change one
        // field and build a new request.
        return new AudioFocusRequest.Builder(request);
    }

    public static AdaptiveIconDrawable createAdaptiveIcon(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }

    public static void doNothing() {
    }

    public static void setColorMode(Configuration config, int colorMode) {
        // Replaces the whole colorMode field, so the caller must pass the combined wide-gamut and
        // HDR bits it wants.
        config.colorMode = colorMode;
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Only decodes that use these options after this call pick up the preferred color space.
        options.inPreferredColorSpace = colorSpace;
    }
}
