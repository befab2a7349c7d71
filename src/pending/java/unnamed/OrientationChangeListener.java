/*
 * Called with the old and new orientation, it records a state breadcrumb holding both on the
 * client and then hands the new orientation to each state observer registered with the client.
 */
package unnamed;

import com.bugsnag.android.BreadcrumbType;

import java.util.HashMap;
import java.util.Iterator;

public final class OrientationChangeListener implements Function2 {
    public final BugsnagClient client;

    public OrientationChangeListener(BugsnagClient bugsnagClient) {
        this.client = bugsnagClient;
    }

    @Override
    public final Object invoke(Object previous, Object current) {
        // Both arguments are cast to String, so any other type throws ClassCastException.
        String from = (String) previous;
        String to = (String) current;
        HashMap hashMap = new HashMap();
        hashMap.put("from", from);
        hashMap.put("to", to);
        this.client.addBreadcrumb(BreadcrumbType.STATE, "Orientation changed", hashMap);
        StateObserverRegistry stateObserverRegistry = this.client.stateObserverRegistry;
        // Notify every registered observer of the new orientation
        if (!stateObserverRegistry.getObservers$bugsnag_android_core_release().isEmpty()) {
            // Built only when there is at least one observer, and the same object is shared by all
            // of them.
            com.bugsnag.android.o.r stateEvent = new com.bugsnag.android.o.r(to);
            Iterator<StateObserver> iter = stateObserverRegistry.getObservers$bugsnag_android_core_release().iterator();
            while (iter.hasNext()) {
                StateObserver stateObserver = iter.next();
                stateObserver.onStateChange(stateEvent);
            }
        }
        // Returns null, so the breadcrumb and the observer calls are the whole effect.
        return null;
    }
}
