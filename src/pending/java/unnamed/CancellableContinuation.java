/*
 * Contract for a suspended computation that callers resume with a value or an exception, or cancel
 * with a cause. The try methods return a ResumeToken, and invokeOnCancellation registers a handler
 * that receives a Throwable.
 */
package unnamed;

/**
 * A continuation that can be cancelled.
 */
public interface CancellableContinuation<T> extends Continuation2<T> {

    void invokeOnCancellation(DrawableCallback<? super Throwable, UnitResult> handler);

    public abstract void completeResume(DrawableCallback onCancellation, Object value);

    public abstract void dispatchResume(Dispatcher coroutineDispatcher, UnitResult value);

    boolean cancel(Throwable cause);

    ResumeToken tryCancel(Throwable cause);

    ResumeToken tryResume(Object value, Object obj);

    ResumeToken tryResumeWithException(Object value, JobNodeList.Node idempotent, DrawableCallback onCancellation);

    void cancelWithHandler();

    boolean isActive();

    boolean isCompleted();
}
