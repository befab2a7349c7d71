/*
 * Interface for a suspended caller that can be resumed, failed, queried, or given a cancellation
 * handler.
 */
package unnamed;

public interface ResultContinuation<R> {
    boolean isCancelled();

    void setCancellationHandler(DisposableHandle disposableHandle);

    Object resumeWith(ListNode.Operation operation);

    Object getState();

    boolean isCompleted();

    Continuation2<R> getCallerFrame();

    void resumeWithException(Throwable th);
}
