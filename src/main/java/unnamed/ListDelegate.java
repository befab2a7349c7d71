/*
 * Exposes a list as a read-only List by forwarding every call to a Collections.unmodifiableList
 * view built in the constructor. The view is not a copy, so reads such as get, size, iteration and
 * contains reflect later changes made through the original list reference. Calls that would change
 * the list fail inside the view with UnsupportedOperationException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ListDelegate<E> implements List<E>, RandomAccess {
    /**
     * Holds the read-only view, not the list passed in, so code reading this public field cannot
     * change the elements through it either.
     */
    public final List<E> delegate;

    public ListDelegate(List<E> list) {
        // Collections.unmodifiableList throws NullPointerException for a null list, so every
        // instance has a backing list.
        this.delegate = Collections.unmodifiableList(list);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean add(@NonNull E e) {
        // The view throws UnsupportedOperationException here, as it does for each add, addAll,
        // remove, set, clear, removeAll and retainAll below, even when the call would change
        // nothing.
        return this.delegate.add(e);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean addAll(@NonNull Collection<? extends E> collection) {
        return this.delegate.addAll(collection);
    }

    @Override // java.util.List
    @NonNull
    public final ListIterator<E> listIterator() {
        // Iterators from the view support reading only; their remove, set and add throw
        // UnsupportedOperationException.
        return this.delegate.listIterator();
    }

    @Override // java.util.Collection, java.util.List
    public final boolean remove(@Nullable Object obj) {
        return this.delegate.remove(obj);
    }

    @Override // java.util.Collection, java.util.List
    @Nullable
    public final Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override // java.util.List
    public final void add(int i, @NonNull E e) {
        this.delegate.add(i, e);
    }

    @Override // java.util.List
    public final boolean addAll(int i, @NonNull Collection<? extends E> collection) {
        return this.delegate.addAll(i, collection);
    }

    @Override // java.util.List
    @NonNull
    public final ListIterator<E> listIterator(int i) {
        return this.delegate.listIterator(i);
    }

    @Override // java.util.List
    public final E remove(int i) {
        return this.delegate.remove(i);
    }

    @Override // java.util.Collection, java.util.List
    public final <T> T[] toArray(@Nullable T[] array) {
        // Fills the given array when it is long enough, setting the slot after the last element to
        // null if room remains; otherwise it returns a new array of the same runtime type.
        return this.delegate.toArray(array);
    }

    @Override // java.util.Collection, java.util.List
    public final void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(@Nullable Object obj) {
        return this.delegate.contains(obj);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean containsAll(@NonNull Collection<?> collection) {
        return this.delegate.containsAll(collection);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(@Nullable Object obj) {
        // Equality is element-wise against any List, so this equals an ArrayList holding the same
        // elements in the same order; hashCode below follows the same List rule.
        return this.delegate.equals(obj);
    }

    @Override // java.util.List
    @NonNull
    public final E get(int i) {
        return this.delegate.get(i);
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // java.util.List
    public final int indexOf(@Nullable Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.List, java.lang.Iterable
    @NonNull
    public final Iterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override // java.util.List
    public final int lastIndexOf(@Nullable Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean removeAll(@NonNull Collection<?> collection) {
        return this.delegate.removeAll(collection);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean retainAll(@NonNull Collection<?> collection) {
        return this.delegate.retainAll(collection);
    }

    @Override // java.util.List
    @NonNull
    public final E set(int i, @NonNull E e) {
        return this.delegate.set(i, e);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.delegate.size();
    }

    @Override // java.util.List
    @NonNull
    public final List<E> subList(int i, int i2) {
        // Returns a read-only view of the elements from i inclusive to i2 exclusive; out-of-range
        // bounds throw IndexOutOfBoundsException.
        return this.delegate.subList(i, i2);
    }
}
