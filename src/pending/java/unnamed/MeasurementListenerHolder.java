/*
 * Keeps the given listener, registers a MeasurementEventCallback that wraps this holder with the
 * measurement SDK, and then creates an empty HashSet of listeners.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class MeasurementListenerHolder
{
    public final MeasurementConnector.MeasurementListener listener;
    public final HashSet listeners;

    public MeasurementListenerHolder(AppMeasurementSdk appMeasurementSdk, DefaultMeasurementListener listener)
    {
        this.listener = listener;

        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventCallback(this));

        this.listeners = new HashSet();
    }
}
