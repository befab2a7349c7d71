/*
 * Completion handler that, once a job finishes and the waiting select can still proceed, resumes
 * the waiter either with the job's failure or by running the supplied block on the job's result.
 */
package unnamed;

public final class AwaitCompletionHandler<T, R> extends CompletionHandlerNode {
    public final ResultContinuation<R> channel;
    public final TriFunction<T, Continuation2<? super R>, Object> block;

    /**
     * The casts only narrow the generic bounds so the fields can be called without wildcards.
     */
    public AwaitCompletionHandler(ResultContinuation<? super R> channel, TriFunction<? super T, ? super Continuation2<? super R>, ? extends Object> block) {
        this.channel = (ResultContinuation<R>) channel;
        this.block = (TriFunction<T, Continuation2<? super R>, Object>) (TriFunction) block;
    }

    @Override
    public final void handleCompletion(Throwable th) {
        ResultContinuation<R> channel2 = this.channel;
        // isCancelled() true means this select may go ahead (as LockedValueChannel.pollSelect reads
        // it), not that the waiter was cancelled; when it is false another clause has already been
        // chosen and nothing is done.
        if (channel2.isCancelled()) {
            StatefulJob job = getJob();
            TriFunction function = this.block;
            Object state = job.getState();
            // A job that failed hands its cause straight to the waiter, and the block is not run.
            if (state instanceof ExceptionalState) {
                channel2.resumeWithException(((ExceptionalState) state).cause);
                return;
            }
            Object value = NoopNetworkStatus.unboxState(state);
            // The block is started as a new coroutine with the unboxed result as argument and the
            // waiter's caller frame as its completion.
            Continuation2<R> continuation2 = channel2.getCallerFrame();
            try {
                Exceptions.resumeCancellable(CoroutineUtils.intercepted(CoroutineUtils.createCoroutine(function, value, continuation2)), UnitResult.INSTANCE, null);
            } catch (Throwable th2) {
                continuation2.resumeWith(Results.createFailure(th2));
                throw th2;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        handleCompletion((Throwable) obj);
        return UnitResult.INSTANCE;
    }
}
