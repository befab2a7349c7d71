/*
 * Completes a shared task with an exception at most once. The flag and exception are set under the
 * task's lock, then listeners are flushed outside it. setLocalTestingException throws on a second
 * completion, while setException quietly returns.
 */
package unnamed;

import com.google.android.play.core.common.LocalTestingException;

public final class TaskCompleter {

  public final CompletableTask taskSource = new CompletableTask<>();

  public final void setLocalTestingException(LocalTestingException exception) {
    CompletableTask task = this.taskSource;
    synchronized (task.lock) {
      if (task.complete) {
        throw new IllegalStateException("Task is already complete");
      }
      task.complete = true;
      task.exception = exception;
    }
    task.listenerQueue.flush(task);
  }

  public final void setException(Exception exception) {
    CompletableTask task = this.taskSource;
    synchronized (task.lock) {
      if (task.complete) {
        return;
      }
      task.complete = true;
      task.exception = exception;
    }
    task.listenerQueue.flush(task);
  }
}
