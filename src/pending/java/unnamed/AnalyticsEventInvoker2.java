/*
 * ListenerSet event that carries an event time and an exception. For each listener it is invoked
 * on, it forwards both, plus the listener, to one of two static DefaultAnalyticsCollector methods
 * chosen by eventType.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
  public final int eventType;
  public final AnalyticsListener.EventTime eventTime;
  public final Exception error;

  public AnalyticsEventInvoker2(
      AnalyticsListener.EventTime eventTime,
      Exception error,
      int eventType) {
    this.eventType = eventType;
    this.eventTime = eventTime;
    this.error = error;
  }

  @Override
  public final void invoke(Object listener) {
    // Type 0 selects x; any other value, including negatives, selects a.
    switch (eventType) {
      case 0:
        DefaultAnalyticsCollector.x(eventTime, error, (AnalyticsListener) listener);
        return;
      default:
        DefaultAnalyticsCollector.a(eventTime, error, (AnalyticsListener) listener);
        return;
    }
  }
}
