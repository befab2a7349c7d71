/*
 * Small wrappers over two newer platform calls: measuring single-line boring text with fallback
 * line spacing enabled, and registering a back callback.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class CompatUtils {
    public static BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic direction) {
        // Returns null when the text is not boring; the null metrics argument makes the platform
        // allocate a new Metrics.
        return BoringLayout.isBoring(text, paint, direction, true, null);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }
}
