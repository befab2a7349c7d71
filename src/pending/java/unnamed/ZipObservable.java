/*
 * Single-source wrapper that delivers the upstream result on a scheduler. subscribeActual wraps
 * the observer in a ScheduledObserver and subscribes it upstream; that observer stores the value
 * or error and schedules itself, and its run hands the stored outcome downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ZipObservable<T> extends PlaylistHistoryTask<T>
{
	public final SingleSource<T> source;
	public final SchedulerSource scheduler;
	
	public ZipObservable(SingleSource<T> source, SchedulerSource scheduler)
	{
		this.source = source;
		this.scheduler = scheduler;
	}
	
	@Override
	public final void subscribeActual(SingleObserver<? super T> observer)
	{
		ScheduledObserver<T> parent = new ScheduledObserver<T>(observer, scheduler);
		source.subscribe(parent);
	}
	
	public static final class ScheduledObserver<T> extends AtomicReference<Disposable2> implements SingleObserver<T>, Disposable2, Runnable
	{
		private static final long serialVersionUID = 3528003840217436037L;
		public final SingleObserver<? super T> downstream;
		public final SchedulerSource scheduler;
		
		public T value;
		public Throwable error;
		
		public ScheduledObserver(SingleObserver<? super T> downstream, SchedulerSource scheduler)
		{
			this.downstream = downstream;
			this.scheduler = scheduler;
		}
		
		@Override
		public final void onSubscribe(Disposable2 d)
		{
			if(DisposableHelper.setOnce(this, d))
			{
				// The observer passes itself downstream only after setOnce succeeds, so a
				// downstream dispose reaches whatever disposable it holds.
				downstream.onSubscribe(this);
			}
		}
		
		@Override
		public final void onError(Throwable e)
		{
			error = e;
			// The error or value is stored before scheduling so run sees it; the held upstream
			// disposable is swapped for the scheduled task's.
			DisposableHelper.replace(this, scheduler.scheduleDirect(this));
		}
		
		@Override
		public final void onSuccess(T t)
		{
			value = t;
			DisposableHelper.replace(this, scheduler.scheduleDirect(this));
		}
		
		@Override
		public final void run()
		{
			Throwable ex = error;
			// A stored error takes precedence over the value.
			if(ex != null)
			{
				downstream.onError(ex);
			}
			else
			{
				downstream.onSuccess(value);
			}
		}
		
		@Override
		public final void dispose()
		{
			DisposableHelper.dispose(this);
		}
	}
}
