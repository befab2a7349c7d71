/*
 * Binds an event time and a boolean to one of two collector callbacks, picked by a type code, so a
 * ListenerSet can replay the same call on each AnalyticsListener it holds.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;


    /**
     * The arguments come in a different order than the fields: event time, then type, then flag.
     */
    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.type = i;
        this.eventTime = eventTime;
        this.flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        // Only type 0 goes to q; every other value, negatives included, falls through to g0.
        switch (this.type){
            case 0:
                DefaultAnalyticsCollector.q(eventTime, flag, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.g0(eventTime, flag, (AnalyticsListener) obj);
                break;
        }
    }
}
