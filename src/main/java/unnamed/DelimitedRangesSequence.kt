/*
 * Splits the input into ranges between delimiter matches, where getNextMatch returns each match's
 * start and length or null when no match is left. Ranges are built lazily: calcNext works out one
 * range ahead, and nextState records whether that range is waiting, so hasNext and next can be
 * called in any order.
 */
package unnamed

class DelimitedRangesSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange>
{
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange>
    {
        var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var counter = 0

        fun calcNext()
        {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // With limit 2, the first call makes counter 1 and still searches, while the
                // second makes it 2 and yields the rest of the input, so at most limit ranges come
                // out.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    // When the last match ended at the input's end, this range is empty, such as
                    // 5..4 for length 5.
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = getNextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // A zero-length match would be found again at the same index, so the
                        // search moves on by one.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange
        {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean
        {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
