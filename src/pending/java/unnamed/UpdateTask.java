/*
 * Callable that, when enabled, schedules a settings load on the cache manager's executor and
 * returns null without waiting. A ServiceCallable wraps the manager and the loader, and
 * TaskRunnable5 runs it on that executor with a TaskCompletionSource. The source's task is read
 * but discarded, and the disabled case returns null at once.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class UpdateTask implements Callable {

    public final boolean enabled;

    public final CacheManager manager;

    public final CachedSettingsLoader request;

    public UpdateTask(boolean enabled, CacheManager manager, CachedSettingsLoader request) {
        this.enabled = enabled;
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        if (!enabled) {
            return null;
        }

        CacheManager cacheHandler = manager;
        // Calling getClass forces a NullPointerException here if manager is null, before any work
        // is scheduled.
        cacheHandler.getClass();

        ServiceCallable loadTask = new ServiceCallable(cacheHandler, request);

        ExecutorService executorService = BackgroundExecutors.executorService;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Executor executor = cacheHandler.executor;
        executor.execute(new TaskRunnable5(0, loadTask, executor, taskCompletionSource));
        taskCompletionSource.getTask();
        return null;
    }
}
