/*
 * Abstract CacheHolderBase subclass; loading the class creates one ObjectTask and one
 * ZeroInitSubclass before any constructor runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractCacheHolder extends CacheHolderBase {


    static {
        new ObjectTask();
        new ZeroInitSubclass();
    }

    public AbstractCacheHolder() {
        MempoolSync mempool = MempoolSync.mempool;
        int min = Math.min(64, 1000);
        // Math.min(64, 1000) gives 64, so the range spans 64 to 4000.
        BoundedRange range = new BoundedRange<>(min, 4000);
        AtomicReference<Object> reference = new AtomicReference<>();
    }

}
