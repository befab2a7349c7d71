/*
 * Holds an object and a long for two unrelated callbacks. As a message-store listener it purges
 * stored events older than a timestamp cutoff; as a listener-set event it forwards an event time
 * and the long to the analytics collector's k0 helper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventAction implements MessageStore.MessageStoreListener, ListenerSet.Event {
    public final Object runnables;
    public final long millis;

    public AnalyticsEventAction(Object runnables, long millis) {
        this.runnables = runnables;
        this.millis = millis;
    }

    @Override
    public final Object apply(Object o) {
        MessageStore store = (MessageStore) this.runnables;
        SQLiteDatabase database = (SQLiteDatabase) o;
        String[] args = {String.valueOf(this.millis)};
        // Per-transport counts are read before the delete, using the same cutoff, so the cursor
        // handler sees what is about to be removed. apply returns the deleted row count.
        MessageStore.useCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                args), new androidx.core.view.inputmethod.a(store, 2));
        return database.delete("events", "timestamp_ms < ?", args);
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.k0((AnalyticsListener.EventTime) this.runnables, this.millis, (AnalyticsListener) listener);
    }
}
