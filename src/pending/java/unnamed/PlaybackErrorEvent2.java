/*
 * Listener-set event that delivers a playback error and its event time to one AnalyticsListener.
 * eventType chooses which of two DefaultAnalyticsCollector routines handles the delivery.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackErrorEvent2 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public PlaybackErrorEvent2(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.error = playbackException;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        PlaybackException playbackException = this.error;
        // The listener set passes each listener as Object; it must be an AnalyticsListener, or the
        // cast throws.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Type 0 goes to r0; every other value, not just 1, goes to v.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.r0(eventTime, playbackException, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.v(eventTime, playbackException, analyticsListener);
                return;
        }
    }
}
