/*
 * Intercepts OneSignal remote notifications before the SDK displays them. Completing the event
 * with null tells OneSignal not to show its own notification. The notification's title, body, id,
 * collapse id and additional data go into a PushNotificationBuilder, which the shared PushManager
 * displays under the OneSignal source label and tracks. The PushManager singleton is created
 * lazily under a class lock, as on the Firebase path.
 */
package lanmevia.mb32.notifications;

import android.content.Context;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import unnamed.PushManager;
import unnamed.PushNotificationBuilder;

public final class OneSignalNotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent osNotificationReceivedEvent) {
        final OSNotification notification = osNotificationReceivedEvent.getNotification();
        osNotificationReceivedEvent.complete(null);
        String notificationId = notification.getNotificationId();
        String title = notification.getTitle();
        String body = notification.getBody();
        JSONObject additionalData = notification.getAdditionalData();
        String collapseId = notification.getCollapseId();
        // The builder starts from the additional data; its id, message, title and pushKey are then
        // set from the notification itself, with the collapse id becoming pushKey.
        PushNotificationBuilder builder = new PushNotificationBuilder(additionalData, context);
        builder.pushId = notificationId;
        builder.message = body;
        builder.title = title;
        builder.pushKey = collapseId;

        if (PushManager.instance == null) {
            synchronized(PushManager.class) {
                // The second null check inside the lock keeps two concurrent first notifications
                // from each creating a PushManager.
                if (PushManager.instance == null) {
                    PushManager manager = new PushManager(context);
                    PushManager.instance = manager;
                }
            }
        }

        PushManager pushManager = PushManager.instance;
        // The source label passed to showPush tells this path apart from the Firebase one in
        // PushManager.
        if (pushManager != null) {
            pushManager.showPush(builder, "OneSignal");
            PushManager.trackReceived(builder);
        }

    }

}
