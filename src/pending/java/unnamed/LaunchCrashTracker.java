/*
 * Keeps a launching flag that starts true and is cleared by markLaunchComplete. That method also
 * sends a LaunchCompleted state event to each registered observer and logs a trace. A
 * single-thread scheduled executor runs an ActionRunnable2 for this tracker after the configured
 * launch duration. When that task is scheduled, delayed tasks are set not to run after shutdown,
 * so completing early stops it from running.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks whether the app is still in its launch period. When a positive launch timeout is
 * configured, a timer is scheduled for it.
 */
public final class LaunchCrashTracker extends StateObserverRegistry {
    public final Logger5 logger;
    public final AtomicBoolean isLaunching = new AtomicBoolean(true);
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    public LaunchCrashTracker(AppConfig2 config) {
        super();

        KotlinIntrinsics.checkNotNullParameter(config, "config");
        logger = config.logger;

        long timeout = config.launchDurationMillis;
        // A zero or negative duration schedules nothing, and the flag stays true until
        // markLaunchComplete is called.
        if (timeout > 0) {
            executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            try {
                executor.schedule(new ActionRunnable2(this), timeout, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException exc) {
                // A rejected schedule is logged rather than thrown, so construction still
                // succeeds.
                logger.logError("Failed to schedule timer for LaunchCrashTracker", exc);
            }
        }
    }

    public final void markLaunchComplete() {
        // A second call shuts down an already stopped executor again and notifies the observers
        // again.
        executor.shutdown();
        isLaunching.set(false);

        // The emptiness check skips creating an event when there are no observers.
        if (!getObservers$bugsnag_android_core_release().isEmpty()) {
            com.bugsnag.android.StateEvent.LaunchCompleted event = new com.bugsnag.android.StateEvent.LaunchCompleted();
            Iterator<StateObserver> iterator = getObservers$bugsnag_android_core_release().iterator();

            while (iterator.hasNext()) {
                iterator.next().onStateChange(event);
            }
        }

        logger.logTrace("App launch period marked as complete");
    }
}
