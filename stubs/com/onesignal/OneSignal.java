// Stand-in for OneSignal's Android SDK 4 entry class (com.onesignal:OneSignal): only the
// remote-notification handler interface that the app's service extension implements, and the
// notification-opened handler interface that PushOpenHandler implements.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }
}
