/*
 * Receives values either by a direct accept or by an emit taking a continuation.
 */
package unnamed;

public interface ValueSink {
    void accept(Object value);

    Object emit(Object value, Continuation2<? super UnitResult> continuation);
}
