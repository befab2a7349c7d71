/*
 * Binds a SupportSQLiteQuery's arguments onto the framework SQLiteQuery just before the cursor is
 * built. newCursor wraps the given query in a FrameworkSQLiteProgram so that bindTo writes its
 * arguments through to it, then returns a plain SQLiteCursor over the driver, edit table and that
 * query.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery query;

    public QueryCursorFactory(SupportSQLiteQuery supportQuery) {
        this.query = supportQuery;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        String[] values = FrameworkSQLiteDatabase.d;
        SupportSQLiteQuery finalQuery = this.query;
        FrameworkSQLiteProgram bindProgram = new FrameworkSQLiteProgram(query);
        // The arguments must be bound before the cursor is made, so the query runs with them when
        // the cursor first reads.
        finalQuery.bindTo(bindProgram);
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
