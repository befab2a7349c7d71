/*
 * A Runnable that runs a task holder's job and discards any Exception the job throws, while Errors
 * still propagate.
 */
package unnamed;

public final class QuietRunnable implements Runnable {
    public final TaskHolder task;

    public QuietRunnable(TaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.job.execute();
        } catch (Exception ignored) {
        }
    }
}
