/*
 * Coroutine dispatcher that hands each runnable to a WorkerScheduler named "DefaultDispatcher",
 * which is built from the three constructor arguments.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class SchedulerDispatcher extends ExecutorDispatcher {
   public final WorkerScheduler scheduler;

   public SchedulerDispatcher(int tasks, int maxTasksInQueue, long idleWorkerKeepAliveNs) {
      this.scheduler = new WorkerScheduler(tasks, maxTasksInQueue, "DefaultDispatcher", idleWorkerKeepAliveNs);
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      AtomicLongFieldUpdater stateUpdater = WorkerScheduler.stateUpdater;
      TaskKind kind = TaskKinds.standard;
      this.scheduler.submit(runnable, kind, false);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable runnable) {
      AtomicLongFieldUpdater stateUpdater = WorkerScheduler.stateUpdater;
      TaskKind kind = TaskKinds.standard;
      // Differs from dispatch only in passing true as the last submit flag; both submit the
      // runnable as the standard task kind.
      this.scheduler.submit(runnable, kind, true);
   }
}
