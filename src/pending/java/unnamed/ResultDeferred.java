/*
 * A Job that attaches to its parent when built. Completing it exceptionally wraps the throwable in
 * CompletedExceptionally, and the method returns whether tryComplete accepted it.
 */
package unnamed;

public final class ResultDeferred<T> extends Job implements CompletableResult<T>, ReceiveChannel<T> {
    public ResultDeferred(JobParent jobParent) {
        super(true);
        attachParent(jobParent);
    }

    @Override // unnamed.CompletableResult
    public final boolean completeExceptionally(Throwable th) {
        return tryComplete(new CompletedExceptionally(false, th));
    }
}
