/*
 * Carries an event time, load event info and media load data, and hands them to a listener when a
 * ListenerSet delivers the event. The type fixed at construction chooses which of two player
 * analytics callback forms receives the values.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class EventInvoker implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event {
    public final int type;
    public final Object eventTime;
    public final Object loadEventInfo;
    public final Object mediaLoadData;

    /**
     * The slots are untyped, so wrong argument types only show up later as a ClassCastException
     * inside invoke.
     */
    public EventInvoker(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.eventTime = obj;
        this.loadEventInfo = obj2;
        this.mediaLoadData = obj3;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.type;
        Object mediaLoadData = this.mediaLoadData;
        Object loadEventInfo = this.loadEventInfo;
        Object eventTime = this.eventTime;
        // Only 0 selects the first callback form; every other value falls to the default branch.
        switch (type) {
            case 0:
                com.applovin.exoplayer2.a.a.L((com.applovin.exoplayer2.a.b.a) eventTime,
                        (com.applovin.exoplayer2.h.j) loadEventInfo, (com.applovin.exoplayer2.h.m) mediaLoadData,
                        (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                // The listener passed in is cast to AnalyticsListener together with the three
                // stored values.
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) eventTime, (LoadEventInfo) loadEventInfo,
                        (MediaLoadData) mediaLoadData, (AnalyticsListener) obj);
                return;
        }
    }
}
