package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Looper;
import android.os.PersistableBundle;

import backend.LocalBackend;
import backend.ScreensRoutes;

import java.util.Arrays;
import java.util.HashMap;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataSyncJobServiceTest {

    @After
    public void tearDown() {
        ScreensRoutes.playlists.values().removeIf(p -> p.name.equals("Road trip"));
        MessageStore.instance.close();
    }

    /** Runs the job the app schedules after a login (id 1994, no extras: the local database is synced). */
    private static Intent runSync(Application app) throws Exception {
        LocalBackend.start();
        DataSyncJobService job = Robolectric.buildService(DataSyncJobService.class).create().get();
        job.onStartJob(new JobParameters(null, null, 1994, new PersistableBundle(), null, null, 0, false, false, false, null, null, null));
        for (int i = 0; i < 400 && !shadowOf(job).getIsJobFinished(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(job).getIsJobFinished());
        Intent done = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("syncDone".equals(sent.getAction())) done = sent;
        }
        return done;
    }

    @Test
    public void localPlaylistIsMadeOnTheServerWithItsSongs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageStore store = MessageStore.getInstance(app);
        long local = store.insertPlaylist("Road trip", AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal(), "2", "");
        int yt = AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal();
        store.insertSongsNow(String.valueOf(local), Arrays.asList(new SongItem("a", "City After Rain", "243", "s3", 0, yt, "", true),
                new SongItem("b", "Static Hearts", "198", "s4", 1, yt, "", true)));

        Intent done = runSync(app);

        assertTrue(done.getBooleanExtra("success", false));
        String server = ((HashMap<?, ?>) done.getSerializableExtra("playlistMapping")).get(String.valueOf(local)).toString();
        assertEquals("Road trip", ScreensRoutes.playlists.get(server).name);
        assertEquals(Arrays.asList("s3", "s4"), ScreensRoutes.playlists.get(server).songIds);
    }

    @Test
    public void aPlaylistTheServerRefusesFailsTheSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageStore.getInstance(app).insertPlaylist("", AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal(), "0", "");

        Intent done = runSync(app);

        assertEquals(false, done.getBooleanExtra("success", true));
    }
}
