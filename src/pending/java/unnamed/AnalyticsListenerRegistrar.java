/*
 * Keeps a listener and, at construction, registers with the measurement SDK a forwarder holding
 * this object, through which measurement events can reach that listener.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsListenerRegistrar {
  public final Analytics2.Listener listener;

  public AnalyticsListenerRegistrar(AppMeasurementSdk analytics, EventSink2 listener) {
    this.listener = listener;

    analytics.registerOnMeasurementEventListener(new AnalyticsEventForwarder(this));
  }
}
