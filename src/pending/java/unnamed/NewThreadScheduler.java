/*
 * Scheduler whose createWorker builds a new NewThreadWorker each call on one shared thread
 * factory. Thread priority comes from the system property rx3.newthread-priority, default 5,
 * clamped to 1..10, so 42 gives 10.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends SchedulerSource {
    public static final RxThreadFactory NEW_THREAD_FACTORY;

    static {
        NEW_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx3.newthread-priority", 5).intValue())), false);
    }

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        threadFactory = NEW_THREAD_FACTORY;
    }

    @Override
    public SchedulerSource.Worker2 createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
