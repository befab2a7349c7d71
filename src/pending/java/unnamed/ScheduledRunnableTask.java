/*
 * Wraps a Runnable as a ScheduledTask that carries its submission time and task context.
 */
package unnamed;

public final class ScheduledRunnableTask extends ScheduledTask {
    public final Runnable runnable;

    public ScheduledRunnableTask(Runnable runnable, long submissionTime, Resettable resettable) {
        super(submissionTime, resettable);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            // Runs in finally, so afterTask is called even when the runnable throws.
            this.taskContext.afterTask();
        }
    }

    @Override
    public final String toString() {
        // Produces text such as Task[Worker@1f2e3d, 500, ctx]: the class name, the identity hex,
        // the submission time and the context.
        return "Task[" + this.runnable.getClass().getSimpleName() + "@" + DexPathHelper.identityHex(this.runnable) + ", " + this.submissionTime + ", " + this.taskContext + "]";
    }
}
