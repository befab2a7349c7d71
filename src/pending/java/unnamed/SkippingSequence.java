/*
 * Lazy view of another sequence without its first count items. skip and limit fold their offsets
 * into one wrapper over the original sequence instead of stacking wrappers, unless adding the
 * offsets overflows int. Each iterator drops the leading items on its first hasNext or next call,
 * so a source shorter than count gives an empty sequence.
 */
package unnamed;

import java.util.Iterator;

public final class SkippingSequence<T> implements ItemSequence<T>, SliceableSequence<T> {
    public final ItemSequence<T> sequence;
    public final int count;

    /**
     * A negative count throws IllegalArgumentException. Zero is allowed and passes the whole
     * source through.
     */
    public SkippingSequence(ItemSequence<? extends T> sequence, int count) {
        this.sequence = (ItemSequence<T>) sequence;
        this.count = count;

        if ((count >= 0 ? true : false) == false) {
            StringBuilder sb = new StringBuilder();
            sb.append("count must be non-negative, but was ");
            sb.append(count);
            sb.append(".");
            String message = sb.toString();
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final ItemSequence<T> skip(int n) {
        // Merges the offsets: skipping 3 and then 2 gives one SkippingSequence with count 5 over
        // the original source. If count + n overflows to a negative int, it wraps this sequence
        // instead, so no offset is lost.
        int total = this.count + n;
        return total < 0 ? new SkippingSequence<>(this, n) : new SkippingSequence<>(this.sequence, total);
    }

    @Override
    public final ItemSequence<T> limit(int n) {
        // With count 3 and n 4, it builds a RangeSequence over the original source with bounds 3
        // and 7. If count + n overflows, it falls back to a LimitedSequence over this sequence.
        int i = this.count;
        return i + n < 0 ? new LimitedSequence<>(this, n) : new RangeSequence<>(this.sequence, i, n + i);
    }

    @Override
    public final Iterator<T> iterator() {
        // Lazily skips the first count elements before handing out the rest.
        final class SkippingIterator implements Iterator<T>, ReadOnlyMarker {
            public final Iterator<T> source;
            public int remaining;

            {
                // Each iterator opens its own iterator on the source with a fresh countdown, so
                // skipping happens again for every pass.
                this.source = SkippingSequence.this.sequence.iterator();
                this.remaining = SkippingSequence.this.count;
            }

            @Override
            public final boolean hasNext() {

                // The skip loop runs in both hasNext and next, so either call may come first. Once
                // remaining reaches 0, the loop condition fails at once.
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining = this.remaining - 1;
                }

                return this.source.hasNext();
            }

            @Override
            public final T next() {
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining = this.remaining - 1;
                }

                // Hands off to the source's next, so calling past the end behaves as the source
                // does.
                return this.source.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new SkippingIterator();
    }
}
