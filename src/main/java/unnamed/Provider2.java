package unnamed;

/** Supplies a value of type T (a provider of the app's dependency graph). */
public interface Provider2<T> {
    T get();
}
