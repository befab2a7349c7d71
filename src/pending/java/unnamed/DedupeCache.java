/*
 * Records string keys in DedupeStore's static set, where each key is stored once; addWithError
 * records the key and ignores the throwable.
 */
package unnamed;

import java.util.HashSet;

public final class DedupeCache {
    public static final DedupeStore store = new DedupeStore();

    public static void add(String key) {
        HashSet keys = DedupeStore.keys;
        if (!keys.contains(key)) {
            keys.add(key);
        }
    }

    public static void addWithError(String key, Throwable th) {
        add(key);
    }

    public static void clear() {
    }
}
