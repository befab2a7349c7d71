/*
 * Per-thread lazy cache. The first getCurrent call on a thread wraps that thread and stores the
 * wrapper, and later calls on the same thread return the same object. Each thread gets its own
 * wrapper.
 */
package unnamed;

public final class CurrentThreadScheduler {
    public static final ThreadLocal<ThreadWorker> threadLocal = new ThreadLocal<>();

    public static ThreadWorker getCurrent() {
        ThreadLocal<ThreadWorker> threadLocal = CurrentThreadScheduler.threadLocal;
        ThreadWorker threadWorker = threadLocal.get();
        if (threadWorker == null) {
            threadWorker = new ThreadWrapper(Thread.currentThread());
            threadLocal.set(threadWorker);
        }
        return threadWorker;
    }
}
