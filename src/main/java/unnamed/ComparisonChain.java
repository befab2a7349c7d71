/*
 * Short-circuiting comparison chain. A chain such as compareInt(a, b).compareLong(c, d) starts
 * from ACTIVE, which keeps comparing while the pairs are equal. At the first unequal pair it
 * switches to a Less instance, which ignores every later comparison and returns itself. getResult
 * then reads -1, 1 or 0 from whatever state the chain ended in.
 */
package unnamed;

import java.util.Comparator;

/** Helper than can perform comparison */
public abstract class ComparisonChain {

	/**
	 * Active.fromSign returns these shared instances, so a chain creates no new objects as it
	 * compares.
	 */
	public static final Active ACTIVE = new Active();
	public static final Less LESS = new Less(-1);
	/**
	 * GREATER reuses the Less class with the value 1, so an instance of Less does not mean a
	 * negative result.
	 */
	public static final Less GREATER = new Less(1);

	public abstract ComparisonChain compareInt(int left, int right);

	public abstract ComparisonChain compareLong(long left, long right);

	public abstract <T> ComparisonChain compareWith(T left, T right, Comparator<T> comparator);

	public abstract ComparisonChain compareBoolean(boolean first, boolean second);

	public abstract ComparisonChain compareBooleanReversed(boolean first, boolean second);

	public abstract int getResult();

	/**
	 * Final state that holds the decided sign. Every compare method returns this unchanged, so the
	 * first difference found decides the result.
	 */
	public final static class Less extends ComparisonChain {
		public final int value;

		public Less(final int value) {
			this.value = value;
		}

		@Override
		public final ComparisonChain compareInt(final int left, final int right) {
			return this;
		}

		@Override
		public final ComparisonChain compareLong(final long left, final long right) {
			return this;
		}

		@Override
		public final <T> ComparisonChain compareWith(final T left, final T right, final Comparator<T> comparator) {
			return this;
		}

		@Override
		public final ComparisonChain compareBoolean(final boolean first, final boolean second) {
			return this;
		}

		@Override
		public final ComparisonChain compareBooleanReversed(final boolean first, final boolean second) {
			return this;
		}

		@Override
		public final int getResult() {
			return this.value;
		}
	}
}
