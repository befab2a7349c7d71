package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CallbackDispatcher3 {
    /**
     * True while a recycle runs inline, so a nested dispatch defers to the main thread instead of
     * recursing.
     */
    public boolean isRunning;

    /**
     * Uses the main looper, so deferred recycles always run on the main thread.
     */
    public final Handler handler =
            new Handler(Looper.getMainLooper(), new MessageCallback());

    /**
     * Synchronized so isRunning is read and set consistently across threads.
     */
    public final synchronized void dispatch(Resource<?> resource, boolean isCached) {
        // Recycle immediately only if this is the only results being handled and if we're not already
        // waiting for a message from the main thread. Otherwise, send a message to the main thread to
        // handle recycling this result.
        if (isRunning || isCached) {
            handler.obtainMessage(MSG_CALB_RC, resource).sendToTarget();
        } else {
            isRunning = true;
            resource.recycle();
            isRunning = false;
        }
    }

    public static final class MessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // We don't need to use synchronized here because only one thread can call this at a time,
            // we're already on the main thread.

            switch (message.what) {
                case MSG_CALB_RC:
                    Resource<?> resource = (Resource<?>) message.obj;
                    resource.recycle();
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Message code for a deferred recycle. Any other code is left unhandled.
     */
    private static final int MSG_CALB_RC = 1;
}
