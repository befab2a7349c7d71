/*
 * Creates default-factory threads that run each task through a RunnableWrapper and carry numbered
 * names.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicLong threadCounter;

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        this.namePrefix = str;
        this.threadCounter = atomicLong;
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        Thread newThread = Executors.defaultThreadFactory().newThread(new RunnableWrapper(runnable));
        // getAndIncrement gives each thread a distinct number; with prefix "w-" and the counter at
        // 3, the name is w-3 and the counter becomes 4.
        newThread.setName(this.namePrefix + this.threadCounter.getAndIncrement());
        return newThread;
    }
}
