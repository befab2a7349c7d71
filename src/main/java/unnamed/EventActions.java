package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background scheduler that the local database tasks run on ({@code runOn(...)},
 * {@code withSource(...)}, {@code apply(...)}): the callers name it after what they do, all of them
 * one shared executor. Written from its callers (the first commit names it but does not hold it).
 */
public final class EventActions {
    public static final Executor backgroundScheduler = Executors.newCachedThreadPool();
    public static final Executor FOLLOW = backgroundScheduler;
    public static final Executor REMOVE = backgroundScheduler;
    public static final Executor DEFAULT = backgroundScheduler;

    private EventActions() {
    }
}
