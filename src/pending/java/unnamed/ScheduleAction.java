/*
 * Each schedule call wraps the stored task, its holder and the incoming request in a
 * ScheduledCallable. It hands that to the holder's raw executor with the delay and unit fixed at
 * construction and returns the executor's future.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a task on the holder's executor after a delay.
 */
public final class ScheduleAction implements Scheduler.ScheduleTask {
    public final ExecutorHolder owner;
    public final Callable task;
    public final long delay;
    public final TimeUnit timeUnit;

    public ScheduleAction(ExecutorHolder owner, Callable task, long delay, TimeUnit timeUnit) {
        this.owner = owner;
        this.task = task;
        this.delay = delay;
        this.timeUnit = timeUnit;
    }

    @Override
    public ScheduledFuture schedule(ScheduleRequest request) {
        return owner.raw.schedule(new ScheduledCallable(owner, task, request), delay, timeUnit);
    }

}
