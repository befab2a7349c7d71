/*
 * A ListenerSet event carrying an event time and an int selector. When the set delivers it to each
 * listener, invoke forwards the pair to one of two static DefaultAnalyticsCollector methods: p0
 * for type 0 and z for any other value.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int i) {
        this.type = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        int type = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The type picks which collector callback receives the event
        switch (type) {
            case 0:
                // Each listener is cast to AnalyticsListener, so an entry of another type throws
                // ClassCastException.
                DefaultAnalyticsCollector.p0(eventTime, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.z(eventTime, (AnalyticsListener) listener);
                break;
        }
    }
}
