/*
 * Wraps a coroutine channel inside a job object. Sending, receiving, select registration,
 * iteration and closing are passed straight to the wrapped channel, while cancellation goes
 * through the job's own state. Cancelling therefore cancels the channel first and then the job
 * itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

public class DelegatingChannel<E> extends CoroutineBase<UnitResult> implements CoroutineChannel<E> {
    public final CoroutineChannel<E> channel;

    @Override
    public final ReceiveClause<ReceiveResult<E>> onReceiveResult() {
        return this.channel.onReceiveResult();
    }

    @Override
    public final Object receiveResult(Continuation2<? super ReceiveResult<? extends E>> $completion) {
        return this.channel.receiveResult($completion);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Cancellation is skipped when the job has already failed or is finishing while
        // cancelling, so a repeat call does not cancel twice.
        Object state = currentState();
        if (!((state instanceof FailedState) || ((state instanceof JobBase.Finishing) && ((JobBase.Finishing) state).isCancelling()))) {
            // With no cause given, a JobCancellationException built from cancellationMessage() and
            // pointing at this job is used instead.
            if (cause == null) {
                cause = new JobCancellationException(cancellationMessage(), null, this);
            }
            cancelInternal(cause);
        }
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        // The wrapped channel is cancelled with the same cause before cancelImpl updates this job.
        this.channel.cancel(cause);
        cancelImpl(cause);
    }

    @Override
    public final boolean close(Throwable cause) {
        return this.channel.close(cause);
    }

    @Override
    public final Object tryReceive() {
        return this.channel.tryReceive();
    }

    @Override
    public final Object registerSelect(SelectRequest request) {
        return this.channel.registerSelect(request);
    }

    @Override
    public final Cursor2<E> iterator() {
        return this.channel.iterator();
    }

    @Override
    public final boolean isClosedForSend() {
        return this.channel.isClosedForSend();
    }

    @Override
    public final void invokeOnClose(CloseHandler handler) {
        this.channel.invokeOnClose(handler);
    }

    @Override
    public final Object offer(E element) {
        return this.channel.offer(element);
    }

    @Override
    public final Object send(E element, Continuation2<? super UnitResult> $completion) {
        return this.channel.send(element, $completion);
    }

    @Override
    public final ReceiveClause<E> onReceive() {
        return this.channel.onReceive();
    }

    /**
     * The job is created with the parent context, and the channel argument becomes the delegate
     * for every forwarding method.
     */
    public DelegatingChannel(ExecutionContext parentContext, ChannelParams channel) {
        super(parentContext, true, true);
        this.channel = channel;
    }
}
