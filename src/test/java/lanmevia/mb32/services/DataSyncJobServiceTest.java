package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Intent;

import backend.ScreensRoutes;
import java.util.Arrays;
import lanmevia.mb32.classes.SongItem;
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
    public void tearDown() throws Exception {
        unnamed.MusicTestSupport.endBackgroundWork(); // first: a late answer to the page (or the thread it starts) made the cached preferences anew after the resets below
        ScreensRoutes.playlists.values().removeIf(p -> p.name.equals("Road trip"));
        MessageStore.instance.close();
        unnamed.PreferenceCache.instance = null; // the page's end of the sync (hassyncdatafromdb) outlives the test
    }

    /** Runs the job the app schedules after a login (id 1994, no extras: the local database is synced); its "syncDone" broadcast. */
    private static Intent runSync() throws Exception {
        backend.LocalBackend.start();
        DataSyncJobService job = Robolectric.buildService(DataSyncJobService.class).create().get();
        job.onStartJob(new JobParameters(null, null, 1994, new android.os.PersistableBundle(), null, null, 0, false, false, false, null, null, null));
        for (int i = 0; i < 400 && !shadowOf(job).getIsJobFinished(); i++) {
            Thread.sleep(25);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(b -> "syncDone".equals(b.getAction())).findFirst().get();
    }

    @Test
    public void localPlaylistIsMadeOnTheServerWithItsSongs() throws Exception {
        MessageStore store = MessageStore.getInstance(RuntimeEnvironment.getApplication());
        long local = store.insertPlaylist("Road trip", 0, "2", "");
        store.insertSongsNow(String.valueOf(local), Arrays.asList(new SongItem("a", "City After Rain", "243", "s3", 0, 1, "", true),
                new SongItem("b", "Static Hearts", "198", "s4", 1, 1, "", true)));
        store.insertSongsNow("PLAYLISTLIKEDMUSICID", Arrays.asList(new SongItem("c", "Morning Light", "201", "s1", 0, 1, "", true)));
        unnamed.MusicTestSupport.startMainPage(); // the running page receives the job's end

        Intent done = runSync();

        assertEquals(true, done.getBooleanExtra("success", false));
        Object server = ((java.util.Map<?, ?>) done.getSerializableExtra("playlistMapping")).get(String.valueOf(local));
        assertEquals(Arrays.asList("s3", "s4"), ScreensRoutes.playlists.get(server).songIds);
        // the device's playlist keeps the id of the account's (MB_ID)
        android.database.Cursor row = store.database.rawQuery("SELECT MB_ID FROM tableMyPlaylist WHERE _ID=?", new String[]{String.valueOf(local)});
        row.moveToFirst();
        assertEquals(server, row.getString(0));
        row.close();
        // the device's liked songs go to the account's (the sync's like request)
        assertTrue(ScreensRoutes.likedSongs.contains("s1"));
    }

    @Test
    public void aPlaylistTheServerRefusesFailsTheSync() throws Exception {
        MessageStore.getInstance(RuntimeEnvironment.getApplication()).insertPlaylist("", 0, "0", "");
        assertEquals(false, runSync().getBooleanExtra("success", true));
    }
}
