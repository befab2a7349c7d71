/*
 * Backs up app data to external storage when started with its backup action, then reports the
 * result. It clears a "MixerBox" folder under external storage, serializes the settings preference
 * map into a .pref file, and copies the "mixerboxdb.db" database file. The two outcomes are
 * reduced to one status code. That code is sent as the "backupStat" extra in an intent whose
 * action comes from the caller's "restoreAction" extra, and the intent is started only if some
 * activity matches it.
 */
package lanmevia.mb32.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.channels.FileChannel;
import java.util.List;

import unnamed.PreferenceCache;

public class BackupService extends IntentService {
    public BackupService() {
        super("BackupService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        int backupStat;
        // A null intent or any other action does nothing and sends no result.
        if (intent != null && "mb32r.musica.gratis.music.player.free.download.action.improve.backup".equals(intent.getAction())) {
            String restoreAction = intent.getStringExtra("restoreAction");
            File sdDir = Environment.getExternalStorageDirectory();
            // Storage that cannot be written yields -2 and skips all file work.
            if (!sdDir.canWrite()) {
                backupStat = -2;
            } else {
                File backupDir = new File(sdDir.getAbsolutePath() + "/MixerBox");
                backupDir.mkdirs();
                if (backupDir.isDirectory()) {
                    // Every file already in the folder is deleted first, so the backup does not
                    // mix with earlier files.
                    for (String child : backupDir.list()) {
                        new File(backupDir, child).delete();
                    }
                }
                File prefFile = new File(backupDir, "BackupData_mb32r.musica.gratis.music.player.free.download.pref");
                ObjectOutputStream output = null;
                boolean isPrefOK = false;
                try {
                    output = new ObjectOutputStream(new FileOutputStream(prefFile));
                    // The whole preference map is written as one serialized object; isPrefOK
                    // becomes true only if that write completes.
                    output.writeObject(PreferenceCache.getInstance(this).settingsPrefs.getAll());
                    isPrefOK = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Flush and close happen in finally, so the stream is released even when the
                    // write fails.
                    if (output != null) {
                        try {
                            output.flush();
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                File databaseFile = getDatabasePath("mixerboxdb.db");
                File backupDbFile = new File(backupDir, "BackupDB.db");
                boolean isDBOK = false;
                // A missing database file leaves isDBOK false without attempting a copy.
                if (databaseFile.exists()) {
                    try {
                        FileChannel inputChannel = new FileInputStream(databaseFile).getChannel();
                        FileChannel fileChannel = new FileOutputStream(backupDbFile).getChannel();
                        // Copies the whole database, from position 0 for its full size; any
                        // exception is swallowed and leaves isDBOK false.
                        fileChannel.transferFrom(inputChannel, 0, inputChannel.size());
                        inputChannel.close();
                        fileChannel.close();
                        isDBOK = true;
                    } catch (Exception e) {
                    }
                }
                // Status codes: 0 when both succeed, -5 when only the database copy succeeds, -6
                // when only the preferences succeed, -4 when neither does.
                if (isPrefOK && isDBOK) {
                    backupStat = 0;
                } else if (isPrefOK || isDBOK) {
                    backupStat = !isPrefOK ? -5 : -6;
                } else {
                    backupStat = -4;
                }
            }
            Intent resultIntent = new Intent(restoreAction);
            resultIntent.putExtra("backupStat", backupStat);
            // Starting only when an activity matches avoids the ActivityNotFoundException that
            // startActivity throws when nothing can handle the intent.
            List<ResolveInfo> activities = getPackageManager().queryIntentActivities(resultIntent, 0);
            if (activities.size() > 0) {
                resultIntent.setFlags(268435456);
                safedk_Context_startActivity(this, resultIntent);
            }
        }
    }

    /**
     * Logs the call, then starts the activity; a null intent is ignored.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
