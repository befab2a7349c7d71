/*
 * Read-only List over a backing list of SerializedPolymorphic items: every mutating method throws
 * UnsupportedOperationException, while reads, iteration, equality and hashing delegate to that
 * list. stream, parallelStream, spliterator, forEach, removeIf, replaceAll and
 * toArray(IntFunction) exist in both java.util and j$ forms, and most java.util forms convert
 * their argument or result with j$ wrapper classes and share the j$ default implementation.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.function.Consumer$VivifiedWrapper;
import j$.util.function.IntFunction$VivifiedWrapper;
import j$.util.function.UnaryOperator$VivifiedWrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

/**
 * The annotation names UnmodifiableListSerializer as the serializer for this class.
 */
@SerializableWith(with = UnmodifiableListSerializer.class)
public final class UnmodifiableList extends SerializedPolymorphic implements List, BaseInterface, j$.util.List {

    /**
     * Backing list, stored by reference from the constructor, so later changes to the passed
     * ArrayList show through this view.
     */
    public final List<SerializedPolymorphic> items;

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsAll(Collection elements) {
        KotlinIntrinsics.checkNotNullParameter(elements, "elements");
        // containsAll skips the type filter and passes elements straight to the backing list after
        // a null check.
        return this.items.containsAll(elements);
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(UnaryOperator operator) {
        // Converts the operator and calls the j$ overload, which throws
        // UnsupportedOperationException before anything is replaced.
        replaceAll(UnaryOperator$VivifiedWrapper.convert(operator));
        throw null;
    }

    @Override
    public final void replaceAll(j$.util.function.UnaryOperator operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void sort(Comparator c) {
        // Throws even for an empty or already sorted list.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final boolean contains(Object element) {
        // Only SerializedPolymorphic values can be present, so anything else, null included, gives
        // false without touching the list.
        if (!(element instanceof SerializedPolymorphic)) {
            return false;
        }
        SerializedPolymorphic item = (SerializedPolymorphic) element;
        KotlinIntrinsics.checkNotNullParameter(item, "element");
        return this.items.contains(item);
    }


    @Override
    public final int indexOf(Object o) {
        // Same type filter as contains: any other argument, including null, gives -1 instead of
        // being searched for.
        if (!(o instanceof SerializedPolymorphic)) {
            return -1;
        }
        SerializedPolymorphic item = (SerializedPolymorphic) o;
        KotlinIntrinsics.checkNotNullParameter(item, "element");
        return this.items.indexOf(item);
    }

    @Override
    public final Iterator<SerializedPolymorphic> iterator() {
        // Returns the backing list's own iterator, retyped by the raw cast.
        return (Iterator) this.items.iterator();
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof SerializedPolymorphic)) {
            return -1;
        }
        SerializedPolymorphic item = (SerializedPolymorphic) o;
        KotlinIntrinsics.checkNotNullParameter(item, "element");
        return this.items.lastIndexOf(item);
    }

    @Override
    public final ListIterator<SerializedPolymorphic> listIterator() {
        return (ListIterator) this.items.listIterator();
    }

    @Override
    public final ListIterator<SerializedPolymorphic> listIterator(int index) {
        // Accepts index 0 through size, as the backing list defines.
        return (ListIterator) this.items.listIterator(index);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List<SerializedPolymorphic> subList(int fromIndex, int toIndex) {
        // Delegates to the backing list, so bounds are checked there and the result is its view.
        return this.items.subList(fromIndex, toIndex);
    }

    @Override
    public final Object get(int index) {
        // Index checks come from the backing list, so an out-of-range index throws its
        // IndexOutOfBoundsException.
        return (SerializedPolymorphic) this.items.get(index);
    }

    @Override
    public final int hashCode() {
        // Equals the backing list's hash, matching equals, which also compares against the backing
        // list.
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        // Joins items with commas inside brackets, so two items print like [a,b] with no spaces.
        return CollectionUtils.joinToString((Iterable) this.items, ",", "[", "]", null, 56);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is judged with the backing list, not this wrapper, as the first operand,
        // matching hashCode.
        return KotlinIntrinsics.areEqual(this.items, o);
    }

    @Override
    public final void forEach(Consumer consumer) {
        // Converts the consumer to its j$ form and runs the j$ default loop over this list.
        Iterable$_CC.$default$forEach(this, Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public final void forEach(j$.util.function.Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Stream parallelStream() {
        // Builds the j$ parallel stream over this list and wraps it back into a java.util Stream.
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    @Override
    public final j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        // Both removeIf forms throw without testing any element, even on an empty list.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeIf(j$.util.function.Predicate predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Spliterator spliterator() {
        // Builds the j$ spliterator over this list and wraps it as a java.util Spliterator.
        return Spliterator$Wrapper.convert(List$_CC.$default$spliterator(this));
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        return List$_CC.$default$spliterator(this);
    }

    @Override
    public final Stream stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    @Override
    public final j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final Object[] toArray() {
        // Array filling is handed to CollectionToArray, which receives this list rather than the
        // backing one.
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, IntFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object[] toArray(j$.util.function.IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        KotlinIntrinsics.checkNotNullParameter(array, "array");
        // The target array must be non-null; CollectionToArray then fills it from this list.
        return CollectionToArray.toArray(this, array);
    }

    public UnmodifiableList(ArrayList items) {
        this.items = items;
    }
}
