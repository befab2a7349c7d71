package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] in [scope], collecting into [collectInto].
 *
 * @param block The block to execute, performing a collection of the flow
 * @param collectInto The collector to collect into
 */
suspend fun scopedFlowCollector(
	scope: CoroutineScope,
	block: suspend CoroutineScope.(Collector<Any?>) -> Unit,
	collectInto: Collector<Any?>,
) = scope
	.run { block(this, collectInto) }
