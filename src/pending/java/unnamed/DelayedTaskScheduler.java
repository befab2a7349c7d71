/*
 * Captures a task, a delay and its unit. schedule() wraps the task and the incoming request in
 * DispatchRunnable3 with selector 1, runs it once on the holder's executor after that delay, and
 * returns the future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler implements Scheduler.ScheduleTask {
    public final ExecutorHolder scheduler;
    public final Runnable task;
    public final long delayMillis;
    public final TimeUnit unit;

    public DelayedTaskScheduler( ExecutorHolder executorHolder, Runnable runnable, long delay, TimeUnit timeUnit ) {
        this.scheduler = executorHolder;
        this.task = runnable;
        // The delay is measured in unit, which need not be milliseconds.
        this.delayMillis = delay;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule( Scheduler.ScheduleRequest scheduleRequest ) {
        ExecutorHolder executorHolder = scheduler;
        executorHolder.getClass();
        return executorHolder.executor.schedule( new DispatchRunnable3( 1, executorHolder, task, scheduleRequest ), delayMillis, unit );
    }
}
