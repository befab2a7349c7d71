package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class BackupServiceTest {
    private static final String ACTION = "mb32r.musica.gratis.music.player.free.download.action.improve.backup";

    private File runBackup() {
        Intent intent = new Intent(ACTION).putExtra("restoreAction", "restoreDone");
        Robolectric.buildIntentService(BackupService.class, intent).create().handleIntent();
        return new File(Environment.getExternalStorageDirectory(), "MixerBox");
    }

    @Test
    public void backsUpSettingsAndDatabase() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceCache.putString(context, "lastplayedplaylistname", "Road trip");
        File db = context.getDatabasePath("mixerboxdb.db");
        db.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(db)) {
            out.write(new byte[] {1, 2, 3, 4});
        }

        File dir = runBackup();

        File prefs = new File(dir, "BackupData_mb32r.musica.gratis.music.player.free.download.pref");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(prefs))) {
            Map<?, ?> saved = (Map<?, ?>) in.readObject();
            assertEquals("Road trip", saved.get("lastplayedplaylistname"));
        }
        assertEquals(4, new File(dir, "BackupDB.db").length());
    }

    @Test
    public void earlierBackupIsReplaced() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "MixerBox");
        dir.mkdirs();
        File stale = new File(dir, "old.txt");
        assertTrue(stale.createNewFile());

        runBackup();

        // Without a database only the settings are written (backup state -6), and the old files are gone.
        assertTrue(!stale.exists());
        assertTrue(new File(dir, "BackupData_mb32r.musica.gratis.music.player.free.download.pref").exists());
        assertTrue(!new File(dir, "BackupDB.db").exists());
    }
}
