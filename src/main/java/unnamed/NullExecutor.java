/*
 * Executor whose execute and toString both run throw null, so every call throws
 * NullPointerException.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class NullExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
