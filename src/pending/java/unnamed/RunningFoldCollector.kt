package unnamed

/**
 * A stateful wrapper for an [Collector] that will emit the current
 * accumulated value after running [transform].
 *
 * @param state The underlying mutable value
 * @param transform The transform to perform on each element
 * @param collector The underlying collector
 *
 * @see [runningFold]
 */
class RunningFoldCollector<T>(
	val state: ValueHolder4<in Any?>,
	val transform: suspend (acc: Any?, value: T) -> Any?,
	val collector: Collector<Any?>,
) : Collector<Any?> {
	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: Any?) {
		val current = state.value
		// The new accumulator is stored before emitting, so the next element folds onto it even if
		// the downstream emit suspends or throws.
		state.value = transform(current, value as T)
		collector.emit(state.value)
	}
}
