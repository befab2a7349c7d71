/*
 * Runnable that, while holding the lock on reporter.c, sets reporter.e to false. Only when
 * reporter.d is zero and reporter.f is false does it invoke reporter.b and then call reporter.b().
 */
package unnamed;

import androidx.activity.FullyDrawnReporter;

public final class FullyDrawnRunnable implements Runnable {

    public final FullyDrawnReporter reporter;

    @Override
    public final void run() {
        FullyDrawnReporter reporter = this.reporter;
        synchronized (reporter.c) {
            reporter.e = false;
            if (reporter.d == 0 && !reporter.f) {
                reporter.b.invoke();
                reporter.b();
            }
            UnitResult unit = UnitResult.INSTANCE;
        }
    }

    public FullyDrawnRunnable(final FullyDrawnReporter reporter) {
        this.reporter = reporter;
    }

}
