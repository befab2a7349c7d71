/*
 * Delivers the job to the callback through CoroutineUtils.deliver, but only if the job is still
 * active when run() executes; otherwise it does nothing.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
    public final PendingJob job;
    public final DrawableCallback callback;

    public GuardedRunnable( PendingJob pendingJob, DrawableLoader.Callback loaderCallback ) {
        this.job = pendingJob;
        this.callback = loaderCallback;
    }

    @Override
    public final void run() {
        if ( this.job.isActive() ) {
            this.job.getClass();
            CoroutineUtils.deliver( this.callback, this.job );
        }
    }
}
