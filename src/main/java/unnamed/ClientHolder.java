package unnamed;

/** Holds a value that get() returns (a provider of a dependency that may come later). */
public interface ClientHolder<T> {
    T get();
}
