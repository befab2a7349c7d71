/*
 * Schedules runnables on an Android Handler, either directly or through workers that can cancel
 * everything they posted at once. Each runnable is wrapped in a HandlerTask that reports any
 * throwable to RxErrorHandler instead of letting it escape, and that removes its own pending posts
 * when disposed. Delays are converted to milliseconds before sending, so 2 SECONDS becomes 2000.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends SchedulerSource {
    public final Handler handler;
    public final boolean async;

    public static final class HandlerTask implements Runnable, Disposable2 {
        public final Handler handler;
        public final Runnable delegate;

        public HandlerTask(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override // unnamed.Disposable2
        public final void dispose() {
            // Removes only pending posts of this task; a run already in progress continues.
            this.handler.removeCallbacks(this);
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Catches every Throwable, Errors included, so a failing task does not propagate into
            // the handler's thread.
            try {
                this.delegate.run();
            } catch (Throwable error) {
                RxErrorHandler.reportError(error);
            }
        }
    }

    public static final class HandlerWorker extends SchedulerSource.Worker2 {
        public final Handler handler;
        public final boolean async;
        /**
         * Volatile, so a dispose on another thread is seen by schedule without locking.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override // unnamed.SchedulerSource.Worker2
        @SuppressLint({"NewApi"})
        public final Disposable2 schedule(SchedulerSource.TaskRunnable taskRunnable, long delay, TimeUnit timeUnit) {
            if (timeUnit == null) {
                throw new NullPointerException("unit == null");
            }
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Handler handler = this.handler;
            HandlerTask handlerTask = new HandlerTask(handler, taskRunnable);
            Message obtain = Message.obtain(handler, handlerTask);
            // tags the message so dispose() can remove everything posted by this worker
            obtain.obj = this;
            if (this.async) {
                MessageCompat.a(obtain);
            }
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
            // Checked again after sending because dispose may run between the first check and the
            // send. Removing the task here covers a message that dispose's sweep could have
            // missed.
            if (this.disposed) {
                this.handler.removeCallbacks(handlerTask);
                return EmptyDisposable.INSTANCE;
            }
            return handlerTask;
        }

        @Override // unnamed.Disposable2
        public final void dispose() {
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }
    }

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override // unnamed.SchedulerSource
    @SuppressLint({"NewApi"})
    public final Disposable2 scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        Handler handler = this.handler;
        HandlerTask handlerTask = new HandlerTask(handler, runnable);
        // Direct tasks carry no obj tag, so no worker's dispose removes them; only the returned
        // task's dispose does.
        Message obtain = Message.obtain(handler, handlerTask);
        if (this.async) {
            MessageCompat.a(obtain);
        }
        handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
        return handlerTask;
    }

    @Override // unnamed.SchedulerSource
    public final SchedulerSource.Worker2 createWorker() {
        // Each worker shares the scheduler's handler and async setting but tracks its own
        // disposal.
        return new HandlerWorker(this.handler, this.async);
    }
}
