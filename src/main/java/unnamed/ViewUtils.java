package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters of the generated layout bindings: set a view's layout height in pixels.
 */
public final class ViewUtils {

    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }

    public static void setLayoutHeight(View view, float height) {
        setHeight(view, height);
    }
}
