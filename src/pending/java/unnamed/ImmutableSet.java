/*
 * Base of immutable sets without nulls, built from arrays through open-addressing hash tables.
 * construct removes duplicates in place while it fills a power-of-two table by linear probing. It
 * returns the shared empty set, a singleton, or a SmallImmutableSet that holds the unique
 * elements, the table, the mask and the summed hash. The copy and factory methods all go through
 * construct. Serialization writes a SerializedForm, whose readResolve rebuilds the set through
 * copyOfArray; asList is built lazily and cached.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    /**
     * Written to the stream in place of the set and holds only its elements.
     */
    public static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0L;
        public final Object[] elements;

        public SerializedForm(Object[] elements) {
            this.elements = elements;
        }

        public Object readResolve() {
            return copyOfArray(this.elements);
        }
    }

    /**
     * Transient, so it is not serialized; after deserialization it is rebuilt on the first asList
     * call.
     */
    public transient ImmutableList<E> cachedAsList;

    /**
     * Returns the smallest power of two whose 0.7 fraction reaches the set size. For 5,
     * highestOneBit(4) << 1 = 8 and 8 × 0.7 = 5.6 ≥ 5, giving 8. For 6, 5.6 < 6, giving 16. Sizes
     * below 2 count as 2, so the smallest table is 4.
     */
    public static int chooseTableSize(int setSize) {
        int size = Math.max(setSize, 2);
        // The threshold is 0.7 × 2^30. From there a table of 2^30 is returned, and sizes of 2^30
        // or more fail the "collection too large" check.
        if(size >= 751619276) {
            boolean withinLimit = true;
            if(size >= 0x40000000) {
                withinLimit = false;
            }

            ByteArrayUtils.checkArgument(withinLimit, "collection too large");
            return 1 << 30;
        }

        // Smallest power of two that keeps the load factor below 0.7
        int tableSize;
        for(tableSize = Integer.highestOneBit(size - 1) << 1; ((double)tableSize) * 0.7 < ((double)size); tableSize <<= 1) {
        }

        return tableSize;
    }

    /**
     * Uses elements as scratch space: unique elements move to its front in first-seen order and
     * the tail is nulled. copyOfArray passes a clone, and copyOf passes a fresh toArray result.
     */
    public static <E> ImmutableSet<E> construct(int n, Object... elements) {
        switch(n) {
            case 0: {
                return (ImmutableSet<E>)SmallImmutableSet.EMPTY;
            }
            case 1: {
                Object element = elements[0];
                Objects.requireNonNull(element);
                return new SingletonImmutableSet<>((E)element);
            }
            default: {
                int tableSize = ImmutableSet.chooseTableSize(n);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCode = 0;
                int uniqueCount = 0;
                for(int i = 0; i < n; ++i) {
                    Object element = elements[i];
                    // A null anywhere throws, naming its position, such as "at index 2".
                    if(element == null) {
                        throw new NullPointerException("at index " + i);
                    }

                    int elementHash = element.hashCode();
                    // The hash is mixed before masking; a collision moves to the next slot, which
                    // wraps through the mask.
                    int probe = CoroutineUtils.mixHash(elementHash);
                    while(true) {
                        int slot = probe & mask;
                        Object existing = table[slot];
                        if(existing == null) {
                            elements[uniqueCount] = element;
                            table[slot] = element;
                            // The set's hash is the sum of the elements' own hashCodes, not the
                            // mixed values, as Set.hashCode requires.
                            hashCode += elementHash;
                            ++uniqueCount;
                            break;
                        }

                        // An equal element is already stored, so the duplicate is dropped and the
                        // first occurrence kept.
                        if(existing.equals(element)) {
                            break;
                        }

                        ++probe;
                    }
                }

                Arrays.fill(elements, uniqueCount, n, null);
                // If every element was equal, such as three copies of one string, a singleton is
                // returned.
                if(uniqueCount == 1) {
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    return new SingletonImmutableSet<>((E)element);
                }

                // Many duplicates were dropped, so rebuild with a smaller table
                if(ImmutableSet.chooseTableSize(uniqueCount) < tableSize / 2) {
                    // For 20 inputs the table is 32. If only 3 are unique, chooseTableSize(3) = 8
                    // < 16, so the set is rebuilt with 3 elements.
                    return ImmutableSet.construct(uniqueCount, elements);
                }

                int length = elements.length;
                // Trims when fewer than three quarters of the array is used. With length 16 the
                // limit is 8 + 4 = 12, so 10 unique elements are copied to a length-10 array.
                boolean shouldTrim = uniqueCount < (length >> 1) + (length >> 2);
                if(shouldTrim) {
                    elements = Arrays.copyOf(elements, uniqueCount);
                }

                return new SmallImmutableSet<>(elements, hashCode, table, mask, uniqueCount);
            }
        }
    }

    /**
     * Returns the argument itself when it is already an ImmutableSet that is neither sorted nor a
     * partial view; otherwise it copies through toArray and construct.
     */
    public static ImmutableSet copyOf(Set set) {
        if(set instanceof ImmutableSet && !(set instanceof SortedSet)) {
            ImmutableSet immutableSet = (ImmutableSet)set;
            if(!immutableSet.isPartialView()) {
                return immutableSet;
            }
        }

        Object[] array = set.toArray();
        return ImmutableSet.construct(array.length, array);
    }

    public static <E> ImmutableSet<E> copyOfArray(E[] elements) {
        switch(elements.length) {
            case 0: {
                return (ImmutableSet<E>)SmallImmutableSet.EMPTY;
            }
            case 1: {
                E element = elements[0];
                return new SingletonImmutableSet<>(element);
            }
            default: {
                return ImmutableSet.construct(elements.length, ((Object[])elements.clone()));
            }
        }
    }

    /**
     * Duplicates collapse, so of(a, a, b) has two elements; a null argument throws.
     */
    public static ImmutableSet of(String first, String second, String third) {
        return ImmutableSet.construct(3, first, second, third);
    }

    @Override
    public ImmutableList<E> asList() {
        // Built on the first call and reused after that.
        return this.cachedAsList == null ? (this.cachedAsList = this.createAsList()) : this.cachedAsList;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }

        // Two SmallImmutableSets with different hashes cannot be equal, so the method returns
        // early; otherwise SetUtils.setEquals decides.
        if(object instanceof ImmutableSet && this instanceof SmallImmutableSet && object instanceof SmallImmutableSet) {
            int hash = this.hashCode();
            int otherHash = object.hashCode();
            if(hash != otherHash) {
                return false;
            }
        }

        return SetUtils.setEquals(this, object);
    }

    public ImmutableList<E> createAsList() {
        Object[] array = this.toArray();
        return ImmutableList.fromArray(array.length, array);
    }

    @Override
    public int hashCode() {
        return SetUtils.setHashCode(this);
    }

    @Override
    public Iterator iterator() {
        return this.createIterator();
    }

    @Override
    public Object writeReplace() {
        // Serialization writes only a snapshot of the elements, and readResolve rebuilds the set
        // from it.
        return new SerializedForm(this.toArray());
    }
}
