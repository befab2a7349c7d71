package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/** A trie for mapping string patterns to values */
public final class CharTrie<V> {

	/**
	 * The root has no key. Each node's children are sorted by first char, and no two siblings
	 * share a first char.
	 */
	public final Node root = new Node();
	public final boolean ignoreCase;

	/** Creates a trie whose keys are case-folded when {@code ignoreCase} is set */
	public CharTrie(final boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	/** Collect and find the longest match for the given character sequence */
	public final synchronized void collect(
		final Node node,
		CaseFoldIterator sequence,
		TextMatcher.Result longestMatch) {
		Iterator<V> matches = (node.values == null) ? null : node.values.iterator();
		if (matches != null) {
			// A match that ends between the two halves of a surrogate pair would split a code
			// point.
			if (sequence.pendingChar != null) {
				throw new IllegalStateException("In the middle of surrogate pair");
			}
			// Counts source chars consumed, not folded chars.
			final int length = sequence.position - sequence.start;
			if (matches.hasNext()) {
				longestMatch.value = ((TextMatcher.Entry) matches.next()).value;
				longestMatch.length = length;
			}
		}

		final Node child = node.find(sequence);
		if (child != null) {
			this.collect(child, sequence, longestMatch);
		}
	}

	/** Adds an entry under the given key, case-folded when the trie ignores case */
	public final void put(final String key, final TextMatcher.Entry entry) {
		final CaseFoldIterator iterator = new CaseFoldIterator(0, key, this.ignoreCase);
		final Node node = this.root;
		final StringBuilder builder = new StringBuilder();
		while (iterator.hasNext()) {
			builder.append(iterator.next());
		}
		final int length = builder.length();
		final char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = builder.charAt(i);
		}
		node.insert(chars, 0, entry);
	}

	public final class Node {
		public char[] key;
		public List<V> values;
		public List<CharTrie<V>.Node> children;

		public Node() {
		}

		public Node(char[] key, List<V> values, List<CharTrie<V>.Node> children) {
			this.key = key;
			this.values = values;
			this.children = children;
		}

		/**
		 * index is how many chars of sequence the ancestors' keys have already consumed.
		 */
		public final void insert(final char[] sequence, final int index, final TextMatcher.Entry entry) {
			if (sequence.length == index) {
				// A) We are at a node to add the entry to
				final List<V> values = this.values != null ? this.values : new LinkedList<>();
				values.add((V) entry);
				this.values = values;
				return;
			} else if (this.children == null) {
				// B) No children? Create the first one.
				this.children = new LinkedList<>();
				// At index 0 the caller's array is shared rather than copied.
				final char[] key = (index == 0) ? sequence :
					Arrays.copyOfRange(sequence, index, sequence.length);
				final List<V> list = new LinkedList<>();
				list.add((V) entry);
				final Node node = new Node(key, list, null);
				this.children.add(node);
				return;
			} else {
				// C) Find the index to insert at, and whether to insert by itself,
				// or create a new node.
				ListIterator<CharTrie<V>.Node> listIterator = this.children.listIterator();
				while (listIterator.hasNext()) {
					Node next = listIterator.next();
					final char v = sequence[index];
					final char v1 = next.key[0];
					if (v < v1) { // C.1) node infront of current one alphabetically
						// Steps back so that listIterator.add below inserts before the larger
						// sibling, which keeps the children sorted.
						listIterator.previous();
						break;
					}
					if (v == v1) { // C.2) Matching prefix
						// C.2.1) Find the size of matching prefix
						int overlap = 0;
						// The overlap is at least 1 here, because the first chars are equal.
						int endIndexPrefix = Math.min(sequence.length - index, next.key.length);
						while (overlap < endIndexPrefix) {
							if (next.key[overlap] != sequence[index + overlap]) {
								break;
							}
							++overlap;
						}

						// C.2.2) If the node's whole key matches, continue in that node
						// without creating a new child.
						int endIndexKey = next.key.length;
						if (overlap == endIndexKey) {
							next.insert(sequence, index + overlap, entry);
							return;
						}

						// C.2.3) Create a child node that continues to follow the remainder of the key.
						final char[] copyOfSequence;
						if (overlap != 0) {
							copyOfSequence = Arrays.copyOfRange(next.key, overlap, next.key.length);
						} else {
							copyOfSequence = next.key;
						}
						// Split example: key "abc" and sequence "abx" give an overlap of 2. The
						// node becomes "ab" with a child "c" that takes its old values and
						// children, then "x" is added under "ab".
						next.key = (overlap != next.key.length) ? Arrays.copyOfRange(next.key, 0, overlap) :
							next.key;
						final List<V> values = next.values;
						final List<CharTrie<V>.Node> children = next.children;
						final Node node = next.outer().new Node(copyOfSequence, values, children);
						// The split node keeps no values of its own; the recursive insert adds the
						// new entry where it belongs.
						next.values = null;
						next.children = new LinkedList<>();
						next.children.add(node);
						next.insert(sequence, index + overlap, entry);
						return;
					}
				}

				// C.3) No matching child: insert a new one at the iterator's position.
				final char[] key = (index == 0) ? sequence :
					Arrays.copyOfRange(sequence, index, sequence.length);
				final List<V> list = new LinkedList<>();
				list.add((V) entry);
				listIterator.add(new Node(key, list, null));
			}
		}

		public final CharTrie<V>.Node find(
			final CaseFoldIterator sequence) {
			// The sequence is consumed as it is matched, so after a failed match the iterator has
			// moved forward.
			if (this.children == null) {
				return null;
			}

			if (!sequence.hasNext()) {
				return null;
			}

			Character ch = sequence.next();
			for (CharTrie<V>.Node next : this.children) {
				if (ch < next.key[0]) {
					// Returning early relies on the children being sorted by first char.
					return null;
				}
				if (ch.charValue() == next.key[0]) {
					boolean keyMatched = true;
					for (int i = 1; i < next.key.length; ++i) {
						if (!sequence.hasNext() || sequence.next().charValue() != next.key[i]) {
							keyMatched = false;
							break;
						}
					}

					if (!keyMatched) {
						return null;
					}

					return next;
				}
			}

			return null;
		}

		private CharTrie outer() {
			return CharTrie.this;
		}
	}

	/**
	 * Yields UTF-16 chars. When a folded code point needs two chars, the second is held in
	 * pendingChar and returned on the next call.
	 */
	public static final class CaseFoldIterator implements Iterator<Character> {
		public final CharSequence text;
		public final int start;
		public int position;
		public final boolean caseInsensitive;
		public Character pendingChar;

		public CaseFoldIterator(final int start, final CharSequence text, final boolean caseInsensitive) {
			this.text = text;
			this.start = start;
			position = start;
			this.caseInsensitive = caseInsensitive;
		}

		@Override
		public final Character next() {
			// Returns null at the end instead of throwing NoSuchElementException.
			if (position == text.length() && pendingChar == null) {
				return null;
			}

			final Character cp;
			if (pendingChar != null) {
				cp = pendingChar;
				pendingChar = null;
			} else if (caseInsensitive) {
				int codePoint = Character.codePointAt(text, position);
				int c = CaseFoldingTable.INSTANCE.trie.lookup(codePoint);
				if (!CaseFoldingTable.isSpecialValue(c)) {
					if ((c & 3) >= 2) {
						codePoint = codePoint + ((short) c >> 7);
					}
				} else {
					int inext = c >> 5;
					char mask = CaseFoldingTable.INSTANCE.chars[inext++];
					boolean isDotted = codePoint == 73 || codePoint == 304 ? (mask & 0x8000) != 0 : false;
					if (isDotted) {
						codePoint = codePoint == 73 ? 105 : codePoint;
					} else if (CaseFoldingTable.hasFlag(mask, 1)) {
						codePoint = CaseFoldingTable.INSTANCE.mapCodePoint(mask, 1, inext);
					} else if (CaseFoldingTable.hasFlag(mask, 0)) {
						codePoint = CaseFoldingTable.INSTANCE.mapCodePoint(mask, 0, inext);
					}
				}
				position = position + Character.charCount(codePoint);
				char[] chars = Character.toChars(codePoint);
				cp = chars[0];
				if (chars.length == 2) {
					pendingChar = chars[1];
				}
			} else {
				// Without case folding, surrogate pairs pass through as two separate chars and
				// pendingChar is never set.
				cp = text.charAt(position);
				position++;
			}

			return cp;
		}

		@Override
		public final boolean hasNext() {
			return position != text.length() || pendingChar != null;
		}

		@Override
		public final void remove() {
			throw new UnsupportedOperationException("remove() not supproted");
		}

	}
}
