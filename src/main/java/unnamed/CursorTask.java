package unnamed;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Source step of a cursor read: hands the already-opened cursor to the mapping step, so the
 * rows are read when the source is subscribed.
 */
public final class CursorTask implements Callable<Cursor> {
    public final Cursor cursor;
    public final int type;

    public CursorTask(Cursor cursor, int type) {
        this.cursor = cursor;
        this.type = type;
    }

    @Override
    public final Cursor call() {
        return cursor;
    }
}
