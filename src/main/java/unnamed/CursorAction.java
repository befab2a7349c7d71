package unnamed;

import android.database.Cursor;

import io.reactivex.rxjava3.functions.Action;

/**
 * Final step of a cursor read: closes the cursor once the source ends, on success or error.
 */
public final class CursorAction implements Action {
    public final Cursor cursor;
    public final int type;

    public CursorAction(Cursor cursor, int type) {
        this.cursor = cursor;
        this.type = type;
    }

    @Override
    public final void run() {
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }
}
