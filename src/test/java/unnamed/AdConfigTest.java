/*
 * Checks that the server's floating-player flag in AdConfig overrides AppUtils' locale rule, and
 * that settings saved by SaveSysInfoTask can be read again once the in-memory config is gone. The
 * first test saves a config without the flag and checks the "zh-tw" locale allows the player, then
 * saves the flag as false and checks the player is refused. The second test clears the static
 * config field to mimic a fresh launch.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void theServersFloatingPlayerFlagWinsOverTheLocalRule() {
        Application app = RuntimeEnvironment.getApplication();
        // Its result is not kept: it runs first so the cache exists before the static calls below
        // use it.
        PreferenceCache.getInstance(app);
        // no flag from the server: the local rule (locale "tw") decides
        AdConfig.save(new Gson().fromJson("{\"lastVer\":1}", Sysinfo.class));
        PreferenceCache.putString(app, "locale", "zh-tw");
        assertTrue(AppUtils.isFloatingPlayerAllowed(app));
        // the server's "isFloatingPlayerEnabled" (a ConfigKey name) overrides it
        AdConfig.save(new Gson().fromJson("{\"isFloatingPlayerEnabled\":false}", Sysinfo.class));
        assertFalse(AppUtils.isFloatingPlayerAllowed(app));
    }

    @Test
    public void savedSettingsAreReadBackOnTheNextLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceCache cache = PreferenceCache.getInstance(app);
        new SaveSysInfoTask(cache, "{\"sysinfo\":{\"isFloatingPlayerEnabled\":true}}").run();
        // Setting the private static "current" to null makes getInstance load the settings
        // SaveSysInfoTask stored, instead of returning the object already in memory.
        java.lang.reflect.Field current = AdConfig.class.getDeclaredField("current");
        current.setAccessible(true);
        current.set(null, null);
        assertTrue(AdConfig.getInstance().isFloatingPlayerEnabled());
    }
}
