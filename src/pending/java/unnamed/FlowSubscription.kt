/*
 * Exposes a Flow as a demand-driven subscription. collectFlow collects into a ProducerCollector
 * bound to this coroutine and reports the end as onError or onComplete. request adds demand, and
 * when demand rises from zero it takes and resumes the stored producer continuation. cancel sets a
 * flag before cancelling, letting collectFlow tell its own cancellation from real failures.
 */
package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

@OptIn(InternalCoroutinesApi::class)
class FlowSubscription<T>(
    flow: Flow<T>,
    private val subscriber: EventObserver<in T>,
    context: CoroutineContext
) : AbstractCoroutine<Unit>(context, initParentJob = false, true), SubscriptionHandle {

    private val _flow: Flow<T> = flow

    @Volatile
    var requested = 0L // outstanding demand, capped at Long.MAX_VALUE

    @Suppress("UNCHECKED_CAST")
    @Volatile
    private var producer: Any? = ContinuationWrapper(this.context, this)

    @Volatile
    private var cancellationRequested = false

    companion object {
        /**
         * The updaters look up requested and producer by name and need them volatile, so renaming
         * either field breaks this initialization.
         */
        private val requestedUpdater = AtomicLongFieldUpdater.newUpdater(FlowSubscription::class.java, "requested")

        @Suppress("UNCHECKED_CAST")
        private val producerUpdater = AtomicReferenceFieldUpdater.newUpdater(
            FlowSubscription::class.java,
            Any::class.java,
            "producer"
        ) as AtomicReferenceFieldUpdater<FlowSubscription<*>, Any?>
    }

    suspend fun collectFlow() {
        try {
            _flow.collect(ProducerCollector(this@FlowSubscription))
        } catch (e: Throwable) {
            // A cancellation started by cancel() resurfaces here as this coroutine's cancellation
            // exception and ends collection silently.
            if (cancellationRequested && !isActive && e === getCancellationException()) {
                // That's the expected "hot" rethrowing of the cancellation
                return
            }
            try {
                subscriber.onError(e)
            } catch (e1: Throwable) {
                // If onError throws, the original error carries that as suppressed and goes to the
                // context's exception handler.
                e.addSuppressed(e1)
                handleCoroutineException(context, e)
            }
            return
        }
        // Normal completion without exceptions
        try {
            subscriber.onComplete()
        } catch (e: Throwable) {
            handleCoroutineException(context, e)
        }
    }

    /**
     * Cancels the corresponding flow subscription.
     */
    override fun cancel() {
        cancellationRequested = true
        super.cancel(null)
    }

    /**
     * Request flow observer to receive [n] items.
     */
    override fun request(n: Long) {
        if (n <= 0) return
        while (true) {
            val current = requested
            val update = current + n
            // An overflowing sum turns negative and is clamped, so Long.MAX_VALUE minus 1 plus 5
            // stays Long.MAX_VALUE.
            val newRequested = if (update <= 0) Long.MAX_VALUE else update
            if (requestedUpdater.compareAndSet(this, current, newRequested)) {
                // Only the caller that lifts demand from zero resumes the producer: from 0,
                // request(3) resumes it, while request(2) with demand still at 3 only raises it to
                // 5.
                if (current > 0) return
                // No demand was outstanding: wake the suspended producer
                while (true) {
                    // Spins until a continuation is stored; getAndSet ensures one caller takes it.
                    val producer = producerUpdater.getAndSet(this, null) ?: continue
                    (producer as Continuation<Unit>).resume(Unit)
                    break
                }
                return
            }
        }
    }

}
