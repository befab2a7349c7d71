/*
 * Stores the first emitted value that passes the predicate in holder.c, then ends collection by
 * throwing AbortFlowException tagged with this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstCollector<T>(val predicate: suspend (T) -> Boolean, val holder: z83<Any?>) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        if (predicate(value))
        {
            holder.c = value
            throw AbortFlowException(this)
        }
    }

}
