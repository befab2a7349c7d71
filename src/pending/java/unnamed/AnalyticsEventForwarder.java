/*
 * Passes app measurement events on to a registrar's listener. Each event that has an origin and a
 * name outside EventBlocklist.NAMES is repacked into a Bundle holding the name, the timestamp and
 * the original params. That Bundle is then handed to the listener's onAnalyticsEvent.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final AnalyticsListenerRegistrar target;

    public AnalyticsEventForwarder(AnalyticsListenerRegistrar target) {
        this.target = target;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Events with a null origin and events with blocklisted names are dropped without any
        // notice.
        if (origin != null && !EventBlocklist.NAMES.contains(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestamp);
            bundle.putBundle("params", params);
            ((AnalyticsEventCallback) this.target.listener).onAnalyticsEvent(3, bundle);
        }
    }
}
