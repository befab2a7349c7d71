package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

import lanmevia.mb32.utils.MessageStore;

/**
 * A push message kept in the mailbox (tableMailbox): its title, its text and its extras (the JSON
 * the push carried, e.g. a playlistId or a "data" link).
 */
public final class PushMessage {
    public final String title;
    public final String body;
    public final String payload;

    public PushMessage(String title, String body, String payload) {
        this.title = title == null ? "" : title;
        this.body = body == null ? "" : body;
        this.payload = payload == null ? "" : payload;
    }

    /** The mailbox messages that have not expired, newest first (empty when the store is closed). */
    public static ArrayList<PushMessage> loadUnexpired(MessageStore store) {
        ArrayList<PushMessage> out = new ArrayList<>();
        if (store == null || !store.isOpen()) return out;
        Cursor c = store.database.rawQuery("SELECT MSG_TITLE, MSG_TEXT, MSG_EXTRAS FROM tableMailbox WHERE EXPIRED_TIME IS NULL"
                + " OR EXPIRED_TIME=0 OR EXPIRED_TIME>? ORDER BY RECEIVED_TIME DESC",
                new String[]{String.valueOf(System.currentTimeMillis())});
        try {
            while (c.moveToNext()) {
                out.add(new PushMessage(c.getString(0), c.getString(1), c.getString(2)));
            }
        } finally {
            c.close();
        }
        return out;
    }
}
