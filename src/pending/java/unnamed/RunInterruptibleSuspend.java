/*
 * Coroutine body for runInterruptible that runs a blocking supplier inside a DisposableBlock built
 * from the Job of the scope's context. invoke(scope, continuation) makes a fresh instance through
 * create and runs it at once with UnitResult. The block is entered before the supplier runs and
 * exited in a finally, and an InterruptedException becomes a CancellationException with the
 * interruption as its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

@DebugMetadata(c = "kotlinx.coroutines.InterruptibleKt$runInterruptible$2", f = "Interruptible.kt", l = {}, m = "invokeSuspend")
public final class RunInterruptibleSuspend extends ArityContinuationImpl implements TriFunction {
    public Object scope;
    public final Supplier2<Object> block;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RunInterruptibleSuspend) (Object) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SequenceBase.throwOnFailure(obj);
        CoroutineContext context;
        CancellationException cancellationException;

        // scope is only assigned in create, so invokeSuspend needs an instance made there.
        context = ((CoroutineScope) scope).getCoroutineContext();
        final Supplier2<Object> supplier2 = block;

        try {
            if (false) {
                throw (InterruptedException) null;
            }
            final DisposableBlock disposableBlock = new DisposableBlock(ByteArrayUtils.getJob(context));

            disposableBlock.enter();
            try {
                return supplier2.invoke();
            } finally {
                // exit runs whether the supplier returns or throws, so the block does not stay
                // entered.
                disposableBlock.exit();
            }

        } catch (InterruptedException e) {
            cancellationException = new CancellationException("Blocking call was interrupted due to parent cancellation");
            cancellationException.initCause(e);

            throw cancellationException;
        }
    }

    public RunInterruptibleSuspend(Supplier2<Object> block, Continuation2<? super RunInterruptibleSuspend> continuation) {
        super(2, (Continuation2) continuation);
        this.block = block;
    }

    @Override
    public final Continuation2<UnitResult> create(Object obj, Continuation2<?> continuation) {
        // A new instance per call keeps each scope separate; this object's scope is left
        // unchanged.
        final RunInterruptibleSuspend runInterruptibleSuspend = new RunInterruptibleSuspend(block, (Continuation2) continuation);
        runInterruptibleSuspend.scope = obj;
        return (Continuation2<UnitResult>) (Continuation2) runInterruptibleSuspend;
    }

}
