package unnamed;

/**
 * Flow of a single value: collect emits the stored command once, then returns the suspension
 * marker if emit suspended, and the unit result otherwise.
 */
public final class EmitCollector implements Flow2 {
    public final Object value;

    public EmitCollector(oo3 command) {
        this.value = command;
    }

    @Override // unnamed.Flow2
    public final Object collect(Collector collector, Continuation2 continuation2) {
        Object objEmit = collector.emit(this.value, continuation2);
        return objEmit == r90.COROUTINE_SUSPENDED ? objEmit : UnitResult.a;
    }
}
