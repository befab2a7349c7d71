package unnamed

class TakeFlow<T>(
    private val count: IntHolder,
    private val limit: Int,
    private val downstream: Collector<T>
) : Collector<T> {
    override suspend fun emit(value: T) {
        // The count rises before the check: starting at 0 with limit 3, the third value aborts.
        count.value += 1
        if (count.value < limit) {
            downstream.emit(value)
        } else {
            // The value that reaches the limit is emitted and then the collection is aborted
            CoroutineUtils.emitAbort(downstream, value)
        }
    }
}
