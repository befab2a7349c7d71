package unnamed;

import java.util.HashMap;

/**
 * Pending callbacks of the SDK's helper activities, keyed by the activity's class name; an
 * activity removes its entry when it is done.
 */
public final class ActivityCallbackRegistry {
    public static final HashMap<String, Object> callbacks = new HashMap<>();
}
