/*
 * Supplies a new executor holder on each get() call, pairing a freshly created cached thread pool,
 * whose threads come from a factory named "Firebase Blocking", with the value from
 * ExecutorsRegistrar.d.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Supplies the executor for blocking async API implementations */
public final class BlockingExecutorSupplier implements TaskHolder {

  @Override
  public final Object get() {
    LazyValue<ScheduledExecutorService> scheduledExecutor = ExecutorsRegistrar.a;
    ExecutorService current =
        Executors.newCachedThreadPool(new NamedThreadFactory("Firebase Blocking", 11, null));
    return new ExecutorHolder(current, ExecutorsRegistrar.d.get());
  }
}
