/*
 * Callable whose call returns the main-thread scheduler held by
 * SchedulerProvider.MainThreadHolder.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FailingCallable implements Callable {
    @Override
    public final Object call() {
        return SchedulerProvider.MainThreadHolder.mainThreadScheduler;
    }
}
