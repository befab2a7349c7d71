package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ReadOnlyCollection<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /** Returns the elements of this collection as an {@code ImmutableList}. */
    public ImmutableList<E> asList() {
        // An empty collection always yields the one shared empty list rather than a new one.
        return isEmpty() ? RegularImmutableList.g : ImmutableList.r(size(), toArray());
    }

    /**
     * Copies the contents of this immutable collection into the specified array at the specified
     * offset. Returns {@code offset + size()}.
     */
    public int copyElements(int offset, Object[] dst) {
        // dst must have room for offset + size() elements, or an ArrayIndexOutOfBoundsException is
        // thrown.
        Iterator<E> iterator = createIterator();
        while (iterator.hasNext()) {
            dst[offset++] = iterator.next();
        }
        return offset;
    }

    /**
     * Returns an unmodifiable iterator across the elements in this collection. Users of the
     * returned iterator should not attempt to remove elements.
     */
    public abstract UnmodifiableIterator<E> createIterator();

    /** Returns the backing array, or {@code null} if there is none. */
    public Object[] internalArray() {
        // A subclass returning a non-null array must also override internalArrayStart and
        // internalArrayEnd, which throw here.
        return null;
    }

    /**
     * @throws UnsupportedOperationException since instances may not use internal arrays.
     */
    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException since instances may not use internal arrays.
     */
    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** {@inheritDoc} */
    @Override
    public abstract boolean contains(Object object);

    /**
     * {@inheritDoc}
     */
    @Override
    public Iterator<E> iterator() {
        return createIterator();
    }

    public abstract boolean isPartial();


    /** {@inheritDoc} */
    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    /** {@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    public final <T> T[] toArray(T[] other) {
        // A null argument throws NullPointerException, as Collection.toArray requires.
        Objects.requireNonNull(other);
        int size = size();
        if (other.length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                // The copy takes the runtime type of the passed array, not Object[].
                return (T[]) Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), other.getClass());
            }
            // Too small and no backing array: allocate a new array of the same component type.
            other = (T[]) Array.newInstance(other.getClass().getComponentType(), size);
        } else if (other.length > size) {
            // Per the Collection contract, the slot right after the last element is set to null.
            other[size] = null;
        }
        copyElements(0, other);
        return other;
    }


    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    Object writeReplace() {
        // Serialized as a plain array of the elements rather than as this class.
        return new ImmutableList.SerializedForm(this.toArray());
    }

    public abstract static class CapacityUtil<E> {

        public static int newCapacity(int oldCapacity, int minCapacity) {
            // A negative minimum means size + 1 overflowed past Integer.MAX_VALUE.
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            } // careful of overflow!

            // Grows by half plus one, e.g. 4 becomes 7 and 10 becomes 16.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                // Jumps to the smallest power of two at or above minCapacity, e.g. 20 gives 32.
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }

            // Either step can overflow for very large sizes, so the result is clamped.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            return newCapacity;
        }

    }

    /**
     * Base class for array-backed builders, providing a generic array-resizing algorithm to
     * reduce the complexity of subclasses.
     */
    public abstract static class ArrayBuilder<E> extends CapacityUtil<E> {
        public Object[] contents;
        public int size;

        /**
         * When set, the next ensureCapacity copies contents before any write, so an array already
         * handed out is not altered.
         */
        public boolean forceCopy;

        public ArrayBuilder() {
            // Initial capacity is fixed at 4, so this check always passes.
            CollectPreconditions.checkNonnegative(4, "initialCapacity");
            contents = new Object[4];
            size = 0;
        }

        public final void add2(Object element) {
            // Null elements are rejected before any capacity change.
            Objects.requireNonNull(element);
            ensureCapacity(size + 1);
            contents[size++] = element;
        }

        public final void ensureCapacity(int minCapacity) {
            if (contents.length < minCapacity) {
                this.contents =
                        Arrays.copyOf(contents, newCapacity(contents.length, minCapacity));
                forceCopy = false;
            } else if (forceCopy) {
                contents = contents.clone();
                forceCopy = false;
            }
        }

    }
}
