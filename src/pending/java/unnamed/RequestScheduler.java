/*
 * Keeps two buffered queues, a small one holding 1024 values and a large one holding 8192. submit
 * writes a session id into the large queue's store under that queue's lock, marks the store as
 * changed, and asks the queue to schedule a task. A queue hands a task to the executor only when
 * it installs one in an empty pending slot.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class RequestScheduler {

  public final Queue smallQueue;
  public final Queue largeQueue;
  public final String tag;
  public final MetadataStore logger;
  public final AtomicMarkableReference<String> lastTag =
          new AtomicMarkableReference<>((String) null, false);
  public final TaskExecutor executor;

  public RequestScheduler(String tag, FilePathProvider provider, TaskExecutor executor) {
    this.smallQueue = new Queue(false /* largeFile */);
    this.largeQueue = new Queue(true /* largeFile */);
    this.tag = tag;
    this.logger = new MetadataStore(provider);
    this.executor = executor;
  }

  public final void submit(String sessionId) {
    Queue queue = this.largeQueue;
    synchronized (queue) {
      // A false result from update means nothing is marked and no task is scheduled.
      if (!queue.buffer.getReference().update(sessionId)) {
        return;
      }
      AtomicMarkableReference<LimitedValueStore> buffer = queue.buffer;
      // The mark is set while the lock is held, together with the update above.
      buffer.set(buffer.getReference(), true /* marked */);
    }
    queue.schedule();
  }

  public final class Queue {
    public final AtomicReference<Callable<Void>> pending =
            new AtomicReference<>((Callable<Void>) null);

    public final boolean largeFile;

    public final AtomicMarkableReference<LimitedValueStore> buffer;

    public Queue(boolean largeFile) {

      this.largeFile = largeFile;
      // The large queue gets 8192 slots and the small one 1024.
      final int capacity = largeFile ? 8192 : 1024;
      final LimitedValueStore emptyReport = new LimitedValueStore(capacity);
      this.buffer =
              new AtomicMarkableReference<LimitedValueStore>(emptyReport, false /* marked */);
    }

    public final void schedule() {

      boolean free = true;

      final HeartbeatCallable submitTask = new HeartbeatCallable(this, 1);

      AtomicReference pending = this.pending;

      // only hand the task to the executor if no other task is already pending
      while (!pending.compareAndSet(null, submitTask)) {
        // The swap failed because a task is pending; if the slot emptied in the meantime, the loop
        // tries again.
        if (pending.get() != null) {
          free = false;
          break;
        }
      }

      if (free) {
        executor.execute(submitTask);
      }
    }
  }


}
