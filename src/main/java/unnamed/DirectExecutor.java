package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs incoming tasks directly on the calling thread.
 */
public final class DirectExecutor implements Executor {
  @Override
  public final void execute(Runnable command) {
    // Runs with no queueing, so exceptions from the task reach the caller of execute.
    command.run();
  }
}
