/*
 * Holds a listener set behind a singleton field; getListeners returns a read-only view of the live
 * set, so later changes show through it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {

    public static volatile ListenerRegistry instance;
    public final HashSet listeners = new HashSet();

    public final Set<Listener> getListeners() {
        Set<Listener> result;
        HashSet hashSet = this.listeners;
        synchronized (hashSet) {
            result = Collections.unmodifiableSet(hashSet);
        }
        return result;
    }
}
