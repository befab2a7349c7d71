/*
 * Undecided state of a comparison chain: each compare method reduces its pair to a sign and
 * returns the shared LESS, GREATER or ACTIVE instance, so comparing continues only while the pairs
 * are equal. getResult returns 0 because a chain that is still active has found no difference.
 */
package unnamed;

import java.util.Comparator;

public final class Active extends ComparisonChain {

	/**
	 * Any negative value maps to LESS, any positive value to GREATER and zero to ACTIVE, so a
	 * comparator result such as -7 still becomes a decided state.
	 */
	public static ComparisonChain fromSign(final int sign) {
		return sign < 0 ? ComparisonChain.LESS : sign > 0 ? ComparisonChain.GREATER : ComparisonChain.ACTIVE;
	}

	@Override
	public final ComparisonChain compareInt(final int left, final int right) {
		return fromSign(left < right ? -1 : (left > right ? 1 : 0));
	}

	@Override
	public final ComparisonChain compareLong(final long left, final long right) {
		return fromSign(left < right ? -1 : (left > right ? 1 : 0));
	}

	@Override
	public final <T> ComparisonChain compareWith(final T left, final T right, final Comparator<T> comparator) {
		return fromSign(comparator.compare(left, right));
	}

	@Override
	public final ComparisonChain compareBoolean(final boolean first, final boolean second) {
		return fromSign((first == second) ? 0 : (first) ? 1 : -1);
	}

	@Override
	public final ComparisonChain compareBooleanReversed(final boolean first, final boolean second) {
		// The arguments are swapped relative to compareBoolean, so true sorts first: (true, false)
		// gives -1 and returns LESS.
		return fromSign((second == first) ? 0 : (second) ? 1 : -1);
	}

	@Override
	public final int getResult() {
		return 0;
	}
}
