/*
 * Base for main-thread dispatchers whose delayed scheduling defers to Scheduler2.Helper's default
 * implementation.
 */
package unnamed;

public abstract class DelayedDispatcher extends MainCoroutineDispatcher implements Scheduler2 {
    @Override
    public DisposableHandle scheduleDelayed(long j2, Runnable runnable, CoroutineContext coroutineContext) {
        return Scheduler2.Helper.defaultScheduleDelayed(j2, runnable, coroutineContext);
    }
}
