/*
 * Registers string keys in a map, each set to 0.0 under the instance lock.
 */
package unnamed;

import java.util.HashMap;

public final class KeyRegistry2 {
    public final HashMap<String, Double> entries = new HashMap<>();

    public final synchronized void register(String key) {
        entries.put(key, 0.0D);
    }
}
