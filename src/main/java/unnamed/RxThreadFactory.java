package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A ThreadFactory implementation that creates daemon threads with the specified thread priority
 * and a common thread name prefix followed by a running number.
 */
public final class RxThreadFactory extends AtomicLong
        implements ThreadFactory {

    /**
     * Needed because AtomicLong is Serializable.
     */
    private static final long serialVersionUID = -7789753024099756196L;

    /**
     * The AtomicLong value itself is the thread counter, so the factory needs no separate lock to
     * number threads.
     */
    public final String namePrefix;
    public final boolean useNamedThread;
    public final int priority;

    /**
     * Constructs a RxThreadFactory instance.
     * @param namePrefix the name prefix to use for the threads
     */
    public RxThreadFactory(String namePrefix) {
        this(namePrefix, Thread.NORM_PRIORITY, false);
    }

    /**
     * Construct a RxThreadFactory instance.
     * @param namePrefix the name prefix for the threads
     * @param priority the thread priority (between Thread.MIN_PRIORITY and Thread.MAX_PRIORITY)
     * @param useNamedThread If true, return a instance of {NamedThread}
     */
    public RxThreadFactory(String namePrefix, int priority, boolean useNamedThread) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.useNamedThread = useNamedThread;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet runs before the first name is built, so numbering starts at 1: prefix
        // "io" gives "io-1", "io-2", and so on. Numbers are never reused.
        StringBuilder nameBuilder = new StringBuilder(namePrefix).append('-').append(incrementAndGet());
        Thread t;
        if (useNamedThread) {
            t = new NamedThread(nameBuilder.toString(), r);
        } else {
            t = new Thread(r, nameBuilder.toString());
        }
        t.setPriority(priority);
        // Daemon threads never keep the JVM alive on their own. Work still queued on them is
        // dropped at exit.
        t.setDaemon(true);
        return t;
    }

    public static final class NamedThread extends Thread {
        public NamedThread(String name, Runnable r) {
            super(r, name);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RxThreadFactory[");
        return ComposeHelpers.appendTwo(builder, namePrefix, "]");
    }
}
