package unnamed;

/**
 * A piece of work handed to a request or a task queue, run when its turn comes (a request's
 * follow-up, a chain's next step, a release when the last pending key is done).
 */
public abstract class BackgroundTask {
    public abstract void reset3();
}
