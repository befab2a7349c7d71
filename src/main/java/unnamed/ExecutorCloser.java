/*
 * Shuts an executor down in stages: it stops new work, waits up to timeout units of timeUnit for
 * running tasks, and forces an immediate shutdown if they have not finished.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorCloser extends PriorityRunnable {
  public final long timeout = 2L;
  public final String name;
  public final ExecutorService executor;
  public final TimeUnit timeUnit;

  public ExecutorCloser(String name, ExecutorService executorService, TimeUnit timeUnit) {
    this.name = name;
    this.executor = executorService;
    this.timeUnit = timeUnit;
  }

  @Override
  public final void execute() {
    try {
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {}
      executor.shutdown();
      // A false result means tasks are still running after 2 units, for example 2 seconds, so
      // shutdownNow is called to interrupt them.
      if (!executor.awaitTermination(timeout, timeUnit)) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {}
        executor.shutdownNow();
      }

    } catch (InterruptedException e) {
      // An interrupted wait also ends with shutdownNow, so the executor is still forced down.
      String.format(
          Locale.US,
          "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.",
          new Object[] {name});
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {}
      executor.shutdownNow();
    }
  }
}
