/*
 * Room database holding MbId rows, opened through SQLCipher's SupportFactory with a passphrase
 * read from SharedPreferencesStore under PREF_MBID_DB_AES_KEY. DatabaseHolder.getInstance lazily
 * builds one shared instance under a lock and returns it, or null when building fails. A failure
 * is recorded in initFailed and stops every later attempt.
 */
package com.synelix.mbid.loginsdk.util;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.synelix.mbid.loginsdk.data.model.MbId;
import kotlin.Result;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import unnamed.MbidConfig;
import unnamed.MbIdDao;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.SharedPreferencesStore;

@Database(entities = {MbId.class}, version = 1)
public abstract class MbIdDatabase extends RoomDatabase {
    // Used as the lock in getInstance; instance is read and written only inside that lock here.
    public static final DatabaseHolder holder = new DatabaseHolder();
    // Set once the builder throws and never reset, so null is returned for the rest of the
    // process.
    public static boolean initFailed;
    public static volatile MbIdDatabase instance;

    public static final class DatabaseHolder {
        public static MbIdDatabase getInstance() {
            // Once opening has failed, later calls return null without retrying
            if (initFailed) {
                return null;
            }
            Context context = MbidConfig.getApplicationContext();
            Object result;
            try {
                synchronized (MbIdDatabase.holder) {
                    MbIdDatabase current = MbIdDatabase.instance;
                    if (current != null) {
                        return current;
                    }
                    // The same passphrase must be read on every open, or the existing encrypted
                    // file can't be read.
                    String aesKey = new SharedPreferencesStore(context).getString("PREF_MBID_DB_AES_KEY");
                    char[] keyChars = aesKey != null ? aesKey.toCharArray() : null;
                    SupportFactory supportFactory = new SupportFactory(SQLiteDatabase.getBytes(keyChars));
                    RoomDatabase.Builder<MbIdDatabase> builder = Room.databaseBuilder(context, MbIdDatabase.class, "mbid.db");
                    builder.openHelperFactory(supportFactory);
                    // build does not open the file, so a wrong key surfaces on the first query,
                    // inside the DAO caller's try, not here.
                    MbIdDatabase database = builder.build();
                    result = database;
                    MbIdDatabase.instance = database;
                }
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            // The throwable is wrapped as a Result failure so the flag is set and null is returned
            // instead of rethrowing.
            if (result instanceof Result.Failure && ((Result.Failure) result).exception != null) {
                MbIdDatabase.initFailed = true;
            }
            return (MbIdDatabase) (!(result instanceof Result.Failure) ? result : null);
        }
    }

    public abstract MbIdDao mbIdDao();
}
