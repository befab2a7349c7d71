// Stand-in for the crash-reporting SDK (Firebase Crashlytics, which needs Google services and a
// network): the app's non-fatal exceptions are kept in memory and printed instead of being sent.
// The app calls it by several names (recordException, report, logException, record, and the
// shrunk a().b(e)).
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    /** The exceptions recorded since the process started. */
    public final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public static CrashReporter a() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            recorded.add(throwable);
            System.err.println("non-fatal: " + throwable);
        }
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }

    public void record(Throwable throwable) {
        recordException(throwable);
    }

    public void b(Throwable throwable) {
        recordException(throwable);
    }
}
