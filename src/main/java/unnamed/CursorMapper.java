package unnamed;

import android.database.Cursor;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

/**
 * Reads every row of a tableMyFollowArtist cursor into FollowRequest items: column 1 is the
 * artist id, 2 the name, 3 the cover and 4 the album count.
 */
public final class CursorMapper implements Function<Cursor, ArrayList<FollowRequest>> {
    public final Cursor cursor;

    public CursorMapper(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final ArrayList<FollowRequest> apply(Cursor rows) {
        ArrayList<FollowRequest> artists = new ArrayList<>();
        int count = cursor.getCount();
        cursor.moveToFirst();
        for (int i = 0; i < count; i++) {
            artists.add(new FollowRequest(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4)));
            cursor.moveToNext();
        }
        return artists;
    }
}
