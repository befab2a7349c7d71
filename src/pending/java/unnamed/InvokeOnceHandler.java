/*
 * Wraps a throwable handler so that it runs at most once, even when called from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler
extends InAppMessageBase {
    /**
     * Atomically changes _invoked from 0 to 1, so only the caller that wins runs the handler and
     * later calls do nothing.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    public final Function1<Throwable, UnitResult> handler;
    private volatile int _invoked;

    public InvokeOnceHandler(Function1<? super Throwable, UnitResult> function1) {
        this.handler = (Function1<Throwable, UnitResult>)function1;
        this._invoked = 0;
    }

    @Override
    public final void invokeOnce(Throwable throwable) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(throwable);
        }
    }

    @Override
    public final Object invoke(Object object) {
        // Goes through invokeOnce, so calling this as a function also uses up the single run.
        this.invokeOnce((Throwable)object);
        return UnitResult.INSTANCE;
    }
}
