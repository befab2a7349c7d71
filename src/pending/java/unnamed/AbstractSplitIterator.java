/*
 * Iterator that lazily cuts a character sequence into trimmed string pieces. hasNext computes the
 * next piece once and caches it in nextValue; next hands it out and resets the state; remove is
 * unsupported. The cutting uses fields of the ew3.a subclass it casts itself to: offset (-1 once
 * used up), the sequence, trimmer, omitEmpty and limit. The state goes from NOT_READY to READY or
 * DONE, with FAILED held while it works.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractSplitIterator<T> implements Iterator<T> {
    public String nextValue;
    public enum State2 { READY, NOT_READY, DONE, FAILED }
    public State2 state = State2.NOT_READY;

    public final boolean hasNext() {
        State2 state = this.state;
        State2 state2 = State2.FAILED;
        boolean z = false;
        // After a call that threw and left FAILED, every later hasNext throws
        // IllegalStateException.
        if (state != state2) {
            z = true;
        }
        if (!z) {
            throw new IllegalStateException();
        }
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                break;
        }
        // Because the state is FAILED during the computation, an exception below leaves the
        // iterator unusable rather than half-updated.
        this.state = state2;
        ew3.a splittingIterator = (ew3.a) this;
        int start = splittingIterator.offset;
        String str;
        while (true) {
            int offset = splittingIterator.offset;
            if (offset == -1) {
                splittingIterator.state = State2.DONE;
                str = null;
                break;
            }
            int end = ((ResultIterator) splittingIterator).owner.trimmer.a(((ResultIterator) splittingIterator).sequence, offset);
            CharSequence charSequence = splittingIterator.sequence;
            // When trimmer.a returns -1, the piece runs to the end, and offset -1 ends the search
            // on the next pass.
            if (end == -1) {
                end = charSequence.length();
                splittingIterator.offset = -1;
            } else {
                splittingIterator.offset = end + 1;
            }
            int nextOffset = splittingIterator.offset;
            if (nextOffset == start) {
                // Empty match at the current position: step past it
                int bumped = nextOffset + 1;
                splittingIterator.offset = bumped;
                // Example: with length 3, an offset bumped to 4 is past the end, so it becomes -1.
                if (bumped > charSequence.length()) {
                    splittingIterator.offset = -1;
                }
            } else {
                rx trimmer = splittingIterator.trimmer;
                // Leading and then trailing characters for which trimmer.b is true are dropped
                // from the piece.
                while (start < end && trimmer.b(charSequence.charAt(start))) {
                    start++;
                }
                while (end > start && trimmer.b(charSequence.charAt(end - 1))) {
                    end--;
                }
                // With omitEmpty, a piece that is empty after trimming is skipped, and the search
                // restarts from the new offset.
                if (splittingIterator.omitEmpty && start == end) {
                    start = splittingIterator.offset;
                } else {
                    int limit = splittingIterator.limit;
                    // The last allowed piece takes the rest of the sequence, separators included,
                    // and is re-trimmed only at its tail.
                    if (limit == 1) {
                        end = charSequence.length();
                        splittingIterator.offset = -1;
                        while (end > start && trimmer.b(charSequence.charAt(end - 1))) {
                            end--;
                        }
                    } else {
                        // Example: limit 3 yields two cut pieces, then a third piece holding the
                        // rest.
                        splittingIterator.limit = limit - 1;
                    }
                    str = charSequence.subSequence(start, end).toString();
                    break;
                }
            }
        }
        this.nextValue = str;
        if (this.state != State2.DONE) {
            this.state = State2.READY;
            return true;
        }
        return false;
    }

    public final T next() {
        if (hasNext()) {
            // NOT_READY makes the next hasNext compute a fresh piece.
            this.state = State2.NOT_READY;
            T t = (T) this.nextValue;
            this.nextValue = null;
            return t;
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
