/*
 * Captures an event time, an int and two longs, so one analytics event can be delivered later to
 * each listener of a listener set. It supports either the ExoPlayer build or the AppLovin build of
 * the player. type chooses which static helper receives the captured values, and how the event
 * time and the listener are cast.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class EventDispatch implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event
{
    public final long firstLong;
    public final Object eventTime;
    // 0: AppLovin analytics listener, otherwise ExoPlayer analytics listener.
    public final int type;
    public final long secondLong;
    public final int intValue;

    public EventDispatch(final Object eventTime, final int intValue, final long firstLong, final long secondLong, final int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.intValue = intValue;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }
    
    @Override
    public final void invoke(final Object o) {
        // The captured eventTime and the listener passed in must both belong to the player family
        // that type selects. Otherwise the casts throw ClassCastException.
        switch (this.type) {
            default:
                DefaultAnalyticsCollector.V((AnalyticsListener.EventTime)this.eventTime, this.intValue, this.firstLong, this.secondLong, (AnalyticsListener)o);
                return;
            case 0:
                com.applovin.exoplayer2.a.a.a0((com.applovin.exoplayer2.a.b.a)this.eventTime, this.intValue, this.firstLong, this.secondLong, (com.applovin.exoplayer2.a.b)o);
                return;
        }
    }
}
