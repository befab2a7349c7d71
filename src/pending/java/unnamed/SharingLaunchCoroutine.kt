/*
 * Runs the sharing loop that feeds an upstream flow into a MutableSharedFlow according to a
 * SharingStarted policy. Eagerly collects at once, and Lazily waits for the first subscriber and
 * then keeps collecting. Any other policy turns the subscriber count into commands, and each new
 * distinct command cancels the previous one's work. The suppression allows access to the
 * library-internal NO_VALUE marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE

internal class SharingLaunchCoroutine<T>(
    private val startPolicy: SharingStarted,
    private val upstream: Flow<T>,
    private val collector: MutableSharedFlow<T>,
    private val initialValue: T
) {
    suspend fun launchSharing() {
        when (startPolicy) {
            SharingStarted.Eagerly -> upstream.collect(collector)
            SharingStarted.Lazily -> {
                // Suspends until at least one subscriber appears; later unsubscribes do not stop
                // the collection.
                collector.subscriptionCount.first { it > 0 }
                upstream.collect(collector)
            }
            else -> startPolicy.command(collector.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { command ->
                    when (command) {
                        // collectLatest cancels this collection when a different command arrives,
                        // so STOP ends it and keeps the replay cache.
                        SharingCommand.START -> upstream.collect(collector)
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // NO_VALUE is compared by identity: a real initial value is re-emitted
                            // as the current value; otherwise the replay cache is cleared so later
                            // subscribers see nothing stale.
                            if (initialValue !== NO_VALUE) {
                                collector.tryEmit(initialValue)
                            } else {
                                collector.resetReplayCache()
                            }
                        }
                        else -> Unit
                    }
                }
        }
    }
}
