package unnamed

import kotlin.coroutines.coroutineContext

public abstract class AbstractFlow<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // SafeFlow is the only subclass, so its block is run directly
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Runs even when the block throws, so the intercepted continuation is always released.
            safeCollector.releaseIntercepted()
        }
    }
}
