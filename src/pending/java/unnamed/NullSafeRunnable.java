/*
 * Runs the wrapped task when it exists; a null task makes run do nothing.
 */
package unnamed;

public final class NullSafeRunnable implements Runnable {
    public final Runnable task;

    public NullSafeRunnable(TaskQueue.Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Runnable runnable = this.task;
        if (runnable != null) {
            runnable.run();
        }
    }
}
