/*
 * Holds a transient cache keyed by class, built with arguments 48 and 48 on construction and again
 * after deserialization.
 */
package unnamed;

public final class ClassCacheHolder extends SerializableModel {
    private static final long serialVersionUID = 1;
    public transient BoundedRange<Class<?>, Boolean> classCache;

    static {
        try {
            // Reading the field forces the probe class to initialize.
            int value = ClassLoaderProbe.DEFAULT_VALUE;
        } catch (Throwable ignored) {
        }
    }

    public Object readResolve() {
        // Transient fields come back null after deserialization, so the cache is recreated here.
        if (this.classCache == null) {
            this.classCache = new BoundedRange<>(48, 48);
        }
        return this;
    }

    public ClassCacheHolder() {
        this.classCache = new BoundedRange<>(48, 48);
    }
}
