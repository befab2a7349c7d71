/*
 * Broadcasts a state change to registered observers. notifyObservers builds one event from the
 * current config and passes that same instance to each observer in the registry's iteration order,
 * and builds no event when none are registered.
 */
package unnamed;

import java.util.Iterator;

public final class BugsnagStateNotifier extends StateObserverRegistry {
    /**
     * The field is mutable; the next notifyObservers uses whatever value it holds then.
     */
    public TrackedState config;

    public BugsnagStateNotifier(TrackedState config) {
        this.config = config;
    }

    public final void notifyObservers() {
        if (!getObservers$bugsnag_android_core_release().isEmpty()) {
            com.bugsnag.android.o.s event = new com.bugsnag.android.o.s(this.config);
            Iterator<StateObserver> it = getObservers$bugsnag_android_core_release().iterator();
            while (it.hasNext()) {
                it.next().onStateChange(event);
            }
        }
    }
}
