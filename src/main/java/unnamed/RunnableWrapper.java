/*
 * Adapts a plain Runnable to PriorityRunnable by running it from execute on the calling thread.
 */
package unnamed;

public final class RunnableWrapper extends PriorityRunnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable2) {
        this.runnable = runnable2;
    }

    @Override // PriorityRunnable
    public void execute() {
        this.runnable.run();
    }
}
