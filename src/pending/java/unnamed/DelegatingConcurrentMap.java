/*
 * ConcurrentMap base that serves both the java.util.function and the j$.util.function overloads.
 * putIfAbsent, two-argument remove and both replace forms go straight to field g of the b92.b
 * subclass that this class casts itself to. Any instance that is not a b92.b throws
 * ClassCastException there. compute, computeIfAbsent, computeIfPresent, merge, forEach, replaceAll
 * and getOrDefault run the library's shared ConcurrentMap default routines on this map. Those
 * routines are built from get, putIfAbsent, replace and conditional remove.
 */
package unnamed;

import j$.util.concurrent.ConcurrentMap$_CC;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Function$VivifiedWrapper;

import java.util.concurrent.ConcurrentMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class DelegatingConcurrentMap<K, V> extends r51<K, V> implements ConcurrentMap<K, V>, j$.util.concurrent.ConcurrentMap {
    @Override
    public final Object compute(Object key, BiFunction function) {
        // The java.util function is wrapped into the j$ type so both overload families run one
        // implementation.
        return ConcurrentMap$_CC.$default$compute(this, key, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        return ConcurrentMap$_CC.$default$computeIfAbsent(this, key, Function$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction function) {
        return ConcurrentMap$_CC.$default$computeIfPresent(this, key, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final void forEach(BiConsumer consumer) {
        ConcurrentMap$_CC.$default$forEach(this, BiConsumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction function) {
        return ConcurrentMap$_CC.$default$merge(this, key, value, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        // Delegated to g, so its result and semantics are those of the backing map; the default
        // compute, computeIfAbsent and merge routines call it.
        return ((b92.b) this).g.putIfAbsent(key, value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Removes only while key still maps to value in the backing map, and returns whether it
        // did.
        return ((b92.b) this).g.remove(key, value);
    }

    @Override
    public final Object replace(Object key, Object value) {
        return ((b92.b) this).g.replace(key, value);
    }

    @Override
    public final void replaceAll(BiFunction function) {
        ConcurrentMap$_CC.$default$replaceAll(this, BiFunction$VivifiedWrapper.convert(function));
    }

    /**
     * These overloads already take the j$ function types, so they pass them on without conversion.
     */
    @Override
    public final Object compute(Object key, j$.util.function.BiFunction function) {
        return ConcurrentMap$_CC.$default$compute(this, key, function);
    }

    @Override
    public final Object computeIfAbsent(Object key, j$.util.function.Function function) {
        return ConcurrentMap$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public final Object computeIfPresent(Object key, j$.util.function.BiFunction function) {
        return ConcurrentMap$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public final void forEach(j$.util.function.BiConsumer consumer) {
        ConcurrentMap$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Object merge(Object key, Object value, j$.util.function.BiFunction function) {
        return ConcurrentMap$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public final void replaceAll(j$.util.function.BiFunction function) {
        ConcurrentMap$_CC.$default$replaceAll(this, function);
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        // Swaps only if the current value equals oldValue; the default replaceAll and compute
        // routines depend on this conditional form.
        return ((b92.b) this).g.replace(key, oldValue, newValue);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // Returns defaultValue whenever get yields null, so a null mapping looks the same as an
        // absent key.
        return ConcurrentMap$_CC.$default$getOrDefault(this, key, defaultValue);
    }
}
