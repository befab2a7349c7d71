/*
 * Logs an analytics bundle and then blocks the calling thread briefly until the "_ae" event is
 * observed, or until a timeout. logAndAwait installs a one-shot latch under lock and passes the
 * bundle to the connector. onEvent, which is invoked as a listener, releases that latch when an
 * event with that name arrives. The latch field is the only state shared between the two paths.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AnalyticsEventWaiter implements AnalyticsListener2, BundleListener {
    public final BundleCallback analyticsConnector;
    public final TimeUnit timeUnit;
    /**
     * Serializes logAndAwait calls, so only one latch is live at a time.
     */
    public final Object lock = new Object();
    
    /**
     * Non-null only while a logAndAwait call is waiting; onEvent ignores events when it is null.
     */
    @Nullable
    public CountDownLatch latch;

    public AnalyticsEventWaiter(@NonNull BundleCallback analyticsConnector, TimeUnit timeUnit) {
        this.analyticsConnector = analyticsConnector;
        this.timeUnit = timeUnit;
    }

    // Waits up to 500 time units for the "_ae" event after logging
    @Override
    public final void logAndAwait(@Nullable Bundle bundle) {
        synchronized (lock) {
            Objects.toString(bundle);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            // Created before logEvent, so an "_ae" event delivered during logEvent still counts
            // down.
            latch = new CountDownLatch(1);
            analyticsConnector.logEvent(bundle);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            try {
                // A timeout or an interrupt ends the wait the same way, and the method returns
                // without reporting which happened.
                if (latch.await(500, timeUnit)) {
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                }
            } catch (InterruptedException e) {
            }
            // Cleared so that later "_ae" events find no stale latch.
            latch = null;
        }
    }

    @Override
    public final void onEvent(@NonNull String eventName, @NonNull Bundle params) {
        // Copied to a local variable, so the null check and countDown use the same latch even if
        // logAndAwait clears the field meanwhile.
        CountDownLatch currentLatch = this.latch;
        if (currentLatch != null) {
            if ("_ae".equals(eventName)) {
                currentLatch.countDown();
            }
        }
    }
}
