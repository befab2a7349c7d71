package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Creates the login SDK's notification channel ("MBIDSDK.BackgroundNotifications"), which the
 * bounce notice posts to. Called on API 26 and later only.
 */
public final class NotificationChannelSetup {
    public final Context context;

    public NotificationChannelSetup(Context context) {
        this.context = context;
    }

    public final void invoke() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(new NotificationChannel("MBIDSDK.BackgroundNotifications",
                    "MBID", NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
