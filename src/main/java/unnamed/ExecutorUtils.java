/*
 * Builds a background executor that runs one task at a time on threads from a NamedThreadFactory,
 * and registers a shutdown hook that passes the executor, its name and a seconds time unit to an
 * ExecutorCloser.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class ExecutorUtils {
    public static ExecutorService createBackgroundExecutor(String name) {
        // With one core thread, one maximum thread and an unbounded queue, tasks run in submission
        // order, and only tasks submitted after shutdown are rejected. The discard policy drops
        // those tasks silently, and the wrapper hides the pool's tuning methods from callers.
        ExecutorService executorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(name, new AtomicLong(1L)), new ThreadPoolExecutor.DiscardPolicy()));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorCloser(name, executorService, timeUnit), "Crashlytics Shutdown Hook for ".concat(name)));
        return executorService;
    }
}
