/*
 * Executor that forwards each command to an executor reached through ArchTaskExecutor.a().
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        ArchTaskExecutor.a().a.b.execute(command);
    }
}
