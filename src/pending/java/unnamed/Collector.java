package unnamed;

/**
 * Receives the values of a flow one by one through {@code emit}.
 */
public interface Collector<T> {

    /**
     * Handles one value emitted upstream.
     */
    public Object emit(T value, Continuation2<? super UnitResult> completion);
}
