package unnamed;

/**
 * A job done off the calling thread: once it has a result, CallbackRunnable hands the result to
 * the job's listener on the thread that runs it.
 */
public final class BackgroundJob<T> {
    /** Hears a finished job's result. */
    public interface Listener<T> {
        void deliver(T result);
    }

    public final Listener<T> listener;
    public T result;

    public BackgroundJob(Listener<T> listener) {
        this.listener = listener;
    }
}
