/*
 * Holds a failure cause with a handled flag kept as a volatile int, so it can be changed
 * atomically through the public field updater; getHandled treats any nonzero value as true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {

    public final Throwable cause;

    private volatile int _handled;

    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");

    public CompletedExceptionally(boolean handled, Throwable cause) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    public final boolean getHandled() {
        return this._handled != 0;
    }
}
