package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.LocalBackend;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.function.BooleanSupplier;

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
    private static final String FULL = "{\"askRateSession\":7,\"forceVer\":2000,\"enableBackupRestore\":true,"
            + "\"supportedBackupAppIds\":[\"a.b\"],\"leaveQuestionnaire\":{\"sampleRate\":1.0},"
            + "\"lastAd\":{\"sessionThreshold\":5},\"ad\":{\"banner\":{\"provider\":\"mopub\"}},"
            + "\"pointsClubSetting\":{\"baseUrl\":\"http://points.example/\"}}";

    static void serve(String settings) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(System.getProperty(LocalBackend.PROPERTY) + "api/sysinfo")
                .post(okhttp3.RequestBody.create(settings, okhttp3.MediaType.get("application/json")))
                .build();
        new okhttp3.OkHttpClient().newCall(request).execute().close();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @After
    public void tearDown() {
        AdConfig.save(null);
        unnamed.PreferenceCache.instance = null; // its in-memory values outlive the test
        unnamed.PointsClubClient.BASE_URL = "";
    }

    @Test
    public void mainPageStartsTheFetchAndTheSettingsAreStored() throws Exception {
        LocalBackend.start();
        serve(FULL);
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        Intent started = null;
        for (Intent intent : shadowOf(page.getApplication()).getAllStartedServices()) {
            if (GetSysInfoService.class.getName().equals(intent.getComponent().getClassName())) started = intent;
        }

        GetSysInfoService service = Robolectric.buildService(GetSysInfoService.class, started).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());

        assertEquals(7, PreferenceCache.getInt(-1, page, "askratesession"));
        assertEquals(true, PreferenceCache.getBoolean(page, "enablebackuprestore", false));
        assertEquals("[\"a.b\"]", PreferenceCache.getJsonArray(page, "supportedbackupappids").toString());
        assertEquals(5, PreferenceCache.getInt(-1, page, "iaasessionthreshold"));
        assertEquals(true, AdConfig.getInstance().getAd().getBanner().getShouldShowAd());
        assertEquals("http://points.example/", unnamed.PointsClubClient.BASE_URL);
    }

    @Test
    public void jobFallsBackForTheRatePromptAndReportsAParseError() throws Exception {
        LocalBackend.start();
        serve(FULL);
        serve("{\"askRateSession\":0,\"reviewPrompt\":{\"firstSession\":4}}");
        GetSysInfoJobService job = Robolectric.buildService(GetSysInfoJobService.class).create().get();
        job.onStartJob(null);
        await(() -> shadowOf(job).getIsJobFinished());
        assertEquals(4, PreferenceCache.getInt(-1, job, "askratesession"));

        // Without the points club's base URL the response does not parse: reported, and the job still ends.
        serve("{\"pointsClubSetting\":{\"baseUrl\":null}}");
        GetSysInfoJobService again = Robolectric.buildService(GetSysInfoJobService.class).create().get();
        int reported = FirebaseCrashlytics.getInstance().getRecordedExceptions().size();
        again.onStartJob(null);
        await(() -> shadowOf(again).getIsJobFinished());
        assertEquals(reported + 1, FirebaseCrashlytics.getInstance().getRecordedExceptions().size());
        serve(FULL);
    }
}
