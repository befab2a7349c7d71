package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's binding adapter for android:layout_height (missing own class; the generated settings
 * binding calls it with the main page's tab bar height so its spacer matches the bar).
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }
}
