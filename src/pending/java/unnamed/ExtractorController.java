/*
 * Holds the collaborators of an extraction loop, all injected through the constructor, plus a
 * closed flag that starts false. handleError marks a session's state in the shared queue while
 * holding the queue's lock, then hands a QueueTask for that session to the queue to run. Failures
 * raised while doing so are caught and logged, not rethrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtractorController {

    /**
     * One logger is shared by all instances.
     */
    public static final Logger2 logger = new Logger2("ExtractorLooper");

    public final ExtractorQueue queue;
    public final ExtractorHandler handler;
    public final SourceProvider source;
    public final ExtractorTask extractor;
    public final RetryPolicy downloader;
    public final ResultStore persister;
    public final StorageAccess storage;
    public final NotifyBridge notifier;
    public final SchedulerHook scheduler;

    /**
     * Atomic so it can be read and set from different threads.
     */
    public final AtomicBoolean closed;

    /**
     * Other threads use the same queue lock, so the status write happens under it.
     */
    public final void handleError(int sessionId, Exception error) {
        ExtractorQueue queue = this.queue;

        try {
            ReentrantLock lock = queue.lock;
            try {
                lock.lock();
                // Status 5 is written to the session's state before the follow-up task is queued.
                queue.findSession(sessionId).state.status = 5;
            } finally {
                // Unlocked in finally so a failed session lookup does not leave the queue locked.
                lock.unlock();
            }
            // Executed after the lock is released, so the task can take the lock itself.
            queue.execute(new QueueTask(queue, sessionId));
        } catch (ExtractorException e) {
            String message = error.getMessage();
            logger.error("Error during error handling: %s", message);
        }
    }

    public ExtractorController(
            ExtractorQueue queue,
            ExtractorHandler handler,
            SourceProvider source,
            ExtractorTask extractor,
            RetryPolicy downloader,
            ResultStore persister,
            StorageAccess storage,
            NotifyBridge notifier,
            SchedulerHook scheduler) {
        this.queue = queue;
        this.handler = handler;
        this.source = source;
        this.extractor = extractor;
        this.downloader = downloader;
        this.persister = persister;
        this.storage = storage;
        this.notifier = notifier;
        this.scheduler = scheduler;
        this.closed = new AtomicBoolean(false);
    }
}
