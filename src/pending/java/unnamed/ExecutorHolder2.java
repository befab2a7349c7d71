/*
 * Holds an executor together with a map that is to be accessed only while holding this object's
 * monitor.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder2 {
    public final Executor executor;

    @GuardedBy("this")
    public final ArrayMap entries = new ArrayMap();

    public ExecutorHolder2(ExecutorService executorService) {
        this.executor = executorService;
    }
}
