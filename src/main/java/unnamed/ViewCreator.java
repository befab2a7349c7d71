/*
 * Callback that may create a view for a layout tag name, given the parent view, context and XML
 * attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewCreator {
    View onCreateView(final View parent, final String name,
                      final Context context,
                      final AttributeSet attrs);
}
