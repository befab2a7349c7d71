/*
 * Puts one of three network status implementations, picked once in the constructor, behind
 * DialogHost, and keeps its failures from reaching callers. Each call goes through the delegate,
 * and any Throwable is caught and turned into a fixed fallback instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

public final class NetworkMonitor2 implements DialogHost {

    public final DialogHost delegate;

    public NetworkMonitor2(final Context context, final NetworkConfig config) {
        ConnectivityManager manager;

        try {
            final Object service = context.getSystemService("connectivity");
            manager = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
        } catch (RuntimeException runtimeException) {
            manager = null;
        }
        // With no usable ConnectivityManager (absent, of another type or a failed lookup), the
        // no-op status is used. API 24 and later use the callback status, and older versions use
        // the legacy one.
        this.delegate = manager == null ? NoopNetworkStatus.INSTANCE : Build.VERSION.SDK_INT >= 24 ?
                new NetworkCallbackStatus(manager, config) : new LegacyNetworkStatus(context, manager, config);
    }

    @Override
    public final boolean isVisible() {
        Object result;
        try {
            result = delegate.isVisible();
        } catch (Throwable ex) {
            result = SequenceBase.createFailure(ex);
        }
        // A failed call reports true.
        Boolean v = (Boolean) (ResultUtils.exceptionOrNull(result) != null ? Boolean.TRUE : result);
        return v;
    }

    @Override
    public final String getTitle() {
        Object result;

        try {
            result = delegate.getTitle();
        } catch (Throwable ex) {
            result = SequenceBase.createFailure(ex);
        }
        // A failed call reports the title "unknown".
        final String v = (String) (ResultUtils.exceptionOrNull(result) != null ? "unknown" : result);

        return v;
    }

    @Override
    public final void dismiss() {
        try {
            delegate.dismiss();
            UnitResult unit = UnitResult.INSTANCE;
        } catch (Throwable ex) {
            SequenceBase.createFailure(ex);
        }
    }
}
