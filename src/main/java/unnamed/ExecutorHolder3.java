package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a cached thread pool for background work.
 */
public final class ExecutorHolder3 {
    public static final ExecutorService sharedExecutor = Executors.newCachedThreadPool();
    public final ExecutorService mExecutor;

    public ExecutorHolder3() {
        // Every instance shares one static cached pool, so shutting down mExecutor affects every
        // holder.
        mExecutor = sharedExecutor;
    }
}
