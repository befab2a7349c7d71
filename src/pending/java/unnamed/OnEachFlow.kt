/*
 * Forwards each value of the wrapped flow downstream after first running the suspending action on
 * it.
 */
package unnamed

class OnEachFlow(
        private val action: suspend (Any?) -> Unit,
        private val flow: Flow<Any?>) : Flow<Any?> {

    class OnEachCollector<T : Any?>(
            private val collector: FlowCollector<T>,
            private val action: suspend (T) -> Unit) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // If the action throws, the value is never emitted.
            action(value)
            collector.emit(value)
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(OnEachCollector(collector, action))
    }
}
