package unnamed;

/**
 * A dependency that may be provided later: addListener hears the provider as soon as it is there
 * (at once when it already is).
 */
public interface Deferred<T> {
    void addListener(Listener<T> handler);

    interface Listener<T> {
        void handle(ClientHolder<T> provider);
    }
}
