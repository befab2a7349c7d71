package unnamed

import io.intercom.android.sdk.m5.home.viewmodel.HeaderState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A [Flow] which emits [header] first and then, for each value of [upstream], the result of
 * folding that value into the previous result with [transform].
 */
class RunningFoldFlow(
  header: HeaderState.NoHeader,
  private val transform: suspend (Any?, Any?) -> Any?,
  private val upstream: Flow<Any?>
) : Flow<Any?> {

  private val header: Any? = header

  override suspend fun collect(collector: FlowCollector<Any?>) {
    // The accumulator is shared with the collector, which updates it for every upstream value
    Ref.ObjectRef<Any?>().apply {
      element = header
      // Emitting the header before collecting upstream means collectors always get it first, even
      // when upstream is empty.
      collector.emit(element)

      // Each collect call starts from a fresh accumulator set to the header, so every collection
      // folds from the header again.
      upstream.collect(RunningFoldCollector(this, transform, collector))
    }
  }

}
