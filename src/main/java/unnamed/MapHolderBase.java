/*
 * Wraps any map in a Serializable holder. MapHolder keeps the given map reference as passed, and
 * EMPTY_SIZE is a constant zero.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public abstract class MapHolderBase {

    public static final class MapHolder extends MapHolderBase implements Serializable {
        private static final long serialVersionUID = 1;
        public static final int EMPTY_SIZE = 0;
        public final Map<?, ?> map;

        static {
            // an empty holder is created and discarded during class initialization
            new MapHolder(Collections.emptyMap());
        }

        public MapHolder(Map<?, ?> map) {
            this.map = map;
        }
    }
}
