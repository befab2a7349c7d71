/*
 * Read-only collection view over a short array that yields each element boxed as a UShortValue.
 * Every mutating method throws UnsupportedOperationException. Queries read the array directly:
 * size and emptiness from its length, membership by a linear search over the raw short values, and
 * hashing from the array contents. The nested iterator walks the same array by index.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ImmutableShortArray implements Collection, BaseInterface {
    /**
     * Cursor starts at zero and moves forward one slot per next call. The iterator holds the very
     * array it was given.
     */
    public static final class UShortArrayIterator implements Iterator, BaseInterface {

        public final short[] array;
        public int index;

        public UShortArrayIterator(short[] array) {
            super();
            KotlinIntrinsics.checkParameter(array, "array");
            this.array = array;
        }

        @Override
        public final Object next() {
            // Past the end, it throws NoSuchElementException carrying the index, for example "3"
            // for a three-element array.
            if (this.index < this.array.length) {
                int current = this.index;
                this.index = current + 1;
                return new UShortValue(this.array[current]);
            } else {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public final boolean hasNext() {
            return this.index < this.array.length;
        }
    }

    public final short[] storage;

    /**
     * The array is kept as given, so later writes to it by its holder show through this view.
     */
    public ImmutableShortArray(short[] storage) {
        super();
        this.storage = storage;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Only UShortValue arguments can match. A plain Short or Integer with the same value
        // returns false.
        if (!(obj instanceof UShortValue)) {
            return false;
        }
        short value = ((UShortValue) obj).data;
        short[] storage = this.storage;
        KotlinIntrinsics.checkParameter(storage, "<this>");
        int index = -1;
        for (int i = 0; i < storage.length; i++) {
            if (value == storage[i]) {
                index = i;
                break;
            }
        }
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        KotlinIntrinsics.checkParameter(elements, "elements");
        // An empty argument counts as contained, even when this array is empty.
        if (elements.isEmpty()) {
            return true;
        }
        for (Object element : (Iterable) elements) {
            // The first element that is not a UShortValue, or whose value is absent from the
            // array, ends the check with false.
            if (!(element instanceof UShortValue)) {
                return false;
            }
            short value = ((UShortValue) element).data;
            short[] storage = this.storage;
            KotlinIntrinsics.checkParameter(storage, "<this>");
            int index = -1;
            for (int i = 0; i < storage.length; i++) {
                if (value == storage[i]) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ImmutableShortArray) && KotlinIntrinsics.areEqual(this.storage, ((ImmutableShortArray) obj).storage);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator<UShortValue> iterator() {
        return new UShortArrayIterator(this.storage);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        return RequestBuilder.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        KotlinIntrinsics.checkParameter(array, "array");
        return RequestBuilder.toObjectArrayInto(this, array);
    }

    @Override
    public final String toString() {
        // Prints the raw short values, for example UShortArray(storage=[1, 2, 3]).
        return "UShortArray(storage=" + Arrays.toString(this.storage) + ")";
    }
}
