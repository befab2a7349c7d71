/*
 * Read-only Collection of UnsignedLong values backed by a long array. Lookups compare the raw long
 * in each UnsignedLong against the array by linear scan. Equality, hash and text form all work on
 * the array contents. Iteration goes through ULongArrayIterator, which wraps each long as it is
 * read. Every method that would change the collection throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ImmutableLongArray implements Collection<UnsignedLong>, BaseInterface {
    /**
     * The constructor keeps the array it is given, so later writes to that array show through this
     * collection.
     */
    public final long[] storage;

    @Override
    public final boolean contains(Object element) {
        // Null and any non-UnsignedLong element give false.
        if (!(element instanceof UnsignedLong)) {
            return false;
        }
        long target = ((UnsignedLong) element).value;
        long[] arr = this.storage;
        KotlinIntrinsics.checkNotNullParameter(arr, "<this>");
        for (int i = 0, n = arr.length; i < n; i++) {
            if (target == arr[i]) {
                // This point is only reached on a match, so i is at least zero and the result is
                // true.
                return i >= 0;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> collection) {
        KotlinIntrinsics.checkNotNullParameter(collection, "elements");
        Iterable<?> iter = collection;
        // An empty argument is contained in any instance, including an empty one.
        if (collection.isEmpty()) {
            return true;
        }
        // Each item is checked on its own scan, so duplicates cost a scan each. Any item that is
        // not an UnsignedLong, or is not found, makes the result false.
        for (Object item : iter) {
            boolean found = false;
            if (item instanceof UnsignedLong) {
                long target = ((UnsignedLong) item).value;
                long[] arr = this.storage;
                KotlinIntrinsics.checkNotNullParameter(arr, "<this>");
                for (int i = 0, n = arr.length; i < n; i++) {
                    if (target == arr[i]) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another ImmutableLongArray with the same values in the same order is equal. For
        // example, [1, 2] does not equal [2, 1].
        if (!(other instanceof ImmutableLongArray)) {
            return false;
        }
        return Arrays.equals(this.storage, ((ImmutableLongArray) other).storage);
    }

    @Override
    public final Object[] toArray() {
        return RequestBuilder.toArray(this);
    }

    @Override
    public final <T> T[] toArray(T[] arr) {
        KotlinIntrinsics.checkNotNullParameter(arr, "array");
        return (T[]) RequestBuilder.toArray(this, arr);
    }

    public ImmutableLongArray(long[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(UnsignedLong element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection<? extends UnsignedLong> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int hashCode() {
        // Hashing the same array contents that equals compares keeps the two consistent.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator<UnsignedLong> iterator() {
        return new ULongArrayIterator(this.storage);
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final String toString() {
        // Values print as signed longs. For example, storage {1, -1} gives "ULongArray(storage=[1,
        // -1])".
        return "ULongArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    /**
     * Forward-only iterator over the array. It does not support removal.
     */
    public static final class ULongArrayIterator implements Iterator<UnsignedLong>, BaseInterface {
        public final long[] array;
        /**
         * Position of the next element to return, starting at 0.
         */
        public int index;

        public ULongArrayIterator(long[] array) {
            KotlinIntrinsics.checkNotNullParameter(array, "array");
            this.array = array;
        }

        @Override
        public final UnsignedLong next() {
            int idx = this.index;
            long[] arr = this.array;
            // Reading past the end throws with the index as its message. For example, a third
            // next() on a two-element array reports "2".
            if (idx >= arr.length) {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            this.index = idx + 1;
            // A new UnsignedLong is created for each element read.
            return new UnsignedLong(arr[idx]);
        }

        @Override
        public final boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
