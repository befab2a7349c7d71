/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message's data map becomes a JSON
 * payload, is wrapped in a PushNotificationBuilder tagged with the message id, and is handed to
 * the shared PushManager, which displays and tracks it. Each new registration token is stored in
 * preferences. The PushManager singleton is created lazily with double-checked locking, so the
 * first message after process start builds it.
 */
package lanmevia.mb32.notifications;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PreferenceCache;
import unnamed.PushManager;
import unnamed.PushNotificationBuilder;

public final class FirebaseNotificationService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String messageId = remoteMessage.getMessageId();

        // Copies every data entry into the JSON payload; an entry whose put fails is logged and
        // skipped, so the rest of the payload still goes through.
        JSONObject payload = new JSONObject();
        Iterator<String> keys = data.keySet().iterator();

        while(keys.hasNext()) {
            String key = keys.next();
            String value = data.get(key);
            try {
                payload.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        PushNotificationBuilder notification = new PushNotificationBuilder(payload, this);
        notification.pushId = messageId;

        if (PushManager.instance == null) {
            synchronized(PushManager.class) {
                Context context = this;
                // The second null check inside the lock keeps two concurrent first messages from
                // each building and publishing a PushManager.
                if (PushManager.instance == null) {
                    PushManager manager = new PushManager(context);
                    PushManager.instance = manager;
                }
            }
        }

        PushManager pushManager = PushManager.instance;
        if (pushManager != null) {
            pushManager.showPush(notification, "Firebase");
            PushManager.trackReceived(notification);
        }

    }

    @Override
    public final void onNewToken(String token) {
        // Overwrites the stored token under one fixed preference key, so readers always see the
        // latest token.
        PreferenceCache.putString(this, "keyfcmtoken", token);
    }
}
