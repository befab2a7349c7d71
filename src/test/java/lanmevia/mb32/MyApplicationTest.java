/*
 * Checks what MyApplication's start keeps in preferences: an install id and a test group made once
 * and kept by later launches, a day count taken from a stored first-launch time, and the
 * replacement of a stored group id that does not match the current pattern. Each test seeds values
 * through PreferenceCache, then calls nextLaunch, which starts a fresh application over the same
 * stored values.
 */
package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /** A later launch of the app: a new application object over the same stored preferences. */
    private static MyApplication nextLaunch() {
        // A fresh object rather than the running one, so onCreate runs again; attaching the
        // Robolectric application's base context makes it read and write the same preference
        // store, and the tests assert that it becomes MyApplication.instance.
        MyApplication next = new MyApplication();
        next.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        next.onCreate();
        return next;
    }

    @Test
    public void firstLaunchMakesAnInstallIdAndGroupThatLaterLaunchesKeep() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        // Nothing is stored yet when a test starts, so this launch is the first: zero days, and
        // the first day.
        assertEquals(0, app.daysSinceFirstLaunch);
        assertTrue(app.isFirstDay);
        String uuid = PreferenceCache.getString(app, "uniqueuuidv2", "");
        assertEquals(app.uniqueUuid, uuid);
        // A 36-character UUID form, then a dash and a number.
        assertTrue(uuid, uuid.matches("[0-9a-f-]{36}-\\d+"));
        String group = PreferenceCache.getString(app, "localgroupid", "");
        assertTrue(group, group.matches("20220223group[A-H]"));

        // The second launch must find both values already stored and keep them unchanged.
        MyApplication next = nextLaunch();
        assertSame(next, MyApplication.instance);
        assertEquals(uuid, next.uniqueUuid);
        // Read through the first application's context, because both applications share one store.
        assertEquals(uuid, PreferenceCache.getString(app, "uniqueuuidv2", ""));
        assertEquals(group, PreferenceCache.getString(app, "localgroupid", ""));
    }

    @Test
    public void daysCountFromTheStoredFirstLaunchTime() {
        Context context = RuntimeEnvironment.getApplication();
        // Worked number: 47 hours ago is one whole day, not two, so the count is rounded down to
        // whole days.
        PreferenceCache.putLong(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(47), "firstlaunchtime", context);
        PreferenceCache.putBoolean(context, "hasdayone", false);

        MyApplication next = nextLaunch();
        assertEquals(1, next.daysSinceFirstLaunch);
        assertFalse(next.isFirstDay);
        // Getting past the first day sets the stored flag, which was seeded false.
        assertTrue(PreferenceCache.getBoolean(context, "hasdayone", false));
    }

    @Test
    public void aFirstLaunchTimeInTheFutureCountsAsTheFirstDay() {
        Context context = RuntimeEnvironment.getApplication();
        // The first launch is set three days ahead: the test expects -1, not -3, and still counts
        // this as the first day.
        PreferenceCache.putLong(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3), "firstlaunchtime", context);

        MyApplication next = nextLaunch();
        assertEquals(-1, next.daysSinceFirstLaunch);
        assertTrue(next.isFirstDay);
    }

    @Test
    public void aGroupIdOfAnOlderSchemeIsReplaced() {
        Context context = RuntimeEnvironment.getApplication();
        // This id follows the group pattern but has a different prefix, so the launch must replace
        // it with one that matches the current pattern.
        PreferenceCache.putString(context, "localgroupid", "20210101groupB");

        nextLaunch();
        String group = PreferenceCache.getString(context, "localgroupid", "");
        assertNotEquals("20210101groupB", group);
        assertTrue(group, group.matches("20220223group[A-H]"));
    }
}
