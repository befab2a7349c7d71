/*
 * Forwards a stored target and index to each listener it is invoked with, serving two listener
 * interfaces at once. The selector picks the call: 0 forwards to com.applovin.exoplayer2.a.a.X,
 * and every other selector forwards to DefaultAnalyticsCollector.Y.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerEventInvoker implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event, ListenerAction {
    public final int index;
    public final int selector;
    public final Object target;

    @Override
    public final void invoke(Object listener) {
        switch (this.selector) {
            case 0:
                com.applovin.exoplayer2.a.a.X((com.applovin.exoplayer2.a.b.a) this.target, this.index, (com.applovin.exoplayer2.a.b) listener);
                return;
            default:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.target, this.index, (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * The constructor takes index, then selector, then target, which differs from the order the
     * fields are declared in.
     */
    public ListenerEventInvoker(int index, int selector, Object target) {
        this.selector = selector;
        this.target = target;
        this.index = index;
    }
}
