package unnamed

/**
 * A [Sequence] whose first value comes from [generatorFunction] and each
 * following value from [getNextValue] applied to the previous one; it ends
 * at the first null.
 */
class GeneratedSequence<T>(
	val generatorFunction: () -> T?,
	val getNextValue: (T) -> T?,
) : Sequence<T> {
	override fun iterator(): Iterator<T> {
		return object : Iterator<T> {
			/**
			 * States: -2 nothing computed yet, -1 last value handed out, 0 sequence ended, 1 value
			 * ready to return.
			 */
			private var nextState = -2
			private var nextValue: T? = null

			private fun calcNext() {
				// Only the first step calls generatorFunction. Later steps feed the previous
				// value, which is non-null because state 0 stops further calls.
				nextValue = if (nextState == -2) generatorFunction() else getNextValue(nextValue!!)
				nextState = if (nextValue == null) 0 else 1
			}

			override fun next(): T {
				if (nextState < 0) calcNext()
				if (nextState == 0) throw NoSuchElementException()
				@Suppress("UNCHECKED_CAST")
				val result = nextValue as T
				nextState = -1
				return result
			}

			override fun hasNext(): Boolean {
				if (nextState < 0) calcNext()
				return nextState == 1
			}
		}
	}
}
