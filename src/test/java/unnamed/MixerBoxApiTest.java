/*
 * Checks the settings round trip with the local server. A POST to the sysinfo URL turns the
 * floating player off on the server, and a GET returns the changed settings with a timestamp.
 * SaveSysInfoTask stores that answer in the preference cache. The cached AdConfig is then cleared
 * by reflection, so the floating-player check must read the stored settings, as on a new launch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import lanmevia.mb32.utils.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MixerBoxApiTest {

    @Test
    public void theSysinfoOfTheLocalServerIsKeptAndApplied() throws Exception {
        backend.LocalBackend server = backend.LocalBackend.start();
        // Starting the local backend points the API's server address at it.
        assertEquals(server.baseUrl(), MixerBoxApi.serverUrl);
        // the server's settings change: the floating player is switched off
        try (Response changed = MixerBoxApi.client.newCall(new okhttp3.Request.Builder()
                .url(MixerBoxApi.sysInfoUrl(0L))
                .post(RequestBody.create("{\"isFloatingPlayerEnabled\":false}", MediaType.parse("application/json")))
                .build()).execute()) {
            assertEquals(200, changed.code());
        }
        Application app = RuntimeEnvironment.getApplication();
        PreferenceCache cache = PreferenceCache.getInstance(app);
        String body;
        // The GET carries a timestamp parameter. The assertion below only requires the answer's
        // timestamp to exceed that value divided by 1000.
        try (Response response = MixerBoxApi.executeGet(MixerBoxApi.sysInfoUrl(1600000000000L))) {
            body = response.body().string();
        }
        assertTrue(new JSONObject(body).getLong("timestamp") > 1600000000L);
        // kept as the app keeps it, and read back as the current settings on the next launch
        new SaveSysInfoTask(cache, body).run();
        // Nulling the private static field current forces AdConfig to rebuild itself from what the
        // task stored.
        java.lang.reflect.Field current = AdConfig.class.getDeclaredField("current");
        current.setAccessible(true);
        current.set(null, null);
        PreferenceCache.putString(app, "locale", "zh-tw");
        assertFalse(AppUtils.isFloatingPlayerAllowed(app));
    }
}
