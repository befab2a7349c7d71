/*
 * Registers a back-press callback on a platform dispatcher with a fixed priority.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistry {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.b callback) {
        // 1000000 is far above the default priority of 0, and the dispatcher calls higher-priority
        // callbacks first.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
