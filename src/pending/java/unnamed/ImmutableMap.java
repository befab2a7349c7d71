/*
 * Read-only Map whose contents are built as a flat array of alternating keys and values and handed
 * to EmptyValues.create with the pair count; of, copyOf, the Builder and deserialization all
 * follow this route. Lookups come from subclasses through get and the create view factories, whose
 * results are cached in transient fields on first use. Each mutator either throws
 * UnsupportedOperationException directly or runs the java.util.Map default logic, which calls put
 * or remove when a change is needed. Serialization writes a SerializedForm of parallel key and
 * value arrays, and readResolve rebuilds the map from it.
 */
package unnamed;

import j$.util.Map$_CC;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Function$VivifiedWrapper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable, j$.util.Map {
    /**
     * These three view caches are filled on the first call to entrySet, keySet and values and
     * reused after that; they are transient, so they are not serialized and a rebuilt map starts
     * without them.
     */
    public transient ImmutableSet<Map.Entry<K, V>> entrySetCache;
    public transient ImmutableSet<K> keySetCache;
    public transient ImmutableList<V> valuesCache;

    /**
     * Form written in place of the map: keys and values in two arrays of equal length, paired by
     * index.
     */
    public static final class SerializedForm<K, V> implements Serializable {
        private static final long serialVersionUID = 0;
        public final Object[] keys;
        public final Object[] values;

        public SerializedForm(ImmutableMap<K, V> map) {
            Object[] objArr = new Object[map.size()];
            Object[] objArr2 = new Object[map.size()];
            // Entries are copied in entry-set iteration order, so readResolve hands them back in
            // that same order.
            Iterator it = map.entrySet().unmodifiableIterator();
            int i = 0;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                objArr[i] = entry.getKey();
                objArr2[i] = entry.getValue();
                i++;
            }
            this.keys = objArr;
            this.values = objArr2;
        }

        public final Object readResolve() {
            Object[] objArr = this.keys;
            boolean z = ((Object) objArr) instanceof ImmutableSet;
            Object[] objArr2 = this.values;
            int i = 0;
            // Usual path: keys[i] pairs with values[i], and the result array holds key i at 2i and
            // value i at 2i+1.
            if (!z) {
                Object[] objArr3 = new Object[objArr.length * 2];
                int i2 = 0;
                while (i < objArr.length) {
                    Object obj = objArr[i];
                    Object obj2 = objArr2[i];
                    int i3 = i2 + 1;
                    int i4 = i3 * 2;
                    // The array grows only when the next pair would not fit. It starts at two
                    // slots per key, so with 3 keys (length 6) the third pair needs 6 slots and no
                    // copy happens.
                    if (i4 > objArr3.length) {
                        objArr3 = Arrays.copyOf(objArr3, ImmutableList.CapacityUtil.newCapacity(objArr3.length, i4));
                    }
                    NoopNetworkStatus.checkEntryNotNull(obj, obj2);
                    int i5 = i2 * 2;
                    objArr3[i5] = obj;
                    objArr3[i5 + 1] = obj2;
                    i++;
                    i2 = i3;
                }
                return EmptyValues.create(i2, objArr3);
            }
            // When the keys are an ImmutableSet, keys and values are walked with two iterators in
            // step, into the same interleaved layout.
            ImmutableSet set = (ImmutableSet) (Object) objArr;
            ImmutableList list = (ImmutableList) (Object) objArr2;
            Object[] objArr4 = new Object[set.size() * 2];
            int i6 = 0;
            Iterator it = set.unmodifiableIterator();
            Iterator it2 = list.unmodifiableIterator();
            while (it.hasNext()) {
                Object next = it.next();
                Object next2 = it2.next();
                int i7 = i6 + 1;
                int i8 = i7 * 2;
                if (i8 > objArr4.length) {
                    objArr4 = Arrays.copyOf(objArr4, ImmutableList.CapacityUtil.newCapacity(objArr4.length, i8));
                }
                NoopNetworkStatus.checkEntryNotNull(next, next2);
                int i9 = i6 * 2;
                objArr4[i9] = next;
                objArr4[i9 + 1] = next2;
                i6 = i7;
            }
            return EmptyValues.create(i6, objArr4);
        }
    }

    /**
     * Single-pair map: the pair is checked, then stored as a two-slot array with count 1.
     */
    public static EmptyValues of(Object obj, Object obj2) {
        NoopNetworkStatus.checkEntryNotNull(obj, obj2);
        return EmptyValues.create(1, new Object[]{obj, obj2});
    }

    /**
     * Like the other default-method overloads, this converts the java.util.function argument and
     * runs the desugared java.util.Map default. That default calls put or remove whenever it must
     * change the map, and those throw UnsupportedOperationException.
     */
    @Override
    public final Object compute(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, BiFunction$VivifiedWrapper.convert(biFunction));
    }

    @Override
    public final Object computeIfAbsent(Object obj, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, Function$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, BiFunction$VivifiedWrapper.convert(biFunction));
    }

    /**
     * Subclasses build the entry, key and value views; the accessors below call these only while
     * the matching cache field is still null.
     */
    public abstract EmptyValues.EntrySetView createEntrySet();

    public abstract EmptyValues.KeySetView createKeySet();

    public abstract EmptyValues.ValuesView createValues();

    @Override
    public final ImmutableSet<Map.Entry<K, V>> entrySet() {
        ImmutableSet immutableSet = this.entrySetCache;
        if (immutableSet == null) {
            immutableSet = createEntrySet();
            this.entrySetCache = immutableSet;
        }
        return immutableSet;
    }

    /**
     * Called by copyOf before an existing instance is returned as the copy.
     */
    public abstract void prepareForCopy();

    @Override
    public final Object putIfAbsent(Object obj, Object obj2) {
        return Map$_CC.$default$putIfAbsent(this, obj, obj2);
    }

    @Override
    public final ImmutableList<V> values() {
        ImmutableList immutableList = this.valuesCache;
        if (immutableList == null) {
            immutableList = createValues();
            this.valuesCache = immutableList;
        }
        return immutableList;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key whose lookup yields null counts as absent.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return values().contains(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return MapUtils.mapEquals(obj, this);
    }

    @Override
    public abstract V get(Object key);

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // As with containsKey, a null from get means absent, so the default is returned.
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the entry set, which is how the Map contract defines a map's
        // hash.
        return SetUtils.setHashCode(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        return MapUtils.mapToString(this);
    }

    /**
     * Serialization writes a SerializedForm instead of this object, and its readResolve turns it
     * back into a map.
     */
    public Object writeReplace() {
        return new SerializedForm(this);
    }

    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        // An existing ImmutableMap that is not sorted is returned as is after prepareForCopy; a
        // sorted one is rebuilt like any other map.
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            ImmutableMap<K, V> immutableMap = (ImmutableMap) map;
            immutableMap.prepareForCopy();
            return immutableMap;
        }
        Set<? extends Map.Entry<? extends K, ? extends V>> entrySet = map.entrySet();
        boolean z = entrySet instanceof Collection;
        int i = z ? 2 * ((Collection) entrySet).size() : 8;
        // Two slots per entry: a map of 3 entries starts with 6 slots and, as long as its size
        // matches its entries, never grows.
        Object[] objArr = new Object[i];
        int i2 = 0;
        if (z) {
            int size = (((Collection) entrySet).size() + 0) * 2;
            if (size > i) {
                objArr = Arrays.copyOf(objArr, ImmutableList.CapacityUtil.newCapacity(i, size));
            }
        }
        // Each entry is checked and appended with its key at 2n and its value at 2n+1. The final
        // count n goes to EmptyValues.create, so an empty map yields count 0 and an empty array.
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            int i3 = i2 + 1;
            int i4 = i3 * 2;
            if (i4 > objArr.length) {
                objArr = Arrays.copyOf(objArr, ImmutableList.CapacityUtil.newCapacity(objArr.length, i4));
            }
            NoopNetworkStatus.checkEntryNotNull(key, value);
            int i5 = i2 * 2;
            objArr[i5] = key;
            objArr[i5 + 1] = value;
            i2 = i3;
        }
        return EmptyValues.create(i2, objArr);
    }

    @Override
    public final void forEach(BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, BiConsumer$VivifiedWrapper.convert(biConsumer));
    }

    @Override
    public final Set keySet() {
        ImmutableSet immutableSet = this.keySetCache;
        if (immutableSet == null) {
            immutableSet = createKeySet();
            this.keySetCache = immutableSet;
        }
        return immutableSet;
    }

    @Override
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, BiFunction$VivifiedWrapper.convert(biFunction));
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        return Map$_CC.$default$remove(this, obj, obj2);
    }

    @Override
    public final Object replace(Object obj, Object obj2) {
        return Map$_CC.$default$replace(this, obj, obj2);
    }

    @Override
    public final void replaceAll(BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, BiFunction$VivifiedWrapper.convert(biFunction));
    }

    public static final class Builder<K, V> {
        /**
         * Starts with 8 slots, room for four pairs.
         */
        public Object[] entries = new Object[8];
        public int size = 0;

        public Builder(int expectedSize) {
        }

        public final void put(Object key, Object value) {
            // Slots needed after this put: with four pairs stored, the fifth needs 10, which is
            // more than 8, so the array is copied to the size newCapacity gives.
            int required = (this.size + 1) * 2;
            Object[] objArr = this.entries;
            if (required > objArr.length) {
                this.entries = Arrays.copyOf(objArr, ImmutableList.CapacityUtil.newCapacity(objArr.length, required));
            }
            NoopNetworkStatus.checkEntryNotNull(key, value);
            Object[] objArr2 = this.entries;
            int size = this.size;
            int index = size * 2;
            objArr2[index] = key;
            objArr2[index + 1] = value;
            this.size = size + 1;
        }

        /**
         * Passes the array and the pair count to create, as copyOf does.
         */
        public final EmptyValues build() {
            return EmptyValues.create(this.size, this.entries);
        }
    }

    @Override
    public final Object compute(Object obj, j$.util.function.BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, biFunction);
    }

    @Override
    public final Object computeIfAbsent(Object obj, j$.util.function.Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override
    public final Object computeIfPresent(Object obj, j$.util.function.BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, biFunction);
    }

    @Override
    public final void forEach(j$.util.function.BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, biConsumer);
    }

    @Override
    public final Object merge(Object obj, Object obj2, j$.util.function.BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, biFunction);
    }

    /**
     * Always rejected, as are remove, clear and putAll; the default-based mutators end up here
     * when they need a change.
     */
    @Override
    @Deprecated
    public final V put(K obj, V obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        return Map$_CC.$default$replace(this, obj, obj2, obj3);
    }

    @Override
    public final void replaceAll(j$.util.function.BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, biFunction);
    }
}
