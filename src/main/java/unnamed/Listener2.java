package unnamed;

/** Consumidor que puede lanzar cualquier {@link Throwable}. */
@FunctionalInterface
public interface Listener2<T> {

    /**
     * Unlike java.util.function.Consumer, accept may throw any checked exception or Throwable.
     */
    void accept(T value) throws Throwable;
}
