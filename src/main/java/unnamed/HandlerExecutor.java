/*
 * Adapts an Android Handler to the Executor interface: execute posts each runnable to the
 * handler's queue, and the stored variant number plays no part in it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int variant;
    public final Handler handler;

    public HandlerExecutor(int variant, Handler handler) {
        this.variant = variant;
        this.handler = handler;
    }

    // Every variant posts the runnable to the handler
    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
