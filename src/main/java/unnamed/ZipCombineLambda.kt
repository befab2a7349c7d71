/*
 * Emits lambda applied to values[0] and values[1]; values needs at least two entries, and extras
 * are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Any?>.zipCombine(values: Array<Any?>, lambda: suspend (Any?, t: Any?) -> Any?) {
    val t1 = values[0]
    val t2 = values[1]
    emit(lambda(t1, t2))
}
