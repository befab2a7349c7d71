/*
 * Collector whose emit throws a NullPointerException for every value.
 */
package unnamed;

public final class NoopFlowCollector implements Collector<Object> {
    @Override
    public final Object emit(Object value, ResumeCallback<? super UnitResult> continuation) {
        throw null;
    }
}
