package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    @After
    public void tearDown() {
        unnamed.PushManager.instance = null;
        unnamed.PreferenceCache.instance = null; // its in-memory values outlive the test
    }

    private static RemoteMessage push(String category, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", message);
        bundle.putString("category", category);
        bundle.putString("message", message);
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushIsShownAndOthersWithinTenMinutesOrWithoutTextAreNot() {
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(NotificationManager.class);

        service.onMessageReceived(push("editorPick", "New songs for you"));
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New songs for you", shown.extras.getString(Notification.EXTRA_TEXT));

        service.onMessageReceived(push("dailyPush", "Your daily mix"));
        service.onMessageReceived(push("editorPick", ""));
        assertEquals(1, shadowOf(manager).size());
    }
}
