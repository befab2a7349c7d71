/*
 * Immutable bundle of an executor, a DataChannel, a TrackEventListener and a WorkerRunner, each
 * set once in the constructor, so all four travel as one value.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AppDependencies {
    public final Executor executor;
    public final DataChannel handler;
    public final TrackEventListener cacheStore;
    public final WorkerRunner config;

    public AppDependencies(Executor executor, DataChannel handler, TrackEventListener cacheStore, WorkerRunner config) {
        this.executor = executor;
        this.handler = handler;
        this.cacheStore = cacheStore;
        this.config = config;
    }
}
