/*
 * Checks that a playlist recommendation schedules a local notification about a day ahead and that
 * firing the alarm posts it. The test saves an AdConfig with a title template and a username,
 * triggers the recommendation request against LocalBackend, polls for the alarm, then sends its
 * PendingIntent and reads notification 11102. tearDown clears the saved config, closes the message
 * store and drops the preference cache, so later tests start from empty state.
 */
package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import unnamed.AdConfig;
import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationReceiverTest {
    @After
    public void tearDown() {
        AdConfig.save(null);
        lanmevia.mb32.utils.MessageStore.instance.close();
        PreferenceCache.instance = null; // its in-memory values outlive the test
    }

    @Test
    public void recommendedPlaylistIsPostedADayLaterByTheReceiver() throws Exception {
        backend.LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The two %s slots are filled in order: first the stored username, then a name the
        // backend's answer supplies. Both en and zh carry the template, so a title is found in
        // either locale.
        AdConfig.save(new com.google.gson.Gson().fromJson("{\"personalizedLocalPush\":{\"shouldSchedule\":true,\"localizedTitles\":"
                + "{\"en\":[\"%s, a day with %s\"],\"zh\":[\"%s, a day with %s\"]}}}", lanmevia.mb32.model.Sysinfo.class));
        PreferenceCache.putString(app, "username", "Ann");
        long now = System.currentTimeMillis();

        // What the player's next-playlist recommendation asks for when playback closes.
        unnamed.MixerBoxApi.getIgnoringResult(unnamed.MixerBoxApi.vectorPlaylistUrl("dj2"), new unnamed.VectorPlaylistCallback(app, "dj2"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The loop polls for up to 400 × 25 ms, about ten seconds, and idles the main looper each
        // time so the callback can set the alarm.
        for (int i = 0; i < 400 && alarms.peekNextScheduledAlarm() == null; i++) {
            Thread.sleep(25);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The 22-hour bound leaves slack below a full day, but it still fails an alarm set for now
        // or soon after.
        assertTrue(alarm.triggerAtTime >= now + 22 * 3600_000L);
        assertEquals(0, shadowOf(manager).size());

        // Sending the alarm's PendingIntent delivers the broadcast the receiver handles, and the
        // idle that follows runs it and posts the notification.
        alarm.operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Notification posted = shadowOf(manager).getNotification(11102);
        assertEquals("Ann, a day with The Night Owls", posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
