/*
 * Runs each submitted command at once on the calling thread, through one shared enum instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor3 implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public void execute(Runnable command) {
        command.run();
    }
}
