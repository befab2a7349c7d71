/*
 * A Map type that adds unwrap(), which returns an Object.
 */
package unnamed;

import java.util.Map;

public interface ObjectMap<K, V> extends Map<K, V>, BaseInterface {
    Object unwrap();
}
