// Stand-in for androidx.databinding:viewbinding's ViewBindings (served only by Google's Maven
// repository): finds a descendant view by id for the generated *Binding.bind methods. The code
// also calls it with the id first and by its shrunk name a(id, view).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first descendant of rootView (itself excluded) with this id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T a(int id, View rootView) {
        return findChildViewById(rootView, id);
    }
}
