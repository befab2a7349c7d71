package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import lanmevia.mb32.services.InstallReferrerReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceCache;
import unnamed.PushManager;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {

    @After
    public void tearDown() {
        PushManager.instance = null;
        unnamed.PreferenceCache.instance = null; // its in-memory values outlive the test
    }

    private static RemoteMessage push(String id, String category, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", id);
        bundle.putString("category", category);
        bundle.putString("message", message);
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushIsShownAndASecondOneWithinTenMinutesIsHeldBack() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(push("m1", "editorPick", "New songs for you"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New songs for you", shown.extras.getString(Notification.EXTRA_TEXT));

        service.onMessageReceived(push("m2", "dailyPush", "Your daily mix"));
        service.onMessageReceived(push("m3", "editorPick", ""));
        assertEquals(1, shadowOf(manager).size());

        service.onNewToken("token-1");
        assertEquals("token-1", PreferenceCache.getString(app, "keyfcmtoken", ""));
    }

    @Test
    public void installFromAnAdCampaignTurnsTheFortuneBoxOn() {
        Application app = RuntimeEnvironment.getApplication();
        InstallReferrerReceiver receiver = new InstallReferrerReceiver();
        receiver.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=organic&campaignid=1"));
        assertEquals(false, PreferenceCache.getBoolean(app, "enablefortuneboxforce", false));
        receiver.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=ad&campaignid=7"));
        assertTrue(PreferenceCache.getBoolean(app, "enablefortuneboxforce", false));
    }
}
