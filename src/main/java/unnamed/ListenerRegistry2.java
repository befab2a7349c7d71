/*
 * Bundles a loaded flag, a set of listeners and a map of pending callbacks with a no-argument
 * completion callback type.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class ListenerRegistry2 {
    public boolean loaded = false;
    public final ArraySet listeners = new ArraySet<>();
    public final HashMap pendingCallbacks = new HashMap<>();

    public interface Callback2 {
        void onComplete();
    }
}
