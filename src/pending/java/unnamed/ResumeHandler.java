/*
 * Completion callback that resumes a waiting continuation from the job's final state. When
 * invoked, it reads the job's state: a FailedState resumes with a failure that wraps its cause,
 * and any other state resumes with the unboxed value.
 */
package unnamed;

public final class ResumeHandler<T> extends CompletionNode {
    public final ContinuationHandle<T> continuation;

    @Override
    public final void resumeWithException(Throwable cause) {
        // The outcome comes from the job's current state rather than from the argument.
        Object state = getJob().getState();
        if (state instanceof FailedState) {
            this.continuation.resumeWith(SequenceBase.createFailure(((FailedState) state).cause));
        } else {
            this.continuation.resumeWith(JobStates.unboxState(state));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not a Throwable fails here with ClassCastException.
        resumeWithException((Throwable) obj);
        return UnitResult.INSTANCE;
    }

    public ResumeHandler(JobRunner.AwaitHandle awaitHandle) {
        this.continuation = awaitHandle;
    }
}
