/*
 * Immutable set that keeps its elements in an array, which fixes iteration order, and a separate
 * open-addressed hash table used only by contains. The hash code is computed ahead of time and
 * passed in. hashMask is ANDed with the smeared hash to pick a slot, so it must be below the table
 * length. The table needs at least one empty slot, because probing stops only at null or at a
 * match.
 */
package unnamed;

import java.util.Iterator;

public final class SmallImmutableSet<E> extends ImmutableSet<E> {
    public static final Object[] EMPTY_ARRAY2 = new Object[0];
    /**
     * The shared empty set uses one empty array for both the elements and the table, with size 0.
     */
    public static final SmallImmutableSet<Object> EMPTY = new SmallImmutableSet<>(EMPTY_ARRAY2, 0, EMPTY_ARRAY2, 0, 0);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] hashTable;
    public final transient int hashMask;
    public final transient int size;

    public SmallImmutableSet(Object[] objArr, int i, Object[] objArr2, int i2, int i3) {
        this.elements = objArr;
        this.hashCodeValue = i;
        this.hashTable = objArr2;
        this.hashMask = i2;
        this.size = i3;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null is never a member, and an empty table means an empty set.
        if (obj != null) {
            Object[] objArr = this.hashTable;
            if (objArr.length != 0) {
                int smearHash = DefaultBundleListener.smearHash(obj);
                // Open addressing with linear probing
                while (true) {
                    // Example: with mask 7 and hash 13 the probe starts at slot 5. An occupied
                    // slot moves it to 6, then 7, and 8&7 wraps back to 0.
                    int i = smearHash & this.hashMask;
                    Object obj2 = objArr[i];
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(obj)) {
                        return true;
                    }
                    smearHash = i + 1;
                }
            }
        }
        return false;
    }

    @Override
    public final ReadOnlyIterator<E> readOnlyIterator() {
        // Iteration goes through the list view, so it follows the order of the elements array.
        return asList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return readOnlyIterator();
    }

    @Override
    public final ArrayBackedList<E> createAsList() {
        return ArrayBackedList.create(this.size, this.elements);
    }

    @Override
    public final int copyElements(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
