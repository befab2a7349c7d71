/*
 * Builds the labeled click action once from a string resource id, and after the superclass has
 * filled in the node info, passes that action to it every time the node is initialized.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A [AccessibilityDelegateCompat] that adds a click action with a custom label.
 */
public class AccessibilityActionDelegate extends AccessibilityDelegateCompat {

    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    public AccessibilityActionDelegate(Context context, int label) {
        // Reuses the standard click action id, so only the spoken label differs from the default
        // click.
        this.action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                context.getString(label)
        );
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.b(action);
    }
}
