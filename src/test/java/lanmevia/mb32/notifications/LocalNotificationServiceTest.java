/*
 * Tests LocalNotificationService against LocalBackend. serve() posts a settings JSON to the
 * backend's api/sysinfo so the service reads it when started, and waitFor idles the main looper
 * until a condition holds or ten seconds pass. One test checks that the server and client title
 * strings are copied from those settings and that the service then stops itself. The other checks
 * that with local notifications switched off the service stops and its server title stays empty.
 */
package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.LocalBackend;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationServiceTest {

    /** The settings the config server holds now (as its operators would set them). */
    private static void serve(String settings) throws Exception {
        // The base URL comes from the system property that LocalBackend sets and is joined without
        // a separator, so the property has to end in a slash.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(System.getProperty(LocalBackend.PROPERTY) + "api/sysinfo")
                .post(okhttp3.RequestBody.create(settings, okhttp3.MediaType.get("application/json")))
                .build();
        // try-with-resources closes the response body. A code other than 200 means the settings
        // were not stored, and every later check would read stale ones.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    /**
     * On timeout this returns without failing, so callers assert the condition again afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void servedNotificationTextsAreTakenFromTheSysinfo() throws Exception {
        LocalBackend.start();
        // The #Playlist# and #Song# markers stay in the stored strings unchanged, and the
        // assertions below compare these raw texts.
        serve("{\"useLocalNotification\":true,\"localNotificationThresh\":0,"
                + "\"localNotificationStrings\":{\"serverString\":\"Try #Playlist#\","
                + "\"clientStrings\":[\"Back to #Playlist#\",\"Hear #Song# again\"]}}");

        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, which begins the
        // settings fetch.
        LocalNotificationService service = Robolectric.buildService(LocalNotificationService.class).create().startCommand(0, 1).get();
        waitFor(() -> !service.titles.isEmpty());

        assertEquals("Try #Playlist#", service.serverTitle);
        assertEquals(Arrays.asList("Back to #Playlist#", "Hear #Song# again"), service.titles);
        // no playlist of the user's to offer: the server's recommendations are asked for (none are
        // served here) and the service ends
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // This repeats the wait's condition because waitFor returns silently when its time runs
        // out.
        assertEquals(true, shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notificationsTurnedOffStopTheService() throws Exception {
        LocalBackend.start();
        serve("{\"useLocalNotification\":false}");

        LocalNotificationService service = Robolectric.buildService(LocalNotificationService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());

        assertEquals(true, shadowOf(service).isStoppedBySelf());
        assertEquals("", service.serverTitle);
    }
}
