/*
 * When the class loads, the scheduler is built from MainSchedulerCallable. Class initialization
 * fails if the callable throws or returns null, and getScheduler returns the stored scheduler. The
 * nested holder builds, on first use, a HandlerScheduler bound to the main looper. Asynchronous
 * messages are on unless an older release lacks support for them.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SchedulerProvider {
    public static final SchedulerSource scheduler;

    static {
        MainSchedulerCallable callable = new MainSchedulerCallable();
        SchedulerSource source;
        try {
            source = (SchedulerSource) callable.call();
            if (source == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Any Throwable from the callable, including the null check above, is wrapped and
            // rethrown, so the class fails to initialize.
            throw ExceptionWrapper.wrap(e);
        }
        scheduler = source;
    }

    public static SchedulerSource getScheduler() {
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("scheduler == null");
    }

    public static final class MainThreadHolder {
        /**
         * Held in a nested class, so the main-looper scheduler is built on first access to
         * MainThreadHolder, not when SchedulerProvider loads.
         */
        public static final HandlerScheduler mainThreadScheduler;

        static {
            Looper mainLooper = Looper.getMainLooper();
            SchedulerSource defaultScheduler = SchedulerProvider.scheduler;
            boolean async = true;
            // On older releases, check whether messages can be made asynchronous
            if (Build.VERSION.SDK_INT < 22) {
                Message message = Message.obtain();
                try {
                    // A NoSuchMethodError here means this release cannot mark messages
                    // asynchronous, so the scheduler falls back to ordinary messages.
                    AsyncMessageHelper.setAsynchronous(message);
                } catch (NoSuchMethodError e) {
                    async = false;
                }
                // The probe message goes back to the pool in both cases.
                message.recycle();
            }
            mainThreadScheduler = new HandlerScheduler(new Handler(mainLooper), async);
        }
    }
}
