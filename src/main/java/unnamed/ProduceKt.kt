/*
 * Two helpers for channel producers. awaitClose2 suspends a producer until its channel is closed
 * or cancelled, then runs a cleanup block. produce forwards to the kotlinx produce builder with
 * the same defaults.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.produce as launchProducer

public suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) { // will be executed when channel is either closed or cancelled
    // The coroutine's Job must be this producer itself. Calling this from a nested coroutine that
    // has its own Job fails the check with IllegalStateException.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } catch (e: Throwable) {
        // Cancelling the producer throws out of the suspension, so cleanup runs here and the
        // exception is rethrown to keep cancellation propagating.
        block()
        throw e
    }
    // Normal close path: cleanup runs once after the channel has closed.
    block()

}

/**
 * Capacity 0 gives a rendezvous channel, so each send waits for a receiver.
 */
@OptIn(ExperimentalCoroutinesApi::class)
public inline fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    noinline block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = launchProducer(context, capacity, block = block)
