/*
 * Implements several callback interfaces, so one object can act as a ListenerSet.Event through
 * invoke or as a click callback through onClick. invoke casts the three captured objects by type
 * and passes them along with the listener it receives. onClick ignores type and forwards first,
 * second and third together with the clicked item and cell. If type does not match the captured
 * objects, the casts throw ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

/**
 * Forwards a listener or click callback to one of several static handlers,
 * chosen by {@code type}, passing along the three captured arguments.
 */
public final class EventForwarder implements com.applovin.exoplayer2.l.p.a,
        com.applovin.impl.mediation.debugger.ui.d.d.a, ListenerSet.Event {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Types 0 and 1 expect classes from the com.applovin.exoplayer2 package; any other value
     * expects an ExoPlayer EventTime, LoadEventInfo and MediaLoadData.
     */
    public EventForwarder(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                com.applovin.exoplayer2.a.a.N((com.applovin.exoplayer2.a.b.a) this.first,
                        (com.applovin.exoplayer2.h.ad) this.second, (com.applovin.exoplayer2.j.h) this.third,
                        (com.applovin.exoplayer2.a.b) obj);
                return;
            case 1:
                com.applovin.exoplayer2.a.a.F((com.applovin.exoplayer2.a.b.a) this.first,
                        (com.applovin.exoplayer2.v) this.second, (com.applovin.exoplayer2.c.h) this.third,
                        (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                // The listener handed to invoke becomes the last argument, after the captured
                // event time, load info and media data.
                DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d.a
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a item,
            com.applovin.impl.mediation.debugger.ui.d.c cell) {
        // type plays no part here; the captured objects are cast the same way for every instance.
        com.applovin.impl.mediation.debugger.ui.a.d.c((com.applovin.impl.mediation.debugger.ui.a.d) this.first,
                (List) this.second, (com.applovin.impl.sdk.o) this.third, item, cell);
    }
}
