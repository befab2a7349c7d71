package unnamed;

/**
 * Emits values into the given collector.
 */
public interface Flow2<T> {
    /**
     * Sends values to collector. Completion goes through the given continuation.
     */
    Object collect(Collector<? super T> collector, Continuation2<? super UnitResult> continuation);
}
