/*
 * Wraps a downstream collector so every emit goes through withContextUndispatched, with
 * context-derived data and the downstream emit reference prepared once, at construction.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each value to [downstream] within [context] without dispatching.
 */
class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val contextHash = threadContextElements(context)
    /**
     * Stored once, so each emit reuses the same bound reference instead of creating a new one.
     */
    private val emitRefCollector: suspend (T) -> Unit = downstream::emit
    override suspend fun emit(value: T) =
        withContextUndispatched(context, value, contextHash, emitRefCollector)
}
