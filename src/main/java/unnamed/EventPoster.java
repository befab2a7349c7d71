package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's numbered bus event of the given kind (as StringBuilderFactory.dispatchEvent
 * does). Written for the build from its callers.
 */
public final class EventPoster {
    private EventPoster() {
    }

    public static void post(int kind, EventBus bus) {
        StringBuilderFactory.dispatchEvent(kind, bus);
    }
}
