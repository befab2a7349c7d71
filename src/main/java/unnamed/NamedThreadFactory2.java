/*
 * Creates threads that all carry the same fixed name and run at the highest priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final String threadName;

    @Override
    public final Thread newThread(Runnable target) {
        Thread thread = new Thread(target, threadName);
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
    }

    public NamedThreadFactory2(String threadName) {
        this.threadName = threadName;
    }
}
