/*
 * Defines a hook run on each event-bus access, with a do-nothing variant and one that enforces
 * main-thread access.
 */
package unnamed;

import android.os.Looper;

/* проверка потока при обращении к шине событий */
public interface EventBusHandler {
    void onEvent(BusEvent bus);

    EventBusHandler NO_OP = new EventBusHandler() {
        @Override
        public final void onEvent(BusEvent bus) {
        }
    };
    EventBusHandler MAIN_THREAD_CHECK = new EventBusHandler() {
        @Override
        public final void onEvent(BusEvent bus) {
            // On a thread with no Looper, myLooper() is null, so that case throws too.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
            }
        }
    };
}
