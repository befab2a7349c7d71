package unnamed;

/**
 * Declares a single method, get, that returns an ItemSource.
 */
public interface Provider<T> {
    ItemSource get();
}
