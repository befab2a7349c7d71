package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Concurrent segment whose number of pointers is kept in the upper bits of {@code cleanedAndPointers}.
 *
 * @param id the identifier of this segment.
 * @param prev the previous segment.
 * @param pointers the initial value for the number of pointers to this segment.
 */
public abstract class ConcurrentSegment<S extends ConcurrentSegment<S>> extends LinkedListNode<S> {
    public final long id;
    private volatile int cleanedAndPointers;

    public ConcurrentSegment(long id, S prev, int pointers) {
        super(prev);
        this.id = id;
        // Pointers live above bit 16, cleaned slots below it. For example, 2 pointers and 3
        // cleaned slots give (2 << 16) + 3 = 131075.
        this.cleanedAndPointers = pointers << POINTERS_SHIFT;
    }

    /**
     * The actual number of logical slots in this segment.
     */
    public abstract int getMaxSlots();

    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(ConcurrentSegment.class, "cleanedAndPointers");
    private static final int POINTERS_SHIFT = 16;

    @Override
    public final boolean isRemoved() {
        // This equals getMaxSlots only with zero pointers and every slot cleaned. The tail is
        // never treated as removed.
        return cleanedAndPointers == getMaxSlots() && !isTail();
    }
    
    // returns `true` if the number of pointers was incremented, `false` if this segment is logically removed
    public final boolean tryIncPointers() {
        int curCleanedAndPointers;
        boolean isEmpty = false;
        do {
            curCleanedAndPointers = cleanedAndPointers;
            // Retries while other threads change the word. Once removed, the segment never gains a
            // pointer again.
            isEmpty = (curCleanedAndPointers == getMaxSlots()) && !isTail();
            // The segment is logically removed, the number of pointers cannot be incremented
            if (isEmpty) {
                break;
            }
        } while (!cleanedAndPointersUpdater.compareAndSet(this, curCleanedAndPointers, curCleanedAndPointers + (1 << POINTERS_SHIFT)));
        return !isEmpty;
    }
    
    // returns `true` if this segment is logically removed from the list
    public final boolean decPointers() {
        // Only the call that drops the last pointer of a fully cleaned non-tail segment returns
        // true.
        int curCleanedAndPointers = cleanedAndPointersUpdater.addAndGet(this, -(1 << POINTERS_SHIFT));
        // Is this the last pointer to the segment and is the segment full?
        final boolean removed = curCleanedAndPointers == getMaxSlots() && !isTail();
        return removed;
    }
}
