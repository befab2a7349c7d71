/*
 * Sequence that produces its elements by running the stored block as a coroutine. Each call to
 * iterator() builds a fresh SequenceIterator and passes it twice to createCoroutine.
 */
package unnamed;

import java.util.Iterator;

public final class BlockIterable implements Sequence<Object> {
    public final TriFunction block;

    public BlockIterable(TriFunction block) {
        this.block = block;
    }

    @Override
    public final Iterator<Object> iterator() {
        SequenceIterator iterator;
        TriFunction block = this.block;
        Intrinsics.f(block, "block");
        iterator = new SequenceIterator<>();
        // A new iterator and coroutine are made on each call, so the sequence can be walked more
        // than once.
        iterator.state = CoroutineUtils.createCoroutine(block, iterator, iterator);
        return iterator;
    }
}
