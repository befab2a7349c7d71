/*
 * Collecting runs the producer block on the given s13 scope and throws IllegalStateException if
 * scope.P() is false once it returns; create copies the flow with new settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallbackFlow<T>(
    private val block: suspend s13<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: wt,
) : fx<T>(block, context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: s13<T>) {
        block(scope)
        // The block must not return before the channel is closed
        if (!scope.P()) {
            error(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
            )
        }
    }

    /**
     * Each copy keeps the same block, so it runs the same producer code.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: wt): ex<T> =
        CallbackFlow(block, context, capacity, onBufferOverflow)
}
