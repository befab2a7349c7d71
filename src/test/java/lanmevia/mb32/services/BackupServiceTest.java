/*
 * Checks that the backup service writes the app's preferences and its database into a "MixerBox"
 * folder on external storage, and that it clears what was in that folder before. runBackup drives
 * the service on the test thread and returns the folder. Each test first marks external storage as
 * mounted, then seeds data or plants a file, runs the backup and inspects the results: the
 * preferences file is read back as one Java-serialized map, and the database copy is opened with
 * SQLite.
 */
package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import lanmevia.mb32.utils.MessageStore;
import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class BackupServiceTest {
    private static final String ACTION = "mb32r.musica.gratis.music.player.free.download.action.improve.backup";

    /**
     * Calls handleIntent directly instead of starting the service, so the backup is complete when
     * it returns. The returned folder path is built without checking that it exists; the tests
     * find that out by opening files inside it.
     */
    private File runBackup() {
        Intent intent = new Intent(ACTION).putExtra("restoreAction", "restoreDone");
        Robolectric.buildIntentService(BackupService.class, intent).create().handleIntent();
        return new File(Environment.getExternalStorageDirectory(), "MixerBox");
    }

    @Test
    public void backsUpSettingsAndDatabase() throws Exception {
        // Set before anything writes, since the backup goes to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        // The key set here is the same key looked up in the deserialized map below, so the assert
        // ties one stored value to the backed-up file.
        PreferenceCache.putString(context, "lastplayedplaylistname", "Road trip");
        MessageStore.getInstance(context).logNotificationShown(0, "pl1", "Road trip"); // the app's own database

        File dir = runBackup();
        MessageStore.instance.close(); // on the test's database file, which goes with the test

        File prefs = new File(dir, "BackupData_mb32r.musica.gratis.music.player.free.download.pref");
        // The preferences file is expected to hold a single serialized Map; readObject fails, and
        // so does the cast, if it holds anything else.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(prefs))) {
            Map<?, ?> saved = (Map<?, ?>) in.readObject();
            assertEquals("Road trip", saved.get("lastplayedplaylistname"));
        }
        // Opened read-only so the check cannot change the copy; try-with-resources closes the
        // cursor and then the database, even when an assert fails.
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(new File(dir, "BackupDB.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor shown = copy.rawQuery("SELECT NAME FROM tableNotified", null)) {
            // moveToFirst returns false on an empty table, so this proves the notification row was
            // copied and not just the table.
            assertTrue(shown.moveToFirst());
            assertEquals("Road trip", shown.getString(0));
        }
    }

    @Test
    public void earlierBackupIsReplaced() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "MixerBox");
        dir.mkdirs();
        // A file the backup never writes itself; createNewFile returning true proves it exists
        // before the run, so its absence afterwards can only come from the backup.
        File stale = new File(dir, "old.txt");
        assertTrue(stale.createNewFile());

        runBackup();

        // The old files are gone, the new backup stands in their place.
        assertTrue(!stale.exists());
        assertTrue(new File(dir, "BackupData_mb32r.musica.gratis.music.player.free.download.pref").exists());
    }
}
