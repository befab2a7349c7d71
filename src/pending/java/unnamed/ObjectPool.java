/*
 * Keeps a growable array of reusable slots handed to subscribers, plus an optional flow counting
 * those in use. allocateSlot and freeSlot change the array, count and search start under the
 * pool's lock, while counter updates and the waking of waiters happen after the lock is released.
 * The count flow is created lazily, starting from the current count.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool<S extends FilterSource<?>> {

    public S[] slots;

    public int slotCount;

    public SubscriberCountFlow subscriberCount = null;

    public int nextIndex = 0;

    public abstract S createSlot();

    public abstract FilterSource[] createSlotArray();

    public final SubscriberCountFlow getSubscriberCount() {
        synchronized (this) {
            SubscriberCountFlow countFlow = this.subscriberCount;
            if (countFlow != null) {
                return countFlow;
            }
            // Created once under the lock from the current slot count; later calls return the same
            // flow.
            SubscriberCountFlow newCountFlow = new SubscriberCountFlow(this.slotCount);
            this.subscriberCount = newCountFlow;
            return newCountFlow;
        }
    }

    public final S allocateSlot() {
        FilterSource slot;
        SubscriberCountFlow countFlow;
        synchronized (this) {
            FilterSource[] slotArray = this.slots;
            if (slotArray == null) {
                slotArray = createSlotArray();
                this.slots = (S[]) slotArray;
            } else if (this.slotCount >= slotArray.length) {
                // A full array doubles, e.g. 4 slots become 8, with existing slots kept at their
                // indices.
                Object[] copyOf = Arrays.copyOf(slotArray, slotArray.length * 2);
                KotlinIntrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
                this.slots = (S[]) copyOf;
                slotArray = (FilterSource[]) copyOf;
            }
            // Search circularly from the last position for a slot that can be taken
            int i = this.nextIndex;
            do {
                slot = slotArray[i];
                if (slot == null) {
                    slot = createSlot();
                    slotArray[i] = slot;
                }
                i++;
                if (i >= slotArray.length) {
                    i = 0;
                }
            } while (!slot.tryAllocate(this));
            // The next search starts just past the slot taken, wrapping to 0 at the end.
            this.nextIndex = i;
            this.slotCount++;
            countFlow = this.subscriberCount;
        }
        // Changed outside the lock, by one per allocation or release.
        if (countFlow != null) {
            countFlow.increment(1);
        }
        return (S) slot;
    }

    public final void freeSlot(S slot) {
        SubscriberCountFlow countFlow;
        Continuation2[] waiters;
        synchronized (this) {
            int i = this.slotCount - 1;
            this.slotCount = i;
            countFlow = this.subscriberCount;
            // When the last slot is freed, the search start resets to 0.
            if (i == 0) {
                this.nextIndex = 0;
            }
            waiters = slot.release(this);
        }
        // Continuations returned by release are resumed after the lock is dropped; null entries
        // are skipped.
        for (Continuation2 waiter : waiters) {
            if (waiter != null) {
                waiter.resumeWith(UnitResult.INSTANCE);
            }
        }
        if (countFlow != null) {
            countFlow.increment(-1);
        }
    }
}
