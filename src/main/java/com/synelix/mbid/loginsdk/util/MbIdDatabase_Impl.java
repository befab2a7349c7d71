/*
 * Concrete Room database for MbIdDatabase: it defines the single mbid table, tells Room how to
 * create, open and validate it, and supplies the DAO. createOpenHelper wraps a RoomOpenHelper
 * delegate in an open helper made by the configured factory, which for this database is the
 * SQLCipher factory set in MbIdDatabase.getInstance. The identity hash is stored in
 * room_master_table on creation and checked on later opens, so the table definition, the hashes
 * and the validation columns must change together. The DAO is created on first request and cached
 * for the instance's lifetime.
 */
package com.synelix.mbid.loginsdk.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MbIdDao;
import unnamed.MbIdDaoImpl;

public final class MbIdDatabase_Impl extends MbIdDatabase {
    public static final int ZERO;
    /**
     * volatile so the unlocked fast-path read in mbIdDao sees a fully built instance.
     */
    public volatile MbIdDaoImpl mbIdDao;

    static {
        ZERO = 0;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Only the mbid table is tracked for invalidation; there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"mbid"});
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate version 1 must match the @Database version on MbIdDatabase; no migrations are
        // supplied.
        RoomOpenHelper helper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // id autoincrements and every other column is NOT NULL, so an inserted MbId needs
                // non-null strings; empty strings are accepted.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mbid` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `encryptToken` TEXT NOT NULL, `token` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that RoomOpenHelper compares with the first hash
                // passed below on later opens.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30e545a315e5b97802d5c9b1cdf7f418')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mbid`");
                if (MbIdDatabase_Impl.this.mCallbacks != null) {
                    int size = MbIdDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MbIdDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (MbIdDatabase_Impl.this.mCallbacks != null) {
                    int size = MbIdDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MbIdDatabase_Impl.this.mCallbacks.get(i)).getClass();
                        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The opened connection is stored before the invalidation tracker is set up, so
                // the tracker and queries use it.
                MbIdDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                MbIdDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MbIdDatabase_Impl.this.mCallbacks != null) {
                    int size = MbIdDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MbIdDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected columns: name, type, NOT NULL flag and primary-key position (1 for id,
                // 0 for the rest).
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("encryptToken", new TableInfo.Column("encryptToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo = new TableInfo("mbid", hashMap, new HashSet(0), new HashSet(0));
                // Reads the table on disk; any difference in columns, types, nullability or keys
                // fails validation with both descriptions in the message.
                TableInfo found = TableInfo.read(supportSQLiteDatabase, "mbid");
                if (tableInfo.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "mbid(com.synelix.mbid.loginsdk.data.model.MbId).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
            }
        }, "30e545a315e5b97802d5c9b1cdf7f418", "0d3c73af9255918efe3e5c8c2a52b9f0");
        // The helper is built from the configuration's context and name, so the factory opens the
        // file named in the builder, mbid.db.
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(helper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final void clearAllTables() {
        // Clearing must not run on the main thread, so this is checked before a writable
        // connection is opened.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted inside a transaction; the table and its autoincrement counter
            // remain.
            db.execSQL("DELETE FROM `mbid`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the full WAL checkpoint, and VACUUM when no transaction is open,
            // happen even if the delete threw.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap();
        // The DAO needs no type converters.
        hashMap.put(MbIdDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final MbIdDao mbIdDao() {
        // Double-checked locking: the unlocked read returns the cached DAO, and the locked
        // re-check keeps two threads from each creating one.
        if (this.mbIdDao != null) {
            return this.mbIdDao;
        }
        synchronized (this) {
            if (this.mbIdDao == null) {
                this.mbIdDao = new MbIdDaoImpl(this);
            }
            return this.mbIdDao;
        }
    }
}
