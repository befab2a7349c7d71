/*
 * Tooltip configuration tied to a target view, which the constructor requires to be non-null.
 */
package unnamed;

import android.view.View;

public final class ViewTarget extends TooltipConfig {
    public final View view;

    public ViewTarget(View view, CharSequence contentDescription) {
        super(contentDescription);
        if (view == null) throw new IllegalArgumentException("Given null view to target");
        this.view = view;
    }
}
