/*
 * Holds replaceable listeners, which start as a CrashlyticsLogger and a DefaultBundleListener.
 * They are volatile so a replacement set on one thread is seen on others. A pending list is
 * guarded by this object's lock. The constructor registers an SdkInitCallback on the deferred
 * provider.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;

public final class CallbackRegistry {
    @GuardedBy("this")
    public final ArrayList pending;
    public volatile CrashlyticsListener store;
    public volatile BundleListener callback;

    public CallbackRegistry(TaskRunner<Analytics2> taskRunner) {
        CrashlyticsLogger crashlyticsLogger = new CrashlyticsLogger();
        DefaultBundleListener defaultBundleListener = new DefaultBundleListener();
        this.store = crashlyticsLogger;
        this.pending = new ArrayList();
        this.callback = defaultBundleListener;
        ((DeferredProvider) taskRunner).addListener(new SdkInitCallback(this, 6));
    }
}
