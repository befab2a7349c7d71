/*
 * Supplies executors through Getter. Each get call creates a new single-thread executor wrapped in
 * ExceptionSafeExecutor, so the shared holder instance shares no thread between callers.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements Getter {

    public static final class SingletonHolder {
        public static final SingleThreadExecutorProvider instance = new SingleThreadExecutorProvider();
    }

    @Override
    public Object get() {
        return new ExceptionSafeExecutor(Executors.newSingleThreadExecutor());
    }
}
