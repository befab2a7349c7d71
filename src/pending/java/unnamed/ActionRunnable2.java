/*
 * Runnable that marks the wrapped tracker's launch as complete when run.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final LaunchCrashTracker task;

    public ActionRunnable2(LaunchCrashTracker launchCrashTracker) {
        this.task = launchCrashTracker;
    }

    @Override
    public final void run() {
        this.task.markLaunchComplete();
    }
}
