/*
 * Fetches the value of a future that must already be done, without giving up on interruption.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils extends LogSourceBase {
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        // Passes future.isDone() to a state check before the loop.
        ByteArrayUtils.checkState(future.isDone(), "Future was expected to be done: %s", future);
        boolean interrupted = false;
        while (true) {
            try {
                V v = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return v;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }
}
