/*
 * Adapts a Callable into a Tasks Continuation. When the preceding Void task completes, then() runs
 * the callable and does not look at that task's outcome. The callable's return value, or the
 * exception it throws, becomes the result of the chained task.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation<Void, Object> {
    public final Callable callable;

    public CallableContinuation(Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object then(@NonNull Task<Void> task) throws Exception {
        return callable.call();
    }
}
