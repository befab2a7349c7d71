/*
 * Captures a position change from ExoPlayer analytics (event time, old and new positions, window
 * index) so that a listener set can deliver it to each registered analytics listener.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsPositionEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    
    public final int windowIndex;
    
    public final Player.PositionInfo oldPosition;
    
    public final Player.PositionInfo newPosition;
    
    public AnalyticsPositionEvent(final AnalyticsListener.EventTime eventTime, final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int windowIndex) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }
    
    @Override
    public final void invoke(final Object o) {
        // This is called once per listener. Each call casts the listener and hands it, with the
        // same captured fields, to the collector's static K method, so all listeners get identical
        // values.
        final AnalyticsListener analyticsListener = (AnalyticsListener)o;
        DefaultAnalyticsCollector.K(this.eventTime, this.windowIndex, this.oldPosition, this.newPosition, analyticsListener);
    }
}
