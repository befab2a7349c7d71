/*
 * Wraps each submitted task in SafeRunnable before passing it to the delegate executor. An
 * Exception thrown by the task is then caught inside the worker and does not reach the delegate's
 * thread. Errors that are not Exceptions still propagate.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExceptionSafeExecutor implements Executor
{
   public final Executor delegate;

   public ExceptionSafeExecutor(ExecutorService executorService)
   {
      delegate = executorService;
   }

   @Override
   public void execute(Runnable runnable)
   {
      SafeRunnable safeRunnable = new SafeRunnable(runnable);
      delegate.execute(safeRunnable);
   }

   public static final class SafeRunnable implements Runnable
   {
      public final Runnable task;

      public SafeRunnable(Runnable runnable)
      {
         task = runnable;
      }

      public void run()
      {
         try
         {
            // Only Exception subclasses are caught here, so a thrown Error still escapes run.
            task.run();
         } catch (Exception e)
         {
            int level = Log.ERROR;
            String log = LogTag.getTag("Executor");
            Log.isLoggable(log, level);
         }
      }
   }
}
