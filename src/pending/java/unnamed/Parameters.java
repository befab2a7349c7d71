/*
 * Wraps a map from string keys to Entry objects, each pairing a value with a memory cache key. It
 * offers typed lookup, iteration as key-entry pairs, and equality and hashing based on the map
 * alone. Builder starts either from an empty insertion-ordered map or from an existing instance's
 * entries passed through MapUtils.toMutableMap.
 */
package unnamed;

import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A collection of key-value entries, each with an optional memory cache key.
 */
public final class Parameters implements Iterable<Pair2<? extends String, ? extends Parameters.Entry>>, BaseInterface {

    /** A parameters object containing no entries. */
    public static final Parameters EMPTY = new Parameters();

    /**
     * The map is held exactly as passed in, so later changes to it show through lookups,
     * iteration, equality and hash.
     */
    public final Map<String, Entry> entries;

    public Parameters(Map<String, Entry> map) {
        this.entries = map;
    }

    @Override
    public Iterator<Pair2<? extends String, ? extends Entry>> iterator() {
        Map<String, Entry> map = this.entries;
        // Pairs are first collected into a new list, so removing through the returned iterator
        // leaves entries unchanged.
        ArrayList<Pair2<? extends String, ? extends Entry>> arrayList = new ArrayList<>(map.size());
        for (Map.Entry<String, Entry> entry : map.entrySet()) {
            arrayList.add(new Pair2<>(entry.getKey(), entry.getValue()));
        }
        return arrayList.iterator();
    }

    public Parameters() {
        this(EmptyMaps.INSTANCE);
    }

    /**
     * Returns null both for a missing key and for an entry whose value is null. The cast to T is
     * unchecked, so a wrong type fails only where the caller uses the result.
     */
    public <T> T get(String key) {
        Entry entry = (Entry) this.entries.get(key);
        return entry != null ? (T) entry.value : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean z = false;
        if (!(other instanceof Parameters)) {
            return false;
        }
        // Equality depends on the entry maps alone.
        if (EqualityUtils.areEqual(this.entries, ((Parameters) other).entries)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public String toString() {
        return "Parameters(entries=" + this.entries + ')';
    }

    /** A key-value entry to be used when constructing [Parameters]. */
    public static final class Entry {
        /** The value of this parameter. */
        public final Object value;
        /** The memory cache key of this entry. */
        public final String memoryCacheKey;

        public Entry(RoundedCornersAnimatedTransformation roundedCornersAnimatedTransformation, String str) {
            this.value = roundedCornersAnimatedTransformation;
            this.memoryCacheKey = str;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            boolean z = false;
            if (!(other instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) other;
            // Both value and memoryCacheKey must match, which agrees with hashCode below.
            if (EqualityUtils.areEqual(this.value, entry.value) && EqualityUtils.areEqual(this.memoryCacheKey, entry.memoryCacheKey)) {
                z = true;
            }
            return z;
        }

        @Override
        public int hashCode() {
            int i;
            Object obj = this.value;
            int i2 = 0;
            if (obj != null) {
                i = obj.hashCode();
            } else {
                i = 0;
            }
            // The hash is 31 times the value's hash plus the key's hash, with null counting as 0;
            // value hash 2 and key hash 5 give 67.
            int i3 = i * 31;
            String str = this.memoryCacheKey;
            if (str != null) {
                i2 = str.hashCode();
            }
            return i3 + i2;
        }

        @Override
        public String toString() {
            return "Entry(value=" + this.value + ", memoryCacheKey=" + this.memoryCacheKey + ')';
        }
    }

    /** A builder for [Parameters]. */
    public static final class Builder {
        /**
         * Raw LinkedHashMap, which keeps keys in insertion order.
         */
        public final LinkedHashMap entries;

        public Builder() {
            this.entries = new LinkedHashMap();
        }

        /** Construct a new [Builder] starting with all of the entries present in [parameters]. */
        public Builder(Parameters parameters) {
            this.entries = MapUtils.toMutableMap(parameters.entries);
        }
    }
}
