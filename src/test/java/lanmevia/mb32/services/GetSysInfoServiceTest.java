/*
 * Tests the system-info fetch and where its settings end up. serve posts a JSON settings body to
 * the local backend's api/sysinfo endpoint before the app asks for it, and await polls a condition
 * while draining the main looper. One test follows MainPage starting GetSysInfoService, checks the
 * values in the preference cache, the ad config and the points-club base URL, then drops the
 * in-memory copies and reads them back from storage. The other checks that an unparsable answer is
 * recorded as an exception and the job still finishes. tearDown resets that shared state for the
 * next test.
 */
package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.LocalBackend;
import lanmevia.mb32.MainPage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AdConfig;
import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class GetSysInfoServiceTest {
    static void serve(String settings) throws Exception {
        // The base URL comes from the LocalBackend.PROPERTY system property, so each test starts
        // the backend before calling this. The call blocks until the backend answers, and the
        // response is closed unread.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(System.getProperty(LocalBackend.PROPERTY) + "api/sysinfo")
                .post(okhttp3.RequestBody.create(settings, okhttp3.MediaType.get("application/json"))).build()).execute().close();
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms give about ten seconds; on timeout it returns quietly, so the
        // asserts that follow report the failure. The looper is idled each round so callbacks
        // posted to the main thread run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() throws Exception {
        unnamed.MusicTestSupport.endBackgroundWork(); // first: a late answer to the page (or the thread it starts) made the cached preferences anew after the resets below
        AdConfig.save(null);
        unnamed.PointsClubClient.BASE_URL = "";
        PreferenceCache.instance = null; // its in-memory values outlive the test
    }

    @Test
    public void mainPageStartsTheFetchAndTheSettingsAreStored() throws Exception {
        LocalBackend.start();
        serve("{\"askRateSession\":0,\"reviewPrompt\":{\"firstSession\":4},\"enableBackupRestore\":true,"
                + "\"supportedBackupAppIds\":[\"a.b\"],\"leaveQuestionnaire\":{},\"lastAd\":{\"sessionThreshold\":5},"
                + "\"ad\":{\"banner\":{\"provider\":\"mopub\"}},\"pointsClubSetting\":{\"baseUrl\":\"http://points.example/\"}}");
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        // The page can start more than one service; the loop skips ahead to the GetSysInfoService
        // intent. If that service was never started, the queue runs out and the loop fails.
        Intent started = shadowOf(page).getNextStartedService();
        while (!started.getComponent().getClassName().equals(GetSysInfoService.class.getName())) started = shadowOf(page).getNextStartedService();

        // Built from the page's own intent and started by hand, with start id 1, because
        // Robolectric does not run started services itself.
        GetSysInfoService service = Robolectric.buildService(GetSysInfoService.class, started).create().startCommand(0, 1).get();
        // The service's stopSelf marks the fetch as finished; the values are only read after that.
        await(() -> shadowOf(service).isStoppedBySelf());

        assertEquals(4, PreferenceCache.getInt(-1, page, "askratesession")); // askRateSession 0: the review prompt's
        assertEquals(true, PreferenceCache.getBoolean(page, "enablebackuprestore", false));
        assertEquals("[\"a.b\"]", PreferenceCache.getJsonArray(page, "supportedbackupappids").toString());
        assertEquals(5, PreferenceCache.getInt(-1, page, "iaasessionthreshold"));
        assertEquals(true, AdConfig.getInstance().getAd().getBanner().getShouldShowAd());
        assertEquals("http://points.example/", unnamed.PointsClubClient.BASE_URL);
        assertEquals("default", AdConfig.getInstance().getGroupId()); // the server's own settings (stubs/backend/sysinfo.json)

        // kept for the next launch: a fresh preference cache and no in-memory settings read them back
        await(() -> page.getSharedPreferences("MY_SETTING", 0).contains(AdConfig.KEY_SYSINFO));
        // Clearing the cache and the in-memory config and then calling getInstance forces a fresh
        // read from the saved settings, so the two asserts below can pass only from what was
        // stored.
        PreferenceCache.instance = null;
        AdConfig.save(null);
        PreferenceCache.getInstance(page);
        assertEquals(4, AdConfig.getInstance().getReviewPrompt().getFirstSession());
        assertEquals("mopub", AdConfig.getInstance().getAd().getBanner().getProvider());
    }

    @Test
    public void aResponseThatDoesNotParseIsReportedAndTheJobStillEnds() throws Exception {
        LocalBackend.start();
        serve("{\"pointsClubSetting\":{\"baseUrl\":null}}");
        GetSysInfoJobService job = Robolectric.buildService(GetSysInfoJobService.class).create().get();
        // The count is taken first so the assert checks for exactly one new exception, whatever
        // earlier tests recorded.
        int reported = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().getRecordedExceptions().size();
        job.onStartJob(null);
        await(() -> shadowOf(job).getIsJobFinished());
        assertEquals(reported + 1, com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().getRecordedExceptions().size());
        // Replaces the null baseUrl on the backend with an empty one, so later fetches against the
        // same backend are not handed the unparsable body.
        serve("{\"pointsClubSetting\":{\"baseUrl\":\"\"}}");
    }
}
