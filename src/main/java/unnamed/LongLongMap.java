/*
 * Keys are placed by double hashing into arrays sized from a table of primes. When three quarters
 * full, the table grows to the next size and every stored pair is reinserted. Only insertion is
 * offered; put holds the object's lock while findSlot, allocate and rehash run under it.
 */
package unnamed;

// Open-addressing hash map from long keys to long values; Long.MIN_VALUE marks an empty slot.
public final class LongLongMap {
    public long[] keys;
    public long[] values;
    public int size = 0;
    public int capacity;
    public int threshold;
    public int sizeIndex = 0;

    public static final int[] CAPACITIES = {
            61, 127, 509, 1021, 2039, 4093, 8191, 16381, 32749, 65521, 131071, 262139
    };

    public LongLongMap() {
        capacity = CAPACITIES[sizeIndex]; // default capacity
        threshold = (capacity * 3) / 4;

        keys = new long[capacity];
        values = new long[capacity];
        // The arrays created just above are replaced here, and allocate also fills values with the
        // empty marker.
        allocate(capacity);
    }


    public final int findSlot(final long key) {
        // Primary hash is (1 + key*15821) mod capacity, with a negative remainder shifted into
        // range; key 1 at capacity 61 gives 15822 % 61 = 23.
        int slotPos = (int) ((1 + key * 15821) % capacity);
        if (slotPos < 0) slotPos += capacity;
        int step = 0;
        // A value equal to Long.MIN_VALUE counts as an empty slot, so that value cannot be stored.
        while (values[slotPos] != Long.MIN_VALUE && keys[slotPos] != key) {
            // The step is computed only on the first collision and lies between 1 and capacity-2,
            // so for the prime capacities in the table probing can reach every slot; key 1 at
            // capacity 61 steps by 61-2-1 = 58.
            if (step == 0) step = capacity - 2 - (int) Math.floorMod(key, (long) (capacity - 2));
            slotPos = (slotPos + step) % capacity;
        }
        return slotPos;
    }

    public final void allocate(int initSize) {
        keys = new long[initSize];
        values = new long[initSize];

        for (int i = 0; i < initSize; i++) {
            values[i] = Long.MIN_VALUE;
        }

        capacity = initSize;
        threshold = (int) (0.75 * initSize);
        size = 0;
    }

    public final synchronized void put(final long key, final long val) {

        // Growth is checked before inserting: at capacity 61 the threshold is 45, so the 46th put
        // grows the table, even when it only updates an existing key.
        if (size >= threshold) {
            rehash();
        }
        final int slot = findSlot(key);
        // Size grows only when the slot was empty; overwriting an existing key keeps the count.
        if (values[slot] == Long.MIN_VALUE) size++;
        keys[slot] = key;
        values[slot] = val;
    }

    public final void rehash() {
        int oldCapacity = capacity;
        long[] oldkeys = keys;
        long[] oldvalues = values;

        // Steps through the prime table, then beyond 262139 grows to 2*capacity+1.
        if (sizeIndex < CAPACITIES.length - 1) {
            capacity = CAPACITIES[++sizeIndex];
        } else {
            capacity = 2 * capacity + 1;
        }

        size = 0;
        allocate(capacity);

        for (int i = 0; i < oldCapacity; i++) {
            if (oldvalues[i] != Long.MIN_VALUE) {
                // Reinsertion goes through put, which re-enters the lock its caller already holds
                // and counts size up again from zero.
                put(oldkeys[i], oldvalues[i]);
            }
        }
    }
}
