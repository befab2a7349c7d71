/*
 * Stores and reads MbId rows in the mbid table through Room. The constructor prepares one insert,
 * one update and one delete statement, and each write method opens and closes its own transaction
 * around its statement. getLast maps the row with the highest id back to an MbId. insertAll and
 * updateAll both fill columns 1 to 6 through bindRow.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synelix.mbid.loginsdk.data.model.MbId;

/**
 * Room implementation of MbIdDao over the `mbid` table that MbIdDatabase_Impl creates, in the
 * form Room 2.4 generates.
 */
public final class MbIdDaoImpl implements MbIdDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MbId> __insertionAdapterOfMbId;
    private final EntityDeletionOrUpdateAdapter<MbId> __updateAdapterOfMbId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MbIdDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMbId = new EntityInsertionAdapter<MbId>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an MbId whose getId() is 0
                // inserts a NULL id, while any other id is inserted as given. OR ABORT makes a
                // conflicting row throw; insertAll then never reaches setTransactionSuccessful, so
                // rows inserted earlier in the same call roll back too.
                return "INSERT OR ABORT INTO `mbid` (`id`,`uuid`,`username`,`email`,`encryptToken`,`token`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MbId value) {
                bindRow(stmt, value);
            }
        };
        this.__updateAdapterOfMbId = new EntityDeletionOrUpdateAdapter<MbId>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `mbid` SET `id` = ?,`uuid` = ?,`username` = ?,`email` = ?,`encryptToken` = ?,`token` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MbId value) {
                bindRow(stmt, value);
                // Parameter 7 is the WHERE id and gets the same id as the SET, so each row is
                // matched and rewritten by its current id and never moves to another id.
                stmt.bindLong(7, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM mbid";
            }
        };
    }

    /**
     * Binds parameters 1 to 6 in the column order that both SQL strings list; reordering either
     * the SQL or these binds would write values into the wrong columns.
     */
    private static void bindRow(SupportSQLiteStatement stmt, MbId value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUuid());
        stmt.bindString(3, value.getUsername());
        stmt.bindString(4, value.getEmail());
        stmt.bindString(5, value.getEncryptToken());
        stmt.bindString(6, value.getToken());
    }

    @Override
    public void insertAll(MbId... mbIds) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMbId.insert(mbIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(MbId... mbIds) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per element and its changed-row count is
            // dropped, so an MbId that matches no row changes nothing and raises nothing.
            __updateAdapterOfMbId.handleMultiple(mbIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in the finally, after endTransaction, so the next call
        // can reuse it even when the delete throws.
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    /** The newest row: the one with the highest id. */
    @Override
    public MbId getLast() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM mbid ORDER BY id DESC LIMIT 1", 0);
        __db.assertNotSuspendingTransaction();
        // With false, DBUtil does not copy the cursor; the cursor and the pooled query are both
        // released in the finally, also on the null return.
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            if (!cursor.moveToFirst()) {
                // An empty table yields null rather than an exception.
                return null;
            }
            return new MbId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uuid")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "username")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "email")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "encryptToken")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "token")));
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
