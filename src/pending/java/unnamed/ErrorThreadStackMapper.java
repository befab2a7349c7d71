/*
 * Converts a Thread into a com.bugsnag.android.p carrying its id, name, ThreadKind.ANDROID, an
 * error-thread flag, p.b.forThread(thread), a StackTraceInfo and config. The error thread is found
 * by comparing ids with errorThread, and its trace comes from the stored throwable or the stored
 * thread. Every other thread contributes its own live stack.
 */
package unnamed;

import java.util.Collection;

public final class ErrorThreadStackMapper extends Lambda<com.bugsnag.android.p> implements DrawableCallback<Thread, com.bugsnag.android.p> {
    public final Thread errorThread;
    public final Throwable errorThrowable;
    public final boolean isErrorThread;
    public final Collection projectPackages;
    public final Logger5 config;

    @Override
    public final com.bugsnag.android.p invoke(Thread thread) {
        KotlinIntrinsics.checkArgumentNotNull(thread, "thread");
        // Compared by getId, not by reference.
        boolean errorReportingThread = thread.getId() == this.errorThread.getId();
        StackTraceElement[] stackTrace;
        if (errorReportingThread) {
            // the throwable's trace is only used when the flag is set
            if (this.errorThrowable != null && this.isErrorThread) {
                stackTrace = this.errorThrowable.getStackTrace();
            } else {
                // Reads the stored errorThread's stack rather than the argument's, though both
                // share an id.
                stackTrace = this.errorThread.getStackTrace();
            }
        } else {
            stackTrace = thread.getStackTrace();
        }
        KotlinIntrinsics.checkValueNotNull(stackTrace, "if (isErrorThread) {\n   \u2026ckTrace\n                }");
        StackTraceInfo stackTraceInfo = new StackTraceInfo(stackTrace, this.projectPackages, this.config);
        return new com.bugsnag.android.p(
                thread.getId(),
                thread.getName(),
                ThreadKind.ANDROID,
                errorReportingThread,
                com.bugsnag.android.p.b.forThread(thread),
                stackTraceInfo,
                this.config);
    }

    public ErrorThreadStackMapper(Thread thread, Throwable th, boolean z, Collection collection, Logger5 logger5) {
        // Arity 1 matches invoke taking a single Thread.
        super(1);
        this.errorThread = thread;
        this.errorThrowable = th;
        this.isErrorThread = z;
        this.projectPackages = collection;
        this.config = logger5;
    }
}
