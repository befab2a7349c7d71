package unnamed;

/**
 * The channel through which AppDependencies' holder hands its data on; DependencyProvider gets it
 * from its provider and passes it to AppDependencies unchanged.
 */
public interface DataChannel {
    /** The contexts whose work is waiting to be scheduled (SongSelectCallback schedules each). */ Iterable<?> loadContexts();
}
