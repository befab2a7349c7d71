/*
 * Continuation that, on a non-null result, prepares the outer object, sends through its sender on
 * the given executor, then completes its completion source. A null result skips every side effect.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class SuccessTaskContinuation implements SuccessContinuation {
    public final TaskSource source;
    public final Executor executor;

    @Override // com.google.android.gms.tasks.SuccessContinuation
    @NonNull
    public final Task then(@Nullable Object obj) throws Exception {
        if ((TaskResult) obj == null) {
            // Both paths return a task already completed with null, so callers can't tell from the
            // result which path ran.
            return Tasks.forResult(null);
        }
        TaskHelper.prepare(this.source.parent.outer);
        this.source.parent.outer.sender.send(this.executor, null);
        this.source.parent.outer.completion.trySetResult(null);
        return Tasks.forResult(null);
    }

    public SuccessTaskContinuation(TaskSource taskSource, Executor executor) {
        this.source = taskSource;
        this.executor = executor;
    }
}
