/*
 * A Runnable that, when run, hands a background job's result to that same job's listener, reading
 * both at run time.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final BackgroundJob task;

    public CallbackRunnable(BackgroundJob job) {
        this.task = job;
    }

    @Override
    public void run() {
        this.task.listener.deliver(this.task.result);
    }
}
