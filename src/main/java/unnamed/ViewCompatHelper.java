/*
 * Static one-line wrappers around View and window layout calls. Each takes the id or color first
 * and the view second.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

public final class ViewCompatHelper {
    public static View findViewById(int id, View view) {
        // requireViewById throws instead of returning null when no view has this id.
        return view.requireViewById(id);
    }

    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void enableCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
