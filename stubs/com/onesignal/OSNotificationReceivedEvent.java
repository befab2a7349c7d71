// Stand-in for OneSignal SDK 4's OSNotificationReceivedEvent: a received notification that the
// handler completes (null: OneSignal shows nothing itself).
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private boolean completed;
    private OSNotification completedWith;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public synchronized void complete(OSNotification shown) {
        completed = true;
        completedWith = shown;
    }

    public boolean isComplete() {
        return completed;
    }
}
