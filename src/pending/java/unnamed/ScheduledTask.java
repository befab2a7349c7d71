/*
 * Holds a repeating job's command and timing, and when asked by the scheduler starts it at a fixed
 * rate on the holder's executor, wrapped with the request in a DispatchRunnable4 tagged 6.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements Scheduler.ScheduleTask
{
	public final ExecutorHolder scheduler;
	public final Runnable command;
	public final long initialDelay;
	public final long period;
	public final TimeUnit unit;

	public ScheduledTask(ExecutorHolder scheduler, Runnable command,
	                     long initialDelay, long period, TimeUnit unit)
	{
		this.scheduler = scheduler;
		this.command = command;
		this.initialDelay = initialDelay;
		this.period = period;
		this.unit = unit;
	}

	@Override
	public ScheduledFuture schedule(Scheduler.ScheduleRequest request)
	{
		// Runs are timed from the schedule's start, every period after initialDelay, not from each
		// run's end; the returned future lets the caller cancel the repetition.
		return scheduler.executor.scheduleAtFixedRate(new DispatchRunnable4(6, scheduler, command, request),
				initialDelay,
				period,
				unit);
	}
}
